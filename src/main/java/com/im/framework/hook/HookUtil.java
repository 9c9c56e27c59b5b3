/*
 * Wraps a view's click listener, or a CompoundButton's checked-change listener, in a proxy by
 * using reflection to read and replace private framework fields. Each method reads the current
 * listener and returns early if it is already a proxy. Otherwise it stores a new proxy that holds
 * the original listener. Any reflection exception is caught and logged through Logan.e, so callers
 * never see it.
 */
package com.im.framework.hook;

import android.view.View;
import android.widget.CompoundButton;

import com.scorenet.sncomponent.loglib.Logan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 对View 增加劫持OnClickListener 的方法
 */
public class HookUtil {

    public static void hookViewOnclickListener(View v) {
        try {

            //获取View 的 getListenerInfo 方法  获取 静态内部类 ListenerInfo 对象
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            // The click listener sits on the ListenerInfo holder that getListenerInfo returns, not
            // on the View itself.
            Object mListenerInfo = getListenerInfo.invoke(v);

            //获取 ListenerInfo 对象 的  mOnClickListener 对象
            Class<?> mListenerInfoClazz = Class.forName("android.view.View$ListenerInfo");
            Field mOnClickListenerField = mListenerInfoClazz.getDeclaredField("mOnClickListener");
            mOnClickListenerField.setAccessible(true);
            // This is null when no click listener was set; a proxy is still installed, with null
            // as its origin.
            View.OnClickListener mOnClickListener = (View.OnClickListener) mOnClickListenerField.get(mListenerInfo);
            // Skipping an existing proxy keeps repeated hooks on the same view from stacking
            // wrappers.
            if (mOnClickListener instanceof HookedClickListenerProxy) {
                return;
            }

            //设置mOnClickListener为代理
            mOnClickListenerField.set(mListenerInfo, new HookedClickListenerProxy(mOnClickListener));
        } catch (Exception e) {
            Logan.e(" 反射错误  " + e);
        }

    }

    public static void hookViewOnCheckedChangeListener(CompoundButton view) {
        try {
            //获取 CompoundButton 类
            Class<?> compoundButtonClass = Class.forName("android.widget.CompoundButton");
            //获取 mOnCheckedChangeListener 属性
            Field mOnCheckedChangeListenerField = compoundButtonClass.getDeclaredField("mOnCheckedChangeListener");
            mOnCheckedChangeListenerField.setAccessible(true);
            //获取 mOnCheckedChangeListener 对象
            CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) mOnCheckedChangeListenerField.get(view);

            // This guard also stops nested proxies.
            if (mOnCheckedChangeListener instanceof HookedOnCheckedChangeListenerProxy) {
                return;
            }
            //设置mOnCheckedChangeListener为代理
            mOnCheckedChangeListenerField.set(view, new HookedOnCheckedChangeListenerProxy(mOnCheckedChangeListener));
        } catch (Exception e) {
            Logan.e(" 反射错误  " + e);
        }

    }


}
