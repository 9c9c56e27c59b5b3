/*
 * Holds the domain provider's settings as plain fields with getters and setters; no method checks,
 * copies or defaults what it receives beyond the field initializers. Five setters return this so
 * they can be chained, while the others return void and must be called as separate statements or
 * at the end of a chain. Collections, the context, callbacks and API objects are stored by
 * reference, so changes the caller makes to them later show through the getters.
 */
package com.im.tydomain.provider.config;

import android.content.Context;

import com.im.tydomain.provider.bean.DomainBean;
import com.im.tydomain.provider.bean.OOSDomainUrl;
import com.im.tydomain.provider.callback.WarningCallback;
import com.im.tydomain.provider.customapi.CustomApi;
import com.im.tydomain.provider.http.signature.IParamsSignature;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Config {
    /**
     * Stays null until setCdnNames is called.
     */
    private Set<String> cdnNames;

    private Context context;

    /**
     * Defaults to false, as does https below.
     */
    private boolean debug;

    private Map<String, String> httpHeaders;

    private boolean https;

    private List<DomainBean> initDomainList;

    //OOS URLs used to request domains
    private Set<OOSDomainUrl> oosRequestDomainUrls;

    private IParamsSignature paramsSignature;

    private CustomApi pingApi;

    private CustomApi reportInvalidApi;

    private CustomApi requestDomainsApi;

    private WarningCallback warningCallback;
    /**
     * Defaults to 0 and is stored without any range check.
     */
    private int warningValue = 0;
    /**
     * Defaults to 1; any int, including zero or a negative value, is accepted as given.
     */
    private int checkNumber = 1;

    /**
     * Defaults to true, unlike debug and https, which start as false.
     */
    private boolean isProduct = true;

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setWarningCallback(WarningCallback warningCallback) {
        this.warningCallback = warningCallback;
        return this;
    }

    public Config setWarningValue(int warningValue) {
        this.warningValue = warningValue;
        return this;
    }

    public Config setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
        return this;
    }

    /**
     * Stores the caller's set itself, so adding to or removing from it later changes what
     * getOOSRequestDomainUrls returns.
     */
    public Config setOOSRequestDomainUrls(Set<OOSDomainUrl> oosRequestDomainUrls) {
        this.oosRequestDomainUrls = oosRequestDomainUrls;
        return this;
    }

    public Set<OOSDomainUrl> getOOSRequestDomainUrls() {
        return oosRequestDomainUrls;
    }

    public Context getContext() {
        return context;
    }

    public WarningCallback getWarningCallback() {
        return warningCallback;
    }

    public int getWarningValue() {
        return warningValue;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public List<DomainBean> getInitDomainList() {
        return initDomainList;
    }

    /**
     * Returns void, so unlike the setters above it can only end a chain, not continue one.
     */
    public void setInitDomainList(List<DomainBean> initDomainList) {
        this.initDomainList = initDomainList;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public CustomApi getPingApi() {
        return pingApi;
    }

    public void setPingApi(CustomApi pingApi) {
        this.pingApi = pingApi;
    }

    public CustomApi getReportInvalidApi() {
        return reportInvalidApi;
    }

    public void setReportInvalidApi(CustomApi reportInvalidApi) {
        this.reportInvalidApi = reportInvalidApi;
    }

    public CustomApi getRequestDomainsApi() {
        return requestDomainsApi;
    }

    public void setRequestDomainsApi(CustomApi requestDomainsApi) {
        this.requestDomainsApi = requestDomainsApi;
    }

    public boolean isHttps() {
        return https;
    }

    /**
     * Sets only this object's flag; the static scheme flag in HttpConstant, which DomainEntity
     * uses when it adds a missing scheme, is changed separately through HttpConstant.setIsHttps.
     */
    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public void setProduct(boolean isProduct) {
        this.isProduct = isProduct;
    }

    public IParamsSignature getParamsSignature() {
        return paramsSignature;
    }

    public void setParamsSignature(IParamsSignature paramsSignature) {
        this.paramsSignature = paramsSignature;
    }

    /**
     * Stores the given set, or null, unchanged.
     */
    public void setCdnNames(Set<String> cdnNames) {
        this.cdnNames = cdnNames;
    }

    public Set<String> getCdnNames() {
        return cdnNames;
    }
}
