/*
 * A Glide bitmap transformation that blurs an image. It first shrinks the source by the sampling
 * factor. It then runs three horizontal-plus-vertical box-blur passes over the shrunk pixels in
 * place. equals, hashCode and the disk cache key all depend on radius and sampling, so each pair
 * of settings is cached separately.
 */
package com.im.framework.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 高斯模糊的近似：先按 sampling 缩小，再做三次盒式模糊
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.im.framework.transformation.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1, because it is used as a divisor when sizing the bitmap and
        // computing the canvas scale.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division can reach zero for tiny images. For example, a 5px-wide source with
        // sampling 8 gives 0, so the size is clamped to 1 to keep pool.get valid.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap; the
        // filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes of radius r approximate a Gaussian of the requested radius. For
        // example, radius 10 gives r = 3, and radius 2 gives 0, which is raised to 1.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            // Each pass blurs rows, then columns, both writing back into the same pixels array.
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** 一维滑动窗口均值，horizontal 为 false 时按列处理 */
    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        // A horizontal pass walks h rows of w pixels; a vertical pass walks w columns of h pixels.
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // The current row or column is copied first, so each average reads only unblurred values
        // even while px is being overwritten.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                line[i] = px[horizontal ? l * w + i : i * w + l];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges and n counts the pixels actually summed. For
                // example, with i = 0 and r = 2, k runs from 0 to 2, so n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending when the
                    // top bit is set.
                    a += c >>> 24;
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                px[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Built only from the same fields that equals compares, so equal instances hash alike.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Both parameters go into the key, so cached results for different blur settings are never
        // mixed.
        messageDigest.update((ID + "(radius=" + radius + ",sampling=" + sampling + ")").getBytes(Charset.forName("UTF-8")));
    }
}
