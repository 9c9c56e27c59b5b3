/*
 * Overlays a layout holding a loading spinner, an empty message and an error message with a retry
 * button, and shows one at a time; it starts hidden. Each show method sets its texts first, then
 * calls performViewVisible. That method records the state in errorType, makes this view visible
 * and toggles the three containers and retryTv. showLoading also starts an endless rotation on the
 * spinner image, which hideLoading cancels before hiding the whole view. The is* queries read
 * errorType, except isLoading, which checks actual visibility.
 */
package com.im.framework.placeholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.im.framework.R;
import com.im.framework.hook.HookedClickListenerProxy;

/**
 * 占位view，默认隐藏，提供加载、空数据、错误占位
 */

public class PlaceholderView extends FrameLayout {

    /**
     * These are the state values stored in errorType; for any other value, performViewVisible only
     * records it and shows the view.
     */
    protected final int FLAG_LOADING = 0;
    protected final int FLAG_EMPTY   = 1;
    protected final int FLAG_ERROR   = 2;
    protected final int FLAG_EMPTY_GO_HOME_PAGE   = 3;

    /**
     * Starts at FLAG_LOADING and is not reset by hideLoading, so isShowLoading reports true before
     * anything is shown and after hiding.
     */
    protected int errorType = FLAG_LOADING;

    protected ImageView   loadingIv;
    protected ImageView   emptyIv;
    protected ImageView   iv_place_holder_error;
    protected TextView    retryTv;
    protected TextView    emptyTv;
    protected LinearLayout loadingContainerLl;
    protected LinearLayout errorContainerLl;
    protected LinearLayout emptyContainerLl;
    protected FrameLayout  placeholderLayout;
    protected TextView     errorTv;
    /**
     * The single running spinner animation; each startRotateAnim call replaces it and hideLoading
     * cancels it.
     */
    private ObjectAnimator animator;

    public PlaceholderView(@NonNull Context context) {
        this(context, null);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts GONE and inflates the layout into this frame; the null checks elsewhere guard views
     * that the layout might not contain.
     */
    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_place_holder, this);

        placeholderLayout = findViewById(R.id.placeholderLayout);
        loadingIv = findViewById(R.id.iv_place_holder_loading);
        errorContainerLl = findViewById(R.id.ll_place_holder_error_container);
        emptyContainerLl = findViewById(R.id.ll_place_holder_empty_container);
        loadingContainerLl = findViewById(R.id.ll_place_holder_loading_container);
        errorTv = findViewById(R.id.tv_place_holder_error);
        retryTv = findViewById(R.id.tv_place_holder_retry);
        emptyTv = findViewById(R.id.tv_place_holder_empty);
        emptyIv = findViewById(R.id.iv_place_holder_empty);
        iv_place_holder_error = findViewById(R.id.iv_place_holder_error);
    }


    /**
     * 空界面图标
     */
    public void setEmptyImage(@DrawableRes int resource) {
        if (emptyIv != null) {
            emptyIv.setImageResource(resource);
        }


    }

    /**
     * 设置错误图标
     */
    public void setErrorImage(@DrawableRes int resource) {
        if (iv_place_holder_error != null) {
            iv_place_holder_error.setImageResource(resource);
        }
    }


    /**
     * 展示加载圈圈
     */
    public void showLoading() {
        performViewVisible(FLAG_LOADING);
        startRotateAnim(loadingIv);
    }

    public boolean isShowLoading(){
        return errorType == FLAG_LOADING;
    }

    /**
     * Hides the whole view whatever state is showing, after stopping both the view animation and
     * the animator so the spinner stops turning.
     */
    public void hideLoading() {
        if (loadingIv != null) {
            loadingIv.clearAnimation();
        }

        if (animator != null) {
            animator.cancel();
        }
        setVisibility(GONE);
    }

    /**
     *  自定义空页面文案
     */
    public void showEmpty(String emptyMsg) {
        // An empty or null message keeps the previous text.
        if(!TextUtils.isEmpty(emptyMsg))
            emptyTv.setText(emptyMsg);
        performViewVisible(FLAG_EMPTY);
    }



    public void showEmptyAndGoBackHomepage(String emptyMsg,String goHomepageMsg) {
        // The texts change only when both are non-empty; otherwise both previous texts stay. This
        // state shows the empty container together with retryTv.
        if(!TextUtils.isEmpty(emptyMsg)&&!TextUtils.isEmpty(goHomepageMsg)){
            emptyTv.setText(emptyMsg);
            retryTv.setText(goHomepageMsg);
        }

        performViewVisible(FLAG_EMPTY_GO_HOME_PAGE);
    }

    public boolean isShowEmpty(){
       return errorType == FLAG_EMPTY;
    }

    /**
     * 展示错误的界面
     */
    public void showError(String errorMsg) {

        if (!TextUtils.isEmpty(errorMsg)) {
            errorTv.setText(errorMsg);
        }
        performViewVisible(FLAG_ERROR);
    }

    /**
     * 设置错误按钮文字
     */
    public void setRetryTVText(String msg) {
        retryTv.setText(msg);
    }

    /**
     * 设置错误按钮背景
     */
    public void setRetryTVBg(@DrawableRes int res) {
        // The background applies to the button in every state that shows it.
        retryTv.setBackgroundResource(res);
    }


    public boolean isShowError(){
        return errorType == FLAG_ERROR;
    }

    /**
     * 设置错误界面按钮监听
     */
    public void setPageErrorRetryListener(OnClickListener retryClickListener) {
        // The listener is wrapped in HookedClickListenerProxy before it is attached, so retryTv
        // holds the wrapper, not the given listener; each call replaces the previous one.
        retryClickListener = new HookedClickListenerProxy(retryClickListener);
        retryTv.setOnClickListener(retryClickListener);
    }

    public boolean isLoading(){
        // Unlike isShowLoading, this reads real visibility, so it returns false after hideLoading.
        return  getVisibility() ==VISIBLE && loadingContainerLl.getVisibility() ==VISIBLE;
    }

    /**
     * retryTv is shown for FLAG_ERROR and FLAG_EMPTY_GO_HOME_PAGE and hidden otherwise; the two
     * empty states differ only in that button.
     */
    protected void performViewVisible(int flagType) {
        errorType = flagType;
        setVisibility(View.VISIBLE);
        switch (flagType) {
            case FLAG_LOADING:
                retryTv.setVisibility(GONE);
                if (null != loadingContainerLl) {
                    loadingContainerLl.setVisibility(View.VISIBLE);
                }
                if (null != emptyContainerLl) {
                    emptyContainerLl.setVisibility(View.GONE);
                }
                if (null != errorContainerLl) {
                    errorContainerLl.setVisibility(View.GONE);
                }

                break;
            case FLAG_EMPTY:
                retryTv.setVisibility(GONE);
                if (null != loadingContainerLl) {
                    loadingContainerLl.setVisibility(View.GONE);
                }
                if (null != emptyContainerLl) {
                    emptyContainerLl.setVisibility(View.VISIBLE);
                }
                if (null != errorContainerLl) {
                    errorContainerLl.setVisibility(View.GONE);
                }

                break;
            case FLAG_EMPTY_GO_HOME_PAGE:
                retryTv.setVisibility(View.VISIBLE);
                if (null != loadingContainerLl) {
                    loadingContainerLl.setVisibility(View.GONE);
                }
                if (null != emptyContainerLl) {
                    emptyContainerLl.setVisibility(View.VISIBLE);
                }
                if (null != errorContainerLl) {
                    errorContainerLl.setVisibility(View.GONE);
                }

                break;
            case FLAG_ERROR:
                retryTv.setVisibility(View.VISIBLE);
                if (null != loadingContainerLl) {
                    loadingContainerLl.setVisibility(View.GONE);
                }
                if (null != emptyContainerLl) {
                    emptyContainerLl.setVisibility(View.GONE);
                }
                if (null != errorContainerLl) {
                    errorContainerLl.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * 设置背景
     */
    public void setBgColor(int colorId) {
        // The value goes straight to setBackgroundColor, so it must be a colour value, not a
        // resource id.
        if (placeholderLayout != null) {
            placeholderLayout.setBackgroundColor(colorId);
        }
    }

    public void setBgDraw(Drawable draw) {
        if (placeholderLayout != null) {
            placeholderLayout.setBackground(draw);
        }
    }

    public void setEmptyTvTextColor(int color) {
        if (emptyTv != null) {
            emptyTv.setTextColor(color);
        }
    }

    public void setEmptyTvTextPadding(int left, int top, int right, int bottom) {
        if (emptyTv != null) {
            emptyTv.setPadding(left, top, right, bottom);
        }
    }

    public void setEmptyTvTextSize(float fontSize) {
        if (emptyTv != null) {
            // The size is taken in sp.
            emptyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }


    protected void startRotateAnim(ImageView view) {
        if (view == null) {
            return;
        }
        // Cancelling the previous animator keeps repeated showLoading calls from stacking
        // rotations on the same view.
        if (animator != null) {
            animator.cancel();
        }
        // One turn takes 1000 ms and repeats forever. Ending at 359 rather than 360 keeps the last
        // frame from matching the first angle when the loop restarts.
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f).setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());//匀速旋转
        animator.start();
    }

    public void setEmptyTvMarginTop(int dip2px) {
        if (emptyTv != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyTv.getLayoutParams();
            // Adds to the existing margin, so each call moves the text further down; the cast
            // requires emptyTv to sit in a LinearLayout.
            layoutParams.topMargin += dip2px;
            emptyTv.setLayoutParams(layoutParams);
        }
    }

}
