/*
 * Hosts one private or group chat screen around an embedded ConversationFragment, and keeps its
 * title bar, group notice, pinned-message bar, mute dialog and blacklist state in step with server
 * data and app-wide events. Callers launch it through the static start overloads. onCreate then
 * reads the intent, builds views and the fragment, and registers LiveData observers, event-bus
 * subscribers, an unread-count observer, a message listener, a call listener and a permission
 * listener; onDestroy removes all of these except the call listener. onResume loads group or peer
 * info and starts a one-minute refresh timer, and onPause stops it. Group info, user info and
 * pin/unpin results come back through GroupsVM and ImVM LiveData. Events numbered 1010–1015 and
 * 2022–2033 update the shared fields such as groupInfo, mIndividualMuteEndTime and
 * mIsAddToBlackList.
 */
package com.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.im.bean.GroupPinBean;
import com.im.framework.bean.GroupBean;
import com.im.framework.bean.UserBean;
import com.im.framework.dialog.LoadingDialog;
import com.im.framework.dialog.OperationTipsDialog;
import com.im.framework.dialog.RequestPermissionsDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.event.EventManager;
import com.im.framework.lib_common.titlebar.NavigationBar;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ActivityHelper;
import com.im.framework.util.AppUtils;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.StringUtil;
import com.im.framework.util.TimeUtil;
import com.im.framework.util.ToastUtils;
import com.im.imfunction.NewRongYunClient;
import com.im.tydomain.provider.utils.LogUtils;
import com.im.vm.GroupsVM;
import com.im.vm.ImVM;

import io.rong.callkit.RongCallCustomerHandlerListener;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit1.IMCenter;
import io.rong.imkit1.RongIM;
import io.rong.imkit1.activity.RongBaseActivity;
import io.rong.imkit1.conversation.ConversationFragment;
import io.rong.imkit1.feature.forward.ClearMessagesUnreadMessage;
import io.rong.imkit1.feature.forward.GroupSetTopMsg;
import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imkit1.feature.forward.SyncHasMuted;
import io.rong.imkit1.feature.forward.SyncHasUnmuted;
import io.rong.imkit1.feature.forward.VoiceDMessage;
import io.rong.imkit1.feature.resend.ResendManager;
import io.rong.imkit1.listener.AddToBlackListListener;
import io.rong.imkit1.listener.ConversationItemOptionListener;
import io.rong.imkit1.listener.OnMuteDialogListener;
import io.rong.imkit1.manager.UnReadMessageManager;
import io.rong.imkit1.utils.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import livedata.LiveDataObserver;

import org.devio.hi.library.util.AppGlobals;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as its own unread-count observer in initView and as click listener for the pinned bar
 * and its delete icon in bindEvent.
 */
public class ChatNewActivity extends RongBaseActivity implements UnReadMessageManager.IUnReadMessageObserver, View.OnClickListener {
    /**
     * Set by messageWrapperListener on each received message and read by onCountChanged. It is
     * false when the newest message belongs to this chat's target, so the unread badge is then
     * left as it was.
     */
    private boolean isUpdateCount = true;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private ConversationFragment mConversationFragment;
    private GroupsVM mGroupsVM;
    private ImVM mPresent;
    private LoadingDialog mLoadingDialog;

    public String getmTargetId() {
        return mTargetId;
    }

    public void setmTargetId(String mTargetId) {
        this.mTargetId = mTargetId;
    }

    /**
     * Reuses one lazily created dialog. If it is already showing, the new text and icon are
     * ignored rather than replacing the visible ones.
     */
    protected void showDialogLoading(String content, int iconResId) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContentText(content).setIconResId(iconResId).show();
        }
    }

    public void showDialogLoading() {
        showDialogLoading("", 0);
    }

    public void hideDialogLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * All overloads put the title into a Bundle merged with putExtras, because initView reads it
     * back through getExtras().getString("title"). The conversation type travels as a string that
     * initView upper-cases into the enum.
     */
    public static void start(Activity context, String title, String conversationType, String targetId) {
        start(context, title, conversationType, targetId, false);
    }

    /**
     * Also passes a message UID, which initConversationFragment hands to a newly created fragment
     * as its "UID" argument. System emoji are not disabled here.
     */
    public static void start(Activity context, String title, String conversationType, String targetId, String messageUID) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        Intent intent = new Intent(context, ChatNewActivity.class);
        intent.putExtra("ConversationType", conversationType);
        intent.putExtra("targetId", targetId);
        intent.putExtra("disableSystemEmoji", false);
        intent.putExtra("UID", messageUID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void start(Activity context, String title, String conversationType, String targetId, boolean disableSystemEmoji) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        Intent intent = new Intent(context, ChatNewActivity.class);
        intent.putExtra("ConversationType", conversationType);
        intent.putExtra("targetId", targetId);
        intent.putExtra("disableSystemEmoji", disableSystemEmoji);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before content is set, so this and the status-bar
        // setup come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImmersionBar.with(this)
                .statusBarColor(com.im.llm.R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
        setContentView(com.dordabex.im.R.layout.conversation_activity_conversation);
        // Without an intent there is no target id or conversation type to read, so the screen
        // closes before any view or listener is set up.
        if (getIntent() == null) {
            finish();
            return;
        }
        // The inherited title bar is hidden because initTitleBar inflates a chat-specific
        // NavigationBar into root instead.
        mTitleBar.setVisibility(View.GONE);
        initVM();
        initView();
        initData();
        bindEvent();
        ActivityHelper.add(this);
        // Both handlers post to the main looper. They are created here, before onResume can call
        // startTimer, which uses mTimehandler without a null check.
        mTimehandler = new Handler(Looper.getMainLooper());
        mMuteDownTimehandler = new Handler(Looper.getMainLooper());
    }

    //禁言倒计时
    private Handler mMuteDownTimehandler;
    private static final long MUTE_DOWN_INTERVAL = 1000;


    /**
     * Re-posts itself every second while an end time and a dialog both exist, reading
     * mIndividualMuteEndTime afresh on each tick. If a 2030 event sets that field to null, the
     * next tick does nothing and the loop stops.
     */
    private final Runnable mMuteDownTimeRunnable = new Runnable() {
        @Override
        public void run() {
            //禁言倒计时
            long currentTime;
            if (mIndividualMuteEndTime != null && mMutedDialog != null) {
                currentTime = TimeUtil.getBeijingCurrentTime();
                long downCount = mIndividualMuteEndTime - currentTime;
                if (downCount <= 0) {//用户解禁结束
                    mMutedDialog.dismiss();
                    return;
                }
                // The remaining count is split as seconds: 3725 gives 3725/3600 = 1 hour,
                // 3725%3600/60 = 2 minutes and 3725%60 = 5 seconds, shown as 01:02:05.
                String content = StringUtil.format("禁言倒计时 %s", String.format(Locale.getDefault(), "%02d:%02d:%02d", downCount / 3600, downCount % 3600 / 60, downCount % 60));
                mMutedDialog.setContent(content);
                mMuteDownTimehandler.postDelayed(this, MUTE_DOWN_INTERVAL);
            }
        }
    };


    boolean mIsStartMuteDownTimer = false;

    /**
     * The flag keeps repeated calls from posting a second copy of the runnable, which would tick
     * twice per second. stopMiteDownTimer resets it.
     */
    private void startMiteDownTimer() {
        if (mIsStartMuteDownTimer) return;
        mIsStartMuteDownTimer = true;
        if (mMuteDownTimehandler != null) {
            mMuteDownTimehandler.postDelayed(mMuteDownTimeRunnable, MUTE_DOWN_INTERVAL);
        }
    }

    /**
     * Removes any pending tick and clears the flag, so the next startMiteDownTimer can post again.
     */
    private void stopMiteDownTimer() {
        if (mMuteDownTimehandler != null) {
            mMuteDownTimehandler.removeCallbacks(mMuteDownTimeRunnable);
        }
        mIsStartMuteDownTimer = false;
    }


    /**
     * 定时器
     */
    private Handler mTimehandler;
    /**
     * 60,000 ms, so group or peer info is fetched again once a minute while the screen is resumed.
     */
    private static final long INTERVAL = 1000 * 60;

    /**
     * The group branch refreshes through groupInfoResult and the private branch through
     * getUserInfoByIdLiveData. Both observers are set in bindEvent, so each tick updates the title
     * bar the same way as the load in onResume.
     */
    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // 定时刷新群信息或对方用户信息
            if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                mGroupsVM.getInfo(mTargetId);
            } else if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                // The group id is passed when group info has already been loaded, otherwise an
                // empty string.
                mPresent.getUserfInfoById(mTargetId, groupInfo == null ? "" : groupInfo.getGroupId());
            }
            mTimehandler.postDelayed(this, INTERVAL);
        }
    };

    /**
     * Guarded by mIsStartTimer, so each onResume posts at most one runnable. The first refresh
     * comes one INTERVAL later, since onResume has just loaded the data.
     */
    private void startTimer() {
        if (mIsStartTimer) return;
        mIsStartTimer = true;
        mTimehandler.postDelayed(mTimerRunnable, INTERVAL);
    }

    private void stopTimer() {
        mTimehandler.removeCallbacks(mTimerRunnable);
        mIsStartTimer = false;
    }

    private void initVM() {
        mGroupsVM = new GroupsVM(AppGlobals.INSTANCE.get());
        mPresent = new ImVM(AppGlobals.INSTANCE.get());
        EventManager.register(this);
    }

    private LinearLayout root;
    private NavigationBar navigationBar;
    private TextView tv_notice_content;
    private CardView ll_group_noice_display;
    private String title;

    private View mViewTopLine;
    private TextView mTvPinTitle;
    private TextView mTvPinContent;
    private ImageView mIvPinImage;
    private ImageView mIvPinDelete;
    private ConstraintLayout mClPin;
    private CardView mCardViewPin;
    private View mSpaceViewPin;
    /**
     * Reads the launch extras first because initTitleBar needs title, and initConversationFragment
     * needs mMessageUid.
     */
    protected void initView() {
        UnReadMessageManager.getInstance().addObserver(null, this);
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("targetId");
        mMessageUid = intent.getStringExtra("UID");
        // For example "group" becomes GROUP. A missing extra fails in requireNonNull, and an
        // unknown name makes valueOf throw.
        mConversationType = Conversation.ConversationType.valueOf(Objects.requireNonNull(intent.getStringExtra("ConversationType")).toUpperCase(Locale.US));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        {
            root = findViewById(com.dordabex.im.R.id.root);
            tv_notice_content = findViewById(io.rong.sight.R.id.tv_notice_content);
            ll_group_noice_display = findViewById(com.dordabex.im.R.id.ll_group_noice_display);
            mClPin = findViewById(com.dordabex.im.R.id.cl_pin);

            mViewTopLine = findViewById(com.dordabex.im.R.id.view_top_line);
            mTvPinTitle = findViewById(com.dordabex.im.R.id.tv_pin_title);
            mTvPinContent = findViewById(com.dordabex.im.R.id.tv_pin_content);
            mIvPinImage = findViewById(com.dordabex.im.R.id.iv_pin);
            mIvPinDelete = findViewById(com.dordabex.im.R.id.iv_pin_delete);
            mCardViewPin = findViewById(com.dordabex.im.R.id.cd_iv_pin);
            mSpaceViewPin = findViewById(com.dordabex.im.R.id.v_pin_space);
        }
        initTitleBar();
        initConversationFragment();
    }

    /**
     * Back in the bar is first offered to the fragment. The activity finishes only when the
     * fragment's onBackPressed returns false. If the fragment is null nothing happens.
     */
    private void initTitleBar() {
        navigationBar = new NavigationBar.Builder(this, com.dordabex.im.R.layout.layout_titlebar_for_chat, root)
                .setText(com.im.llm.R.id.title, title)
                .setOnClickListener(com.dordabex.im.R.id.back, view -> {
                    if (mConversationFragment != null && !mConversationFragment.onBackPressed()) {
                        finish();
                    }
                }).create();
    }

    /**
     * Same back handling as the title bar. The method returns false for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (mConversationFragment != null && !mConversationFragment.onBackPressed()) {
                finish();
            }
        }
        return false;
    }

    /**
     * Looks the fragment up by class-name tag so that an instance the FragmentManager restored
     * after recreation is shown again instead of adding a second one. commitAllowingStateLoss lets
     * the commit proceed even after state has been saved.
     */
    private void initConversationFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(ConversationFragment.class.getCanonicalName());
        FragmentTransaction ft;
        // On the reuse path neither the option listener nor the UID argument is set again here.
        if (fragment != null) {
            mConversationFragment = (ConversationFragment) fragment;
            ft = fragmentManager.beginTransaction();
            ft.show(mConversationFragment);
            ft.commitAllowingStateLoss();
        } else {
            // A new fragment gets the pin/unpin listener and the message UID from the intent
            // before it is added to rong_content under the tag searched for above.
            mConversationFragment = new ConversationFragment();
            mConversationFragment.setConversationItemOptionListener(mConversationItemOptionListener);
            Bundle args = new Bundle();
            args.putString("UID", mMessageUid);
            mConversationFragment.setArguments(args);
            ft = fragmentManager.beginTransaction();
            ft.add(com.dordabex.im.R.id.rong_content, mConversationFragment, ConversationFragment.class.getCanonicalName());
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * Null until groupInfoResult first delivers a group with a role. The event handlers and the
     * private-chat user lookup check it before use.
     */
    private GroupBean groupInfo;

    protected void initData() {

    }

    /**
     * Wires the views to their handlers and subscribes to every LiveData. The observers are bound
     * to this activity's lifecycle, so results arriving after destruction are not delivered.
     */
    protected void bindEvent() {
        mClPin.setOnClickListener(this);
        mIvPinDelete.setOnClickListener(this);

        // Tapping the notice tells the server it has been read, hides the notice and lets the
        // pinned bar take its place if a pin exists, then opens GroupNoChangeActivity. Taps before
        // groupInfo loads do nothing.
        ll_group_noice_display.setOnClickListener(v -> {
            if (groupInfo != null) {
                mGroupsVM.cheack_Introduce(groupInfo.getGroupId());
                ll_group_noice_display.setVisibility(View.GONE);
                if (mIsNeedShowPinnedMessage) {
                    mClPin.setVisibility(View.VISIBLE);
                    mViewTopLine.setVisibility(View.VISIBLE);
                }else{
                    mClPin.setVisibility(View.GONE);
                    mViewTopLine.setVisibility(View.GONE);
                }
                GroupNoChangeActivity.startGroupNoChangeActivity(this, mTargetId);
            }
        });
        initvoip();
        //请根据需求注册您自己的 RongIMClient.OnReceiveMessageWrapperListener 事件监听器
        RongIM.addOnReceiveMessageListener(messageWrapperListener);

        // Handles the result of mGroupsVM.getInfo, which runs on resume, on each timer tick and
        // after events 2023, 2025 and 2028.
        mGroupsVM.groupInfoResult.observe(this, new LiveDataObserver<GroupBean>() {
            @Override
            public void onSuccess(GroupBean data) {
                // A null group is treated as dissolved. The local conversation is removed and the
                // screen closes.
                if (data == null) {
                    runOnUiThread(() -> ToastUtils.showToast("此群已解散"));
                    RongIMClient.getInstance().removeConversation(Conversation.ConversationType.GROUP, mTargetId, null);
                    finish();
                    return;
                }
                // A group without a role for the current user is treated as no longer joined, with
                // the same removal and close.
                if (data.getRole() == null) {
                    runOnUiThread(() -> ToastUtils.showToast("您当前不在此群组"));
                    RongIMClient.getInstance().removeConversation(Conversation.ConversationType.GROUP, mTargetId, null);
                    finish();
                    return;
                }
                groupInfo = data;
                // Any exception below, such as JSON that fails to parse, is only logged. UI steps
                // after the failing line are then skipped for this update.
                try {
                    Gson gson = new Gson();

                    if (mConversationFragment != null && mConversationFragment instanceof ConversationFragment) {
                        ConversationFragment f = (ConversationFragment) mConversationFragment;
                        // The can't-speak tip shows only for non-admins in a group whose hasSpeak
                        // flag is set. The mute end time is copied both to the fragment and to
                        // mIndividualMuteEndTime, which the photo check and the mute dialog read.
                        f.showCanSpeakTips(!groupInfo.isAdmin() && groupInfo.getHasSpeak());
                        f.setAdmin(groupInfo.isAdmin());
                        f.setMuteData(groupInfo.getIndividualMuteEndTime());
                        mIndividualMuteEndTime = groupInfo.getIndividualMuteEndTime();
                        mConversationFragment.setOnMuteDialogListener(mOnMuteDialogListener);
                        if (!TextUtils.isEmpty(groupInfo.getPinnedMessage())) {
                            // The pinned-message JSON is parsed to pass only its message UID to
                            // the fragment. An empty string clears it.
                            f.setPinnedMessageID(gson.fromJson(groupInfo.getPinnedMessage(), GroupPinBean.class).getMessageUid());
                        }else{
                            f.setPinnedMessageID("");
                        }
                    }

                    String content = groupInfo.getIntroduce();
                    // The image marker inside the notice text is replaced by a text placeholder
                    // before display.
                    if (content.contains("%NOTICEIMG%")) {
                        content = content.replace("%NOTICEIMG%", "[图片]");
                    }
                    tv_notice_content.setText(content);
                    // The notice appears only when it is non-empty and hasSeenIntroduce is 0. A
                    // value of 1 or an empty notice hides it, and any other value leaves its
                    // visibility as it was.
                    if (!TextUtils.isEmpty(groupInfo.getIntroduce()) && groupInfo.getHasSeenIntroduce() != 1) {
                        if (groupInfo.getHasSeenIntroduce() == 0) {
                            ll_group_noice_display.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_group_noice_display.setVisibility(View.GONE);
                    }

                    updateTitle();
                    // The pinned bar and its top line show only while the notice is hidden, so at
                    // most one of them sits above the chat. mIsNeedShowPinnedMessage remembers a
                    // pin exists so the notice click can reveal the bar later.
                    if (!TextUtils.isEmpty(groupInfo.getPinnedMessage())){
                        mIsNeedShowPinnedMessage = true;
                        mClPin.setVisibility(ll_group_noice_display.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        mViewTopLine.setVisibility(ll_group_noice_display.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        mTvPinTitle.setText("置顶消息");
                        GroupPinBean groupPinBean = gson.fromJson(groupInfo.getPinnedMessage(), GroupPinBean.class);
                        if (groupPinBean != null){
                            mTvPinContent.setText(groupPinBean.getText());
                            mPinnedMessageId = groupPinBean.getMessageUid();
                            // Without an image URL the thumbnail, its card and the spacer are all
                            // hidden, so the text uses the full width.
                            if (TextUtils.isEmpty(groupPinBean.getImageUrl())){
                                mIvPinImage.setVisibility(View.GONE);
                                mCardViewPin.setVisibility(View.GONE);
                                mSpaceViewPin.setVisibility(View.GONE);
                            }else{
                                mIvPinImage.setVisibility(View.VISIBLE);
                                mCardViewPin.setVisibility(View.VISIBLE);
                                mSpaceViewPin.setVisibility(View.VISIBLE);
                                ImgLoadUtil.loadWrap(ChatNewActivity.this, groupPinBean.getImageUrl(), mIvPinImage,com.dordabex.im.R.drawable.ic_loading_48_48);
                            }
                            // Only admins see the delete icon, whose click goes through onClick to
                            // cancelGroupPinnedMessage.
                            mIvPinDelete.setVisibility(groupInfo.isAdmin() ? View.VISIBLE : View.GONE);
                        }else{
                            mClPin.setVisibility(View.GONE);
                            mViewTopLine.setVisibility(View.GONE);
                            mIsNeedShowPinnedMessage = false;
                        }
                    }else{
                        mClPin.setVisibility(View.GONE);
                        mViewTopLine.setVisibility(View.GONE);
                        mIsNeedShowPinnedMessage = false;
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                if (isFinishing()) {
                    return;
                }
                TextView tv_status = navigationBar.findViewById(com.dordabex.im.R.id.tv_status);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("连接中");
                tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_86888C));
            }
        });
        // The more button opens group settings for groups and the peer's info page for private
        // chats. For other conversation types it gets no listener.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            navigationBar.findViewById(com.dordabex.im.R.id.iv_more).setOnClickListener(v -> {
                //群设置
                GroupSettingActivity.start(this, mTargetId);
            });
        } else if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            navigationBar.findViewById(com.dordabex.im.R.id.iv_more).setOnClickListener(v -> {
                ChatInfoActivity.startActivity(ChatNewActivity.this, mTargetId, "", "", "", ChatInfoActivity.PRIVATE, ChatInfoActivity.OTHER_PAGER);
            });
        }
        // Handles peer info loaded in onResume and on each timer tick for private chats.
        mPresent.getUserInfoByIdLiveData.observe(this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                if (data == null) {
                    return;
                }
                mUserBean = data;

                // When the peer is not a friend, the conversation is removed and the screen
                // closes. The assistant id is exempt. The rest of this callback still runs after
                // finish.
                if (data.getHasFriend() == 0) {//非好友
                    if (!mTargetId.equals(AppUtils.getAsentID())) {
                        runOnUiThread(() -> ToastUtils.showToast("非好友关系，不能执行此操作"));
                        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, mTargetId, null);
                        finish();
                    }
                }
                TextView tv_title = navigationBar.findViewById(com.im.llm.R.id.title);
                // The title prefers the friend remark name and falls back to the nickname. The
                // assistant always gets its fixed label.
                if (!TextUtils.isEmpty(mTargetId) && mTargetId.equals(AppUtils.getAsentID())) {
                    tv_title.setText("小助手");
                } else {
                    tv_title.setText(TextUtils.isEmpty(data.getFriendName()) ? data.getNick() : data.getFriendName());
                }
                TextView tv_status = navigationBar.findViewById(com.dordabex.im.R.id.tv_status);
                tv_status.setVisibility(View.VISIBLE);
                // Online status 0 shows green online text, 1 or 2 shows the formatted last-online
                // time, and any other value hides the status line.
                if (data.getOnlineStatus() == 0) {
                    tv_status.setText("在线");
                    tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_177D37));
                } else if (data.getOnlineStatus() == 1 || data.getOnlineStatus() == 2) {
                    tv_status.setText(TimeUtil.formatUnOnlineTime(data.getOnlineTime()));
                    tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_86888C));
                } else {
                    tv_status.setVisibility(View.GONE);
                }

                // mUserIds keeps just the latest peer id, cleared before each add, so presence
                // event 2022 is applied only for this peer. The assistant is never added.
                if (!TextUtils.isEmpty(data.getUserId())) {
                    if (!AppUtils.getAsentID().equals(data.getUserId())) {
                        mUserIds.clear();
                        mUserIds.add(data.getUserId());
                    }
                }
                if (mConversationFragment != null) {
                    // Blacklist state is kept both here, for the photo check in onStringEvent, and
                    // in the fragment, which calls mAddToBlackListListener when the user tries to
                    // send.
                    mIsAddToBlackList = data.isHasBlackedByTarget();//黑名单状态,好友请求的 对方状态。
                    mConversationFragment.setAddBlackList(data.isHasBlackedByTarget());
                    mConversationFragment.setAddToBlackListListener(mAddToBlackListListener);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                if (isFinishing()) {
                    return;
                }
                TextView tv_status = navigationBar.findViewById(com.dordabex.im.R.id.tv_status);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("连接中");
                tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_86888C));
            }
        });

        // Replaces the global permission-request listener with a dialog owned by this activity.
        // onDestroy sets it back to null so the listener stops pointing at this activity.
        PermissionCheckUtil.setRequestPermissionListListener((context, permissionsNotGranted, callback) -> {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRequestPermissionsDialog = new RequestPermissionsDialog(ChatNewActivity.this, io.rong.callkit.R.style.TransparentDialog);
                        mRequestPermissionsDialog.setOnButtonListener(new RequestPermissionsDialog.OnButtonListener() {
                            @Override
                            public void onCancle() {
                                mRequestPermissionsDialog.dismiss();
                                callback.cancelled();
                            }

                            @Override
                            public void onOk() {
                                mRequestPermissionsDialog.dismiss();
                                callback.confirmed();
                            }
                        });
                        mRequestPermissionsDialog.show();
                        // The first permission that matches in this order picks the explanation
                        // text. If none matches, the dialog shows its default content.
                        if (permissionsNotGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            mRequestPermissionsDialog.setContent(getString(com.im.llm.R.string.permission_storage));
                        } else if (permissionsNotGranted.contains(Manifest.permission.CAMERA)) {
                            mRequestPermissionsDialog.setContent(getString(com.im.llm.R.string.permission_camera));
                        } else if (permissionsNotGranted.contains(Manifest.permission.RECORD_AUDIO)) {
                            mRequestPermissionsDialog.setContent(getString(com.im.llm.R.string.permission_microphone));
                        } else if (permissionsNotGranted.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                || permissionsNotGranted.contains(Manifest.permission.READ_MEDIA_VIDEO)
                                || permissionsNotGranted.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                            mRequestPermissionsDialog.setContent(getString(com.im.llm.R.string.permission_storage));
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        });

        // After a pin succeeds the loading dialog closes and a notice message is sent to the chat.
        // senndPinnedMessage also posts event 2028, which reloads group info and redraws the
        // pinned bar.
        mGroupsVM.setGroupPinnedMessageLW.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showCenter(ChatNewActivity.this, "置顶成功");
                String content = StringUtil.format("\"[%s]\"置顶了一条消息", LoginManager.getCurrentUserName());
                senndPinnedMessage(content);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(ChatNewActivity.this, errMsg);
            }
        });
        mGroupsVM.cancleGroupPinnedMessageLW.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // mPinnedMessageId is cleared at once so a tap on the bar no longer scrolls to the
                // old message, even before group info reloads.
                mPinnedMessageId = "";
                hideDialogLoading();
                ToastUtils.showCenter(ChatNewActivity.this, "取消置顶成功");
                String content = StringUtil.format("\"[%s]\"取消了消息置顶", LoginManager.getCurrentUserName());
                senndPinnedMessage(content);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(ChatNewActivity.this, errMsg);
            }
        });

        // Second half of the shared ID card flow started by event 2033. It handles the card
        // owner's info, fetched when the current user is not a super admin.
        mPresent.loginUserInfoLiveData.observe(this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                if (isFinishing()) {
                    return;
                }
                hideDialogLoading();
                if (data == null) {
                    return;
                }
                // The profile opens only when the card owner is a super admin. In every other
                // case, including a failed load, the same "cannot add" toast appears.
                if (!data.isSuperAdmin()) {
                    ToastUtils.showCenter(ChatNewActivity.this, "该用户无法添加");
                    return;
                }
                if (mShareIdCard != null) {
                    ChatInfoActivity.startActivity(ChatNewActivity.this, mShareIdCard.getCardId(), mShareIdCard.getCardImg(), mShareIdCard.getCardName(), "", ChatInfoActivity.PRIVATE, ChatInfoActivity.OTHER_PAGER);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                if (isFinishing()) {
                    return;
                }
                hideDialogLoading();
                ToastUtils.showCenter(ChatNewActivity.this, "该用户无法添加");
            }
        });

    }

    /**
     * Posts event 2028 locally, so this screen reloads group info, and sends a GroupSetTopMsg
     * carrying content to the conversation so other members see the change.
     */
    public void senndPinnedMessage(String content){
        EventBus.getDefault().post(new CommonMessageEvent<String>(2028, mTargetId));
        GroupSetTopMsg reCallDrawInMsg = GroupSetTopMsg.obtain(content);
        IMCenter.getInstance().sendMessage(mConversationType, mTargetId, reCallDrawInMsg, null, null, null);
    }

    /**
     * Needs groupInfo to be non-null. Member count is copied from total, and the status reads like
     * "20 members, 5 online" from total and onlineTotal.
     */
    private void updateTitle() {
        TextView tv_title = navigationBar.findViewById(com.im.llm.R.id.title);
        TextView tv_status = navigationBar.findViewById(com.dordabex.im.R.id.tv_status);
        groupInfo.setGroupMemberCount(groupInfo.getTotal());
        tv_title.setText(groupInfo.getGroupName());
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText(StringUtil.format("%s位成员，%s位在线", groupInfo.getTotal(), groupInfo.getOnlineTotal()));
        tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_86888C));
    }

    /**
     * Runs again after every return from settings or profile screens, so changes made there show
     * up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            mGroupsVM.getInfo(mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            //进来之后清除未读消息
            ClearMessagesUnreadMessage clearMessagesUnreadMessage = ClearMessagesUnreadMessage.obtain(mTargetId);
            // A ClearMessagesUnreadMessage is sent to the peer each time the private chat is
            // resumed.
            IMCenter.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, clearMessagesUnreadMessage, null, null, null);


            // For the assistant the method returns here with a fixed title and no status line. The
            // peer lookup, setTargetId and startTimer are all skipped.
            if (mTargetId.equals(AppUtils.getAsentID())) {//如果是小助手
                TextView tv_title = navigationBar.findViewById(com.im.llm.R.id.title);
                tv_title.setText("小助手");

                TextView tv_status = navigationBar.findViewById(com.dordabex.im.R.id.tv_status);
                tv_status.setVisibility(View.GONE);
                return;
            }
            mPresent.getUserfInfoById(mTargetId, groupInfo == null ? "" : groupInfo.getGroupId());
        }
        // Records the open chat's target in NewRongYunClient. onPause sets it back to an empty
        // string.
        NewRongYunClient.getInstance().setTargetId(mTargetId);
        startTimer();
    }

    public void startOnTimeRefershOnlineStatus() {

    }


    boolean mIsStartTimer = false;

    /**
     * Skipped while isUpdateCount is false. Counts from 1 to 99 show as numbers, 150 shows the
     * count_99 string, and 0 or less hides the badge.
     */
    @Override
    public void onCountChanged(int count) {
        if (!isUpdateCount) {
            return;
        }
        TextView unreadCountTv = navigationBar.findViewById(com.dordabex.im.R.id.tv_un_read);
        if (count > 0) {
            unreadCountTv.setVisibility(View.VISIBLE);
            if (count < 100) {
                unreadCountTv.setText(String.valueOf(count));
            } else {
                unreadCountTv.setText(com.dordabex.im.R.string.count_99);
            }
        } else {
            unreadCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Bus events are delivered on the main thread. The 1010 branch closes the screen when the
     * removed group in event.obj is this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(android.os.Message event) {
        switch (event.what) {
            case 1010: {
                if (event.obj instanceof GroupBean && TextUtils.equals(((GroupBean) event.obj).getGroupId(), mTargetId)) {
                    //被移除群
                    finish();
                }
                break;
            }
            case 1015://有新成员加入
                // Adds event.arg1 to the member total, e.g. 20 plus 3 gives 23. Skipped until
                // groupInfo is loaded and for other groups (event.obj), as is the 1011 branch below.
                if (groupInfo == null || !TextUtils.equals((String) event.obj, mTargetId)) break;
                groupInfo.setTotal(groupInfo.getTotal() + event.arg1);
                updateTitle();
                break;
            case 1011://有人离开
                if (groupInfo == null || !TextUtils.equals((String) event.obj, mTargetId)) break;
                // Subtracts event.arg1, for example 23 minus 2 gives 21, and redraws the title.
                groupInfo.setTotal(groupInfo.getTotal() - event.arg1);
                updateTitle();
                break;
        }
    }

    /**
     * Undoes onResume. Both timers stop so nothing is posted while the screen is hidden, and the
     * target id recorded in NewRongYunClient is cleared.
     */
    @Override
    protected void onPause() {
        super.onPause();
        NewRongYunClient.getInstance().setTargetId("");
        stopTimer();
        stopMiteDownTimer();
    }


    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so its window does not outlive
        // the activity.
        hideDialogLoading();
        super.onDestroy();
        ActivityHelper.remove(this);
        EventManager.unregister(this);
        // Each registration made in initVM, initView and bindEvent is undone here, except the call
        // listener set by initvoip.
        UnReadMessageManager.getInstance().removeObserver(this);
        RongIM.removeOnReceiveMessageListener(messageWrapperListener);
        PermissionCheckUtil.setRequestPermissionListListener(null);

    }

    /**
     * Dispatches on event type, and each branch casts getmData to the type it expects. Every
     * branch except 2022 and 2033 first checks that the event concerns mTargetId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(CommonMessageEvent event) {
        if (event.getmType() == 2022) {
            SubscribeInfoEvent subscribeInfoEvent = (SubscribeInfoEvent) event.getmData();
            // Presence updates are ignored unless the user id is in mUserIds, which holds only the
            // private peer.
            if (subscribeInfoEvent == null || subscribeInfoEvent.getUserId() == null || !mUserIds.contains(subscribeInfoEvent.getUserId())) {
                return;
            }

            TextView tv_status = navigationBar.findViewById(com.dordabex.im.R.id.tv_status);
            tv_status.setVisibility(View.VISIBLE);
            // The status line is made visible before this check, so an event without details shows
            // whatever text it already held.
            if (subscribeInfoEvent.getDetails() == null || subscribeInfoEvent.getDetails().isEmpty()) return;
            SubscribeInfoEvent.SubscribeEventDetail subscribeEventDetail = subscribeInfoEvent.getDetails().get(0);

            // Only the first detail is read. Event value 1 means online, and any other value shows
            // the change time in grey.
            if (subscribeInfoEvent.getDetails().get(0).getEventValue() == 1) {
                tv_status.setText("在线");
                tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_177D37));
            } else {
                tv_status.setText(TimeUtil.formatUnOnlineTime(subscribeEventDetail.getChangeTime()));
                tv_status.setTextColor(getResources().getColor(com.dordabex.im.R.color.color_86888C));
            }
        } else if (event.getmType() == 2023) {
            // Events 2023, 2025 and 2028 only trigger a group info reload when they concern this
            // target.
            if (event.getmData() instanceof String && TextUtils.equals((String) event.getmData(), mTargetId)) {
                mGroupsVM.getInfo(mTargetId);
            }
        } else if (event.getmType() == 2025) {
            Message message = (Message) event.getmData();
            if (message.getTargetId().equals(mTargetId)) {
                mGroupsVM.getInfo(mTargetId);
            }
        }else if (event.getmType() == 2028) {
            if (((String)event.getmData()).equals(mTargetId)) {//置顶消息变更后刷新群信息
                mGroupsVM.getInfo(mTargetId);
            }
        } else if (event.getmType() == 2029) {//单体禁言
            // Applies only when both the group and the muted user match this chat and the current
            // user. The new end time goes to the field and the fragment, but no dialog is opened
            // here.
            SyncHasMuted syncHasMuted = (SyncHasMuted) event.getmData();
            String userId = syncHasMuted.getTargetId();
            String currentId = RongCoreClient.getInstance().getCurrentUserId();
            if (syncHasMuted.getGroupId().equals(mTargetId) && userId.equals(currentId)) {
                    mIndividualMuteEndTime = syncHasMuted.getIndividualMuteEndTime();
                    if (mConversationFragment != null) {
                        mConversationFragment.setMuteData(syncHasMuted.getIndividualMuteEndTime());
                    }
            }
        } else if (event.getmType() == 2030) {//单体解禁
            // Clearing the end time also ends the countdown runnable's loop, and an open mute
            // dialog is dismissed.
            SyncHasUnmuted mSyncHasUnmuted = (SyncHasUnmuted) event.getmData();
            String userId = mSyncHasUnmuted.getTargetId();
            String currentId = RongCoreClient.getInstance().getCurrentUserId();
            if (mSyncHasUnmuted.getGroupId().equals(mTargetId) && userId.equals(currentId)) {
                    mIndividualMuteEndTime = null;
                    if (mConversationFragment != null) {
                        mConversationFragment.setMuteData(null);
                        if (mMutedDialog != null && mMutedDialog.isShowing()) {
                            mMutedDialog.dismiss();
                        }
                    }
            }
        } else if (event.getmType() == 2031) {//被拉黑
            // Blacklist changes are ignored in group chats and only update the flag and the
            // fragment in private chats.
            if (((String) event.getmData()).equals(mTargetId)) {
                if (mConversationType == Conversation.ConversationType.GROUP) {
                    return;
                }
                mIsAddToBlackList = true;
                if (mConversationFragment != null) {
                    mConversationFragment.setAddBlackList(true);
                }
            }
        } else if (event.getmType() == 2032) {//取消拉黑
            if (((String) event.getmData()).equals(mTargetId)) {
                if (mConversationType == Conversation.ConversationType.GROUP) {
                    return;
                }
                mIsAddToBlackList = false;
                if (mConversationFragment != null) {
                    mConversationFragment.setAddBlackList(false);
                }
            }
        } else if (event.getmType() == 2033) {
            // The card is stored in mShareIdCard so the loginUserInfoLiveData observer can open it
            // later. A card for the current user is refused with a toast.
            ShareIdCard shareIdCard = (ShareIdCard) event.getmData();
            mShareIdCard = shareIdCard;
            if (shareIdCard.getCardId().equals(LoginManager.getCurrentUserInfo().getUserId())) {
                ToastUtils.showCenter(ChatNewActivity.this, "该用户无法添加");
                return;
            }

            // A super admin opens the card's profile directly. Other users wait for the card
            // owner's info to decide.
            if (LoginManager.getCurrentUserInfo().isSuperAdmin()) {
                ChatInfoActivity.startActivity(ChatNewActivity.this, shareIdCard.getCardId(), shareIdCard.getCardImg(), shareIdCard.getCardName(), "", ChatInfoActivity.PRIVATE, ChatInfoActivity.OTHER_PAGER);
            } else {
                showDialogLoading();
                mPresent.getLoginUserfInfoById(shareIdCard.getCardId(), "");
            }
        }
    }

    /**
     * Holds at most one id, the private peer, filled by the user info observer and read by the
     * 2022 presence branch.
     */
    ArrayList<String> mUserIds = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String str) {
        switch (str) {
            case "slected_photo":
                // Blacklisted private chats cannot pick photos. The same toast text is shown as in
                // mAddToBlackListListener.
                if (mIsAddToBlackList && mConversationType == Conversation.ConversationType.PRIVATE) {
                    ToastUtils.showCenter(ChatNewActivity.this, "你已被对方拉黑，无法进行聊天");
                    break;
                }
                if (mConversationType == Conversation.ConversationType.GROUP && mIndividualMuteEndTime != null) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                    // The end time is compared in seconds since the epoch. The calendar's time
                    // zone does not change getTimeInMillis.
                    long currentTime = calendar.getTimeInMillis() / 1000;
                    // An end time still in the future, for example 600 seconds ahead, or an end
                    // time of 0 counts as muted, and the mute dialog is shown instead of the
                    // album.
                    if (mIndividualMuteEndTime - currentTime > 0 || mIndividualMuteEndTime == 0) {//禁言
                        if (mOnMuteDialogListener != null) {
                            mOnMuteDialogListener.onMuteDialog(mIndividualMuteEndTime);
                        }
                        break;
                    }
                }
                MultimediaPhotoAlbumIDialog.startActivity(this, 0, mTargetId, mConversationType);
                break;
        }
    }

    /**
     * 通话回调
     */
    private void initvoip() {
        // Installs a global call listener. Of its callbacks only onCallDisconnected acts, and
        // handleActivityResult returns an empty list.
        RongCallKit.setCustomerHandlerListener(new RongCallCustomerHandlerListener() {
            @Override
            public List<String> handleActivityResult(int requestCode, int resultCode, Intent data) {
                return Collections.emptyList();
            }

            @Override
            public void addMember(Context context, ArrayList<String> currentMemberIds) {

            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {

            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                // Only the caller's side records the call, so one call produces one VoiceDMessage
                // in the chat rather than one per participant.
                if (!callSession.getCallerUserId().equals(NewRongYunClient.getInstance().getCurrentId())) {
                    //当前用户不是通话发起者，不作通话结束处理
                    return;
                }

                try {
                    // The message carries the call's start time, active time and the disconnect
                    // reason's value.
                    VoiceDMessage message = VoiceDMessage.obtain(callSession.getStartTime(), callSession.getActiveTime(), reason.getValue());
                    IMCenter.getInstance().sendMessage(
                            callSession.getConversationType(),
                            callSession.getTargetId(),
                            message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                                @Override
                                public void onAttached(Message message1) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    // 1.2 seconds after a successful send, the sender's own copy
                                    // is deleted by its message id. When deletion reports true,
                                    // that id is also removed from ResendManager.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> IMCenter.getInstance().deleteMessages(
                                            message.getConversationType(),
                                            message.getTargetId(),
                                            new int[]{message.getMessageId()},
                                            new RongIMClient.ResultCallback<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean aBoolean) {
                                                    if (aBoolean) {
                                                        int id = message.getMessageId();
                                                        ResendManager.getInstance().removeResendMessage(id);
                                                    }
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {

                                                }
                                            }
                                    ), 1200L);
                                }

                                @Override
                                public void onError(Message message1, RongIMClient.ErrorCode errorCode) {

                                }

                                @Override
                                public void onProgress(Message message, int i) {

                                }

                                @Override
                                public void onCanceled(Message message) {

                                }


                            });

                } catch (Exception e) {
                    // 处理异常
                    LogUtils.e("融云", e.getMessage());
                }
            }


            @Override
            public void onCallMissed(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {

            }

            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {

            }
        });

    }


    /**
     * 新消息监听
     */
    private final RongIMClient.OnReceiveMessageWrapperListener messageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            // Any message for this chat's target sets isUpdateCount to false, and a message for
            // another target sets it to true. Returning false leaves the message to other
            // listeners.
            isUpdateCount = !TextUtils.equals(mTargetId, message.getTargetId());
            return false;
        }
    };

    private ConversationItemOptionListener mConversationItemOptionListener = new ConversationItemOptionListener() {
        @Override
        public void onPin(String messageId, String text, String imageUrl, long sentTime) {
            GroupPinBean groupPinBean = new GroupPinBean();
            groupPinBean.setText(text);
            groupPinBean.setImageUrl(imageUrl);
            groupPinBean.setMessageUid(messageId);
            groupPinBean.setSentTime(sentTime);
            showDialogLoading();
            mGroupsVM.setGroupPinnedMessage(mTargetId, groupPinBean);
        }

        @Override
        public void onUnPin(String messageId) {
            showDialogLoading();
            mGroupsVM.cancleGroupPinnedMessage(mTargetId);
        }
    };


    private AddToBlackListListener mAddToBlackListListener = new AddToBlackListListener() {
        @Override
        public void onToastDialog() {
            ToastUtils.showCenter(ChatNewActivity.this, "你已被对方拉黑，无法进行聊天");
        }

    };
    UserBean mUserBean;
    ShareIdCard mShareIdCard;
    private RequestPermissionsDialog mRequestPermissionsDialog;

    private OnMuteDialogListener mOnMuteDialogListener = new OnMuteDialogListener() {
        @Override
        public void onMuteDialog(Integer muteTime) {
            // The end time from the fragment overwrites the stored value before the dialog
            // computes its countdown from it.
            mIndividualMuteEndTime = muteTime;
            showMutedDialog(muteTime);
        }
    };

    String mMessageUid;
    /**
     * Mute end time in seconds for the current user in this group. Null means not muted and 0
     * means muted with no end, as the dialog and photo checks treat it.
     */
    private Integer mIndividualMuteEndTime = null;
    private OperationTipsDialog mMutedDialog;
    boolean mIsAddToBlackList = false;
    /**
     * True while group info holds a parseable pin, so the notice click knows whether to reveal the
     * pinned bar.
     */
    boolean mIsNeedShowPinnedMessage = false;
    /**
     * UID of the pinned message the bar scrolls to. It is empty when there is none, and the bar
     * click then does nothing.
     */
    private String mPinnedMessageId = "";

    /**
     * Both views share a one-second debounce on lastClickTime.
     */
    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        switch (view.getId()) {
            case com.dordabex.im.R.id.cl_pin:
                //优化点击事件
                if (currentTime - lastClickTime < 1000) {
                    break;
                }
                if (!TextUtils.isEmpty(mPinnedMessageId) && mConversationFragment != null){
                    mConversationFragment.toPositionPinnedMessage(mPinnedMessageId);
                }
                break;
            case com.dordabex.im.R.id.iv_pin_delete:
                //优化点击事件
                if (currentTime - lastClickTime < 1000) {
                    break;
                }
                showDialogLoading();
                mGroupsVM.cancleGroupPinnedMessage(mTargetId);
                break;
            default:
                break;
        }
        // lastClickTime is updated on every click, including ignored ones. Taps at 0, 800 and 1700
        // ms therefore run only the first, since each later tap is under 1000 ms after the
        // previous one.
        lastClickTime = currentTime;
    }

    /**
     * Wall-clock time of the last click seen by onClick, starting at 0 so the first click always
     * passes.
     */
    public long lastClickTime;


    //禁言弹窗
    private void showMutedDialog(Integer muteTime) {
        // Any running countdown is stopped first, so showing the dialog again restarts the timer
        // instead of adding a second one.
        stopMiteDownTimer();
        if (muteTime == null) return;
        long currentTime = TimeUtil.getBeijingCurrentTime();
        // Uses the field that mOnMuteDialogListener has just set. For a long-term mute (0) this is
        // negative and the countdown text is hidden below.
        long downCount = mIndividualMuteEndTime - currentTime;
        if (mMutedDialog == null) {
            mMutedDialog = new OperationTipsDialog(ChatNewActivity.this, io.rong.callkit.R.style.TransparentDialog);
            mMutedDialog.setOnCancleListener(view -> {
                stopMiteDownTimer();
            });
        }
        mMutedDialog.show();
        mMutedDialog.setTitle((muteTime == 0 ? "您已被管理员长期禁言" : "您已被管理员禁言"));
        // For example an end time 3725 seconds after now gives 01:02:05, the same format the
        // runnable uses.
        String content = StringUtil.format("禁言倒计时 %s", String.format(Locale.getDefault(), "%02d:%02d:%02d", downCount / 3600, downCount % 3600 / 60, downCount % 60));
        mMutedDialog.setContent(content);
        mMutedDialog.setLeftButtonText("知道了");
        mMutedDialog.setRightButtonVisibility(View.GONE);
        // A long-term mute shows only the title. Timed mutes also show the countdown.
        mMutedDialog.setContentVisibility(muteTime == 0 ? View.GONE : View.VISIBLE);
        // The countdown runs only while time remains. The runnable dismisses the dialog when it
        // reaches zero.
        if (downCount > 0) {
            startMiteDownTimer();
        }
        // A timed mute that has already ended closes the dialog at once. A long-term mute keeps it
        // open until the user closes it.
        if (muteTime > 0 && downCount <= 0) {
            mMutedDialog.dismiss();
        }
    }
}
