/*
 * Holds the update-check reply as Gson maps it: an official site URL and two package records, info
 * and latest, each a PkgInfo. The getters return fields unchanged, so missing JSON keys read as
 * null.
 */
package com.im.framework.update.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 检查更新返回的数据
 */

public class CheckInfo {

    @SerializedName("officialUrl")
    private String officialUrl;
    @SerializedName("info")
    private PkgInfo info;

    @SerializedName("latest")
    private PkgInfo latest;

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public PkgInfo getInfo() {
        return info;
    }

    public void setInfo(PkgInfo info) {
        this.info = info;
    }

    public PkgInfo getLatest() {
        return latest;
    }

    public void setLatest(PkgInfo latest) {
        this.latest = latest;
    }
}
