/*
 * Shows the group-intro editing layout under a white navigation bar titled "编辑群介绍", whose back
 * view closes the screen; nothing is loaded and no events are bound.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.dordabex.im.databinding.ActivityGroupChangeIntroBinding;

public class ChatChangeMarkActivity extends BaseActivity {
    /**
     * Opens the screen from the given activity without extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChatChangeMarkActivity.class));
    }

    private ActivityGroupChangeIntroBinding binding;

    @Override
    protected void initView() {
        new DefaultNavigationBar
                .Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title,"编辑群介绍")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupChangeIntroBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
