/*
 * Immutable bundle of image-loading settings. The Builder collects values, build() copies each
 * field into a new ImageOptions, and the getters expose them. Each effect has a boolean that turns
 * it on plus fields for its parameters, and only the combined setters (setCircle, setBlur,
 * setRoundedCorners) set those booleans. Field values are copied, so later Builder calls do not
 * change options already built, although Drawable and tag objects are shared rather than copied.
 */
package com.im.framework.strategy;

import android.graphics.drawable.Drawable;

import com.im.framework.util.RoundType;

/**
 * 图片加载参数，由 Builder 构建后不可修改
 */
public final class ImageOptions {

    /** 磁盘缓存策略 */
    public enum DiskCache {
        /**
         * Each constant carries an int code from 1 to 5 in declaration order, read through
         * getStrategy; these codes differ from ordinal(), which starts at 0.
         */
        NONE(1), AUTOMATIC(2), DATA(3), RESOURCE(4), ALL(5);

        private final int strategy;

        DiskCache(int strategy) {
            this.strategy = strategy;
        }

        public int getStrategy() {
            return strategy;
        }
    }

    /** 请求优先级 */
    public enum LoadPriority {
        /**
         * Codes 1 to 3 follow declaration order and rise from LOW to HIGH.
         */
        LOW(1), NORMAL(2), HIGH(3);

        private final int priority;

        LoadPriority(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    /** 指定加载尺寸（像素） */
    public static final class ImageSize {
        /**
         * Width and height are fixed after construction; no range check is made.
         */
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Every flag is false unless its setter turns it on.
     */
    private final boolean autoGif;
    private final boolean crossFade;
    private final boolean dontAnim;
    private final boolean circle;
    private final boolean blur;
    private final boolean roundedCorners;
    private final boolean skipMemoryCache;
    /**
     * Resource ids are 0 when never set.
     */
    private final int errorResId;
    private final int placeHolderResId;
    /**
     * thumbnail is 0 when never set; thumbnailUrl, both drawables and tag are null when never set.
     */
    private final float thumbnail;
    private final String thumbnailUrl;
    private final Drawable placeHolderDrawable;
    private final Drawable errorDrawable;
    private final Object tag;
    /**
     * Null unless setSize was called.
     */
    private final ImageSize size;
    private final int circleBorderWidth;
    private final int circleBorderColor;
    /**
     * These keep the Builder defaults of 25 and 1 when setBlur is never called, even though blur
     * is then false.
     */
    private final int blurRadius;
    private final int blurSampling;
    /**
     * roundRadius stays 0 and roundType stays ALL until setRoundedCorners replaces both.
     */
    private final int roundRadius;
    private final RoundType roundType;
    private final DiskCache diskCacheStrategy;
    private final LoadPriority priority;

    /**
     * Copies each Builder field one by one. A field added to the Builder must also be copied here,
     * or the built options always report its default.
     */
    private ImageOptions(Builder b) {
        autoGif = b.autoGif;
        crossFade = b.crossFade;
        dontAnim = b.dontAnim;
        circle = b.circle;
        blur = b.blur;
        roundedCorners = b.roundedCorners;
        skipMemoryCache = b.skipMemoryCache;
        errorResId = b.errorResId;
        placeHolderResId = b.placeHolderResId;
        thumbnail = b.thumbnail;
        thumbnailUrl = b.thumbnailUrl;
        placeHolderDrawable = b.placeHolderDrawable;
        errorDrawable = b.errorDrawable;
        tag = b.tag;
        size = b.size;
        circleBorderWidth = b.circleBorderWidth;
        circleBorderColor = b.circleBorderColor;
        blurRadius = b.blurRadius;
        blurSampling = b.blurSampling;
        roundRadius = b.roundRadius;
        roundType = b.roundType;
        diskCacheStrategy = b.diskCacheStrategy;
        priority = b.priority;
    }

    public boolean isAutoGif() {
        return autoGif;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isDontAnim() {
        return dontAnim;
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isBlur() {
        return blur;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public boolean getSkipMemoryCache() {
        return skipMemoryCache;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Null when no size was set.
     */
    public ImageSize getSize() {
        return size;
    }

    public int getCircleBorderWidth() {
        return circleBorderWidth;
    }

    public int getCircleBorderColor() {
        return circleBorderColor;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public int getBlurSampling() {
        return blurSampling;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    /**
     * Reports ALL even when rounded corners are off, because that is the Builder default.
     */
    public RoundType getRoundType() {
        return roundType;
    }

    /**
     * AUTOMATIC unless the setter was called; a null passed to the setter is returned as is.
     */
    public DiskCache getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public LoadPriority getPriority() {
        return priority;
    }

    /**
     * The fields mirror ImageOptions one for one. The initializers give the defaults; everything
     * else starts at false, 0 or null.
     */
    public static final class Builder {
        private boolean autoGif;
        private boolean crossFade;
        private boolean dontAnim;
        private boolean circle;
        private boolean blur;
        private boolean roundedCorners;
        private boolean skipMemoryCache;
        private int errorResId;
        private int placeHolderResId;
        private float thumbnail;
        private String thumbnailUrl;
        private Drawable placeHolderDrawable;
        private Drawable errorDrawable;
        private Object tag;
        private ImageSize size;
        private int circleBorderWidth;
        private int circleBorderColor;
        /**
         * Used only if setBlur is never called; setBlur replaces both values.
         */
        private int blurRadius = 25;
        private int blurSampling = 1;
        private int roundRadius;
        private RoundType roundType = RoundType.ALL;
        private DiskCache diskCacheStrategy = DiskCache.AUTOMATIC;
        private LoadPriority priority = LoadPriority.NORMAL;

        public Builder setAutoGif(boolean autoGif) {
            this.autoGif = autoGif;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setDontAnim(boolean dontAnim) {
            this.dontAnim = dontAnim;
            return this;
        }

        /** 圆形，边框宽度为0时无边框 */
        public Builder setCircle(int borderWidth, int borderColor) {
            // Sets the flag and both border values together. No setter clears circle again on this
            // Builder.
            this.circle = true;
            this.circleBorderWidth = borderWidth;
            this.circleBorderColor = borderColor;
            return this;
        }

        /** 模糊，sampling 为先缩小的倍数 */
        public Builder setBlur(int radius, int sampling) {
            // setBlur(10, 4) turns blur on with radius 10 and sampling 4, replacing the defaults
            // 25 and 1.
            this.blur = true;
            this.blurRadius = radius;
            this.blurSampling = sampling;
            return this;
        }

        /**
         * Turns rounding on and replaces the default ALL with the given type; a null type is
         * stored unchanged.
         */
        public Builder setRoundedCorners(int radius, RoundType roundType) {
            this.roundedCorners = true;
            this.roundRadius = radius;
            this.roundType = roundType;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setPlaceHolderResId(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder setThumbnail(float thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setPlaceHolderDrawable(Drawable placeHolderDrawable) {
            this.placeHolderDrawable = placeHolderDrawable;
            return this;
        }

        public Builder setErrorDrawable(Drawable errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSize(int width, int height) {
            // Each call makes a new ImageSize, so options built earlier keep their old size
            // object.
            this.size = new ImageSize(width, height);
            return this;
        }

        /**
         * Null is accepted and replaces the AUTOMATIC default.
         */
        public Builder setDiskCacheStrategy(DiskCache diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        /**
         * Null is accepted and replaces the NORMAL default.
         */
        public Builder setPriority(LoadPriority priority) {
            this.priority = priority;
            return this;
        }

        public ImageOptions build() {
            // Each call gives a new, independent ImageOptions built from the Builder's current
            // values.
            return new ImageOptions(this);
        }
    }
}
