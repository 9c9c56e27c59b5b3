/*
 * Describes one app package from the update-check reply, filled by Gson from the annotated JSON
 * keys and serializable. Five getters (msg, path, status, version, channel) go through
 * defaultValue and return an empty string in place of null. officialUrl and title come back
 * exactly as stored. The string constants name the status values the class recognises.
 */
package com.im.framework.update.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PkgInfo implements Serializable{

    @SerializedName("msg")
    private String msg;

    @SerializedName("path")
    private String path;

    @SerializedName("status")
    private String status;

    @SerializedName("officialUrl")
    private String officialUrl;

    @SerializedName("channel")
    private String channel;

    @SerializedName("version")
    private String version;

    /**
     * This field has no SerializedName annotation, so Gson maps it by its own name, title.
     */
    private String title;


    public String getMsg() {
        return defaultValue(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPath() {
        return defaultValue(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returned without defaultValue, so this can be null when the reply leaves out the key.
     */
    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getVersion() {
        return defaultValue(version);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return defaultValue(channel);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Maps null to an empty string so callers can use the result without a null check. Non-null
     * values pass through unchanged.
     */
    private String defaultValue(String string) {
        return string == null ? "" : string;
    }

    /**
     * 可用
     */
    public static final String STATUS_AVAILABLE = "available";
    /**
     * 废弃停止
     */
    public static final String STATUS_OBSOLETE_STOP = "obsolete_stop";
    /**
     * 废弃
     */
    public static final String STATUS_OBSOLETE = "obsolete";
    /**
     * 虽然废弃，但是还是可用的
     */
    public static final String STATUS_DEPRECATED = "deprecated";
}
