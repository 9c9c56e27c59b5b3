/*
 * A Glide transformation that crops a bitmap to a circle and, when borderWidth is positive,
 * strokes a ring in borderColor on top of the cropped result. equals, hashCode and the disk cache
 * key all use both border fields.
 */
package com.im.framework.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形裁剪，可带边框
 */
public class CircleTransformation extends BitmapTransformation {

    private static final String ID = "com.im.framework.transformation.CircleTransformation";

    private final int borderWidth;
    private final int borderColor;

    public CircleTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's circleCrop does the cropping; the optional border is painted onto its output
        // afterwards.
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float size = Math.min(result.getWidth(), result.getHeight());
            // A stroke is centred on the circle's edge, so the radius is reduced by half the
            // border width to keep the ring inside the bitmap. For example, size 100 and border 4
            // give radius 48, and the stroke covers 46 to 50.
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformation
                && ((CircleTransformation) o).borderWidth == borderWidth
                && ((CircleTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Derived only from the fields that equals compares.
        return ID.hashCode() + borderWidth * 1000 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and color are separated by "_" so the combined key text stays distinct.
        messageDigest.update((ID + borderWidth + "_" + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
