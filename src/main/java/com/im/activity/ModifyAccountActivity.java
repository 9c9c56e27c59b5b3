/*
 * Lets the user change their account id, which is sent to MeVM as "showId". The current account
 * arrives in the intent and fills the field. Input filters keep typed text alphanumeric and at
 * most 11 characters, and the confirm tap also requires at least 6. On success it posts event 2017
 * with the trimmed text and closes.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.vm.MeVM;
import com.dordabex.im.databinding.ActivityModifyAccountBinding;

import java.util.HashMap;

import kotlin.text.Regex;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;

public class ModifyAccountActivity extends BaseActivity {

    private ActivityModifyAccountBinding viewBind;
    private MeVM mMeVM;
    public String mAccount;
    /**
     * Built in initData and read by the character filter installed there.
     */
    private Regex mRegex;

    @Override
    protected void initView() {
        mMeVM = getViewModel(MeVM.class);
    }

    @Override
    protected void bindEvent() {
        // The activity itself listens to these three views; their taps are handled in
        // processClick.
        viewBind.llBack.setOnClickListener(this);
        viewBind.llDelete.setOnClickListener(this);
        viewBind.llComfirm.setOnClickListener(this);

        mMeVM.updateSelfInformationResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                ToastUtils.showCenter(ModifyAccountActivity.this, "修改成功");
                // The text is read from the field when the response arrives, not when the request
                // was sent.
                CommonMessageEvent messageEvent = new CommonMessageEvent(2017, viewBind.etName.getText().toString().trim());
                EventBus.getDefault().post(messageEvent);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(ModifyAccountActivity.this, errMsg);
            }
        });

        viewBind.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text colour is white in both branches. Only the background drawable changes
                // between empty and non-empty input.
                if (viewBind.etName.getText() != null) {
                    if (!TextUtils.isEmpty(viewBind.etName.getText().toString().trim())) {
                        viewBind.llComfirm.setTextColor(getColor(com.dv.indexlib.R.color.white));
                        viewBind.llComfirm.setBackgroundResource(io.rong.imkit1.R.drawable.shape_478fff_48);
                    } else {
                        viewBind.llComfirm.setTextColor(getColor(com.dv.indexlib.R.color.white));
                        viewBind.llComfirm.setBackgroundResource(com.im.framework.R.drawable.shape_a3c7ff_48);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        String account = getIntent().getStringExtra("PARAMS_DATA_1");
        // The text is set before the filters are installed, so the prefilled value does not pass
        // through them.
        viewBind.etName.setText(TextUtils.isEmpty(account) ? "" : account);
        String regexText = "^[a-zA-Z0-9]*$";
        mRegex = new Regex(regexText);
        // Filters run in array order. The length cap of 11 applies first, then the character
        // check.
        InputFilter[] filters = {new InputFilter.LengthFilter(11),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // The pattern is anchored at both ends, so a chunk passes only if all of
                        // it is alphanumeric. A failing chunk is dropped whole. Example: pasting
                        // "ab_c" inserts nothing. Deletions have an empty source, which matches,
                        // so they are always allowed.
                        if(!mRegex.containsMatchIn(source)){
                            return "";
                        }
                        return source;
                    }
                }};
        viewBind.etName.setFilters(filters);
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityModifyAccountBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    public void setStatusBarBackground(@ColorInt int statusBarBackgroundColor) {
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    public static void startActivity(Context mContext, String account) {
        Intent intent = new Intent(mContext, ModifyAccountActivity.class);
        intent.putExtra("PARAMS_DATA_1", account);
        mContext.startActivity(intent);
    }

    @Override
    protected void processClick(View v) {
        long animatorDuration = System.currentTimeMillis();
        // Ignores any tap within 1000 ms of the last accepted one. Example: after a tap at 5000
        // ms, a tap at 5600 is ignored and one at 6100 is handled.
        if (animatorDuration - lastClickTime < 1000) {
            return;
        }

        lastClickTime = animatorDuration;

        switch (v.getId()) {
            case io.rong.imkit1.R.id.ll_back:
                finish();
                break;
            case io.rong.imkit1.R.id.ll_delete:
                viewBind.etName.setText("");
                break;
            case com.dordabex.im.R.id.ll_comfirm:
                mAccount = viewBind.etName.getText().toString().trim();
                // Together with the 11-character filter, this accepts lengths from 6 to 11. The
                // loading dialog is shown only after this check passes.
                if (TextUtils.isEmpty(mAccount) || mAccount.length() < 6) {
                    ToastUtils.showCenter(this, "请输入6-11个字符，支持大小写字母、数字，不支持特殊符号，账号且只能修改一次。");
                    return;
                }

                showDialogLoading();
                final HashMap<String, Object> params = new HashMap<>();
                params.put("showId", mAccount);
                mMeVM.updateSelfInformation(params);
                break;
            default:
                break;
        }
    }
}
