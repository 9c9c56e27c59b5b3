/*
 * A scan screen: it inflates the scanner layout into the container and closes on back.
 */
package com.im.activity;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.dordabex.im.databinding.ActivityQrcodeBinding;
import com.dordabex.im.databinding.LayoutQrcodeBinding;

/**
 * 扫一扫：在 fl_my_container 中放入扫码布局（相机预览 + 取景框）。
 */
public class QrCodeActivity extends BaseActivity {

    private ActivityQrcodeBinding binding;

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityQrcodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        // Attached to the container directly; the returned binding is not kept because nothing
        // else touches it.
        LayoutQrcodeBinding.inflate(getLayoutInflater(), binding.flMyContainer, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        binding.ivBack.setOnClickListener(view -> finish());
    }
}
