/*
 * Wraps a url as a Glide url model that also carries two values, serect and extend. A null or
 * empty url is replaced by a fixed non-empty string because GlideUrl rejects empty urls. The cache
 * key is the parent's, so urls that differ only in serect or extend share cached images.
 */
package com.im.framework.util;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class LoaderUrl extends GlideUrl {

    /**
     * Stays -1 unless set by the three-argument constructor or setSerect.
     */
    private int serect = -1;
    private  String extend;

    public LoaderUrl(String url, int serect, String extend) {
        super(TextUtils.isEmpty(url) ? "papa" : url);
        this.serect = serect;
        this.extend = extend;
    }
    public LoaderUrl(String url) {
        super(TextUtils.isEmpty(url) ? "papa" : url);

    }


    @Override
    public String getCacheKey() {
        String url = super.getCacheKey();
        return  url;
    }

    public int getSerect() {
        return serect;
    }

    public void setSerect(int serect) {
        this.serect = serect;
    }


    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
