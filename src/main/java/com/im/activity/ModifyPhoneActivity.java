/*
 * Changes the signed-in user's phone number. A change-mobile verification code is requested for
 * the entered number through UserLoginVM, and the number is submitted with the typed code through
 * MeVM.modifyMoblile. bindEvent and processClick rely on the two view models and the
 * UserLoginUtils helper created in initView. Results come back through LiveData observers
 * registered in bindEvent. A successful change broadcasts the new number on the EventBus and
 * closes the screen.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.UserLoginUtils;
import com.im.vm.MeVM;
import com.im.vm.UserLoginVM;
import com.dordabex.im.databinding.ActivityModifyPhoneBinding;

import java.util.HashMap;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号：新号码收到的短信验证码（类型 3）确认后修改。
 */
public class ModifyPhoneActivity extends BaseActivity {

    private ActivityModifyPhoneBinding viewBind;
    private MeVM mMeVM;
    private UserLoginVM mUserLoginVM;
    private UserLoginUtils userLoginUtils;

    /**
     * The number passed here is only for display: initData reads it back, and the change request
     * sends the number typed in etPhone instead.
     */
    public static void startActivity(Context mContext, String phone) {
        Intent intent = new Intent(mContext, ModifyPhoneActivity.class);
        intent.putExtra("PARAMS_DATA_1", phone);
        mContext.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityModifyPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mMeVM = getViewModel(MeVM.class);
        mUserLoginVM = getViewModel(UserLoginVM.class);
        userLoginUtils = UserLoginUtils.Companion.newInstance();
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.tvSendCode.setOnClickListener(this);
        viewBind.llComfirm.setOnClickListener(this);
        // A failed send undoes what processClick started on the button. It restores the get-code
        // label, calls removeRunable and re-enables the button, so the user can retry.
        mUserLoginVM.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast("验证码发送成功！");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.tvSendCode.setText(getString(com.im.framework.R.string.user_get_auth_code));
                userLoginUtils.removeRunable();
                viewBind.tvSendCode.setEnabled(true);
                ToastUtils.showToast(errMsg);
            }
        });
        mMeVM.updateSelfInformationResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                ToastUtils.showCenter(ModifyPhoneActivity.this, "修改成功");
                // Posts event code 2003 with the number as it reads in the input field when the
                // result arrives, then finish() ends the screen.
                EventBus.getDefault().post(new CommonMessageEvent<>(2003, getPhone()));
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(ModifyPhoneActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        viewBind.tvNowPhone.setText("当前手机号：" + getIntent().getStringExtra("PARAMS_DATA_1"));
    }

    @Override
    public void setStatusBarBackground(@ColorInt int statusBarBackgroundColor) {
        // The colour passed in is ignored, and the status bar is always set to white.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    private String getPhone() {
        return viewBind.etPhone.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Clears the helper's runnable before the activity is torn down, since the helper was
        // started against tvSendCode.
        userLoginUtils.removeRunable();
        super.onDestroy();
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == com.dordabex.im.R.id.ll_back) {
            finish();
        } else if (id == com.dordabex.im.R.id.tv_send_code) {
            // The phone is only checked for emptiness, not for format. The area code is fixed at
            // 86 for both the code request and the change.
            if (TextUtils.isEmpty(getPhone())) {
                ToastUtils.showCenter(this, "请输入手机号");
                return;
            }
            mUserLoginVM.sendAuthCode(getPhone(), "86", UserLoginVM.CODE_TYPE_CHANGE_MOBILE);
            userLoginUtils.start(viewBind.tvSendCode, getResources());
        } else if (id == com.dordabex.im.R.id.ll_comfirm) {
            String code = viewBind.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(getPhone()) || TextUtils.isEmpty(code)) {
                ToastUtils.showCenter(this, "请输入手机号和验证码");
                return;
            }
            // The loading dialog is closed by either branch of the updateSelfInformationResult
            // observer.
            showDialogLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", getPhone());
            params.put("areaCode", "86");
            params.put("code", code);
            mMeVM.modifyMoblile(params);
        }
    }
}
