package com.im.framework.util;

import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV本地存储
 *
 */

public class MmkvUtils {

    private static MmkvUtils instance = null;

    private static MMKV kv = null;

    private MmkvUtils(){

    }

    private static MmkvUtils getInstance(){
        // 同步，防止高并发产生创建多个对象
        if (null == instance||kv == null) {
            synchronized (MmkvUtils.class) {
                if (instance == null){
                    instance = new MmkvUtils();
                }
                if (kv==null){
                    kv = MMKV.mmkvWithID(AppUtils.getAppInfo().packageName, MMKV.MULTI_PROCESS_MODE);
                }
            }
        }
        return instance;
    }

    private MMKV getKv() {
        return kv;
    }


    /**
     * 删除指定key
     *
     * @param key
     */
    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getInstance().getKv().remove(key);
    }


    /**
     * 删除此MMKV ID所有数据
     */
    public static void clearAll() {
        getInstance().getKv().clear();
    }

    /**
     * key 是否存在
     *
     * @param key
     * @return
     */
    public static boolean contains(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return getInstance().getKv().contains(key);
    }

    /**
     * 获取所有键值
     *
     * @return
     */
    public static String[] getAllKeys() {
        return getInstance().getKv().allKeys();
    }

    /**
     * 写入boolean
     *
     * @param key
     * @param value
     */
    public static void put(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }

    /**
     * 写入int
     *
     * @param key
     * @param value
     */
    public static void put(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }

    /**
     * 写入long
     *
     * @param key
     * @param value
     */
    public static void put(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }

    /**
     * 写入float
     *
     * @param key
     * @param value
     */
    public static void put(String key, float value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }

    /**
     * 写入double
     *
     * @param key
     * @param value
     */
    public static void put(String key, double value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }

    /**
     * 写入字符串
     *
     * @param key
     * @param value
     */
    public static void put(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }


    /**
     * 写入 字符串集合
     *
     * @param key
     * @param value
     */
    public static void put(String key, Set<String> value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }


    /**
     * 写入 byte[],存储二进制数据或自定义的序列化对象需要序列化的，当然也可以用StringSet等代替
     *
     * @param key
     * @param value
     */
    public static void put(String key, byte[] value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }


    /**
     * 写入 parcelable
     *
     * @param key
     * @param value
     */
    public static void put(String key, Parcelable value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            return;
        }
        getInstance().getKv().encode(key, value);
    }

    /**
     * 取出boolean
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().getKv().decodeBool(key, defaultValue);
    }

    /**
     * 取出boolean
     *
     * @param key
     * @return
     */
    public static boolean getBoolean(String key) {
        return getInstance().getKv().decodeBool(key, false);
    }

    /**
     * 取出int
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getInt(String key, int defaultValue) {
        return getInstance().getKv().decodeInt(key, defaultValue);
    }

    /**
     * 取出int
     *
     * @param key
     * @return
     */
    public static int getInt(String key) {
        return getInstance().getKv().decodeInt(key, 0);
    }

    /**
     * 取出long
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static long getLong(String key, long defaultValue) {
        return getInstance().getKv().decodeLong(key, defaultValue);
    }

    /**
     * 取出long
     *
     * @param key
     * @return
     */
    public static long getLong(String key) {
        return getInstance().getKv().decodeLong(key, 0);
    }

    /**
     * 取出double
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static double getDouble(String key, double defaultValue) {
        return getInstance().getKv().decodeDouble(key, defaultValue);
    }

    /**
     * 取出double
     *
     * @param key
     * @return
     */
    public static double getDouble(String key) {
        return getInstance().getKv().decodeDouble(key, 0.0);
    }

    /**
     * 取出float
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static float getFloat(String key, float defaultValue) {
        return getInstance().getKv().decodeFloat(key, defaultValue);
    }

    /**
     * 取出float
     *
     * @param key
     * @return
     */
    public static float getFloat(String key) {
        return getInstance().getKv().decodeFloat(key, 0.0f);
    }

    /**
     * 取出String
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getString(String key, String defaultValue) {
        return getInstance().getKv().decodeString(key, defaultValue);
    }

    /**
     * 取出String
     *
     * @param key
     * @return
     */
    public static String getString(String key) {
        return getInstance().getKv().decodeString(key, "");
    }


    /**
     * 获取一个StringSet
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getInstance().getKv().decodeStringSet(key, defaultValue);
    }

    /**
     * 获取一个StringSet
     *
     * @param key
     * @return
     */
    public static Set<String> getStringSet(String key) {
        return getInstance().getKv().decodeStringSet(key, null);
    }

    /**
     * 获取 byte[]
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static byte[] getBytes(String key, byte[] defaultValue) {
        return getInstance().getKv().decodeBytes(key, defaultValue);
    }

    /**
     * 获取 byte[]，没有则为null
     *
     * @param key
     * @return
     */
    public static byte[] getBytes(String key) {
        return getInstance().getKv().decodeBytes(key, null);
    }

    /**
     * 获取parcelable
     *
     * @param key
     * @param tClass
     * @param defaultValue
     * @param <T>
     * @return
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass, T defaultValue) {
        return getInstance().getKv().decodeParcelable(key, tClass, defaultValue);
    }

    /**
     * 获取parcelable
     *
     * @param key
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return getInstance().getKv().decodeParcelable(key, tClass, null);
    }



/*
* 保存图片的referer 防盗链
* */

    public static void putImageReferer(String imgReferer) {
        MmkvUtils.put("imgReferer",imgReferer);

    }


    /**
     * 获取 图片的referer 防盗链
     */
    public static String getImageReferer() {
       return MmkvUtils.getString("imgReferer","");
    }

}
