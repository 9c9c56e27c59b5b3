package com.im.framework.util.umeng;

/**
 * 友盟统计. 本构建不带统计 SDK: 初始化不做任何事
 */
public class UmengUtil {

    public static void preInit() {
    }

    public static void init() {
    }
}
