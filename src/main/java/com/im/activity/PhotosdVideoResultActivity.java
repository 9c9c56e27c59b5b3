/*
 * Previews a captured photo or video file. The next button hands the file to the publishing side
 * through an event, 2014 for type 1 and 2004 for any other type. Both close and next end the page.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.bean.FileBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityPhotoVideoResultBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍摄结果预览：下一步把文件交给广场发布（2014 视频 / 2004 图片）
 */
public class PhotosdVideoResultActivity extends BaseActivity {

    private ActivityPhotoVideoResultBinding viewBind;
    private FileBean mFileBean;

    public static void startActivity(Context context, FileBean fileBean) {
        Intent intent = new Intent(context, PhotosdVideoResultActivity.class);
        // FileBean travels as a Serializable extra under PARAMS_DATA_1 and is cast back in
        // getIntentData.
        intent.putExtra("PARAMS_DATA_1", fileBean);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // Read here so mFileBean is set before initView loads its path.
        mFileBean = (FileBean) getIntent().getSerializableExtra("PARAMS_DATA_1");
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityPhotoVideoResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Loads the file at its original size into the preview.
        ImgLoadUtil.loadOrigin(this, mFileBean.getFilePath(), viewBind.ivImg);
    }

    @Override
    protected void bindEvent() {
        viewBind.llClose.setOnClickListener(this);
        viewBind.tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.tv_next) {
            // 1 视频，其余为图片
            EventBus.getDefault().post(new CommonMessageEvent<>(mFileBean.getType() == 1 ? 2014 : 2004, mFileBean));
        }
        // Runs for both buttons, so close simply ends the page and next posts the event first.
        finish();
    }
}
