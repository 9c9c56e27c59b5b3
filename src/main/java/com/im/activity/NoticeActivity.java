/*
 * A settings page of six notification switches whose states persist across launches. The key for
 * each switch is built from its view's resource entry name. Each switch is restored from MMKV and
 * writes every change straight back.
 */
package com.im.activity;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.MmkvUtils;
import com.dordabex.im.databinding.ActivityNoticeBinding;
import com.suke.widget.SwitchButton;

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
        // each switch keeps its state in the local store, under its view's name
        for (SwitchButton sb : new SwitchButton[]{binding.sbNotice, binding.sbNoticeDetail, binding.sbNoticeHengfu,
                binding.sbNoticeHengfuDetail, binding.sbNoticeSound, binding.sbNoticeVibrate}) {
            // For a view whose id is sb_notice, the key is SP_NOTICE_sb_notice, so renaming a view
            // id in the layout drops its stored value.
            String key = "SP_NOTICE_" + getResources().getResourceEntryName(sb.getId());
            // The layout's checked state is the default, and it is restored before the listener is
            // attached so restoring does not write back.
            sb.setChecked(MmkvUtils.getBoolean(key, sb.isChecked()));
            sb.setOnCheckedChangeListener((button, isChecked) -> MmkvUtils.put(key, isChecked));
        }
    }
}
