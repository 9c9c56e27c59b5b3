package com.im.tydomain.provider.bean;

import com.im.tydomain.provider.entity.DomainEntity;

/**
 * One domain as the app sees it. domain is "protocol://host[:port]" (a bare host is accepted too).
 * Saved as JSON, so the entity link is transient.
 */
public class DomainBean {
    private String domain;
    private String token;
    private int weight;
    private String signType;
    private String cdn;
    private boolean openFlag = true;
    private transient DomainEntity domainEntity;

    public DomainBean(String domain, String token, String signType) {
        this.domain = domain;
        this.token = token;
        this.signType = signType;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * The domain without "http://" or "https://" and without a trailing '/', port kept:
     * "http://127.0.0.1:8080/" gives "127.0.0.1:8080".
     */
    public String getDomainNoProtocol() {
        if (domain == null) {
            return null;
        }
        String s = domain;
        int index = s.indexOf("://");
        if (index >= 0) {
            s = s.substring(index + 3);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public DomainEntity getDomainEntity() {
        return domainEntity;
    }

    public void setDomainEntity(DomainEntity domainEntity) {
        this.domainEntity = domainEntity;
    }
}
