package com.im.tydomain.provider.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.im.tydomain.provider.bean.DomainBean;
import com.im.tydomain.provider.http.HttpConstant;
import com.im.tydomain.provider.utils.LogUtils;

import java.net.URL;

public class DomainEntity {
    @SerializedName("protocol")
    private String protocol = HttpConstant.HTTP;
    @SerializedName("host")
    private String host = "";
    @SerializedName("port")
    private String port = "";
    @SerializedName("token")
    private String token = "";
    @SerializedName("tested")
    private boolean tested = false;
    @SerializedName("delayTime")
    private long delayTime = 0;
    @SerializedName("lastTestTime")
    private long lastTestTime = 0;
    @SerializedName("weight")
    private int weight;
    @SerializedName("openFlag")
    private boolean openFlag = true;
    @SerializedName("cdn")
    private String cdn;
    /**
     * Both constructors replace this value, so "A" is not kept after construction; the DomainBean
     * constructor may even set it to null.
     */
    @SerializedName("signType")
    private String signType = "A";
    private boolean state = false;//Current Domain Status
    private boolean netState = false;//Current network status

    /**
     * Copies token, weight, sign type, CDN and open flag straight from the bean, so a null token
     * or sign type in the bean replaces the "" and "A" defaults.
     */
    public DomainEntity(DomainBean domainBean) {
        parseDomain(domainBean.getDomain());
        this.token = domainBean.getToken();
        this.weight = domainBean.getWeight();
        this.signType = domainBean.getSignType();
        this.cdn = domainBean.getCdn();
        this.openFlag = domainBean.isOpenFlag();
    }

    public DomainEntity(String domain, String signType) {
        parseDomain(domain);
        this.signType = signType;
    }

    private void parseDomain(String domain) {
        try {
            if (!domain.startsWith("http")) {
                domain = HttpConstant.getProtocol() + "://" + domain;
            }
            URL url = new URL(domain);
            protocol = url.getProtocol();
            host = url.getHost();
            if (url.getPort() > 0) {
                port = String.valueOf(url.getPort());
            } else {
                port = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("domain:" + domain);
            this.host = domain;
        }
    }

    /**
     * Builds the bean from the rebuilt address and then sets weight, sign type, CDN and open flag.
     * Because weight comes from getWeight, a stored weight of -3 reaches the bean as 1.
     */
    public DomainBean toDomainBean() {
        DomainBean domainBean = new DomainBean(getDomain(), token, getSignType());
        domainBean.setWeight(getWeight());
        domainBean.setSignType(getSignType());
        domainBean.setCdn(getCdn());
        domainBean.setOpenFlag(isOpenFlag());
        domainBean.setDomainEntity(this);
        return domainBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DomainEntity domainEntity = (DomainEntity) obj;
        return domainEntity.getDomain() != null
                && this.getDomain() != null
                ? domainEntity.getDomain().equals(this.getDomain())
                : super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "DomainEntity{" +
                "protocol='" + protocol + '\'' +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", token='" + token + '\'' +
                ", tested=" + tested +
                ", delayTime=" + delayTime +
                ", lastTestTime=" + lastTestTime +
                ", weight=" + weight +
                ", openFlag=" + openFlag +
                ", cdn='" + cdn + '\'' +
                ", signType='" + signType + '\'' +
                ", state=" + state +
                ", netState=" + netState +
                '}';
    }

    public boolean isTested() {
        return tested;
    }

    public void setTested(boolean tested) {
        this.tested = tested;
    }

    public String getDomain() {
        StringBuffer sb = new StringBuffer();
        sb.append(protocol).append("://").append(host);
        if (!TextUtils.isEmpty(port) && !"-1".equals(port)) {
            sb.append(":").append(port);
        }
        return sb.toString();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public long getLastTestTime() {
        return lastTestTime;
    }

    public void setLastTestTime(long lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    public int getWeight() {
        return weight <= 0 ? 1 : weight;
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

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isNetState() {
        return netState;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }
}
