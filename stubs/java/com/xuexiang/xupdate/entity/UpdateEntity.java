// Stand-in for XUpdate (library not served): the version found by the check, as the parser fills it.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    /**
     * This stub keeps five fields; the library's entity also has a version code, size and md5.
     */
    private boolean mHasUpdate;
    private boolean mIsForce;
    private String mDownloadUrl;
    private String mUpdateContent;
    private String mVersionName;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setForce(boolean force) {
        mIsForce = force;
        return this;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }
}
