/*
 * Keeps a static, process-wide list of open activities held through weak references, so listed
 * activities can still be garbage collected. Activities register with add and are dropped with
 * remove when destroyed. The list keeps insertion order, and getTopActivity treats the last entry
 * as the top. The finishAll variants and removeBaseMatchActivity walk the list to finish
 * activities. Every method except add catches exceptions and logs any non-empty message instead of
 * throwing. isTheActivity asks ActivityManager for the top of the running task instead of using
 * the list.
 */
package com.im.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理Activity工具类
 */
public class ActivityHelper {
    /**
     * Entries whose activity has been collected stay in the list, since only remove and
     * removeBaseMatchActivity drop entries.
     */
    public static List<WeakReference<Activity>> list = new ArrayList<>();

    /*添加Activity*/
    public static void add(Activity activity) {
        if (activity == null || list == null) return;
        // There is no duplicate check, so adding the same activity twice creates two entries, and
        // remove then drops both.
        list.add(new WeakReference<>(activity));  //弱引用，不阻止Activity被回收
    }

    /*删除Activity，当Activity销毁时需要调用*/
    public static void remove(Activity activity) {
        try {
            if (activity == null || list == null || list.isEmpty())
                return;
            Iterator<WeakReference<Activity>> iterator = list.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                if (next == null) continue;
                Activity activity1 = next.get();
                // Matches by identity and removes every matching entry, not just the first;
                // cleared references are left in place.
                if (activity1 != null && activity1 == activity)
                    iterator.remove();  //迭代器操作删除 ConcurrentModificationException
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                Log.e("ActivityHelper", ex.getMessage());
        }
    }

    //关闭所有Activity
    public static void finishAll() {
        try {
            if (list == null || list.isEmpty()) return;
            // finish() only requests closing, and entries are not removed here, so the list still
            // holds them until remove is called for each.
            for (WeakReference<Activity> activityWeakReference : list) {
                if (activityWeakReference == null) continue;
                Activity activity = activityWeakReference.get();
                if (activity != null) activity.finish();
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                Log.e("ActivityHelper", ex.getMessage());
        }
    }

    //关闭所有Activity，除指定类型的Activity
    public static void finishAll(Class<? extends Activity> cls) {
        try {
            if (list == null || list.isEmpty() || cls == null) return;
            for (WeakReference<Activity> activityWeakReference : list) {
                if (activityWeakReference == null)
                    continue;
                Activity activity = activityWeakReference.get();
                // isInstance also spares subclasses of cls, so passing a base activity class keeps
                // every activity derived from it open.
                if (activity != null && !cls.isInstance(activity))
                    activity.finish();
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                Log.e("ActivityHelper", ex.getMessage());
        }
    }

    /**
     * 获取栈顶的Activity实例
     *
     * @return activity
     */
    public static Activity getTopActivity() {
        try {
            if (list == null || list.isEmpty()) return null;
            // The last entry is the most recently added, so if its activity was collected this
            // returns null even when earlier entries are alive.
            return list.get(list.size() - 1).get();
        } catch (Exception ex) {
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                Log.e("ActivityHelper", ex.getMessage());
        }
        return null;
    }

    /**
     * 移除并关闭第一个类名以MatchActivity结尾的Activity
     */
    public static void removeBaseMatchActivity() {
        try {
            if (list == null || list.isEmpty()) return;
            Iterator<WeakReference<Activity>> iterator = list.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                if (next == null) continue;
                Activity activity1 = next.get();
                // Matches on the simple class name suffix, as in a class named QuickMatchActivity.
                // The first hit in insertion order is removed, then finished, and the loop stops,
                // so later matches stay.
                if (activity1 != null && activity1.getClass().getSimpleName().endsWith("MatchActivity")) {
                    iterator.remove();
                    activity1.finish();
                    return;
                }
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                Log.e("ActivityHelper", ex.getMessage());
        }
    }

    /**
     * 判断当前栈顶的Activity是否为指定类名
     *
     * @param context   当前上下文
     * @param className 比较Activity
     * @return true表示是，false表示不是
     */
    private boolean isTheActivity(Context context, String className) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is requested; an empty result or a SecurityException, which is
            // logged, both yield false.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo rti;
            if (taskList.size() > 0) {
                rti = taskList.get(0);
                String top = rti.topActivity.getClassName();
                return className.equals(top);
            }
        } catch (SecurityException ex) {
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                Log.e("ActivityHelper", ex.getMessage());
        }
        return false;
    }
}
