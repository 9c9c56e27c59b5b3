/*
 * Interface whose single method takes no arguments and returns a list of DomainEntity objects.
 */
package com.im.tydomain.provider.converter;

import com.im.tydomain.provider.entity.DomainEntity;

import java.util.List;

public interface DomainConverter {
    List<DomainEntity> converter();
}
