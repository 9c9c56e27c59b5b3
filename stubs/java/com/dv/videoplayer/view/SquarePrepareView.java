// Stand-in for the dv video player's SquarePrepareView (library not served): the cover shown
// before playing — a thumb ImageView (R.id.thumb) loaded through the app's callback and a start
// icon; with setClickStart a click starts the video of its controller.
package com.dv.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordabex.im.R;
import com.dv.videoplayer.controller.NewsVideoController;

public class SquarePrepareView extends FrameLayout {

    public interface OnLoadThumbCallback {
        void onLoadThumb(ImageView imageView, String url);
    }

    private final ImageView mThumb;
    private String mThumbUrl;
    private OnLoadThumbCallback mOnLoadThumbCallback;
    private OnClickListener mOnSimpleModeClickListener;
    private NewsVideoController mController;
    private boolean mClickStart;

    public SquarePrepareView(Context context) {
        this(context, null);
    }

    public SquarePrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumb = new ImageView(context);
        mThumb.setId(R.id.thumb);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mOnSimpleModeClickListener != null) {
                mOnSimpleModeClickListener.onClick(v);
            }
            if (mClickStart && mController != null && mController.getVideoView() != null) {
                mController.getVideoView().start();
            }
        });
    }

    /** 点击封面开始播放 */
    public void setClickStart() {
        mClickStart = true;
    }

    public void attach(NewsVideoController controller) {
        mController = controller;
    }

    public void setThumbURL(String url) {
        mThumbUrl = url;
        if (mOnLoadThumbCallback != null) {
            mOnLoadThumbCallback.onLoadThumb(mThumb, url);
        }
    }

    public void setOnLoadThumbCallback(OnLoadThumbCallback callback) {
        mOnLoadThumbCallback = callback;
        if (callback != null && mThumbUrl != null) {
            callback.onLoadThumb(mThumb, mThumbUrl);
        }
    }

    public void setOnSimpleModeClickListener(OnClickListener listener) {
        mOnSimpleModeClickListener = listener;
    }
}
