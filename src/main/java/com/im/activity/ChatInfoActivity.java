/*
 * Shows a profile page for one user, or for a group reached from search, and lets the viewer act
 * on that user: send a message, edit the remark, delete, blacklist, mute in a group, turn on
 * do-not-disturb or share a card. The static starters put objectId, group id, type and origin into
 * the intent. initView fills the page from those extras for search results, initData asks ImVM for
 * the profile, and the LiveData observers in bindEvent rebuild the page when results arrive. Which
 * rows show is held in mChatInfoViewSwitchBean: each handler resets it with initViewSwitchBean,
 * sets flags, then applies them with hideOrShowView. While the page is resumed, a main-thread
 * handler refetches the profile every minute for pages not opened from search, and EventBus events
 * update the online status and the blacklist row.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.im.MainActivity;
import com.im.adater.MuteTimeListAdapter;
import com.im.bean.ChatInfoViewSwitchBean;
import com.im.bean.MuteSelectBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.dialog.AddBlackListDialog;
import com.im.framework.dialog.OperationTipsDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.event.MessageEvent;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.AppUtils;
import com.im.framework.util.RongGenerate;
import com.im.framework.util.TimeUtil;
import com.im.framework.util.ToastUtils;
import com.im.imfunction.NewRongYunClient;
import com.im.tydomain.provider.utils.LogUtils;
import com.im.utils.ReportUtils;
import com.im.vm.BlackListVM;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityChatInfoBinding;

import io.rong.imkit1.conversation.ConversationSettingViewModel;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.ArrayList;

import livedata.LiveDataDefaultObserver;
import livedata.LiveDataObserver;

import org.devio.hi.library.util.AppGlobals;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天资料页面
 */
public class ChatInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String INTENT_USER_ID = "intent_user_id";
    private static final String INTENT_USER_PHOTO = "intent_user_photo";
    private static final String INTENT_USER_NAME = "intent_user_name";
    private static final String INTENT_GROUPID = "intent_groupid";
    private static final String INTENT_ISADMIN = "intent_isadmin";
    private static final String INTENT_USER_NICK = "intent_user_NICK";
    /**
     * TYPE takes PRIVATE or GROUP; initView falls back to PRIVATE when the extra is absent.
     */
    public static final String TYPE = "type";
    public static final int PRIVATE = 1;//个人
    public static final int GROUP = 0;//群聊
    private static final String FROM_WHERE = "from_where";
    /**
     * Values for FROM_WHERE. SEARCH makes initView fill the page from extras and suppresses both
     * the first fetch and the periodic refetch; it is also the default when the extra is absent.
     */
    public static final int SEARCH = 2;
    public static final int OTHER_PAGER = 3;
    private ActivityChatInfoBinding activityChatInfoBinding;
    private ConversationSettingViewModel conversationSettingViewModel;
    private String nick;
    private ImVM mPresenter;
    private BlackListVM mBlackListVM;
    private UserBean mUserBean;

    private int type;
    private int from;
    /**
     * Holds the remark from the latest profile result and is handed to the remark editor; stays
     * empty until a result arrives.
     */
    private String friendName = "";//好友备注；
    /**
     * Ids whose presence events onCommonMessageEvent accepts; initView adds objectId once.
     */
    ArrayList<String> mUserIds = new ArrayList<>();

    /**
     * Guards startTimer so repeated onResume calls post the refresh runnable only once; stopTimer
     * clears it.
     */
    boolean mIsStartTimer = false;//是否轮询更新单个用户信息
    ChatInfoViewSwitchBean mChatInfoViewSwitchBean = new ChatInfoViewSwitchBean();
    /**
     * Null means not muted: the mute row reads 禁言 and a tap opens the duration sheet. Any non-null
     * value, including the 0 stored after a local mute, reads 取消禁言 and a tap opens the unmute
     * confirmation.
     */
    private Integer mIndividualMuteEndTime; //用户个人禁言结束时间
    /**
     * Mute durations built in initData and shared with the sheet's adapter, so selection flags
     * persist between openings.
     */
    private ArrayList<MuteSelectBean> mMuteTimeList;

    BottomSheetDialog mMuteDialog;//禁言Dialog
    //mTimehandler 表示轮询mTimerRunnable来更新用户信息
    private Handler mTimehandler;
    /**
     * Index into mMuteTimeList of the chosen duration; starts at 0, matching the single entry that
     * initData creates as selected.
     */
    private int mMuteSelectPosition = 0;//禁言时长选择的position
    /**
     * Starts false when the intent has no INTENT_ISADMIN extra; the logged-in-user result in
     * bindEvent overwrites it, and it decides whether the mute rows show.
     */
    boolean  mIsAdmin=false;//是否是管理员
    AddBlackListDialog mAddBlackListDialog;
    private OperationTipsDialog mMutedDialog;

    /**
     * Refetches the profile and reschedules itself, so one post from startTimer keeps it running
     * until stopTimer removes it.
     */
    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Pages opened from search are built only from extras and are never refetched here,
            // but the runnable still reschedules.
            if (!TextUtils.isEmpty(objectId) && from != SEARCH) {
                mPresenter.getUserfInfoById(objectId, mGroupId);
            }
            mTimehandler.postDelayed(this, INTERVAL);
        }
    };
    /**
     * 60000 ms between refreshes.
     */
    private static final long INTERVAL = 1000 * 60;//一分钟
    private String objectId;//用户的id
    /**
     * Null when the page is opened through the overload without a group id; mute calls and the
     * logged-in-user lookup pass it.
     */
    private String mGroupId;//如果是群聊的话，才有这个区分


    /**
     * Private-chat starter: it carries no group id, so mGroupId stays null and initData skips the
     * logged-in-user lookup.
     */
    public static void startActivity(Context context, String objectId, String userHeaderUrl, String nickName, String name, int type, int from) {
        Intent intent = new Intent(context, ChatInfoActivity.class);
        intent.putExtra(INTENT_USER_ID, objectId);
        intent.putExtra(INTENT_USER_PHOTO, userHeaderUrl);
        intent.putExtra(INTENT_USER_NAME, name);
        intent.putExtra(INTENT_USER_NICK, nickName);
        intent.putExtra(TYPE, type);
        intent.putExtra(FROM_WHERE, from);
        context.startActivity(intent);
    }


    /**
     * Group-context starter: the same extras plus the group id, which enables the admin lookup in
     * initData.
     */
    public static void startActivity(Context context, String uid, String userImg, String nick, String pvName,
                                     int type, int from, String id) {
        Intent intent = new Intent(context, ChatInfoActivity.class);
        intent.putExtra(INTENT_USER_ID, uid);
        intent.putExtra(INTENT_USER_PHOTO, userImg);
        intent.putExtra(INTENT_USER_NAME, pvName);
        intent.putExtra(INTENT_USER_NICK, nick);
        intent.putExtra(TYPE, type);
        intent.putExtra(FROM_WHERE, from);
        intent.putExtra(INTENT_GROUPID, id);//群组的id
        context.startActivity(intent);
    }

    @Override
    protected void initVM() {
        // Both view models must exist before bindEvent observes their LiveData and initData calls
        // them.
        mPresenter = getViewModel(ImVM.class);
        mBlackListVM = getViewModel(BlackListVM.class);
    }

    @Override
    public void initView() {
        //初始化标题
        DefaultNavigationBar navigationBar = new DefaultNavigationBar.Builder(this, activityChatInfoBinding.getRoot())
                .setOnClickListener(R.id.back, view -> finish())
                .create();
        // objectId must be set before the conversation view model below is built, because
        // initConversationIdentifier reads it.
        objectId = getIntent().getStringExtra(INTENT_USER_ID);
        mUserIds.add(objectId);
        String photoUrl = getIntent().getStringExtra(INTENT_USER_PHOTO);
        String pvName = getIntent().getStringExtra(INTENT_USER_NAME);
        nick = getIntent().getStringExtra(INTENT_USER_NICK);
        // When extras are absent, the page is treated as a private chat opened from search.
        type = getIntent().getIntExtra(TYPE, PRIVATE);
        from = getIntent().getIntExtra(FROM_WHERE, SEARCH);
        mIsAdmin= getIntent().getBooleanExtra(INTENT_ISADMIN,false);
        mGroupId = getIntent().getStringExtra(INTENT_GROUPID);
        //实例化
        conversationSettingViewModel = getViewModel(ConversationSettingViewModel.class,
                new ConversationSettingViewModel.Factory(getApplication(), initConversationIdentifier()));
        //从搜索跳转过来的
        if (from == SEARCH) {
            // Private search result: avatar, name and nickname come straight from the extras, and
            // only the add button is shown.
            if (type == PRIVATE) {//个人聊天的呈现
                String[] images = {photoUrl};
                activityChatInfoBinding.ivAvatar.setPlaceholder(R.drawable.ic_user_default);
                activityChatInfoBinding.ivAvatar.setImages(images);
                activityChatInfoBinding.tvName.setText(nick);//名称就是昵称
                activityChatInfoBinding.tvToNic.setText(String.format("昵称：%s", nick));
                initViewSwitchBean();
                mChatInfoViewSwitchBean.setAddToContactsShow(true);
                hideOrShowView();
            } else {
                //群聊
                initViewSwitchBean();
                // Group search result: the add button is relabelled 申请加入 but still opens
                // SendToAddFridentActivity, with this type.
                mChatInfoViewSwitchBean.setNicknameShow(true);
                mChatInfoViewSwitchBean.setAddToContactsShow(true);
                hideOrShowView();
                if (!TextUtils.isEmpty(photoUrl)) {
                    // The photo extra may hold several comma-separated URLs; for example,
                    // "a.png,b.png" gives two images.
                    String[] urls = photoUrl.split(",");
                    activityChatInfoBinding.ivAvatar.setImages(urls);
                }
                activityChatInfoBinding.btToAddAdressBook.setText("申请加入");
                activityChatInfoBinding.tvName.setText(pvName);//群聊显示的是群昵称
                // Runs after hideOrShowView, which had shown this view because of the nickname
                // flag; any direct visibility change must follow that call or it is overwritten.
                activityChatInfoBinding.tvToNic.setVisibility(View.GONE);//群组昵称就是隐藏的
            }
        }
    }

    @Override
    protected void bindEvent() {
        // These three rows take this activity as their listener and their ids are matched in
        // processClick; the other rows use lambdas below.
        activityChatInfoBinding.tvCommonGroup.setOnClickListener(this);

        activityChatInfoBinding.tvShareBussinessCard.setOnClickListener(this);
        activityChatInfoBinding.tvMute.setOnClickListener(this);
        //初始化消息接受状态
        ChannelClient.getInstance().getConversationNotificationLevel(Conversation.ConversationType.PRIVATE,
                objectId, new IRongCoreCallback.ResultCallback<IRongCoreEnum.PushNotificationLevel>() {
                    // The switch is checked when the stored level is blocked, so checked means
                    // do-not-disturb is on; a failed read leaves the switch as laid out.
                    @Override
                    public void onSuccess(IRongCoreEnum.PushNotificationLevel pushNotificationLevel) {
                        //默认是接受消息的，如果不接受，就选中了
                        if (pushNotificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED) {
                            activityChatInfoBinding.sbNotice.setChecked(true);
                        } else {
                            activityChatInfoBinding.sbNotice.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {

                    }
                });
        //监听消息是否免打扰的切换按钮
        activityChatInfoBinding.sbNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked maps to BLOCKED and unchecked to ALL_MESSAGE. A failed write turns the
            // switch back and shows a toast.
            ChannelClient.getInstance().setConversationNotificationLevel(Conversation.ConversationType.PRIVATE, objectId, isChecked ? IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED : IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE, new IRongCoreCallback.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    // Reverts the switch on the UI thread after the SDK reports a failed write;
                    // the isFinishing check skips views of a closing page.
                    activityChatInfoBinding.sbNotice.post(() -> {
                        if (isFinishing()) return;
                        // Without the effect, setChecked does not call this listener again.
                        activityChatInfoBinding.sbNotice.setEnableEffect(false);
                        activityChatInfoBinding.sbNotice.setChecked(!isChecked);
                        activityChatInfoBinding.sbNotice.setEnableEffect(true);
                        ToastUtils.showToast("设置消息免打扰失败");
                    });
                }
            });
        });
        //拉黑好友的监听
        activityChatInfoBinding.sbAddToBlacklist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only checking the switch opens the confirmation; unchecking sends no request. The
            // dialog's cancel and a failed add both uncheck it again.
            if (isChecked) {
                showAddBlackListDialog();
            }
        });

        // Only hides the loading dialog when this result arrives.
        mPresenter.isMuteResult.observe(this, new LiveDataDefaultObserver<Boolean>(ChatInfoActivity.this) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                hideDialogLoading();
            }
        });

        mPresenter.removeFridentsByIdLiveData.observe(this, new LiveDataObserver<String>() {


            @Override
            public void onSuccess(String s) {
                // Removes the local conversation and its messages, then returns to the existing
                // MainActivity. CLEAR_TOP finishes the activities above it, including this page,
                // and SINGLE_TOP hands the intent to that instance instead of creating a new one.
                ToastUtils.showToast("删除好友成功");
                //会话列表里面删除这个
                NewRongYunClient.getInstance().clearConversationAndMessage(objectId, Conversation.ConversationType.PRIVATE);
                Intent intent = new Intent(ChatInfoActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                ToastUtils.showToast(msg);
            }
        });

        //查看聊天记录
        activityChatInfoBinding.tvToChakanliaotianjilv.setOnClickListener(view -> ShowChatHistoryActivity.startActivity(this, objectId));
        //加好友
        activityChatInfoBinding.btToAddAdressBook.setOnClickListener(view -> SendToAddFridentActivity.startActivity(this, objectId, nick, type));
        //举报
        activityChatInfoBinding.tvToJubao.setOnClickListener(view -> ReportUtils.show(this));
        //备注
        activityChatInfoBinding.tvToBeizhu.setOnClickListener(view -> AddRemarktActivity.startActivity(this, objectId, friendName));
        //发送消息
        activityChatInfoBinding.btToSendMes.setOnClickListener(view -> RouteUtils.routeToConversationActivity(this, ConversationIdentifier.obtain(Conversation.ConversationType.PRIVATE, objectId, "")));
        //删除好友
        activityChatInfoBinding.btDeleteF.setOnClickListener(view -> {
            // A new bottom dialog is built on every tap; confirming calls removeFriend, and the
            // outcome arrives in removeFridentsByIdLiveData above.
            CommonDialog commonDialog = new CommonDialog.Builder(this)
                    .setContentView(R.layout.dialog_delete_f)
                    .fromBottom(true)
                    .setCancelable(true)
                    .fullWidth()
                    .create();
            TextView textView = (TextView) commonDialog.findViewById(R.id.tv_tilte);
            textView.setText(String.format("将联系人(%s)删除，同事删除与该联系人的聊天记录.", nick));
            commonDialog.setOnclickListener(R.id.tv_delete_f, v -> {
                mPresenter.removeFriend(objectId);
                commonDialog.dismiss();
            });
            commonDialog.setOnclickListener(io.rong.sight.R.id.tv_cancel, v -> commonDialog.dismiss());
            commonDialog.show();
        });
        //通过好友id拉去用户信息
        mPresenter.getUserInfoByIdLiveData.observe(this, new LiveDataObserver<UserBean>() {

            // Rebuilds the page from a fetched profile; it serves the first fetch, the periodic
            // refresh and event 1012 alike.
            @Override
            public void onSuccess(UserBean userBean) {
                if (userBean == null) {
                    return;
                }
                try {
                    // 避免获取好友信息异常时后面的代码不执行，导致状态不更新
                    mUserBean = userBean;
                    String[] images = {userBean.getImg()};
                    activityChatInfoBinding.ivAvatar.setImages(images);
                    nick = userBean.getNick();
                    // objectId is replaced by the server's user id, which later mute, blacklist,
                    // delete and timer calls use. An empty id stops here after the avatar is set,
                    // leaving row visibility as it was.
                    objectId = userBean.getUserId();
                    mIndividualMuteEndTime = mUserBean.getIndividualMuteEndTime();
                    if (TextUtils.isEmpty(objectId)) {
                        return;
                    }
                    // Three layouts are possible: the viewer's own profile shows only the online
                    // status, a friend (hasFriend 1) gets the full set, and anyone else gets only
                    // the add button.
                    boolean isSelf = NewRongYunClient.getInstance().getCurrentId().equals(objectId);
                    if (isSelf) {//是自己
                        initViewSwitchBean();
                        mChatInfoViewSwitchBean.setOnlineStatusShow(true);//自己显示在线状态
                        hideOrShowView();
                    } else if (userBean.getHasFriend() == 1) {
                        initViewSwitchBean();
                        mChatInfoViewSwitchBean.setRemarkShow(true);
                        mChatInfoViewSwitchBean.setNicknameShow(!TextUtils.isEmpty(userBean.getFriendName()));
                        mChatInfoViewSwitchBean.setChatRecordShow(true);
                        mChatInfoViewSwitchBean.setMessageDisturbShow(true);
                        mChatInfoViewSwitchBean.setReportShow(true);
                        mChatInfoViewSwitchBean.setSendMessageShow(true);
                        mChatInfoViewSwitchBean.setDeleteFriendShow(true);
                        mChatInfoViewSwitchBean.setModifyNicknameShow(true);
                        mChatInfoViewSwitchBean.setOnlineStatusShow(true);
                        // The blacklist row shows only while this user is not yet blacklisted.
                        mChatInfoViewSwitchBean.setAddToBlacklistShow(!userBean.getHasBlacked());
                        mChatInfoViewSwitchBean.setShareCardShow(true);
                        // Mute rows follow mIsAdmin here because initViewSwitchBean just cleared
                        // the flag; the label uses the same null rule as processClick.
                        mChatInfoViewSwitchBean.setMuteShow(mIsAdmin);
                        if(mIsAdmin){
                            activityChatInfoBinding.tvMute.setText(mIndividualMuteEndTime==null?"禁言":"取消禁言");
                        }
                        // A count of 3 gives "3个共同群组"; a count of zero or less hides the row.
                        if (userBean.getCommonGroupCount() > 0) {
                            mChatInfoViewSwitchBean.setCommonGroupShow(true);
                            activityChatInfoBinding.tvCommonGroup.setText((String.format("%d个共同群组", userBean.getCommonGroupCount())));
                        } else {
                            mChatInfoViewSwitchBean.setCommonGroupShow(false);
                        }
                        hideOrShowView();
                    } else {
                        initViewSwitchBean();
                        mChatInfoViewSwitchBean.setAddToContactsShow(true);//显示加好友,相当于非好友的形式
                        hideOrShowView();
                    }
                    // Runs after hideOrShowView, so the nickname line's visibility follows whether
                    // a remark exists, not the nickname flag.
                    if (!TextUtils.isEmpty(userBean.getFriendName())) {
                        //有好友备注，名称显示备注
                        activityChatInfoBinding.tvName.setText(userBean.getFriendName());
                        activityChatInfoBinding.tvToNic.setText(String.format("昵称：%s", userBean.getNick()));
                        activityChatInfoBinding.tvToNic.setVisibility(View.VISIBLE);
                    } else {
                        activityChatInfoBinding.tvName.setText(userBean.getNick());
                        activityChatInfoBinding.tvToNic.setVisibility(View.GONE);
                    }
                    friendName = userBean.getFriendName();
                    activityChatInfoBinding.tvToBeizhuMark.setText(userBean.getFriendName());
                    activityChatInfoBinding.tvNic.setText(userBean.getNick());
                    //设置在线状态
                    if (userBean.getOnlineStatus() == 0) {
                        activityChatInfoBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_177D37));
                        activityChatInfoBinding.tvStatus.setText("在线");
                    } else {
                        activityChatInfoBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_86888C));
                        activityChatInfoBinding.tvStatus.setText(TimeUtil.formatUnOnlineTime(userBean.getOnlineTime()));
                    }
                } catch (Exception e) {
                    // An exception anywhere above keeps the steps already applied and marks the
                    // status 连接中; the isFinishing check avoids touching views of a closing page.
                    LogUtils.e(e.getMessage());
                    if (ChatInfoActivity.this.isFinishing()) {
                        return;
                    }
                    activityChatInfoBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_86888C));
                    activityChatInfoBinding.tvStatus.setText("连接中");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (ChatInfoActivity.this.isFinishing()) {
                    return;
                }
                // Code 100500 gets a fixed layout: the name is replaced, the add button is hidden
                // even though the flag just made it visible, and a placeholder avatar is set.
                if (100500 == code) {
                    // 用户已销户
                    initViewSwitchBean();
                    mChatInfoViewSwitchBean.setAddToContactsShow(true);
                    hideOrShowView();
                    activityChatInfoBinding.tvName.setText("已注销用户");
                    activityChatInfoBinding.btToAddAdressBook.setVisibility(View.GONE);
                    activityChatInfoBinding.ivAvatar.setVisibility(View.VISIBLE);
                    activityChatInfoBinding.ivAvatar.setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_single);
                    activityChatInfoBinding.ivAvatar.setImages(new String[]{"flag"});
                } else {
                    // Other failures keep the current layout and only mark the status 连接中.
                    activityChatInfoBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_86888C));
                    activityChatInfoBinding.tvStatus.setText("连接中");
                }
            }
        });
        // 黑名单
        mBlackListVM.addToBlackListLW.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showToast("添加黑名单成功");
                // Success hides the whole blacklist row instead of leaving the switch checked.
                activityChatInfoBinding.rlAddToBlacklist.setVisibility(View.GONE);
            }


            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "添加黑名单失败" : msg);
                // Unchecking here does not reopen the dialog, because the switch listener acts
                // only when the switch becomes checked.
                activityChatInfoBinding.sbAddToBlacklist.setChecked(false);
            }
        });
        //群内单独禁言该成员
        mPresenter.muteResultLW.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (isFinishing()) return;
                hideDialogLoading();
                // Any non-null value switches the label and the next tap to unmute; 0 acts as that
                // marker until a later profile fetch supplies the server value.
                mIndividualMuteEndTime = 0;
                activityChatInfoBinding.tvMute.setText("取消禁言");
                ToastUtils.showCenter(ChatInfoActivity.this, "禁言成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) return;
                hideDialogLoading();
                ToastUtils.showCenter(ChatInfoActivity.this, TextUtils.isEmpty(msg) ? "禁言失败" : msg);
            }
        });
        //群内取消该成员的禁言
        mPresenter.unMuteResultLW.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (isFinishing()) return;
                // Null sends the label and the next tap back to the duration sheet.
                mIndividualMuteEndTime = null;
                activityChatInfoBinding.tvMute.setText("禁言");
                hideDialogLoading();
                ToastUtils.showCenter(ChatInfoActivity.this, "取消禁言成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) return;
                hideDialogLoading();
                ToastUtils.showCenter(ChatInfoActivity.this, TextUtils.isEmpty(msg) ? "取消禁言失败" : msg);
            }
        });
        mPresenter.loginUserInfoLiveData.observe(this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // Admin status of the logged-in user, fetched with the group id in initData. Only
                // the mute flag changes and the other flags stay as last set; a later profile
                // refresh re-reads mIsAdmin in its friend branch.
                mIsAdmin = userBean.isAdmin();
                mChatInfoViewSwitchBean.setMuteShow(mIsAdmin);
                if(mIsAdmin){
                    activityChatInfoBinding.tvMute.setText(mIndividualMuteEndTime==null?"禁言":"取消禁言");
                }
                hideOrShowView();
            }
        });
    }

    @Override
    protected void initData() {
        // Labels pair with minute values: 10, 60, 6×60=360 and 24×60=1440, while 长期禁言 sends 0. The
        // first entry starts selected to match mMuteSelectPosition 0.
        mMuteTimeList = new ArrayList<>();
        mMuteTimeList.add(new MuteSelectBean("10分钟",new Integer(10),true));
        mMuteTimeList.add(new MuteSelectBean("1小时",new Integer(60),false));
        mMuteTimeList.add(new MuteSelectBean("6小时",new Integer(60*6),false));
        mMuteTimeList.add(new MuteSelectBean("24小时",new Integer(60*24),false));
        mMuteTimeList.add(new MuteSelectBean("长期禁言",new Integer(0),false));
        //定时轮询
        mTimehandler = new Handler(Looper.getMainLooper());
        if (!TextUtils.isEmpty(objectId)) {
            //如果是客服的话
            if (!TextUtils.isEmpty(objectId) && objectId.equals(AppUtils.getAsentID())) {
                // The id that equals AppUtils.getAsentID gets a fixed layout: only send message,
                // the name 小助手 and an avatar generated locally. No profile fetch is made for it
                // here.
                initViewSwitchBean();
                mChatInfoViewSwitchBean.setSendMessageShow(true);
                hideOrShowView();
                activityChatInfoBinding.tvName.setText("小助手");
                activityChatInfoBinding.tvToNic.setVisibility(View.GONE);
                String imaUrl = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), objectId, "小助手");
                activityChatInfoBinding.ivAvatar.setImages(new String[]{imaUrl});
            } else {
                //如果是通过搜索来到这个页面，那么就不会更新用户信息
                if (from != SEARCH) {
                    // Search pages were filled from extras in initView and skip this fetch;
                    // results arrive in getUserInfoByIdLiveData.
                    mPresenter.getUserfInfoById(objectId, mGroupId);
                }
            }
        }
        // Looks up the logged-in user in this group only when a group id exists and the page is
        // not about that user; the result sets mIsAdmin.
        final String currentUserId = RongUserInfoManager.getInstance().getCurrentUserInfo().getUserId();
        if (!TextUtils.isEmpty(currentUserId) && !currentUserId.equals(objectId)&&!TextUtils.isEmpty(mGroupId)) {
            mPresenter.getLoginUserfInfoById(currentUserId,mGroupId);
        }
    }

    @Override
    protected ViewBinding initViewBing() {
        activityChatInfoBinding = ActivityChatInfoBinding.inflate(getLayoutInflater());
        return activityChatInfoBinding;
    }


    /**
     * Applies each flag as VISIBLE or GONE, with the single mute flag driving both the mute title
     * and the mute value. Callers reset with initViewSwitchBean, set flags and then call this; a
     * direct visibility change must come after it.
     */
    private void hideOrShowView() {
        activityChatInfoBinding.tvToBeizhu.setVisibility(mChatInfoViewSwitchBean.isRemarkShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.rlNic.setVisibility(mChatInfoViewSwitchBean.isModifyNicknameShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.tvToNic.setVisibility(mChatInfoViewSwitchBean.isNicknameShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.tvToChakanliaotianjilv.setVisibility(mChatInfoViewSwitchBean.isChatRecordShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.profileSivMessageNotice.setVisibility(mChatInfoViewSwitchBean.isMessageDisturbShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.tvToJubao.setVisibility(mChatInfoViewSwitchBean.isReportShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.btToAddAdressBook.setVisibility(mChatInfoViewSwitchBean.isAddToContactsShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.btToSendMes.setVisibility(mChatInfoViewSwitchBean.isSendMessageShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.btDeleteF.setVisibility(mChatInfoViewSwitchBean.isDeleteFriendShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.tvStatus.setVisibility(mChatInfoViewSwitchBean.isOnlineStatusShow() ? View.VISIBLE : View.GONE);
        activityChatInfoBinding.tvCommonGroup.setVisibility(mChatInfoViewSwitchBean.isCommonGroupShow()?View.VISIBLE:View.GONE);
        activityChatInfoBinding.rlAddToBlacklist.setVisibility(mChatInfoViewSwitchBean.isAddToBlacklistShow()?View.VISIBLE:View.GONE);
        activityChatInfoBinding.tvShareBussinessCard.setVisibility(mChatInfoViewSwitchBean.isShareCardShow()?View.VISIBLE:View.GONE);
        activityChatInfoBinding.tvMuteTitle.setVisibility(mChatInfoViewSwitchBean.isMuteShow()?View.VISIBLE:View.GONE);
        activityChatInfoBinding.tvMute.setVisibility(mChatInfoViewSwitchBean.isMuteShow()?View.VISIBLE:View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        // Event type 1012 triggers an immediate profile refetch for this user.
        if (event.getType() == 1012) {
            if (!TextUtils.isEmpty(objectId)) {
                mPresenter.getUserfInfoById(objectId, mGroupId);
            }
        }
    }


    /**
     * Builds the private-conversation id from objectId, so it has to run after initView reads that
     * extra.
     */
    public ConversationIdentifier initConversationIdentifier() {
        final ConversationIdentifier identifier = ConversationIdentifier.obtain(Conversation.ConversationType.PRIVATE,
                objectId, "");
        return identifier;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        //用户状态更新事件
        if (event.getmType() == 2022) {
            SubscribeInfoEvent data = (SubscribeInfoEvent) event.getmData();
            // A type 2022 event is dropped unless it names an id in mUserIds and carries at least
            // one detail; only the first detail is read.
            if (data == null || data.getUserId() == null || !mUserIds.contains(data.getUserId()) || data.getDetails() == null || data.getDetails().isEmpty()) {
                return;
            }
            SubscribeInfoEvent.SubscribeEventDetail detail = (SubscribeInfoEvent.SubscribeEventDetail) data.getDetails().get(0);
            // An event value of 1 shows a green 在线; any other value formats the change time as an
            // offline time.
            if (((SubscribeInfoEvent.SubscribeEventDetail) data.getDetails().get(0)).getEventValue() == 1) {
                activityChatInfoBinding.tvStatus.setText("在线");
                activityChatInfoBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_177D37));
            } else {
                activityChatInfoBinding.tvStatus.setText(TimeUtil.formatUnOnlineTime(detail.getChangeTime()));
                activityChatInfoBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_86888C));
            }
        } else if (event.getmType() == 2031) {
            // Types 2031 and 2032 hide or show the blacklist row, but only when the event's string
            // payload equals objectId.
            if (!((String) event.getmData()).equals(objectId)) {
                return;
            }
            mChatInfoViewSwitchBean.setAddToBlacklistShow(false);
            hideOrShowView();
        } else if (event.getmType() == 2032) {
            if (!((String) event.getmData()).equals(objectId)) {
                return;
            }
            mChatInfoViewSwitchBean.setAddToBlacklistShow(true);
            hideOrShowView();
        }
    }

    /**
     * The first run comes one full interval after resume; the fetch on entry comes from initData.
     */
    private void startTimer() {
        if (mIsStartTimer) {
            return;
        }
        mIsStartTimer = true;
        if (mTimehandler != null) {
            mTimehandler.postDelayed(mTimerRunnable, INTERVAL);
        }
    }

    private void stopTimer() {
        if (mTimehandler == null) {
            return;
        }
        // Removes any pending run so a paused page makes no requests; resetting the flag lets the
        // next onResume start it again.
        mTimehandler.removeCallbacks(mTimerRunnable);
        mIsStartTimer = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    protected void processClick(View v) {
        // Taps within 1000 ms of the last accepted one are ignored: a tap at 5000 and another at
        // 5600 drops the second, since 600 < 1000. The mute branch below chooses by
        // mIndividualMuteEndTime: null opens the duration sheet, otherwise the unmute confirmation
        // opens.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTimeMillis;
        int id = v.getId();
        if (id == R.id.tv_common_group) {
            Intent intent = new Intent(this, CommonGroupActivity.class);
            intent.putExtra("PARAMS_DATA_1", mUserBean.getUserId());
            startActivity(intent);
        } else if (id == R.id.tv_share_bussiness_card) {
            // Sharing needs a loaded profile; without one a toast is shown and nothing opens.
            if(mUserBean==null){
                ToastUtils.showCenter(this,"用户信息获取失败，无法分享名片");
                return;
            }
            Intent intent= new Intent(this, ShareBusinessCardActivity.class);
            intent.putExtra("PARAMS_DATA_1",mUserBean.getUserId());
            intent.putExtra("PARAMS_DATA_2",mUserBean.getNick());
            intent.putExtra("PARAMS_DATA_3",mUserBean.getImg());
            intent.putExtra("PARAMS_DATA_4",0);
            intent.putExtra("PARAMS_DATA_5",1);
            startActivity(intent);
        } else if (id == R.id.tv_mute) {
            //单独禁言
            if(mIndividualMuteEndTime==null){
                //没有禁言时间
                showMuteSheet();
            }else{
                //取消禁言
                showMutedDialog();
            }
        }
    }

    /**
     * Clears all 14 flags; every layout branch starts here so that flags from an earlier layout do
     * not carry into the next.
     */
    private void initViewSwitchBean() {
        mChatInfoViewSwitchBean.setRemarkShow(false);
        mChatInfoViewSwitchBean.setNicknameShow(false);
        mChatInfoViewSwitchBean.setChatRecordShow(false);
        mChatInfoViewSwitchBean.setMessageDisturbShow(false);
        mChatInfoViewSwitchBean.setReportShow(false);
        mChatInfoViewSwitchBean.setAddToContactsShow(false);
        mChatInfoViewSwitchBean.setSendMessageShow(false);
        mChatInfoViewSwitchBean.setDeleteFriendShow(false);
        mChatInfoViewSwitchBean.setModifyNicknameShow(false);
        mChatInfoViewSwitchBean.setOnlineStatusShow(false);
        mChatInfoViewSwitchBean.setAddToBlacklistShow(false);
        mChatInfoViewSwitchBean.setCommonGroupShow(false);
        mChatInfoViewSwitchBean.setShareCardShow(false);
        mChatInfoViewSwitchBean.setMuteShow(false);
    }

    private void showAddBlackListDialog() {
        // Built once and reused. The confirm lambda reads objectId at tap time, so it uses the
        // latest value, and the addToBlackListLW observer hides the loading dialog.
        if (mAddBlackListDialog == null) {
            mAddBlackListDialog = new AddBlackListDialog(this, io.rong.callkit.R.style.TransparentDialog);
            mAddBlackListDialog.setOnButtonListener(v -> {
                showDialogLoading();
                mBlackListVM.addToBlackList(objectId);
            });
            mAddBlackListDialog.setOnCancleListener(v -> {
                activityChatInfoBinding.sbAddToBlacklist.setChecked(false);
            });
        }
        mAddBlackListDialog.show();
    }

    /**
     * 显示取消禁言确认框
     */
    private void showMutedDialog(){
        // Reused dialog; its title and content are set after show on every call. Confirm sends
        // unMuteMember, and the result arrives in unMuteResultLW.
        if (mMutedDialog == null) {
            mMutedDialog = new OperationTipsDialog(this, io.rong.callkit.R.style.TransparentDialog);
            mMutedDialog.setOnButtonListener(v -> {
                showDialogLoading();
                mPresenter.unMuteMember(mGroupId,objectId);
            });
        }
        mMutedDialog.show();
        mMutedDialog.setTitle("取消禁言");
        mMutedDialog.setContent("确定要取消禁言吗？");
    }

    /**
     * 显示禁言列表
     */
    private void showMuteSheet() {
        // Built once; the adapter holds mMuteTimeList, so the last choice is still selected the
        // next time the sheet opens.
        if (null == mMuteDialog) {
            mMuteDialog = new BottomSheetDialog(this, R.style.BottomSheetStyle);
            View view = View.inflate(this, R.layout.bottom_mute_operation, null);
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
            TextView cancle = (TextView) view.findViewById(io.rong.callkit.R.id.tv_cancle);
            TextView confirm = (TextView) view.findViewById(io.rong.sight.R.id.tv_confirm);
            rv.setLayoutManager(new LinearLayoutManager(this));
            MuteTimeListAdapter muteTimeListAdapter = new MuteTimeListAdapter(this);
            rv.setAdapter(muteTimeListAdapter);
            muteTimeListAdapter.setDatas(mMuteTimeList);
            confirm.setOnClickListener(v -> {
                showDialogLoading();
                // Sends the minutes of the selected entry; for example, position 2 sends 360. The
                // sheet closes at once, and muteResultLW reports the outcome.
                mPresenter.muteMember(mGroupId,objectId,mMuteTimeList.get(mMuteSelectPosition).getTime());
                mMuteDialog.dismiss();
            });
            cancle.setOnClickListener(v -> {
                mMuteDialog.dismiss();
            });
            muteTimeListAdapter.setOnItemClickListener(new MuteTimeListAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int postion, View view) {
                    // Keeps exactly one entry selected: it clears the old index, stores and marks
                    // the new one, then redraws the list.
                    mMuteTimeList.get(mMuteSelectPosition).setSelected(false);
                    mMuteSelectPosition = postion;
                    mMuteTimeList.get(postion).setSelected(true);
                    muteTimeListAdapter.notifyDataSetChanged();
                }
            });
            if (mMuteDialog.getWindow() != null) {
                mMuteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mMuteDialog.setContentView(view);
            mMuteDialog.setCanceledOnTouchOutside(true);
            mMuteDialog.setContentView(view);
            mMuteDialog.setCanceledOnTouchOutside(true);
        }
        mMuteDialog.show();
    }
}
