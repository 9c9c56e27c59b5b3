/*
 * A page for handling one friend request: it shows the requester's nick and avatar, then accepts
 * or ignores the request through NewFriendOperateVM. startActivity packs the request's id, nick
 * and image into extras, and initView reads them back. On success each action posts 2019 so list
 * and search pages reload, and accept also posts 3002 with the nick; the page then closes. On
 * failure the page stays open and shows a toast.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.im.bean.NewFriendBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.event.EventManager;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.ToastUtils;
import com.im.vm.NewFriendOperateVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityNewFriendOperateBinding;

import livedata.LiveDataObserver;

/**
 * 好友申请处理页：同意或忽略一条申请
 */
public class NewFriendOperateActivity extends BaseActivity {
    /**
     * Extra keys written in startActivity and read in initView; both sides must use the same
     * constants.
     */
    private static final String INTENT_FRIEND_ID = "intent_friend_id";
    private static final String INTENT_NICK = "intent_nick";
    private static final String INTENT_IMG = "intent_img";
    /** 忽略申请的状态值 */
    private static final int STATUS_NEGLECT = 2;

    private ActivityNewFriendOperateBinding binding;
    private NewFriendOperateVM mVM;
    private String friendId;
    private String nick;

    public static void startActivity(Context context, NewFriendBean bean) {
        Intent intent = new Intent(context, NewFriendOperateActivity.class);
        intent.putExtra(INTENT_FRIEND_ID, bean.getFriendId());
        intent.putExtra(INTENT_NICK, bean.getNick());
        intent.putExtra(INTENT_IMG, bean.getImg());
        context.startActivity(intent);
    }

    @Override
    protected void initVM() {
        mVM = getViewModel(NewFriendOperateVM.class);
    }

    @Override
    protected void initView() {
        // getStringExtra gives null for a missing key, so a launch that skips startActivity leaves
        // friendId and nick null.
        friendId = getIntent().getStringExtra(INTENT_FRIEND_ID);
        nick = getIntent().getStringExtra(INTENT_NICK);
        binding.tvName.setText(nick);
        // Falls back to the default user drawable while loading or when the image path is empty.
        ImgLoadUtil.loadWrap(this, getIntent().getStringExtra(INTENT_IMG), binding.ivAvatar, R.drawable.ic_user_default);
    }

    @Override
    protected void bindEvent() {
        binding.llBack.setOnClickListener(v -> finish());
        binding.tvAgree.setOnClickListener(v -> {
            showDialogLoading();
            // The same VM call the list page uses for its inline accept button.
            mVM.agreddAddFriend(friendId);
        });
        binding.tvNeglect.setOnClickListener(v -> {
            showDialogLoading();
            // Ignoring is a status change to STATUS_NEGLECT on the same request id.
            mVM.checkFriend(friendId, STATUS_NEGLECT);
        });
        mVM.agreeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showToast("已添加");
                // 2019 刷新新朋友列表与数量，3002 成为好友
                EventManager.post(new CommonMessageEvent<>(2019, null));
                EventManager.post(new CommonMessageEvent<>(3002, nick));
                // Closes only after posting, so the list has been asked to reload before the user
                // returns to it.
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // An empty server message is replaced by a fixed failure text so the toast is
                // never blank.
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "同意加好友失败" : msg);
            }
        });
        mVM.neglectResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                // Ignoring posts only 2019; no 3002 because no friend was added.
                EventManager.post(new CommonMessageEvent<>(2019, null));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityNewFriendOperateBinding.inflate(getLayoutInflater());
        return binding;
    }
}
