/*
 * Implements the ImageStrategy contract on top of Glide: loading into a view, fetching bitmaps,
 * downloading and saving files, and controlling caches and requests. loadImage chooses a GIF or
 * bitmap request. buildGift or buildBitmap then adds crossfade, thumbnails and a listener that
 * forwards results to OnImageListener. buildOptions adds the per-request settings before the
 * request is bound to an ImageView. Blocking submit().get() calls run through
 * ImageUtils.runOnSubThread, and results come back through runOnUIThread. The class keeps no
 * fields, so calls share only Glide's own instance and caches.
 */
package com.im.framework.strategy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.im.framework.listener.OnImageListener;
import com.im.framework.listener.OnImageSaveListener;
import com.im.framework.transformation.BlurTransformation;
import com.im.framework.transformation.CircleTransformation;
import com.im.framework.transformation.RoundedCornersTransformation;
import com.im.framework.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Glide加载图片的实现方式
 */
public final class GlideImageStrategy implements ImageStrategy {
    @Override
    public ImageOptions.Builder getDefaultBuilder() {
        // Supplies the baseline options callers start from: a solid placeholder colour, AUTOMATIC
        // disk caching, NORMAL priority, crossfade on, and GIF detection on.
        return new ImageOptions.Builder()
                .setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#F2F2F2")))
                .setDiskCacheStrategy(ImageOptions.DiskCache.AUTOMATIC)
                .setPriority(ImageOptions.LoadPriority.NORMAL)
                .setCrossFade(true)
                .setAutoGif(true);
    }

    @Override
    public void loadBitmap(final Context context, final Object any, final OnImageListener listener) {
        // This check runs on the caller's thread, so the failure callback arrives synchronously
        // here, while later results arrive on the UI thread.
        if (context == null || any == null) {
            listener.onFail("图片加载失败：context为null或者any为null");
            ImageUtils.logD("图片加载失败：context为null或者any为null");
            return;
        }

        ImageUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // SIZE_ORIGINAL keeps Glide from downsampling to a view size, and RESOURCE
                    // caches the decoded result on disk. get() blocks, which is why this runs on a
                    // sub thread.
                    final Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .load(any)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            )
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    // Posted to the UI thread so listeners can touch views directly.
                    ImageUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the blocking get(), whether failed, interrupted or
                    // cancelled, becomes one generic failure callback.
                    ImageUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail("图片加载失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    public Bitmap loadBitmap(Context context, Object any) {
        if (context == null || any == null) {
            ImageUtils.logD("图片加载失败：context为null或者any为null");
            return null;
        }

        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(any)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void saveImage(final Context context, final Object any, final String savePath, final OnImageSaveListener listener) {
        // onSaveStart fires on the caller's thread before any validation, so a listener always
        // receives a start event followed by exactly one success or fail event.
        if (listener != null) {
            listener.onSaveStart();
        }

        if (context == null || any == null) {
            ImageUtils.logD("图片保存失败：context为null或者any为null");
            if (listener != null) {
                listener.onSaveFail("图片保存失败：context为null或者any为null");
            }
            return;
        }

        ImageUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file name is a millisecond timestamp, with .gif kept for GIF sources so
                    // the animation survives the copy and .jpg used otherwise.
                    final String imageName = (ImageUtils.isGif(any) ? System.currentTimeMillis() + ".gif" : System.currentTimeMillis() + ".jpg");
                    final String filePath;
                    // An empty savePath falls back to the app's default image folder; otherwise a
                    // separator is appended, so "/sdcard/pics" yields "/sdcard/pics/" followed by
                    // the name.
                    if (TextUtils.isEmpty(savePath)) {
                        filePath = ImageUtils.getImageSavePath(context);
                    } else {
                        filePath = savePath + File.separator;
                    }
                    File destFile = new File(filePath + imageName);
                    // downloadImage returns Glide's cached source file, so the saved bytes are the
                    // original data rather than a re-encoded bitmap.
                    boolean isCopySuccess = ImageUtils.copyFile(downloadImage(context, any), destFile);
                    // The media scanner broadcast makes the new file visible to gallery apps. It
                    // is sent whether or not the copy succeeded.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
                    final boolean finalIsCopySuccess = isCopySuccess;
                    ImageUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalIsCopySuccess) {
                                // Without a listener, success is reported with a toast showing the
                                // folder, and failure is silent.
                                if (listener == null) {
                                    ImageUtils.showToast(context, "图片已保存至 " + filePath, Toast.LENGTH_LONG);
                                } else {
                                    listener.onSaveSuccess(filePath, imageName);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onSaveFail("图片保存失败");
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    ImageUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSaveFail("图片保存失败");
                            }
                            ImageUtils.logE("图片保存失败:" + e.getMessage());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void clearImageDiskCache(Context context) {
        if (context == null) {
            ImageUtils.logD("清理失败：context为null");
            return;
        }
        // Glide requires clearDiskCache off the main thread. This method does no thread switching,
        // so the caller must choose the thread.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void clearImageMemoryCache(Context context) {
        if (context == null) {
            ImageUtils.logD("清理失败：context为null");
            return;
        }
        // Glide's clearMemory is meant for the main thread, the opposite of clearDiskCache above.
        Glide.get(context).clearMemory();
    }


    @Override
    public String getCacheSize(Context context) {
        return ImageUtils.getImageCacheSize(context);
    }

    @Override
    public void resumeRequests(Context context) {
        if (context != null) {
            // Resume and pause act on the request manager bound to this context's lifecycle, so
            // the two calls should use the same context.
            Glide.with(context).resumeRequests();
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (context != null) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public File downloadImage(Context context, Object any) {
        try {
            // download() fetches the untransformed source into Glide's disk cache and returns that
            // File. It blocks, and it returns null on failure.
            return Glide.with(context).download(any).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadImage(Object any, View view, final OnImageListener listener, ImageOptions options) {
        if (view == null) {
            if (listener != null) {
                listener.onFail("图片加载失败：any为null或者view为null");
            }
            ImageUtils.logD("图片加载失败：any为null或者view为null");
            return;
        }

        // Glide binds the request to this context's lifecycle, so loads stop when that screen is
        // destroyed.
        final Context context = view.getContext();
        if (context == null) {
            if (listener != null) {
                listener.onFail("图片加载失败：context为null");
            }
            ImageUtils.logD("图片加载失败：context为null");
            return;
        }

        try {
            // GIF decoding happens only when the source is detected as GIF and autoGif is on.
            // Otherwise the source goes through asBitmap, which shows a static frame.
            if (ImageUtils.isGif(any) && options.isAutoGif()) {//加载Gif
                RequestBuilder<GifDrawable> requestBuilder = buildGift(context, any, options, Glide.with(context).asGif().load(any), listener);
                if (view instanceof ImageView) {
                    // clone() copies the request before buildOptions is applied, so the prepared
                    // requestBuilder itself is not mutated.
                    requestBuilder.clone().apply(buildOptions(view, context, any, options)).into((ImageView) view);
                } else {
                    // The throw lands in the catch below, which turns it into an onFail callback
                    // carrying this message.
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            } else {
                RequestBuilder<Bitmap> requestBuilder = buildBitmap(context, any, options, Glide.with(context).asBitmap().load(any), listener);
                if (view instanceof ImageView) {
                    requestBuilder.clone().apply(buildOptions(view, context, any, options)).into((ImageView) view);
                } else {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail("图片加载失败：" + e.getMessage());
            }
            // Sets the error image only when the request could not even be started. A
            // getErrorResId of 0 clears the ImageView instead.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(options.getErrorResId());
            }
        }
    }

    /**
     * 以bitmap的方式加载图片
     */
    private RequestBuilder<Bitmap> buildBitmap(final Context context, Object any, ImageOptions options, RequestBuilder<Bitmap> builder, final OnImageListener listener) {
        if (options.isCrossFade()) {
            builder.transition(BitmapTransitionOptions.withCrossFade());
        }

        // A positive value is a size multiplier: 0.1f first shows a version at a tenth of the
        // target size while the full image loads.
        if (options.getThumbnail() > 0) {
            builder.thumbnail(options.getThumbnail());
        }

        if (!TextUtils.isEmpty(options.getThumbnailUrl())) {
            // A thumbnail URL replaces the builder with a fresh request, so the crossfade and
            // size-multiplier thumbnail set above are not carried into the returned builder.
            builder = Glide.with(context)
                    .asBitmap()
                    .load(any)
                    .thumbnail(Glide.with(context).asBitmap().load(options.getThumbnailUrl()));//加载缩略图
        }

        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFail(e != null ? e.getMessage() : null);
                }
                // Returning false lets Glide continue its normal handling, such as showing the
                // error drawable or setting the resource on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess(resource);
                }
                return false;
            }
        });
        return builder;
    }


    /**
     * 以Gif的形式加载图片
     */
    private RequestBuilder<GifDrawable> buildGift(final Context context, Object any, ImageOptions options, RequestBuilder<GifDrawable> builder, final OnImageListener listener) {
        // GIF requests get no crossfade, unlike buildBitmap, but otherwise follow the same
        // thumbnail rules, including the replacement when a thumbnail URL is set.
        if (options.getThumbnail() > 0) {
            builder.thumbnail(options.getThumbnail());
        }

        if (!TextUtils.isEmpty(options.getThumbnailUrl())) {
            builder = Glide.with(context)
                    .asGif()
                    .load(any)
                    .thumbnail(Glide.with(context).asGif().load(options.getThumbnailUrl()));//加载缩略图
        }

        builder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFail(e != null ? e.getMessage() : null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    // The listener takes a Bitmap, so only the GIF's first frame is reported while
                    // the ImageView still plays the animation.
                    listener.onSuccess(resource != null ? resource.getFirstFrame() : null);
                }
                return false;
            }
        });
        return builder;
    }

    /**
     * 构造请求参数
     */
    private RequestOptions buildOptions(View view, Context context, Object any, ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();

        DiskCacheStrategy diskCacheStrategy;//应用缓存策略
        boolean isWriteEnable = ImageUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);//判断内存卡读写权限，否则无法缓存
        // Without storage write permission every requested strategy is downgraded to RESOURCE.
        if (!isWriteEnable) {//没有权限
            diskCacheStrategy = DiskCacheStrategy.RESOURCE;//无论传入的什么缓存策略，此时只能缓存解码后的图片
        } else {
            // Maps the option's integer code to Glide's constant, and any unmatched code falls
            // back to RESOURCE.
            int strategy = options.getDiskCacheStrategy().getStrategy();
            if (strategy == ImageOptions.DiskCache.NONE.getStrategy()) {
                diskCacheStrategy = DiskCacheStrategy.NONE;
            } else if (strategy == ImageOptions.DiskCache.AUTOMATIC.getStrategy()) {
                diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
            } else if (strategy == ImageOptions.DiskCache.DATA.getStrategy()) {
                diskCacheStrategy = DiskCacheStrategy.DATA;
            } else if (strategy == ImageOptions.DiskCache.ALL.getStrategy()) {
                diskCacheStrategy = DiskCacheStrategy.ALL;
            } else {
                diskCacheStrategy = DiskCacheStrategy.RESOURCE;
            }
        }
        requestOptions.diskCacheStrategy(diskCacheStrategy);

        //请求优先级
        Priority priority;
        // Only LOW and HIGH map directly, and every other code, NORMAL included, becomes
        // Priority.NORMAL, so Glide's IMMEDIATE is never chosen.
        int prioritySrc = options.getPriority().getPriority();
        if (prioritySrc == ImageOptions.LoadPriority.LOW.getPriority()) {
            priority = Priority.LOW;
        } else if (prioritySrc == ImageOptions.LoadPriority.HIGH.getPriority()) {
            priority = Priority.HIGH;
        } else {
            priority = Priority.NORMAL;
        }
        requestOptions.priority(priority);

        //是否跳过使用内存缓存
        requestOptions.skipMemoryCache(options.getSkipMemoryCache());

        //占位图
        if (options.getPlaceHolderResId() != 0) {
            requestOptions.placeholder(options.getPlaceHolderResId());
        } else if (options.getPlaceHolderDrawable() != null) {
            requestOptions.placeholder(options.getPlaceHolderDrawable());
        }

        //错误图
        if (options.getErrorResId() != 0) {
            requestOptions.error(options.getErrorResId());
        } else if (options.getErrorDrawable() != null) {
            requestOptions.error(options.getErrorDrawable());
        }

        //是否取消加载过程中动画过渡效果
        if (options.isDontAnim()) {
            requestOptions.dontAnimate();
        }

        //缓存key
        if (options.getTag() != null) {
            // The signature is mixed into Glide's cache key. Without a tag the model's string form
            // is used, so a File source keys on its path, and changing the tag forces a fresh load
            // of the same source.
            requestOptions.signature(new ObjectKey(options.getTag()));
        } else {
            requestOptions.signature(new ObjectKey(String.valueOf(any)));
        }

        //图片尺寸
        if (options.getSize() != null) {
            requestOptions.override(options.getSize().getWidth(), options.getSize().getHeight());
        }

        // Transformations run in list order: circle, then blur, then the optional crop and rounded
        // corners, so a blurred circle is blurred after cropping.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        //圆形
        if (options.isCircle()) {
            transformations.add(new CircleTransformation(options.getCircleBorderWidth(), options.getCircleBorderColor()));
        }

        //模糊效果
        if (options.isBlur()) {
            transformations.add(new BlurTransformation(context, options.getBlurRadius(), options.getBlurSampling()));
        }

        //圆角效果
        if (options.isRoundedCorners()) {
            CenterCrop centerCrop = null;//配合放大效果
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // For these scale types the bitmap is centre-cropped to the target size first, so
                // the corners are rounded on the edges that are actually visible. With FIT_XY or a
                // matrix, only the rounding is added.
                if (imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER ||
                        imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE ||
                        imageView.getScaleType() == ImageView.ScaleType.CENTER ||
                        imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    centerCrop = new CenterCrop();//配合图片放大
                }
            }
            if (centerCrop == null) {
                transformations.add(new RoundedCornersTransformation(options.getRoundRadius(), options.getRoundType()));
            } else {
                transformations.add(centerCrop);
                transformations.add(new RoundedCornersTransformation(options.getRoundRadius(), options.getRoundType()));
            }
        }
        if (!transformations.isEmpty()) {
            // MultiTransformation is applied only when at least one effect was requested, leaving
            // the default Glide transform otherwise.
            requestOptions.transform(new MultiTransformation<>(transformations));
        }
        return requestOptions;
    }

    @Override
    public ImageStrategy getStrategy() {
        // Returns itself, because this class is the concrete strategy.
        return this;
    }
}
