/*
 * A serializable holder of public fields that describe one check result, with no logic; callers
 * read and write the fields directly.
 */
package com.im.framework.update.bean;

import java.io.Serializable;

/**
 * 自定义检查更新的结果，用于自定义检查更新的接口。
 */
public class CustomResult implements Serializable {

    public boolean hasUpdate;     // 是否有新版本，用于提示
    public int versionCode;       // 版本号
    public String versionName;    // 版本名称
    public String apkUrl;         // apk下载url
    public String updateLog;      // 更新日志
    public long apkSize;          // apk 大小
    public boolean isIgnorable;
}
