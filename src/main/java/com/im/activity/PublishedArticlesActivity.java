/*
 * Composes a post of text or up to nine images and hands it to the publishing page through an
 * event: 2012 with the text alone, or 2013 with the image list. The + cell starts a permission
 * check in PublishedArticesVM. When permission is granted, onRequestPermissionsResult opens the
 * gallery. Picked paths arrive through pathsLiveData and are appended to the adapter, and any
 * other cell view removes its image.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.PictureListAdapter;
import com.im.bean.FileBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.vm.PublishedArticesVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityPublishedArticlesBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表文字或图片，内容交给广场页发布（2012 纯文本 / 2013 图片）
 */
public class PublishedArticlesActivity extends BaseActivity {

    private ActivityPublishedArticlesBinding viewBind;
    private PublishedArticesVM mPublishedArticesVM;
    private PictureListAdapter mAdapter;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PublishedArticlesActivity.class));
    }

    @Override
    protected void initVM() {
        mPublishedArticesVM = getViewModel(PublishedArticesVM.class);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityPublishedArticlesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The character counter starts at 0 and is updated after every edit.
        viewBind.tvCount.setText("0");
        viewBind.rv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PictureListAdapter(this);
        viewBind.rv.setAdapter(mAdapter);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llComfirm.setOnClickListener(this);
        viewBind.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters including spaces, whereas publishing sends the trimmed
                // text.
                viewBind.tvCount.setText(String.valueOf(s.length()));
            }
        });
        mAdapter.setOnItemClickListener((pos, view) -> {
            if (view.getId() == R.id.iv_add) {
                // The result of the permission request comes back through
                // onRequestPermissionsResult.
                mPublishedArticesVM.checkPermission(this);
            } else {
                // Any view in a cell other than the add button removes that image.
                mAdapter.remove(pos);
            }
        });
        // 相册选回的图片接在已选的后面，最多 9 张
        mPublishedArticesVM.pathsLiveData.observe(this, paths -> {
            // Starts from the images already chosen so new picks are appended.
            List<FileBean> files = new ArrayList<>(mAdapter.getDatas());
            for (String path : paths) {
                // With 7 images chosen and 4 picked, only 2 are added and the rest are dropped.
                if (files.size() >= 9) {
                    break;
                }
                FileBean bean = new FileBean();
                bean.setFilePath(path);
                // Type 0 marks an image, unlike type 1 on the capture preview.
                bean.setType(0);
                files.add(bean);
            }
            mAdapter.setDatas(files);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PublishedArticesVM.REQUEST_CODE_PERMISSION_IMAGE) {
            // One denied permission stops everything; an empty result array passes the loop and
            // the gallery opens.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            mPublishedArticesVM.openGallery(this);
        }
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_comfirm) {
            String content = viewBind.etContent.getText().toString().trim();
            ArrayList<FileBean> files = mAdapter.getDatas();
            // With no images, text is required and posted alone as 2012.
            if (files.isEmpty()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showCenter(this, "请输入内容");
                    return;
                }
                EventBus.getDefault().post(new CommonMessageEvent<>(2012, content));
            } else {
                // 第一张图带上文字内容
                files.get(0).setConent(content);
                // Posted as a new list, so the receiver does not share the adapter's list object.
                EventBus.getDefault().post(new CommonMessageEvent<>(2013, new ArrayList<>(files)));
            }
            finish();
        }
    }
}
