/*
 * Shared helpers for image code. It provides a cached thread pool for background work, a
 * main-looper handler for UI callbacks, logging under one tag, GIF detection by extension, file
 * copying, a permission check, and a readable size for Glide's disk cache computed by walking the
 * directory recursively.
 */
package com.im.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载相关的工具方法：线程切换、日志、文件复制、缓存大小
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";
    /**
     * Creates threads as needed and reuses idle ones for background work.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }

    public static void runOnSubThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    /**
     * 只看扩展名：String 忽略 '?' 之后的参数，File 看文件名
     */
    public static boolean isGif(Object any) {
        String path;
        if (any instanceof String) {
            path = (String) any;
            // A query string is cut off first. For example, "a.gif?x=1" becomes "a.gif".
            int index = path.indexOf('?');
            if (index != -1) {
                path = path.substring(0, index);
            }
        } else if (any instanceof File) {
            path = ((File) any).getName();
        } else {
            // Any other type, such as a Uri or a resource ID, is reported as not a GIF.
            return false;
        }
        // Lowercasing with Locale.ROOT lets ".GIF" match in any default locale.
        return path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /**
     * 应用图片目录，以分隔符结尾，调用方直接拼接文件名
     */
    public static String getImageSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates the Pictures directory under the app's external files if needed.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || !src.exists()) {
            return false;
        }
        // try-with-resources closes both streams; an existing dest is overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            logE("复制文件失败:" + e.getMessage());
            return false;
        }
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * Glide 磁盘缓存目录的大小，如 "1.25MB"
     */
    public static String getImageCacheSize(Context context) {
        long size = folderSize(Glide.getPhotoCacheDir(context));
        // Units step at 1024. For example, 1536 bytes gives "1.50KB" and 5242880 gives "5.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.ROOT, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Adds up file lengths recursively; a missing directory counts as 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles can return null, for example on an I/O error, and that directory then counts
        // as 0.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
