// Stand-in for CombineBitmap (library not served): loads the member avatars (urls through Glide,
// or resource ids) off the main thread, combines them in the layout manager's grid and sets the
// result on the ImageView; the placeholder shows meanwhile and stands in for failed images.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.schedulers.Schedulers;

public class CombineBitmap {

    /** 每个 ImageView 最近一次的请求, 列表复用时旧结果不再设置 */
    private static final Map<ImageView, Builder> LATEST = new WeakHashMap<>();

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int size;
        private int gap;
        private int gapColor;
        private int placeholder;
        private String[] urls;
        private int[] resourceIds;
        private ImageView imageView;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** 最终图片的边长(px) */
        public Builder setSize(int size) {
            // The side length is used as pixels here, unlike CombineBitmap, whose builder takes it
            // in dp.
            this.size = size;
            return this;
        }

        public Builder setGap(int gap) {
            // The gap is likewise used as pixels here, where CombineBitmap takes it in dp.
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            // Left unset, the gap color stays 0, so WechatLayoutManager clears the canvas to
            // transparent; CombineBitmap defaults the gap color to white.
            this.gapColor = gapColor;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setResourceIds(int... resourceIds) {
            this.resourceIds = resourceIds;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public void build() {
            ImageView target = imageView;
            synchronized (LATEST) {
                LATEST.put(target, this);
            }
            if (placeholder != 0) {
                target.setImageResource(placeholder);
            }
            Schedulers.io().scheduleDirect(() -> {
                int count = Math.min(urls != null ? urls.length : resourceIds != null ? resourceIds.length : 0,
                        WechatLayoutManager.MAX_COUNT);
                int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
                int cell = Math.max(1, (size - gap * (columns + 1)) / columns);
                Bitmap[] bitmaps = new Bitmap[count];
                for (int i = 0; i < count; i++) {
                    Bitmap bitmap = urls != null ? loadUrl(urls[i], cell) : loadResource(resourceIds[i], cell);
                    bitmaps[i] = bitmap != null ? bitmap : loadResource(placeholder, cell);
                }
                Bitmap result = layoutManager.combineBitmap(size, gap, gapColor, bitmaps);
                new Handler(Looper.getMainLooper()).post(() -> {
                    synchronized (LATEST) {
                        if (LATEST.get(target) != this) {
                            return;
                        }
                        LATEST.remove(target);
                    }
                    target.setImageBitmap(result);
                });
            });
        }

        private Bitmap loadUrl(String url, int cell) {
            try {
                return Glide.with(context).asBitmap().load(url.trim()).submit(cell, cell).get();
            } catch (Exception e) {
                return null;
            }
        }

        private Bitmap loadResource(int resId, int cell) {
            Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
            if (drawable == null) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(cell, cell, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, cell, cell);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
