/*
 * Walks a user through deleting their account in three views swapped into one container,
 * flContent. Step one shows the masked phone, account and nickname. Step two sends an SMS code to
 * that phone and submits it, and step three offers a way back to login. The user's info, the
 * code-send result and the delete result all arrive through LiveData observers registered in
 * bindEvent. Each later step method clears the container before inflating its own view.
 * userLoginUtils is started on the get-code button, and its runnable is removed on send failure,
 * on reaching step three and on destroy.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ProhibitSpecialCharFilter;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.UserLoginUtils;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.UserLoginVM;
import com.dordabex.im.databinding.ActivityDeleteAccountBinding;
import com.dordabex.im.databinding.ViewDeleteAccount1Binding;
import com.dordabex.im.databinding.ViewDeleteAccount2Binding;
import com.dordabex.im.databinding.ViewDeleteAccount3Binding;

import livedata.LiveDataDefaultObserver;
import livedata.LiveDataObserver;

/**
 * 注销账号（人机验证通过后打开）：1 确认账号信息，2 短信验证码注销，3 已注销去登录。
 */
public class DeleteAccount2Activity extends BaseActivity {

    /**
     * Intent extra key for the phone number; start writes it and getIntentData reads it back.
     */
    private static final String KEY_MOBILE = "mobile";

    public static void start(Activity activity, String mobile) {
        Intent intent = new Intent(activity, DeleteAccount2Activity.class);
        intent.putExtra(KEY_MOBILE, mobile);
        activity.startActivity(intent);
    }

    private ActivityDeleteAccountBinding binding;
    private ViewDeleteAccount1Binding step1;
    private ViewDeleteAccount2Binding step2;
    private UserLoginVM vm;
    private String mobile;
    private UserLoginUtils userLoginUtils;

    @Override
    protected void getIntentData() {
        // mobile is used unmasked when sending the code and masked only for display.
        mobile = getIntent().getStringExtra(KEY_MOBILE);
    }

    @Override
    protected void initVM() {
        vm = getViewModel(UserLoginVM.class);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "注销账号")
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
        // Created here rather than at the field declaration, which is why onDestroy null-checks
        // it.
        userLoginUtils = UserLoginUtils.Companion.newInstance();
        // 第一步：账号信息
        step1 = ViewDeleteAccount1Binding.inflate(getLayoutInflater(), binding.flContent, true);
        step1.tvPhone.setText(StringUtil.maskPhoneNumber(mobile));
        // Confirming on step one makes no request; it only swaps in step two.
        step1.btnConfirmDelete.setOnClickListener(view -> showStep2());
    }

    /**
     * 第二步：向 mobile 发送注销验证码，输满 6 位后才可确认。
     */
    private void showStep2() {
        // Drops the step-one view so that step two takes its place in the same container.
        binding.flContent.removeAllViews();
        step2 = ViewDeleteAccount2Binding.inflate(getLayoutInflater(), binding.flContent, true);
        step2.tvPhoneInfo.setText(String.format("短信验证码将发送到:\n手机%s，请注意查收", StringUtil.maskPhoneNumber(mobile)));
        // The filter is given 6, the same length the watcher below requires before confirmation is
        // allowed.
        step2.cetAuthCode.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        step2.tvConfirm.setEnabled(false);
        step2.cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // For example "12345" keeps confirm disabled and "123456" enables it; surrounding
                // spaces are not counted.
                step2.tvConfirm.setEnabled(s.toString().trim().length() >= 6);
            }
        });
        step2.getAuthCode.setOnClickListener(view -> {
            // The area code is fixed at "86". userLoginUtils starts on the button right away,
            // before the send result is known, and the failure callback below undoes it.
            vm.sendAuthCode(mobile, "86", UserLoginVM.CODE_TYPE_DEREGISTER_ACCOUNT);
            userLoginUtils.start(step2.getAuthCode, getResources());
        });
        step2.tvConfirm.setOnClickListener(view -> {
            showDialogLoading();
            // Only the code is passed; the view model decides which account it applies to.
            vm.deleteAccount(step2.cetAuthCode.getText().toString().trim());
        });
    }

    /**
     * 第三步：账号已注销，去登录。
     */
    private void showStep3() {
        // Removes the pending runnable before the button it was started on goes away with the
        // step-two view.
        userLoginUtils.removeRunable();
        binding.flContent.removeAllViews();
        ViewDeleteAccount3Binding step3 = ViewDeleteAccount3Binding.inflate(getLayoutInflater(), binding.flContent, true);
        step3.tvGo2Login.setOnClickListener(view -> UserLoginActivity.startAndCleanTask(DeleteAccount2Activity.this));
    }

    @Override
    protected void initData() {
        // Covers the wait for user info; the observer in bindEvent hides it once the account and
        // nickname arrive.
        showDialogLoading();
    }

    @Override
    protected void onDestroy() {
        if (userLoginUtils != null) {
            userLoginUtils.removeRunable();
        }
        super.onDestroy();
    }

    @Override
    protected void bindEvent() {
        LoginManager.getUserInfo().observe(this, new LiveDataDefaultObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean data) {
                hideDialogLoading();
                step1.tvAccount.setText(data.getSAccount());
                step1.tvNickName.setText(data.getNick());
            }
        });
        vm.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast("验证码发送成功！");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On a failed send, the entered code is cleared and the button goes back to its
                // get-code label with the runnable removed, so the user can request again.
                step2.cetAuthCode.setText("");
                step2.getAuthCode.setText(getString(com.im.framework.R.string.user_get_auth_code));
                userLoginUtils.removeRunable();
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
            }
        });
        vm.deleteAccountResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                // 账号已注销，本地登录状态随之清除
                LoginManager.logout();
                showStep3();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
            }
        });
    }
}
