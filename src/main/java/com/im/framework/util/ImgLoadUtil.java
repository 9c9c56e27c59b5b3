/*
 * Loads images into ImageView instances with Glide through many public overloads. Every overload
 * ends in glideLoad except loadCircle, which builds its own circle-cropped request. The loadWrap
 * family first rewrites a string url with ImgSizeUtil so the server sends a resized image, sized
 * from the caller's w and h or, after layout, from the view itself; the loadOrigin family passes
 * the source through unchanged. glideLoad drops requests with a missing context or view or a
 * finishing activity and swaps some strings for a loader url. It then either hands GIF urls
 * straight to the view, or applies options, placeholder, cross-fade and original size and loads
 * into a custom target.
 */
package com.im.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.im.framework.R;
import com.im.framework.listener.OnImageSaveListener;
import com.im.framework.transformation.BlurTransformation;

import java.io.File;

public class ImgLoadUtil {

    /**
     * Uses no extra options and no cross-fade.
     */
    public static void loadDecryptImage(Context context, String localPath, ImageView imageView, int defaultRes) {
        loadDecryptImage(context, localPath, imageView, defaultRes, (RequestOptions) null, false);
    }

    public static void loadDecryptImage(Context context, String imgUrl, ImageView imageView, int defaultRes, RequestOptions options, boolean animate) {

    }


    /**
     * The null check runs before posting, so nothing is queued for a missing view; glideLoad
     * checks again when the runnable runs.
     */
    public static void loadWrap(Context context, String url, ImageView imageView, int defaultRes, RequestOptions options, boolean animate) {
        if (context == null || imageView == null) {
            return;
        }
        // Posting defers the work until the view's message queue runs, usually after layout, so
        // getImgSizeUrl reads the view's width and height at that point rather than at call time.
        imageView.post(() -> {
            String finalImageUrl = ImgSizeUtil.getImgSizeUrl(url, imageView);
            glideLoad(context, finalImageUrl, imageView, defaultRes, options, animate);
        });
    }

    public static void loadWrap(Context context, String url, ImageView imageView, int defaultRes, RequestOptions options) {
        loadWrap(context, url, imageView, defaultRes, options, true);
    }

    public static void loadWrap(Context context, String url, ImageView imageView, int defaultRes) {
        loadWrap(context, url, imageView, defaultRes, null, true);
    }

    /**
     * A defaultRes of 0 means no placeholder or error image, and the custom target in glideLoad
     * then shows Glide's drawables exactly as given.
     */
    public static void loadWrap(Context context, String url, ImageView imageView) {
        loadWrap(context, url, imageView, 0, null, true);
    }

    /**
     * These size overloads put w and h into the url as pixels and load at once, with no post and
     * no null check before glideLoad.
     */
    public static void loadWrap(Context context, String url, ImageView imageView, int defaultRes, RequestOptions options, int w, int h) {
        String finalImageUrl = ImgSizeUtil.getImgSizeUrl(url, w, h);
        glideLoad(context, finalImageUrl, imageView, defaultRes, options, true);
    }

    public static void loadWrap(Context context, String url, ImageView imageView, int defaultRes, int w, int h) {
        String finalImageUrl = ImgSizeUtil.getImgSizeUrl(url, w, h);
        glideLoad(context, finalImageUrl, imageView, defaultRes, null, true);
    }

    public static void loadWrap(Context context, String url, ImageView imageView, int w, int h) {
        String finalImageUrl = ImgSizeUtil.getImgSizeUrl(url, w, h);
        glideLoad(context, finalImageUrl, imageView, 0, null, true);
    }

    public static void loadWrapBlur(Context context, String url, ImageView imageView, int radius) {

    }

    public static void loadWrapRectangle(Context context, String url, ImageView imageView) {
        loadWrap(context, url, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadWrapRectangleSmall(Context context, String url, ImageView imageView) {
        loadWrap(context, url, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadWrapSquare(Context context, String url, ImageView imageView) {

    }



    /**
     * RoundedCorners takes its radius in pixels, and bitmapTransform replaces Glide's default fit
     * transformations. For a CENTER_CROP view, CenterCrop runs first and the corners are rounded
     * on the cropped bitmap; in the other order the crop would cut the rounded corners away.
     */
    public static void loadRoundCornerWrap(Context context, String url, ImageView imageView, int defaultRes, int radius, boolean animate) {
        RoundedCorners radiusTransformation = new RoundedCorners(radius);
        RequestOptions options = RequestOptions.bitmapTransform(radiusTransformation);
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            options.transform(new CenterCrop(), radiusTransformation);
        }
        loadWrap(context, url, imageView, defaultRes, options, animate);
    }


    /**
     * An empty url shows defaultRes at once with no request. This path skips glideLoad, so it has
     * no finishing-activity check, no loader url and no GIF handling.
     */
    public static void loadCircle(ImageView view, String imageUrl, int defaultRes) {
        if (TextUtils.isEmpty(imageUrl)) {
            view.setImageResource(defaultRes);
        } else {
            Glide.with(view.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes).circleCrop())
                    .into(view);
        }
    }

    public static void loadWrapAvatar(Context context, String imageUrl, ImageView imageView) {
        loadWrap(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadWrapAvatar(Context context, String imageUrl, ImageView imageView, int w, int h) {
        loadWrap(context, imageUrl, imageView, R.drawable.img_glide_load_ing, w, h);
    }

    public static void loadWrapTeamLogo(Context context, String imageUrl, ImageView imageView) {
        loadWrap(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadWrapTeamLogo(Context context, String imageUrl, ImageView imageView, int w, int h) {
        loadWrap(context, imageUrl, imageView, R.drawable.img_glide_load_ing, w, h);
    }

    public static void loadOriginPlayerLogo(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    /**
     * An empty url leaves the view's current image in place. The image is loaded blurred, as a
     * square half the screen wide less three 12 dp gaps.
     */
    public static void loadPlayerBgImageBlur(Context context, String imageUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Example: on a 1080 px wide screen where 12 dp is 36 px, the side is (1080 - 108) / 2 =
        // 486 px, used as both w and h in the resize url.
        int widthPixels = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(12.0F) * 3) / 2;
        // The blur runs as a Glide transformation on the server-resized image; these options set
        // no override, so glideLoad requests that download at its own size.
        loadWrap(context, imageUrl, imageView, 0, new RequestOptions().transform(new BlurTransformation(context, 25, 1)), widthPixels, widthPixels);
    }

    /**
     * No url rewriting happens here, so the image is requested as the url names it.
     */
    public static void loadOrigin(Context context, String imgUrl, ImageView imageView, int defaultRes, RequestOptions options, boolean animate) {
        glideLoad(context, imgUrl, imageView, defaultRes, options, animate);
    }

    public static void loadOrigin(Context context, String imgUrl, ImageView imageView, int defaultRes) {
        glideLoad(context, imgUrl, imageView, defaultRes, null, true);
    }

    /**
     * With defaultRes 0 and animate false there is neither a placeholder nor a cross-fade.
     */
    public static void loadOrigin(Context context, String imgUrl, ImageView imageView) {
        glideLoad(context, imgUrl, imageView, 0, null, false);
    }

    /**
     * Resource ids, like the Uri and File sources below, are not strings, so checkGifExt is false
     * for them and they always take the options path.
     */
    public static void loadOrigin(Context context, int imgRes, ImageView imageView, int defaultRes, RequestOptions options, boolean animate) {
        glideLoad(context, imgRes, imageView, defaultRes, options, animate);
    }

    public static void loadOrigin(Context context, int imgRes, ImageView imageView, int defaultRes) {
        glideLoad(context, imgRes, imageView, defaultRes, null, true);
    }

    public static void loadOrigin(Context context, int imgRes, ImageView imageView) {
        glideLoad(context, imgRes, imageView, 0, null, false);
    }

    public static void loadOrigin(Context context, Uri imgUri, ImageView imageView, int defaultRes) {
        glideLoad(context, imgUri, imageView, defaultRes, null, true);
    }

    public static void loadOrigin(Context context, File imgFile, ImageView imageView, int defaultRes) {
        glideLoad(context, imgFile, imageView, defaultRes, null, true);
    }

    public static void loadOriginAdd(Context context, String imgUrl, ImageView imageView) {
        // Shows R.drawable.ic_add_picture while loading and when the load fails.
        glideLoad(context, imgUrl, imageView, R.drawable.ic_add_picture, null, true);
    }

    /**
     * Each call starts one Glide request bound to the context's lifecycle. Every exception inside,
     * including one from Glide.with, is caught and printed, so callers never see it.
     */
    private static void glideLoad(Context context, Object source, ImageView imageView, int defaultRes, RequestOptions options, boolean animate) {
        if (context == null || imageView == null) {
            return;
        }
        // A finishing activity gets no new request, so no load starts for a screen that is
        // closing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        try {
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<Drawable> requestBuilder;
            // Secret images are loaded through their loader url
            if (source instanceof String && UrlHelper.isSecretImage((String) source)) {
                requestBuilder = requestManager.load(UrlHelper.getLoaderUrl((String) source));
            } else {
                requestBuilder = requestManager.load(source);
            }
            if (requestBuilder == null) {
                return;
            }
            // GIF strings skip options, cross-fade, the size override and the custom target;
            // into(imageView) lets Glide size the load from the view and play the animated
            // drawable.
            if (checkGifExt(source)) {
                requestBuilder.placeholder(defaultRes)
                        .error(defaultRes)
                        .into(imageView);
            } else {
                if (options != null) {
                    requestBuilder.apply(options);
                }
                // Placeholder and error are set after options, so they replace any placeholder or
                // error the options carried.
                requestBuilder.placeholder(defaultRes)
                        .error(defaultRes);
                if (animate) {
                    // A 300 ms cross-fade; with cross-fade enabled the placeholder fades out while
                    // the image fades in, instead of staying drawn beneath it.
                    requestBuilder.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
                }
                // Captured before into() so that the target callbacks below can compare drawables
                // by identity.
                final Drawable placeholderDrawable = requestBuilder.getPlaceholderDrawable();
                // Without an override in options the original image size is requested, so only
                // transformations in options change the decoded size.
                if (!requestBuilder.isValidOverride()) {
                    // An override already present in options is kept. Setting one here also means
                    // Glide does not wait for CustomViewTarget to report the view's measured size.
                    requestBuilder.override(Target.SIZE_ORIGINAL);
                }
                // Passing a target instead of the view means Glide adds no transformation from the
                // view's scale type; only the transformations in options apply, and the callbacks
                // set drawables directly.
                requestBuilder.into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // When Glide hands over the very placeholder instance captured above and
                        // defaultRes is set, a fresh drawable is loaded from defaultRes; any other
                        // drawable is shown as given.
                        if (defaultRes != 0 && resource == placeholderDrawable) {
                            imageView.setImageDrawable(context.getDrawable(defaultRes));
                        } else {
                            imageView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onResourceLoading(Drawable placeholder) {
                        if (defaultRes != 0 && placeholder == placeholderDrawable) {
                            imageView.setImageDrawable(context.getDrawable(defaultRes));
                        } else {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onResourceCleared(Drawable placeholder) {
                        // When the request is cleared, for example because the view gets a new
                        // request, the view shows the placeholder Glide passes, which may be null.
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }
                });
            }
        } catch (Exception e) {
            // A failure leaves the view as it was, with only a printed stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Judges GIF by the part before any query. Example: "a.GIF?w=1" gives the prefix "a.GIF",
     * which contains ".gif" once lowercased, so the result is true; without a query, the whole url
     * must end in ".gif".
     */
    private static boolean checkGifExt(Object source) {
        if (!(source instanceof String)) {
            return false;
        }
        String url = (String) source;
        // Blank strings count as not GIF and go down the normal path.
        if (url.trim().length() == 0) {
            return false;
        }
        int index = url.indexOf("?");
        if (index != -1) {
            String prefix = url.substring(0, index);
            return prefix.toLowerCase().contains(".gif");
        }
        return url.toLowerCase().endsWith(".gif");
    }


    public static void loadOriginTeamLogo(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadOriginAvatar(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadOriginAvatar2(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadOriginHero(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadOriginEquipment(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadOriginSkill(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    public static void loadOriginLeague(Context context, String imageUrl, ImageView imageView) {
        loadOrigin(context, imageUrl, imageView, R.drawable.img_glide_load_ing);
    }

    /**
     * Builds a FrameAnimation over the drawables listed in R.array.common_refresh, in array order.
     */
    public static FrameAnimation loadCommonFrameAnimation(Context context, ImageView imageView) {
        return new FrameAnimation(imageView, getRes(context, R.array.common_refresh), 60, 1);
    }

    private static int[] getRes(Context context, int resId) {
        TypedArray ta = context.getResources().obtainTypedArray(resId);
        int count = ta.length();
        int[] resIds = new int[count];
        for (int i = 0; i < count; i++) {
            // An entry that is not a resource reference becomes -1.
            resIds[i] = ta.getResourceId(i, -1);
        }
        // The TypedArray is a pooled object, so it is recycled once the ids are copied out.
        ta.recycle();
        return resIds;
    }

    public static void saveImage(Context context, String imgUrl, OnImageSaveListener listener) {
        // A null context or an empty url returns without calling the listener, so a caller waiting
        // on it gets no callback.
        if (context == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ImageEngine.saveImage(context, imgUrl, ImageUtils.getImageSavePath(context), listener);
    }

}
