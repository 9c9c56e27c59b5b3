/*
 * Transparent loading indicator built on the XUpdate BaseDialog: an icon spun by an endlessly
 * repeating animator, plus a line of text. The builder-style setters store optional text, text
 * color and icon, which show() applies before displaying, so they must be called before show().
 * The animator field records whether spinning is active. show() starts the animation only when the
 * field is null. dismiss() goes through stopAnim(), which stops the animator and resets the field,
 * so the next show() restarts it.
 */
package com.im.framework.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.framework.R;
import com.xuexiang.xupdate.widget.BaseDialog;

public class LoadingDialog extends BaseDialog {
    /**
     * Null means the layout's own text is kept.
     */
    private String contentText;
    /**
     * 0 means unset, since Android resource ids are never 0; the same rule applies to iconResId.
     */
    private int textColorResId;
    private int iconResId;

    private ImageView loadingIv;
    private TextView contentTv;
    private ObjectAnimator animator;
    private View root;


    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog, R.layout.base_dialog_loading);
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        if (animator != null) {
            // end() jumps to the final rotation and cancel() stops any further run. Clearing the
            // field is what lets a later show() build a fresh animator.
            animator.end();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void dismiss() {
        stopAnim();
        super.dismiss();
    }

    @Override
    public void show() {
        if (contentText != null) {
            contentTv.setText(contentText);
        }
        if (textColorResId != 0) {
            contentTv.setTextColor(getContext().getResources().getColor(textColorResId));
        }
        if (iconResId != 0) {
            loadingIv.setImageResource(iconResId);
        }
        super.show();
        // Skips a restart when initViews or an earlier show has already left an animator running.
        if (animator == null) {
            startRotateAnim(loadingIv);
        }
    }

    public LoadingDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public LoadingDialog setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
        return this;
    }

    public LoadingDialog setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }


    /**
     * 开启旋转动画
     *
     * @param imgView
     */
    private void startRotateAnim(ImageView imgView) {
        if (imgView == null) {
            return;
        }
        // The background is set on every call, including the restart from show().
        root.setBackground(getDrawable(R.drawable.place_holder_loading_pic));

        if (animator == null) {
            // 旋转动画
            animator =
                    ObjectAnimator.ofFloat(imgView, "rotation", 0f, 359f).setDuration(1200);// 设置动画时间
            // 无限循环
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // 设置插值器
            animator.setInterpolator(new LinearInterpolator());
        }

        // Runs whether the animator was just built or reused.
        animator.start();
    }

    public ImageView getLoadingIv() {
        return loadingIv;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    @Override
    protected void initViews() {
        loadingIv = findViewById(R.id.iv_common_dialog_loading);
        contentTv = findViewById(R.id.tv_common_dialog_text);
        root = findViewById(R.id.root);
        startRotateAnim(loadingIv);
        // Touches outside the indicator do not close it.
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void initListeners() {
    }

}
