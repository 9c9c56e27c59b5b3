/*
 * Lets the user enter and confirm a new password, then submits it through UserLoginVM in one of
 * two ways chosen by the "from" launch extra. startActivity puts the phone number and mode into
 * the intent, and initData reads them back, pads the layout for the system bars and picks the
 * title. In mode 1 the trimmed password goes to changePwd, and success on changePwdResult also
 * restarts MainActivity. Any other mode sends a reset map with a salted MD5 of the password to
 * resetPassword, and the result arrives on backResult. Both paths show a loading dialog before the
 * call, and every result callback hides it.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.MainActivity;
import com.im.framework.base.BaseActivity;
import com.im.framework.util.InputFilterUtils;
import com.im.framework.util.Md5Utils;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.vm.UserLoginVM;
import com.dordabex.im.databinding.ActivityResetNewPasswordBinding;

import java.util.HashMap;

import livedata.LiveDataObserver;

public class ResetNewPasswordActivity extends BaseActivity {

    /**
     * Set in initViewBing; all view access in this class goes through it.
     */
    private ActivityResetNewPasswordBinding viewBind;

    private UserLoginVM mUserLoginVM;

    /**
     * Whether each password field currently shows plain text. processClick flips the flag after
     * swapping the transformation, so false means masked.
     */
    private boolean mIsShowNewPw = false;
    private boolean mIsshowConfirmPw = false;

    private String mPhone;

    /**
     * Launch mode from "PARAMS_DATA_2", default 0. The value 1 selects the title, the changePwd
     * call and the return to MainActivity; every other value uses the phone-based reset.
     */
    private int mFrom = 0;

    @Override
    protected void initView() {
        mUserLoginVM = getViewModel(UserLoginVM.class);
    }

    @Override
    protected void bindEvent() {

        viewBind.llBack.setOnClickListener(this);
        viewBind.tvConfirm.setOnClickListener(this);
        viewBind.llPwConfirm.setOnClickListener(this);
        viewBind.llPwNew.setOnClickListener(this);

        // Both fields get the same filter array, so any character rules apply identically to the
        // new password and its confirmation.
        viewBind.etNewPw.setFilters(InputFilterUtils.password);
        viewBind.etConfirmPw.setFilters(InputFilterUtils.password);

        viewBind.etNewPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only when both fields are non-blank after
                // trimming.
                viewBind.tvConfirm.setEnabled(
                        !viewBind.etNewPw.getText().toString().trim().isEmpty() &&
                                !viewBind.etConfirmPw.getText().toString().trim().isEmpty()
                );
            }
        });

        viewBind.etConfirmPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check as the other watcher, so typing in either field re-evaluates the
                // button.
                viewBind.tvConfirm.setEnabled(
                        !viewBind.etNewPw.getText().toString().trim().isEmpty() &&
                                !viewBind.etConfirmPw.getText().toString().trim().isEmpty()
                );
            }
        });

        // Result of resetPassword, used when the mode is not 1. Success closes the screen, while
        // failure shows the server message in a long toast and keeps the form open.
        mUserLoginVM.backResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showToast("修改成功");
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                Toast.makeText(ResetNewPasswordActivity.this,errMsg,Toast.LENGTH_LONG).show();
            }
        });

        // Result of changePwd in mode 1. On success it starts MainActivity through
        // startAndCleanTask before finishing, just as the back button does in this mode.
        mUserLoginVM.changePwdResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showCenter(ResetNewPasswordActivity.this, "设置成功");
                if(mFrom == 1){
                    MainActivity.startAndCleanTask(ResetNewPasswordActivity.this);
                }
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(ResetNewPasswordActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        // The phone number is read here and used only in the reset request map. If the extra is
        // absent it is null and is put into the map as is.
        mPhone = getIntent().getStringExtra("PARAMS_DATA_1");
        mFrom = getIntent().getIntExtra("PARAMS_DATA_2",0);

        // Pushes the back row below the status bar and lifts the content above the navigation bar,
        // because setStatusBarBackground makes the window full screen with a transparent status
        // bar. Both casts require the parents to supply margin layout params.
        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) viewBind.llBack.getLayoutParams();
        mLayoutParams.topMargin = StatusBarUtil.getStatusHeight2();
        viewBind.llBack.setLayoutParams(mLayoutParams);
        ViewGroup.MarginLayoutParams mLayoutParams1 = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        mLayoutParams1.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);
        viewBind.contentView.setLayoutParams(mLayoutParams1);
        // The title follows the same mode split as the submit call: 1 shows the "set" title and
        // any other value shows the "reset" title.
        if(mFrom == 1){
            viewBind.tvTitle.setText("设置新密码");
        }else{
            viewBind.tvTitle.setText("重置新密码");
        }
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityResetNewPasswordBinding.inflate(getLayoutInflater());
        return viewBind;
    }
    /**
     * The extra keys used here must match the ones initData reads back.
     */
    public static void  startActivity(Context context, String phone,int from){

        Intent mIntent = new Intent();
        mIntent.setClass(context,ResetNewPasswordActivity.class);
        mIntent.putExtra("PARAMS_DATA_1",phone);
        mIntent.putExtra("PARAMS_DATA_2",from);
        context.startActivity(mIntent);
    }

    /**
     * 沉浸式设计
     */
    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(com.im.llm.R.color.transparent)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void processClick(View view) {

        switch (view.getId()) {
            case io.rong.imkit1.R.id.ll_back:
                if(mFrom == 1){
                    MainActivity.startAndCleanTask(this);
                }
                finish();
                break;
            case io.rong.imkit1.R.id.ll_pw_confirm:
                // If the field is currently shown, it goes back to masked with the closed-eye
                // icon; otherwise it shows plain text with the open-eye icon.
                if(mIsshowConfirmPw){
                    viewBind.etConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    viewBind.ivPwConfirm.setBackgroundResource(com.im.llm.R.mipmap.ic_password_close);
                }else{
                    viewBind.etConfirmPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    viewBind.ivPwConfirm.setBackgroundResource(com.dordabex.im.R.mipmap.ic_password_open);
                }
                // Keeps the cursor at the end of the text after the transformation swap.
                viewBind.etConfirmPw.setSelection(viewBind.etConfirmPw.length());
                mIsshowConfirmPw = !mIsshowConfirmPw;
                break;
            case io.rong.imkit1.R.id.ll_pw_new:
                if(mIsShowNewPw){
                    viewBind.etNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    viewBind.ivPwNew.setBackgroundResource(com.im.llm.R.mipmap.ic_password_close);
                }else{
                    viewBind.etNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    viewBind.ivPwNew.setBackgroundResource(com.dordabex.im.R.mipmap.ic_password_open);
                }
                viewBind.etNewPw.setSelection(viewBind.etNewPw.length());
                mIsShowNewPw = !mIsShowNewPw;
                break;
            case io.rong.sight.R.id.tv_confirm:
                String newPw = viewBind.etNewPw.getText().toString().trim();
                // Runs before the empty check, so an empty or blank entry is already stopped here
                // with the minimum-length toast. For example, "12345" is rejected and "123456"
                // passes.
                if (newPw.length() < 6) {
                    ToastUtils.showToast("密码最小长度6位");
                    return;
                }
                if (TextUtils.isEmpty(newPw)) {
                    ToastUtils.showToast("新密码不能空");
                    return;
                }

                String confirmPw = viewBind.etConfirmPw.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPw)) {
                    ToastUtils.showToast("确认密码不能为空");
                    return;
                }
                // Both values are compared after trimming, so leading or trailing spaces never
                // cause a mismatch, and the trimmed text is what gets submitted.
                if(!newPw.equals(confirmPw)){
                    ToastUtils.showToast("两次输入密码不一致，请重新输入");
                    return;
                }
                showDialogLoading();
                // Mode 1 passes the trimmed password to changePwd unhashed. Other modes build a
                // map with the fixed area code "86", the intent's phone number and the password
                // hashed by Md5Utils.md5WithSalt with a constant salt.
                if(mFrom == 1){
                    mUserLoginVM.changePwd(newPw, "",0);
                }else{
                    HashMap<String,Object> maps = new HashMap<>();
                    maps.put("areaCode","86");
                    maps.put("mobile",mPhone);
                    maps.put("newPassword", Md5Utils.md5WithSalt(newPw, "PASSWORD_SALT_PLACEHOLDER"));
                    mUserLoginVM.resetPassword(maps);
                }
                break;
        }
    }
}
