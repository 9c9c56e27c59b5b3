/*
 * Entry screen for a group, built from intent extras: PARAMS_DATA_1 is the group id, PARAMS_DATA_2
 * the name and PARAMS_DATA_3 comma-separated avatar URLs. initData shows the name and avatar, then
 * calls GroupJoinVM.searchGroupMembers. The isJoinGroupLW result sets isJoin and the button text.
 * A later tap on tv_join either opens the group chat or sends a join application through ImVM,
 * whose success opens the chat and closes this screen.
 */
package com.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.util.ToastUtils;
import com.im.vm.GroupJoinVM;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.ActivityJoinGroupBinding;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.RongIM;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import livedata.LiveDataObserver;

/**
 * 加入群界面
 */
public class GroupJoinActivity extends BaseActivity {

    private ActivityJoinGroupBinding mViewBind;
    /**
     * 加入群组相关接口
     */
    private GroupJoinVM mGroupJoinVM;

    private ImVM mImVM;

    /**
     * Stays false until isJoinGroupLW reports, so a tap before then sends an application.
     */
    private boolean isJoin = false;
    private String mCardId;
    private String mName;
    private String mImg;

    @Override
    protected void initVM() {
        mGroupJoinVM = getViewModel(GroupJoinVM.class);
        mImVM = getViewModel(ImVM.class);
    }

    @Override
    protected void bindEvent() {
        // Both clicks are routed through the base class to processClick.
        mViewBind.llBack.setOnClickListener(this);
        mViewBind.tvJoin.setOnClickListener(this);


        //是否已加入群组
        mGroupJoinVM.isJoinGroupLW.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideDialogLoading();
                // The button is shown only once membership is known. Its text then says either
                // view group or join group.
                isJoin = data;
                mViewBind.tvJoin.setVisibility(View.VISIBLE);
                if (data) {
                    mViewBind.tvJoin.setText("查看群组");
                } else {
                    mViewBind.tvJoin.setText("加入群组");
                }
            }
        });

        //加入群组
        mImVM.appLyToGouupLiveData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showCenter(GroupJoinActivity.this, "加入群成功");
                // The chat type is the group conversation type's name in lower case, with the
                // group id as the target.
                ChatNewActivity.start(GroupJoinActivity.this,mName, Conversation.ConversationType.GROUP.getName().toLowerCase(), mCardId);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(GroupJoinActivity.this, "加入群组失败");
            }
        });


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCardId = intent.getStringExtra("PARAMS_DATA_1");
            mName = intent.getStringExtra("PARAMS_DATA_2");
            mImg = intent.getStringExtra("PARAMS_DATA_3");
            if (!TextUtils.isEmpty(mName)) {
                mViewBind.tvName.setText(mName);
            }
            if (!TextUtils.isEmpty(mImg)) {
                // The avatar string is split on commas. For example, "a,b,c" gives three URLs,
                // which are combined into one 120dp image with 1dp gaps.
                String[] urls = mImg.split(",");
                CombineBitmap.init(IMCenter.getInstance().getContext())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(RongUtils.dip2px(120))
                        .setGap(RongUtils.dip2px(1))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_group)
                        .setUrls(urls)
                        .setImageView(mViewBind.ivAvatar).build();
            }
            showDialogLoading();
            String userId = RongIM.getInstance().getCurrentUserId();
            // current comes from the IM user cache and its name is read directly, so this needs
            // the current user's info to be cached already.
            UserInfo current = RongUserInfoManager.getInstance().getUserInfo(userId);

            // Sends the group id, the current user's display name and an empty third argument.
            mGroupJoinVM.searchGroupMembers(mCardId,current.getName(),"");
        }

    }


    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        // The passed color is ignored and the status bar is always white.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ViewBinding initViewBing() {
        mViewBind = ActivityJoinGroupBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void processClick(View v) {
        // The click debounce uses lastClickTime. With the last recorded click at 5000 ms, a tap at
        // 5600 is dropped and a tap at 6100 is handled.
        long currentTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == io.rong.imkit1.R.id.ll_back) {
            if (currentTime - lastClickTime < 1000L) {
                return;
            }
            finish();
        } else if (id == com.dordabex.im.R.id.tv_join) {
            if (currentTime - lastClickTime < 1000L) {
                return;
            }
            // With no group id, the tap is dropped and lastClickTime is not updated.
            if (TextUtils.isEmpty(mCardId)) {
                return;
            }

            if (isJoin) {
                ChatNewActivity.start(this,mName, Conversation.ConversationType.GROUP.getName().toLowerCase(), mCardId);
            } else {
                showDialogLoading();
                // The apply text embeds the applicant's name, e.g. "我是X,申请加入群" for name X.
                mImVM.applyToGroup(mCardId,String.format("我是%s,申请加入群",
                        RongUserInfoManager.getInstance().getUserInfo(RongIM.getInstance().getCurrentUserId()).getName()));
            }
        }

        // Reached only by taps that were not dropped above, so dropped taps do not extend the 1000
        // ms window.
        lastClickTime = currentTime;
    }

}
