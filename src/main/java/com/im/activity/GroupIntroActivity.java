/*
 * Shows the cached group's introduction and its time from GroupManager under a fixed title bar. It
 * loads nothing and handles no events.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.manager.GroupManager;
import com.dordabex.im.databinding.ActivityGroupIntroBinding;

/**
 * 群介绍
 */
public class GroupIntroActivity extends BaseActivity {

    private ActivityGroupIntroBinding binding;

    public static void start(Activity context) {
        Intent intent = new Intent(context, GroupIntroActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "群介绍")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, v -> finish())
                .create();

        GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
        // With no cached group, both text views keep their layout contents.
        if (groupInfo == null) return;

        binding.tvDate.setText(groupInfo.getIntroduceTime());
        binding.tvContent.setText(groupInfo.getIntroduce());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupIntroBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void bindEvent() {

    }
}
