/*
 * Compresses a list of image files one after another on the calling thread. Files at or below the
 * size threshold are passed through unchanged. Larger files are decoded with a power-of-two sample
 * size and written as JPEGs into outDir. The listener then gets a list in the same order as the
 * input, along with the last error message, if any.
 */
package com.im.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：长边缩到 MAX_SIDE 以内，JPEG 质量 QUALITY，写到 outDir
 */
public class ImageCompressUtil {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    public interface OnCompressListener {
        /**
         * @param files 与输入同序；未压缩的项为原文件
         * @param msg   全部处理成功为 null，否则为最后一个错误
         */
        void onResult(List<File> files, String msg);
    }

    /**
     * 在调用线程上同步压缩，结束后回调一次。小于 ignoreKb 的文件、无法解码的文件原样返回。
     */
    public static void compress(Context context, List<File> files, File outDir, int ignoreKb, OnCompressListener listener) {
        List<File> result = new ArrayList<>();
        String msg = null;
        // Ensures the output directory exists before any file is written into it.
        outDir.mkdirs();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Multiplying by 1024L keeps the threshold in long arithmetic. With ignoreKb 0, only
            // empty files are skipped.
            if (file.length() <= ignoreKb * 1024L) {
                result.add(file);
                continue;
            }
            try {
                // The timestamp plus the list index keeps output names distinct within one call.
                File out = compressOne(file, new File(outDir, "compress_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                // compressOne returns null when the file cannot be decoded, so the original is
                // kept.
                result.add(out != null ? out : file);
            } catch (IOException e) {
                // A later failure overwrites an earlier message, so only the last one is reported.
                msg = e.getMessage();
                result.add(file);
            }
        }
        listener.onResult(result, msg);
    }

    private static File compressOne(File src, File dest) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        int sample = 1;
        // The sample size doubles until the long side fits. For example, a 4000px side gives 4000
        // at 1, 2000 at 2, and 1000 at 4, so sample ends as 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // The bitmap is recycled even if writing fails.
            bitmap.recycle();
        }
        return dest;
    }
}
