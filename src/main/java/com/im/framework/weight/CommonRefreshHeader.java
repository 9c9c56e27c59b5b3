/*
 * A pull-to-refresh header: a centred 36dp ImageView in a header at least 60dp tall, which moves
 * with the content. When the refresh layout starts the refresh animator, a frame animation is
 * loaded into the image through ImgLoadUtil; when the refresh finishes, the animation is stopped.
 * The only state is the running animation's handle.
 */
package com.im.framework.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.im.framework.lib_common.pop.UIUtils;
import com.im.framework.util.FrameAnimation;
import com.im.framework.util.ImgLoadUtil;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：刷新期间循环播放 R.array.common_refresh 的逐帧动画
 */
public class CommonRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final ImageView mImageView;
    /**
     * Non-null only between the start of the animation and its stop.
     */
    private FrameAnimation mAnimation;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Translate style moves the header down together with the content.
        mSpinnerStyle = SpinnerStyle.Translate;
        setGravity(Gravity.CENTER);
        setMinimumHeight(UIUtils.dip2px(context, 60));
        mImageView = new ImageView(context);
        int size = UIUtils.dip2px(context, 36);
        // addRule shows these are RelativeLayout params, so the image is centred in the header.
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(mImageView, params);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Stopping first keeps a second start without a finish from leaving two animations driving
        // one ImageView.
        stopAnimation();
        mAnimation = ImgLoadUtil.loadCommonFrameAnimation(getContext(), mImageView);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        stopAnimation();
        // 结束后停留的毫秒数
        return 300;
    }

    private void stopAnimation() {
        if (mAnimation != null) {
            mAnimation.stop();
            mAnimation = null;
        }
    }
}
