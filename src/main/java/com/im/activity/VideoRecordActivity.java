/*
 * Hosts VideoRecordFragment in flContent and hides the activity layout's own controls, leaving the
 * fragment to draw the recording UI. It closes itself when a CommonMessageEvent of type 2014 or
 * 2004 arrives.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.fragment.VideoRecordFragment;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.dordabex.im.databinding.ActivityVideoRecordBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍摄视频，录制由 VideoRecordFragment 完成
 */
public class VideoRecordActivity extends BaseActivity {

    private ActivityVideoRecordBinding viewBind;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VideoRecordActivity.class));
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityVideoRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // 录制按钮、计时、切换镜头都在 fragment 里
        for (View v : new View[]{viewBind.ivStart, viewBind.ivCameraSwitching, viewBind.ivTurnLights,
                viewBind.ivVideoTag, viewBind.tvAlbum, viewBind.tvTime, viewBind.llComment, viewBind.llClose}) {
            // Set to GONE rather than INVISIBLE, so the hidden views take no layout space over the
            // fragment.
            v.setVisibility(View.GONE);
        }
        // replace swaps out any fragment already in flContent, and commit schedules the
        // transaction to run later on the main thread rather than at once.
        getSupportFragmentManager().beginTransaction()
                .replace(viewBind.flContent.getId(), new VideoRecordFragment())
                .commit();
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Delivered on the main thread, so finish is called there; all other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        // 结果页点了下一步，拍摄页一并关闭
        if (event.getmType() == 2014 || event.getmType() == 2004) {
            finish();
        }
    }
}
