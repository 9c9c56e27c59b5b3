/*
 * Holds the app-wide environment mode in a static field. It defaults to release until the app sets
 * it, and the is*Model checks compare against that field.
 */
package com.im.framework.util;

/**
 * 环境模式, 由 app 的 BuildConfig.ENV_DEVELOP 在启动时设置
 */
public class DebugUtils {

    public static final int ENV_RELEASE = 1; //生产
    public static final int ENV_BETA = 2; //预发布
    public static final int ENV_TEST = 3; //测试
    public static final int ENV_DEV = 4; //内部开发

    /**
     * Stays ENV_RELEASE until setCurrentEnvModel receives a non-null value.
     */
    private static int currentEnvModel = ENV_RELEASE;

    private static boolean envLog;

    /**
     * null 时保持当前模式
     */
    public static void setCurrentEnvModel(Integer envModel) {
        if (envModel != null) {
            // The value is not range-checked. For example, with 5 all four is*Model checks return
            // false.
            currentEnvModel = envModel;
        }
    }

    public static void setEnvLog(boolean log) {
        envLog = log;
    }

    public static boolean isReleaseModel() {
        return currentEnvModel == ENV_RELEASE;
    }

    public static boolean isBetaModel() {
        return currentEnvModel == ENV_BETA;
    }

    public static boolean isTestModel() {
        return currentEnvModel == ENV_TEST;
    }

    public static boolean isDevModel() {
        return currentEnvModel == ENV_DEV;
    }
}
