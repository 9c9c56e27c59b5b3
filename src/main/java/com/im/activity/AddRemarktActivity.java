/*
 * Edits the remark name shown for one friend. The caller passes the friend id and current name
 * through the intent, and initView reads them and pre-fills the input. The send button passes the
 * trimmed text to ImVM. The setUserMarkLiveData result closes the page on success, or keeps it
 * open with a toast on failure.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.event.EventManager;
import com.im.framework.event.MessageEvent;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.ToastUtils;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.ActivityAddRemarktBinding;

import livedata.LiveDataObserver;

/**
 * 设置好友备注
 */
public class AddRemarktActivity extends BaseActivity {
    private static final String INTENT_FRIEND_ID = "intent_friend_id";
    private static final String INTENT_FRIEND_NAME = "intent_friend_name";

    private ActivityAddRemarktBinding binding;
    private ImVM mPresenter;
    private String friendId;

    /**
     * Entry point. friendId is what setFridentMark is called with, and friendName only seeds the
     * input field.
     */
    public static void startActivity(Context context, String friendId, String friendName) {
        Intent intent = new Intent(context, AddRemarktActivity.class);
        intent.putExtra(INTENT_FRIEND_ID, friendId);
        intent.putExtra(INTENT_FRIEND_NAME, friendName);
        context.startActivity(intent);
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(ImVM.class);
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar
                .Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "设置备注")
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
        friendId = getIntent().getStringExtra(INTENT_FRIEND_ID);
        // Pre-filling with the current name lets the user edit it rather than retype it. A missing
        // extra leaves the field empty.
        binding.etToInputMessage.setText(getIntent().getStringExtra(INTENT_FRIEND_NAME));
    }

    @Override
    protected void bindEvent() {
        binding.btToSend.setOnClickListener(view -> {
            showDialogLoading();
            // The text is trimmed but not checked, so blank input is sent as an empty remark. The
            // loading dialog stays up until one of the observer callbacks below hides it.
            mPresenter.setFridentMark(friendId, binding.etToInputMessage.getText().toString().trim());
        });
        mPresenter.setUserMarkLiveData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showToast("设置成功");
                // 1012 让资料页重新拉取用户信息
                EventManager.post(new MessageEvent(1012));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // An empty server message falls back to the generic failure text.
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "设置失败" : msg);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityAddRemarktBinding.inflate(getLayoutInflater());
        return binding;
    }
}
