/*
 * Plays frames on an ImageView by posting a Runnable on the view at fixed intervals. The
 * constructor starts playback, and stop() ends it.
 */
package com.im.framework.util;

import android.widget.ImageView;

/**
 * 逐帧动画：按 duration 间隔依次把 frameRes 设到 ImageView 上。创建即开始播放。
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    /** 1：循环播放直到 stop()；其他：播放一遍后停在最后一帧 */
    private final int mRepeat;
    private int mIndex;
    private boolean mRunning;

    /**
     * Shows the current frame, advances the index, then either stops, wraps to 0, or schedules
     * itself again after mDuration.
     */
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mImageView.setImageResource(mFrameRes[mIndex]);
            mIndex++;
            if (mIndex >= mFrameRes.length) {
                // When not looping, the last frame stays visible because the stop happens after it
                // is set.
                if (mRepeat != 1) {
                    mRunning = false;
                    return;
                }
                mIndex = 0;
            }
            // Scheduled through the view, so stop() can remove it with removeCallbacks.
            mImageView.postDelayed(this, mDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, int repeat) {
        mImageView = imageView;
        mFrameRes = frameRes;
        mDuration = duration;
        mRepeat = repeat;
        play();
    }

    /** 从第一帧开始播放 */
    private void play() {
        // Cancels any pending frame first, so restarting never leaves two chains of callbacks
        // running.
        stop();
        // An empty frame array never starts, which keeps mNextFrame from indexing into it.
        if (mFrameRes.length == 0) {
            return;
        }
        mIndex = 0;
        mRunning = true;
        // The first frame is set right away on the calling thread; later frames come from
        // postDelayed.
        mNextFrame.run();
    }

    public void stop() {
        mRunning = false;
        mImageView.removeCallbacks(mNextFrame);
    }
}
