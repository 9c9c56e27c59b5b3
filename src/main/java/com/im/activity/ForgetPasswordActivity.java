/*
 * Handles the first step of resetting a forgotten password. The user enters a phone number, passes
 * a Gee4Utils check, receives an SMS code and submits it for checking. The four views registered
 * in bindEvent are told apart in processClick. A failed send re-enables the send button, and a
 * successful backResult opens ResetNewPasswordActivity with the phone and finishes this page. The
 * area code is fixed at "86" for both the check and the SMS request.
 */
package com.im.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.gee.Gee4Utils;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.UserLoginUtils;
import com.im.vm.UserLoginVM;
import com.dordabex.im.databinding.ActivityForgetPasswordBinding;

import java.util.HashMap;

import livedata.LiveDataObserver;

/**
 * Forgotten password, step one: the SMS code sent to the phone is checked, then
 * ResetNewPasswordActivity sets the new password.
 */
public class ForgetPasswordActivity extends BaseActivity {

    private static final String AREA_CODE = "86";

    private ActivityForgetPasswordBinding viewBind;
    private UserLoginVM mUserLoginVM;
    private Gee4Utils geeUtils;
    private UserLoginUtils userLoginUtils;

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    protected void initView() {
        mUserLoginVM = getViewModel(UserLoginVM.class);
        userLoginUtils = UserLoginUtils.Companion.newInstance();
        // The SMS code is requested only from this success callback; when onFailed fires, nothing
        // is sent.
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                mUserLoginVM.sendAuthCode(getPhone(), AREA_CODE, UserLoginVM.CODE_TYPE_RESET_PASSWORD);
                // userLoginUtils starts on tvSendCode as soon as the request is made; the
                // send-failure observer removes its runnable.
                userLoginUtils.start(viewBind.tvSendCode, getResources());
            }

            @Override
            public void onFailed(int errorCode, String errorDesc) {
            }
        });
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvSendCode.setOnClickListener(this);
        viewBind.tvNext.setOnClickListener(this);

        mUserLoginVM.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast("验证码发送成功！");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                userLoginUtils.removeRunable();
                // Re-enables the send button after a failed send, so the user can try again.
                viewBind.tvSendCode.setEnabled(true);
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
            }
        });
        mUserLoginVM.backResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                // Passes the phone read again from the input, with 0 as the third argument.
                // Finishing removes this step from the back stack.
                ResetNewPasswordActivity.startActivity(ForgetPasswordActivity.this, getPhone(), 0);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        if (v == viewBind.llBack) {
            finish();
        } else if (v == viewBind.llDelete) {
            viewBind.etPhone.setText("");
        } else if (v == viewBind.tvSendCode) {
            // Only emptiness is checked; any non-blank text goes on to verification.
            if (TextUtils.isEmpty(getPhone())) {
                ToastUtils.showToast("请输入手机号");
                return;
            }
            geeUtils.startVerify(getPhone(), AREA_CODE);
        } else if (v == viewBind.tvNext) {
            String code = viewBind.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(getPhone())) {
                ToastUtils.showToast("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            // The request carries the fixed area code, the trimmed phone and the trimmed code
            // under these keys.
            HashMap<String, Object> map = new HashMap<>();
            map.put("areaCode", AREA_CODE);
            map.put("mobile", getPhone());
            map.put("code", code);
            showDialogLoading();
            mUserLoginVM.confirmPasswordCode(map);
        }
    }

    private String getPhone() {
        // Read fresh on every call, so whatever is in the field at tap time is what gets verified
        // and passed on.
        return viewBind.etPhone.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        userLoginUtils.removeRunable();
        super.onDestroy();
    }
}
