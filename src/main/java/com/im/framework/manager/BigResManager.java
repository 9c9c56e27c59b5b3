/*
 * Decodes a fixed list of drawable resources into screen-sized, center-cropped bitmaps on an IO
 * thread and hands them to views. init registers one LiveData per resource id, then decodes in the
 * background and posts each result. setBackground and setImage apply a ready drawable at once, or
 * otherwise observe its LiveData with the view's context as lifecycle owner. recycle drops an id
 * and frees its bitmap. The setters expect the id to have been registered by init first.
 */
package com.im.framework.manager;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.im.framework.util.ListUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 大图的缓存管理类
 */
public class BigResManager {
    private static final String TAG = "BigResManager";

    /*
     * 缓存大图，init时就提前发起解码和裁剪操作（异步）
     */
    private final SparseArray<MutableLiveData<BitmapDrawable>> resArray = new SparseArray<>();
    private Resources res;
    /**
     * Crop target size, read from display metrics in init; if either is zero, init returns before
     * any decode starts.
     */
    private int screenWidth;
    private int screenHeight;

    private BigResManager() {

    }

    public static BigResManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * When ListUtil reports the list empty nothing happens. Ids are registered before the size
     * check, so setters can still observe them, but their LiveData then stays empty.
     */
    public void init(Application application, List<Integer> resList) {
        if (ListUtil.isEmpty(resList)) {
            return;
        }
        for (int res : resList) {
            resArray.put(res, new MutableLiveData<>());
        }
        res = application.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        if (screenWidth == 0 || screenHeight == 0) {
            return;
        }
        // Decoding runs on the io scheduler, so postValue is used. Each failure is logged and
        // skipped, so one bad resource does not stop the rest; the returned 0 is unused.
        Observable.just(resList)
                .observeOn(Schedulers.io())
                .map(resList1 -> {
                    for (int res : resList1) {
                        try {
                            Bitmap bitmap = decodeAndProcessImage(res);
                            if (bitmap == null) {
                                continue;
                            }
                            resArray.get(res).postValue(new BitmapDrawable(this.res, bitmap));
                        } catch (Throwable throwable) {
                            Log.e(TAG, "init: decode or process image fails:", throwable);
                        }
                    }
                    return 0;
                })
                .subscribe(integer -> {

                }, throwable -> {

                });
    }

    /**
     * Applies the decoded drawable immediately; otherwise it observes until one arrives, which
     * needs a LifecycleOwner context. Observers also receive the null that recycle sets, clearing
     * the background.
     */
    public void setBackground(View target, int res) {
        MutableLiveData<BitmapDrawable> liveData = resArray.get(res);
        Drawable drawable = liveData.getValue();
        if (drawable != null) {
            target.setBackground(drawable);
            return;
        }
        LifecycleOwner lifecycleOwner = (LifecycleOwner) target.getContext();
        liveData.observe(lifecycleOwner, target::setBackground);
    }

    /**
     * Same flow as setBackground, but sets the ImageView's drawable.
     */
    public void setImage(ImageView target, int res) {
        MutableLiveData<BitmapDrawable> liveData = resArray.get(res);
        Drawable drawable = liveData.getValue();
        if (drawable != null) {
            target.setImageDrawable(drawable);
            return;
        }
        LifecycleOwner lifecycleOwner = (LifecycleOwner) target.getContext();
        liveData.observe(lifecycleOwner, target::setImageDrawable);
    }

    /**
     * Removes the id first, so later lookups find nothing. It then recycles the bitmap and sets
     * null so observing views drop it. LiveData.setValue must run on the main thread, and any
     * throwable is logged.
     */
    public void recycle(int res) {
        try {
            MutableLiveData<BitmapDrawable> liveData = resArray.get(res);
            if (liveData == null) {
                return;
            }
            resArray.remove(res);
            BitmapDrawable drawable = liveData.getValue();
            if (drawable != null) {
                drawable.getBitmap().recycle();
                liveData.setValue(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "destroy: ", e);
        }
    }

    /**
     * A bounds-only pass picks a power-of-two sample size, and a second pass decodes at that size.
     * The bitmap is then scaled by the larger ratio so it covers the screen, and the centered
     * window is cropped. Example: screen 1080x1920, decoded 1200x1600: scale = max(0.9, 1.2) =
     * 1.2, scaled 1440x1920, crop from x=180, y=0.
     */
    @WorkerThread
    private Bitmap decodeAndProcessImage(int res) {
        int targetWidth = screenWidth;
        int targetHeight = screenHeight;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.res, res, options);
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        Bitmap fullBitmap = BitmapFactory.decodeResource(this.res, res, options);
        if (fullBitmap == null) {
            return null;
        }
        final int width = fullBitmap.getWidth();
        final int height = fullBitmap.getHeight();
        final float scale = Math.max((float) targetWidth / width, (float) targetHeight / height);
        final int scaledWidth = Math.round(width * scale);
        final int scaledHeight = Math.round(height * scale);
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(fullBitmap, scaledWidth, scaledHeight, true);
        final Bitmap destBitmap = Bitmap.createBitmap(
                scaledBitmap,
                (scaledWidth - targetWidth) / 2,
                (scaledHeight - targetHeight) / 2,
                targetWidth,
                targetHeight);
        // The create methods may return their source bitmap unchanged, so each intermediate is
        // recycled only when it is a distinct object; otherwise the result itself would be
        // destroyed.
        if (!fullBitmap.isRecycled() && fullBitmap != scaledBitmap) {
            fullBitmap.recycle();
        }
        if (!scaledBitmap.isRecycled() && scaledBitmap != destBitmap) {
            scaledBitmap.recycle();
        }
        return destBitmap;
    }

    /**
     * Doubles the size while halving still leaves both dimensions at or above the target. Example:
     * bounds 4320x7680, target 1080x1920: half 2160x3840 passes at 1 and 2, fails at 4, giving 4
     * (decoded 1080x1920).
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) >= reqWidth && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The instance is created on first getInstance, with class initialization making that
     * thread-safe.
     */
    private static final class Holder {
        private static final BigResManager INSTANCE = new BigResManager();
    }
}
