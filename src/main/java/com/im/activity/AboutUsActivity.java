/*
 * Shows a back button and title bar and fills in the app version from AppUtils. Nothing on this
 * screen changes after initData.
 */
package com.im.activity;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.AppUtils;
import com.dordabex.im.databinding.ActivityAboutUsBinding;

/**
 * 关于我们：应用版本。
 */
public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding viewBind;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The title ID comes from a different module's R class than the back button, so the two
        // IDs live in separate resource sets.
        new DefaultNavigationBar.Builder(this, viewBind.getRoot())
                .setText(com.im.llm.R.id.title, "关于我们")
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
    }

    @Override
    protected void initData() {
        viewBind.tvVersion.setText("版本号：v" + AppUtils.getVersionName());
    }

    @Override
    protected void bindEvent() {
    }
}
