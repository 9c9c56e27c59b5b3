/*
 * Settings screen that opens the blacklist, password change and notice pages, toggles
 * do-not-disturb, and runs the account-deletion and logout flows through the MeVM view model. Each
 * server call first shows a loading dialog, and the matching LiveData observer registered in
 * bindEvent hides it and handles the result. On start, initData asks for the user's own settings,
 * and that answer sets and enables the do-not-disturb switch. Deletion is a chain: fetch user
 * info, store it in user, confirm in a dialog, run geeUtils verification, and only then open
 * DeleteAccount2Activity. Logout clears local and IM sessions, then restarts the app in a fresh
 * task.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.dialog.ConfirmOrCancelDialog;
import com.im.framework.gee.Gee4Utils;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ToastUtils;
import com.im.vm.MeVM;
import com.dordabex.im.databinding.ActivitySettingBinding;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;

import livedata.LiveDataObserver;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;


    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SettingActivity.class);
        activity.startActivity(starter);
    }

    private MeVM meVM;

    @Override
    protected void initVM() {
        super.initVM();
        meVM = getViewModel(MeVM.class);
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "设置")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
        // The success callback reads user, which is only assigned in the userBeanMutableLiveData
        // observer, so verification must not start before that observer has run.
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                DeleteAccount2Activity.start(SettingActivity.this, user.getMobile());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (!TextUtils.isEmpty(errMsg)) ToastUtils.showCenter(SettingActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void bindEvent() {
        binding.tvBlackList.setOnClickListener(SettingActivity.this);
        binding.tvChangePwd.setOnClickListener(view -> ChangePwdActivity.start(SettingActivity.this));
        // Deletion does not start here; the click only fetches fresh user info, and the
        // confirmation dialog opens from the userBeanMutableLiveData observer once the data
        // arrives.
        binding.tvDeleteAccount.setOnClickListener(view -> {       //删除账号
            showDialogLoading();
            meVM.getUserInfo();
        });
        binding.tvLoginout.setOnClickListener(view -> {   //退出登录
            ConfirmOrCancelDialog.showNotContent(SettingActivity.this, "是否确认退出登录", dialog -> {
                dialog.dismiss();
                showDialogLoading();
                meVM.loginOut();
            });
        });

        binding.tvNotice.setOnClickListener(view -> openActivity(NoticeActivity.class));

        meVM.userBeanMutableLiveData.observe(SettingActivity.this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                hideDialogLoading();
                user = data;
                // The dialog shows the freshly loaded nickname, and confirming starts verification
                // with the stored mobile number.
                ConfirmOrCancelDialog.show(SettingActivity.this, "账号注销", String.format("【%s】账号注销后，不可修复，是否确定注销。", user.getNick()), dialog -> {

                    geeUtils.startVerify(user.getMobile(), "86");
                    dialog.dismiss();
                });
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                Toast.makeText(SettingActivity.this, errMsg, Toast.LENGTH_LONG).show();
            }
        });

        // Logout order is server call, then local LoginManager logout, then IM client logout, then
        // a restart.
        meVM.loginOutResult.observe(SettingActivity.this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                LoginManager.logout();
                RongIMClient.getInstance().logout();
                //清除栈底
                Intent intent = getPackageManager().
                        getLaunchIntentForPackage(getPackageName());
                // Only when a launch intent exists are the task cleared, the launcher entry
                // restarted and the process exited; with a null intent the screen stays open with
                // the loading dialog already hidden.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    Runtime.getRuntime().exit(0);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(SettingActivity.this, errMsg);
            }
        });
        //设置是否开启免打扰设置
        meVM.updateSelfInformationResult.observe(SettingActivity.this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showCenter(SettingActivity.this, "设置成功");
            }

            // Failure flips the switch back to its previous state, so it keeps matching what the
            // server stored.
            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                binding.sbNoDisturb.setChecked(!binding.sbNoDisturb.isChecked());
                ToastUtils.showCenter(SettingActivity.this, errMsg);
            }
        });

        binding.sbNoDisturb.setEnableEffect(false);
        // Each toggle sends hasDisturb as 1 when on and 0 when off, with a loading dialog until
        // updateSelfInformationResult reports back.
        binding.sbNoDisturb.setOnCheckedChangeListener((button, isChecked) -> {
            HashMap map = new HashMap<>();
            map.put("hasDisturb", isChecked ? 1 : 0);
            showDialogLoading();
            meVM.updateSelfInformation(map);
        });

        meVM.userSelBeanMutableLiveData.observe(SettingActivity.this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                hideDialogLoading();
                // Only a stored value of 1 turns the switch on; any other value leaves it off.
                binding.sbNoDisturb.setChecked(data.getHasDisturb() == 1 ? true : false);
                binding.sbNoDisturb.setEnabled(true);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                // If the current settings fail to load, the switch stays disabled so a state the
                // server never confirmed cannot be sent.
                binding.sbNoDisturb.setEnabled(false);
                ToastUtils.showCenter(SettingActivity.this, errMsg);
            }
        });
    }


    @Override
    protected void initData() {
        showDialogLoading();
        meVM.getUserSelInfo();
    }

    private UserBean user;
    private Gee4Utils geeUtils;

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void processClick(View v) {
        // Only the blacklist entry is throttled. lastClickTime is left unchanged when a tap is
        // ignored, so with a tap at 0 ms, one at 600 ms is dropped and one at 1200 ms opens again,
        // since 1200 minus 0 is at least 1000.
        long currentTime = System.currentTimeMillis();
        if (v.getId() == com.dordabex.im.R.id.tv_black_list) {
            if (currentTime - lastClickTime < 1000) {
                return;
            }
            startActivity(new Intent(SettingActivity.this, BlackListActivity.class));
        }
        lastClickTime = currentTime;

    }
}
