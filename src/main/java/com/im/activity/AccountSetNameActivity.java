/*
 * Edits the nickname. The field is prefilled from the intent. Confirm trims the text, rejects an
 * empty value, shows the loading dialog and sends the trimmed text to MeVM under the key nick. On
 * success the loading dialog is hidden, event 2003 is posted with the text and the screen closes.
 * On failure the dialog is hidden and the error message is shown.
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
import com.im.vm.MeVM;
import com.dordabex.im.databinding.ActivityAccountSetNameBinding;

import java.util.HashMap;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称，以 nick 发送。
 */
public class AccountSetNameActivity extends BaseActivity {

    private ActivityAccountSetNameBinding viewBind;
    private MeVM mMeVM;

    public static void startActivity(Context mContext, String nick) {
        Intent intent = new Intent(mContext, AccountSetNameActivity.class);
        // The current nickname goes out under PARAMS_DATA_1, the key initData reads it back with.
        intent.putExtra("PARAMS_DATA_1", nick);
        mContext.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityAccountSetNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mMeVM = getViewModel(MeVM.class);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llDelete.setOnClickListener(this);
        viewBind.llComfirm.setOnClickListener(this);
        mMeVM.updateSelfInformationResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                ToastUtils.showCenter(AccountSetNameActivity.this, "修改成功");
                // The text is read from the field again when the result arrives, not taken from
                // the request. Listeners of event 2003 receive whatever the field holds at that
                // moment.
                EventBus.getDefault().post(new CommonMessageEvent<>(2003, viewBind.etName.getText().toString().trim()));
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(AccountSetNameActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        String nick = getIntent().getStringExtra("PARAMS_DATA_1");
        // A missing or empty extra leaves the field empty.
        viewBind.etName.setText(TextUtils.isEmpty(nick) ? "" : nick);
    }

    @Override
    public void setStatusBarBackground(@ColorInt int statusBarBackgroundColor) {
        // The requested color is ignored, so the status bar always gets the same white resource.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    @Override
    protected void processClick(View v) {
        long now = System.currentTimeMillis();
        // Taps less than 1000 ms after the last accepted one are dropped. With an accepted tap at
        // 5000, a tap at 5600 is dropped, and one at 6000 is accepted because the difference is
        // not below 1000. The back and clear buttons are throttled too.
        if (now - lastClickTime < 1000) {
            return;
        }
        lastClickTime = now;
        int id = v.getId();
        if (id == com.dordabex.im.R.id.ll_back) {
            finish();
        } else if (id == com.dordabex.im.R.id.ll_delete) {
            viewBind.etName.setText("");
        } else if (id == com.dordabex.im.R.id.ll_comfirm) {
            // The text is trimmed first, so input of only spaces counts as empty and shows the
            // 请输入名称 prompt.
            String nick = viewBind.etName.getText().toString().trim();
            if (TextUtils.isEmpty(nick)) {
                ToastUtils.showCenter(this, "请输入名称");
                return;
            }
            showDialogLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("nick", nick);
            mMeVM.updateSelfInformation(params);
        }
    }
}
