/*
 * Sends either a friend request or a request to join a group, with an optional message.
 * startActivity packs the target id, the nickname and the type into extras, and initView reads
 * them to set the title and the prompt. The send button calls addToFriend or applyToGroup on ImVM
 * by type, and one shared observer handles both replies. It closes the loading dialog, then either
 * closes the screen on success or toasts the error.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.ToastUtils;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.ActivitySendToFridentBinding;

import livedata.LiveDataObserver;

/**
 * 发送好友申请 / 入群申请。type 取 ChatInfoActivity.PRIVATE(1) 或 GROUP(0)，群时 friendId 为群id
 */
public class SendToAddFridentActivity extends BaseActivity {
    /**
     * Extra keys written by startActivity and read back in initView; they are private, so this
     * class is the only way to open the screen with data.
     */
    private static final String INTENT_FRIEND_ID = "intent_friend_id";
    private static final String INTENT_NICK = "intent_nick";
    private static final String INTENT_TYPE = "intent_type";

    private ActivitySendToFridentBinding binding;
    private ImVM mPresenter;
    private String friendId;
    private int type;

    public static void startActivity(Context context, String friendId, String nick, int type) {
        Intent intent = new Intent(context, SendToAddFridentActivity.class);
        intent.putExtra(INTENT_FRIEND_ID, friendId);
        intent.putExtra(INTENT_NICK, nick);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(ImVM.class);
    }

    @Override
    protected void initView() {
        friendId = getIntent().getStringExtra(INTENT_FRIEND_ID);
        // When the extra is missing, the type defaults to PRIVATE, so the screen acts as a friend
        // request.
        type = getIntent().getIntExtra(INTENT_TYPE, ChatInfoActivity.PRIVATE);
        boolean isGroup = type == ChatInfoActivity.GROUP;
        new DefaultNavigationBar
                .Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, isGroup ? "申请加入群聊" : "申请添加朋友")
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
        // The nickname is shown only for a friend request; String.format prints a missing nickname
        // as "null".
        binding.tvToBeizhu.setText(isGroup ? "发送入群申请" : String.format("发送添加朋友申请给 %s", getIntent().getStringExtra(INTENT_NICK)));
    }

    @Override
    protected void bindEvent() {
        binding.btToSend.setOnClickListener(view -> {
            // The message is trimmed but not checked, so an empty message is still sent.
            String message = binding.etToInputMessage.getText().toString().trim();
            showDialogLoading();
            if (type == ChatInfoActivity.GROUP) {
                mPresenter.applyToGroup(friendId, message);
            } else {
                mPresenter.addToFriend(friendId, message);
            }
        });
        // Only one request type is sent per screen, so a single observer on both LiveData is
        // enough. Success toasts and closes; failure keeps the screen open for a retry.
        LiveDataObserver<String> sendObserver = new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showToast("申请已发送");
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // Falls back to a generic text when the server message is null or empty.
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "发送失败" : msg);
            }
        };
        mPresenter.addToFridentLiveData.observe(this, sendObserver);
        mPresenter.appLyToGouupLiveData.observe(this, sendObserver);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivitySendToFridentBinding.inflate(getLayoutInflater());
        return binding;
    }
}
