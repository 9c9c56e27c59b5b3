// Stand-in for the dv video player's DKVideoView (library not served; a video renderer is a
// device): a view that holds the controller, takes the player calls and reports play states,
// without decoding video.
package com.dv.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dv.videoplayer.controller.NewsVideoController;

public class DKVideoView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    public static final int PLAYER_NORMAL = 0;
    public static final int PLAYER_FULL_SCREEN = 1;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final View mVideoBgView;
    private OnStateChangeListener mListener;
    private NewsVideoController mController;
    private String mUrl;
    private boolean mLooping;
    private boolean mMute;
    private long mSkipPosition;
    private int mPlayState = STATE_IDLE;
    private boolean mFullScreen;

    public DKVideoView(Context context) {
        this(context, null);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoBgView = new View(context);
        mVideoBgView.setBackgroundColor(Color.BLACK);
        addView(mVideoBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public void setVideoController(NewsVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        controller.setVideoView(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public View getVideoBgView() {
        return mVideoBgView;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** 开始播放时跳到的位置(毫秒) */
    public void skipPositionWhenPlay(long position) {
        mSkipPosition = position;
    }

    /**
     * Only moves the state to playing and tells the listener when a url is set; unlike a real
     * player, nothing is loaded, decoded or shown, so the black background view stays in place.
     */
    public void start() {
        if (mUrl != null && !mUrl.isEmpty()) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (mPlayState != STATE_IDLE) {
            mSkipPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    /**
     * Always false in this stub: no method sets mFullScreen to true, so stopFullScreen never
     * reports PLAYER_NORMAL, while a real player can enter full screen.
     */
    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void stopFullScreen() {
        if (mFullScreen) {
            mFullScreen = false;
            if (mListener != null) {
                mListener.onPlayerStateChanged(PLAYER_NORMAL);
            }
        }
    }

    /**
     * Only stored, like looping and the skip position: nothing plays here, so none of them has any
     * effect, unlike a real player where they change playback.
     */
    public void setMute(boolean mute) {
        mMute = mute;
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mListener != null) {
            mListener.onPlayStateChanged(playState);
        }
    }
}
