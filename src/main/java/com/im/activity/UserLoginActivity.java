/*
 * Runs the phone login screen in two modes, password or SMS code, toggled by tvCode and kept in
 * codeLogin. Asking for a code first goes through a verification step in geeUtils; only its
 * success callback makes the view model send the code and starts the helper on the code button.
 * The login button validates phone, secret and agreement, records the agreement, starts the
 * third-party SDKs once, then calls the matching view-model login. Both login results go to one
 * shared observer.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.IMApplication;
import com.im.MainActivity;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.LoginBean;
import com.im.framework.gee.Gee4Utils;
import com.im.framework.manager.InitDataManager;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.UserLoginUtils;
import com.im.vm.UserLoginVM;
import com.dordabex.im.databinding.UserActivityLoginBinding;

import livedata.LiveDataObserver;

/**
 * Login by phone with a password or an SMS code. Logging in needs the agreement to the terms and
 * the privacy policy; that agreement lets the third-party SDKs start.
 */
public class UserLoginActivity extends BaseActivity {

    /**
     * Country code sent with every code request and every login, and shown as "+86" beside the
     * phone field.
     */
    private static final String AREA_CODE = "86";

    private UserActivityLoginBinding binding;
    private UserLoginVM vm;
    private Gee4Utils geeUtils;
    private UserLoginUtils userLoginUtils;
    /**
     * false: password login, true: SMS-code login.
     */
    private boolean codeLogin = false;

    /**
     * Opens the login screen on a cleared task, e.g. after the password was changed.
     */
    public static void startAndCleanTask(Activity activity) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity already in the task, so pressing
        // back from login can't return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = UserActivityLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(UserLoginVM.class);
        userLoginUtils = UserLoginUtils.Companion.newInstance();
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                // The code is requested only after verification passes. The button helper starts
                // at the same time, and the send-failure observer in bindEvent undoes it if the
                // request fails.
                vm.sendAuthCode(getPhone(), AREA_CODE, UserLoginVM.CODE_TYPE_LOGIN);
                userLoginUtils.start(binding.getAuthCode, getResources());
            }

            @Override
            public void onFailed(int errorCode, String errorDesc) {
            }
        });
        binding.tvAreaCode.setText("+" + AREA_CODE);
        showLoginMode();
    }

    @Override
    protected void bindEvent() {
        binding.btLogin.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.getAuthCode.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);

        // One observer serves both login paths, since either result leads to the same success and
        // error handling.
        LiveDataObserver<LoginBean> loginObserver = new LiveDataObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                hideDialogLoading();
                LoginManager.setUserInfo(bean);
                // New users go to the new-password screen with their phone number; everyone else
                // goes to the main screen on a cleared task.
                if (bean.isNewUser()) {
                    ResetNewPasswordActivity.startActivity(UserLoginActivity.this, getPhone(), 1);
                } else {
                    MainActivity.startAndCleanTask(UserLoginActivity.this);
                }
                // Runs on both branches, so this screen does not stay under the next one.
                finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                // An empty server message is replaced by a fixed network-error text.
                userLoginUtils.showLoginError(getLayoutInflater(), TextUtils.isEmpty(errorMsg) ? "网络开了小差,连接失败~" : errorMsg);
            }
        };
        vm.sendLoginByPassResult.observe(this, loginObserver);
        vm.sendLoginByAuthCodeResult.observe(this, loginObserver);
        vm.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort("验证码发送成功！");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Undoes what userLoginUtils.start did to the code button: it stops the helper's
                // runnable, enables the button and restores the default label, so the user can ask
                // again.
                userLoginUtils.removeRunable();
                binding.getAuthCode.setEnabled(true);
                binding.getAuthCode.setText(getString(com.im.framework.R.string.user_get_auth_code));
                userLoginUtils.showLoginError(getLayoutInflater(), TextUtils.isEmpty(errorMsg) ? "网络开了小差,连接失败~" : errorMsg);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        if (v == binding.tvCode) {
            codeLogin = !codeLogin;
            showLoginMode();
        } else if (v == binding.tvForgetPassword) {
            openActivity(ForgetPasswordActivity.class);
        } else if (v == binding.getAuthCode) {
            if (TextUtils.isEmpty(getPhone())) {
                userLoginUtils.showLoginError(getLayoutInflater(), "请输入手机号");
                return;
            }
            // The phone is checked before verification starts, so an empty field never reaches
            // geeUtils.
            geeUtils.startVerify(getPhone(), AREA_CODE);
        } else if (v == binding.btLogin) {
            login();
        }
    }

    private void login() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            userLoginUtils.showLoginError(getLayoutInflater(), "请输入手机号");
            return;
        }
        // The secret comes from the code field or the password field, depending on the current
        // mode. Both are trimmed, so a field holding only spaces counts as empty.
        String secret = codeLogin ? getText(binding.cetAuthCode.getText()) : getText(binding.etPass.getText());
        if (TextUtils.isEmpty(secret)) {
            userLoginUtils.showLoginError(getLayoutInflater(), codeLogin ? "请输入验证码" : "请输入密码");
            return;
        }
        // Checked last, after phone and secret, so the user sees input errors before the agreement
        // prompt.
        if (!binding.rbRead.isChecked()) {
            userLoginUtils.showLoginError(getLayoutInflater(), "请先阅读并同意用户协议和隐私政策");
            return;
        }
        // 同意隐私协议后才初始化第三方SDK
        MmkvUtils.put("SP_ALREADY_AGEREE_PRIVACY_AGREEMENT", true);
        // The flag is set before the SDK calls, so pressing login again after a failed login skips
        // this block.
        if (!InitDataManager.checkInitThirdSdkInit()) {
            InitDataManager.setInitThirdSdkKey(true);
            IMApplication.initThirdSdk(getApplication());
            // what Framework skipped before the agreement, as on a later launch
            InitDataManager.initDomainProvider(getApplication());
            InitDataManager.initUmeng();
            InitDataManager.initZxing(getApplication());
        }
        // The loading dialog opened here is closed by the shared login observer on both success
        // and failure.
        showDialogLoading();
        if (codeLogin) {
            vm.sendLoginByAuthCode(phone, secret, AREA_CODE);
        } else {
            vm.sendLoginByPass(phone, secret, AREA_CODE);
        }
    }

    private void showLoginMode() {
        binding.ryPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        binding.llVerifyCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        binding.tvCode.setText(codeLogin ? "密码登录" : "验证码登录");
    }

    private String getPhone() {
        return getText(binding.cetInputPhone.getText());
    }

    private static String getText(CharSequence text) {
        // A null CharSequence becomes "", so callers need only an isEmpty check.
        return text == null ? "" : text.toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Stops the code-button runnable before the activity goes, so it no longer runs against
        // this screen's views.
        userLoginUtils.removeRunable();
        super.onDestroy();
    }
}
