/*
 * Empty base type with no fields or methods; it adds no behavior.
 */
package com.im.framework.base.http;

public class BaseBean {
}
