// Stand-in for the dv video player's NewsVideoController (library not served): the layer over
// the video holding the control views (a prepare view's click starts the video).
package com.dv.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dv.videoplayer.player.DKVideoView;
import com.dv.videoplayer.view.SquarePrepareView;

public class NewsVideoController extends FrameLayout {

    private DKVideoView mVideoView;
    private boolean mSimplePortraitMode;
    private boolean mEnableOrientation;

    public NewsVideoController(Context context) {
        this(context, null);
    }

    public NewsVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoView(DKVideoView videoView) {
        mVideoView = videoView;
    }

    public DKVideoView getVideoView() {
        return mVideoView;
    }

    public void addControlComponent(View component) {
        addControlComponent(component, false);
    }

    /** @param isPrivate true: 组件在别处的布局里(如列表项), 不加入本控制层 */
    public void addControlComponent(View component, boolean isPrivate) {
        if (component instanceof SquarePrepareView) {
            ((SquarePrepareView) component).attach(this);
        }
        if (!isPrivate && component.getParent() == null) {
            addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setSimplePortraitMode(boolean simplePortraitMode) {
        mSimplePortraitMode = simplePortraitMode;
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }
}
