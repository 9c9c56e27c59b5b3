/*
 * A Glide transformation that rounds only the corners chosen by a RoundType. It fills a path
 * shaped like a rounded rectangle, using a shader built from the source. radii() turns the
 * RoundType into the per-corner radius array that the path needs. equals, hashCode and the cache
 * key all use the radius and the type.
 */
package com.im.framework.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.im.framework.util.RoundType;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 按 RoundType 指定的角做圆角
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.im.framework.transformation.RoundedCornersTransformation";

    private final int radius;
    private final RoundType roundType;

    public RoundedCornersTransformation(int radius, RoundType roundType) {
        this.radius = radius;
        this.roundType = roundType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's dimensions.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Pixels outside the rounded path must stay transparent, so the bitmap has to report that
        // it has alpha.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels at their own positions, so drawing the path copies
        // exactly the area inside the rounded shape.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // radii() supplies eight values, an x and a y radius for each corner.
        path.addRoundRect(new RectF(0, 0, width, height), radii(), Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    /** 顺序：左上、右上、右下、左下，每个角 x/y 两个值 */
    private float[] radii() {
        float r = radius;
        boolean tl = false, tr = false, br = false, bl = false;
        // Each case marks which corners are rounded. Any type not listed falls through to the
        // default and rounds all four.
        switch (roundType) {
            case TOP_LEFT: tl = true; break;
            case TOP_RIGHT: tr = true; break;
            case BOTTOM_LEFT: bl = true; break;
            case BOTTOM_RIGHT: br = true; break;
            case TOP: tl = tr = true; break;
            case BOTTOM: bl = br = true; break;
            case LEFT: tl = bl = true; break;
            case RIGHT: tr = br = true; break;
            default: tl = tr = br = bl = true; break;
        }
        // For example, TOP with radius 12 gives {12,12,12,12,0,0,0,0}, which rounds the top-left
        // and top-right corners only.
        float a = tl ? r : 0, b = tr ? r : 0, c = br ? r : 0, d = bl ? r : 0;
        return new float[]{a, a, b, b, c, c, d, d};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).roundType == roundType;
    }

    @Override
    public int hashCode() {
        // Built from the same radius and type that equals compares.
        return ID.hashCode() + radius * 100 + roundType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The enum's name is appended to the key, so each type gets its own cache entry.
        messageDigest.update((ID + radius + roundType).getBytes(Charset.forName("UTF-8")));
    }
}
