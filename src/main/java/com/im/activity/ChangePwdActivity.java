/*
 * Changes the login password using an SMS code sent to the account's mobile number, which comes
 * from LoginManager.getUserInfo(). The get-code button first runs a Gee4Utils verification; only
 * its success sends the code request and starts the countdown on the button. The confirm button is
 * enabled only while the password and code pass updateConfirmBtnUI. A successful change logs out
 * and opens the login screen with the task cleared. Countdown runnables held by userLoginUtils are
 * removed when sending fails and in onDestroy.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.gee.Gee4Utils;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.FormatUtil;
import com.im.framework.util.InputFilterUtils;
import com.im.framework.util.ProhibitSpecialCharFilter;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.UserLoginUtils;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.UserLoginVM;
import com.dordabex.im.databinding.ActivityChangePwdBinding;
import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.Disposable;

import livedata.LiveDataDefaultObserver;
import livedata.LiveDataObserver;

public class ChangePwdActivity extends BaseActivity implements Scope {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(intent);
    }

    private ActivityChangePwdBinding binding;
    private UserLoginVM vm;
    /**
     * Empty until user info arrives, so a get-code tap before then verifies an empty number.
     */
    private String phoneNumber = "";
    private Gee4Utils geeUtils;
    private UserLoginUtils userLoginUtils;

    @Override
    protected void initView() {
        vm = getViewModel(UserLoginVM.class);
        binding.etNewPwd.setFilters(InputFilterUtils.password);
        new DefaultNavigationBar
                .Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title,"修改密码")
                .setOnClickListener(com.dordabex.im.R.id.back,view -> finish())
                .create();
        if (null == geeUtils) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    // Country code "86" is passed to the request as it stands.
                    vm.sendAuthCode(phoneNumber, "86", UserLoginVM.CODE_TYPE_CHANGE_PASSWORD);
                    // userLoginUtils is assigned below, after this listener is built; the callback
                    // runs only after verification succeeds, by which time it is set.
                    userLoginUtils.start(binding.getAuthCode, getResources());
                }

                @Override
                public void onFailed(int errorCode, String errorDesc) {
                }
            });
        }
        userLoginUtils = UserLoginUtils.Companion.newInstance();
        binding.cetAuthCode.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        binding.getAuthCode.setOnClickListener(view -> geeUtils.startVerify(phoneNumber, "86"));
        binding.cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateConfirmBtnUI();
            }
        });
        binding.etNewPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateConfirmBtnUI();
            }
        });
        // The null checks cover getText() returning null; the final argument 1 is passed on as it
        // stands.
        binding.btnConfirm.setOnClickListener(view -> {
            Editable editable = binding.etNewPwd.getText();
            if (editable == null) {
                showToastMsgLong(getString(com.dordabex.im.R.string.user_affirm_password_format_error));
                return;
            }

            String password = editable.toString().trim();

            editable = binding.cetAuthCode.getText();
            if (editable == null) {
                showToastMsgLong(getString(com.dordabex.im.R.string.user_verify_code_not_null));
                return;
            }
            String verifyCode = editable.toString().trim();

            vm.changePwd(password, verifyCode, 1);
        });
        // Hidden when the user-info observer succeeds.
        showDialogLoading();
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityChangePwdBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Stops a pending countdown so it does not touch the views after the screen is destroyed.
        userLoginUtils.removeRunable();
        super.onDestroy();
    }

    @Override
    protected void bindEvent() {
        LoginManager.getUserInfo().observe(this, new LiveDataDefaultObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean data) {
                hideDialogLoading();
                phoneNumber = data.getMobile();
                // Only a masked form of the number is shown.
                binding.tvPhoneInfo.setText(String.format("短信验证码将发送到:\n手机%s，请注意查收", StringUtil.maskPhoneNumber(phoneNumber)));
            }
        });
        vm.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast("验证码发送成功！");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Clears the code, restores the button label and stops the countdown so the user
                // can request again.
                onGetCodeFail();
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
            }
        });

        vm.changePwdResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Logging out and clearing the task forces a fresh login with the new password.
                LoginManager.logout();
                UserLoginActivity.startAndCleanTask(ChangePwdActivity.this);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
            }
        });
    }

    /**
     * Both Scope callbacks are empty.
     */
    @Override
    public void onScopeStart(Disposable d) {
    }

    @Override
    public void onScopeEnd() {
    }

    public void onGetCodeFail() {
        binding.cetAuthCode.setText("");
        binding.getAuthCode.setText(getString(com.im.framework.R.string.user_get_auth_code));
        userLoginUtils.removeRunable();
    }

    /**
     * The password needs at least 6 characters after trimming and must pass
     * FormatUtil.checkPassword; the code needs at least 6 characters. Example: password "abcde"
     * (5) or code "12345" (5) leaves the button disabled.
     */
    private void updateConfirmBtnUI() {
        String password = getTrimmedText(binding.etNewPwd);
        String verifyCode = getTrimmedText(binding.cetAuthCode);
        boolean enable = !(TextUtils.isEmpty(password) || password.length() < 6
                || !FormatUtil.checkPassword(password) ||
                TextUtils.isEmpty(verifyCode) || verifyCode.length() < 6);
        binding.btnConfirm.setEnabled(enable);
    }

    /**
     * Returns "" for a null field or null text, so callers never handle null.
     */
    private String getTrimmedText(EditText e) {
        return e != null && e.getText() != null ? e.getText().toString().trim() : "";
    }
}
