/*
 * Shared constants: the numeric error-type codes, a default code string, a touch-shock key, and
 * key strings for SharedPreferences-style storage, grouped by their comments.
 */
package com.im.framework;

public class Constants {

    /**
     * 错误码规则
     * */
    public static final int ERROR_TYPE_ONE = 1;
    public static final int ERROR_TYPE_TWO = 2;
    public static final int ERROR_TYPE_THREE = 3;
    public static final int ERROR_TYPE_FOUR = 4;
    public static final int ERROR_TYPE_FIVE = 5;
    public static final int ERROR_TYPE_SIX = 6;
    /**
     * ERROR_TYPE_SERVE continues the run at 7, after the six numbered types, so the values 1
     * through 7 are all taken.
     */
    public static final int ERROR_TYPE_SERVE = 7;

    public static final String KEY_TOUCH_SHOCK = "key_touch_shock";
    public static final String CODE_DEFAULT = "86";


    //sp 存储
    public static final String SP_COMMON_SQUARE_SEARCH_HISTORY = "SP_SQUARE_SEARCH_HISTORY_LIST";
    /**
     * These values are storage key strings. Renaming a constant is harmless, but changing its
     * string value makes entries already saved under the old key unreachable.
     */
    public static final String SP_HOME_LIKE_DATA = "SP_COMMON_SQUARE_SEARCH_HISTORY";
    public static final String SP_COMMON_USER = "sp_common_user";
    public static final String SP_PUSLISH_CONTENT = "SP_PUSLISH_CONTENT";
    public static final String SP_COMMON_USER_INFO_LIST = "SP_COMMON_USER_INFO_LIST";
    public static final String SP_ALREADY_AGEREE_PRIVACY_AGREEMENT = "SP_ALREADY_AGEREE_PRIVACY_AGREEMENT";


    //本地存储
    public static final String SP_CANCLE_RECORD = "SP_CANCLE_RECORD";
    public static final String SP_CANCLE_CAMERA = "SP_CANCLE_CAMERA";
    public static final String SP_CANCLE_READ = "SP_CANCLE_READ";
    public static final String SP_CANCLE_WRITE = "SP_CANCLE_WRITE";

    // 密码加密盐值
    public static final String PWD_SALT = "YOUR_PWD_SALT";
}
