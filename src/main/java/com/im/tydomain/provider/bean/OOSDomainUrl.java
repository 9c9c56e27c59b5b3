/*
 * Holds one address for fetching the domain list together with its source type, both fixed at
 * construction. Equality and hashing use both fields, so one url under two types counts as two
 * distinct entries in sets or map keys.
 */
package com.im.tydomain.provider.bean;

import java.util.Objects;

/**
 * An address that serves the domain list. type 1 = own config file, 2 = npm registry mirror.
 */
public class OOSDomainUrl {
    private final String url;
    private final int type;

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OOSDomainUrl)) {
            return false;
        }
        OOSDomainUrl that = (OOSDomainUrl) o;
        return type == that.type && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type);
    }
}
