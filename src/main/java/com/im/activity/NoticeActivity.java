package com.im.activity;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.dordabex.im.databinding.ActivityNoticeBinding;

/**
 * 新消息通知设置页（通知、通知详情、横幅、横幅详情、声音、振动开关）。
 */
public class NoticeActivity extends BaseActivity {

    private ActivityNoticeBinding binding;

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityNoticeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "新消息通知")
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
    }
}
