/*
 * Shows the recent-conversation list. queryChatRecord fetches conversations through IMproxy when
 * the fragment resumes and on pull-to-refresh, and turns each supported one into a ChatRecordBean
 * in mList. The CommonAdapter draws each row with an avatar, name, time, preview and unread badge.
 * Typing in the search field filters mList through matcherSearch into new adapter data, and
 * keywork switches on highlighting of matches in previews. A RongUserInfoManager observer,
 * registered in bindEvent and removed in onDetach, patches names and portraits in place when user
 * or group info arrives. A swipe menu removes a conversation on the server first and then from the
 * lists.
 */
package com.im.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.im.activity.AddFriendActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.MultiChooseActivity;
import com.im.activity.QrCodeActivity;
import com.im.bean.ChatRecordBean;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.lib_common.pop.CommonPopupWindow;
import com.im.framework.lib_common.pop.MorePopWindow;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.proxy.IMproxy;
import com.im.framework.util.KeyWordUtil;
import com.im.framework.util.ListUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.framework.weight.MultiHeadView;
import com.im.framework.weight.adapter.CommonAdapter;
import com.im.framework.weight.adapter.CommonViewHolder;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentMessageBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imkit1.utils.RongDateUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livedata.LiveDataObserver;

import org.devio.hi.library.util.AppGlobals;

/**
 * The fragment is itself the refresh listener, the popup item listener and the search field's
 * TextWatcher.
 */
public class MessageFragment extends BaseFragment implements OnRefreshListener, MorePopWindow.OnPopWindowItemClickListener, TextWatcher {

    private FragmentMessageBinding viewBind;
    private CommonAdapter<ChatRecordBean> mChatRecordAdapter;
    /**
     * Full, unfiltered conversation list. Searches and the user-info observer work on it, while
     * the adapter may hold it or a filtered list built from it.
     */
    private final List<ChatRecordBean> mList = new ArrayList<>();
    /**
     * Matches collected by queryPhoneUser; entries are only appended here.
     */
    private final List<ChatRecordBean> serchResultList = new ArrayList<>();
    private DefaultNavigationBar defaultNavigationBar;
    private Conversation conversation;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected ViewBinding initViewBing() {
        viewBind = FragmentMessageBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    private ImVM mPresenter;

    @Override
    public void initVM() {
        mPresenter = getViewModel(ImVM.class);
    }


    private RongUserInfoManager.UserDataObserver observer;
    /**
     * Search keyword used by the row binder for highlighting. queryPhoneUser sets it and the
     * cancel button resets it to empty.
     */
    private String keywork;
    ViewPager.LayoutParams mParams;

    private ImageView iv_addF;

    @Override
    protected void initView() {
        // Title bar laid over the fragment root with the left text hidden; its right icon is
        // reused below as the "more" button.
        defaultNavigationBar = new DefaultNavigationBar.Builder(getActivity(), viewBind.getRoot())
                .setText(com.im.llm.R.id.title, "消息")//中间的文字
                .hideLeftText()
                .create();
        iv_addF = defaultNavigationBar.findViewById(com.im.llm.R.id.right_icon);
        iv_addF.setImageResource(R.drawable.img_more);
        View viewById = defaultNavigationBar.findViewById(com.im.framework.R.id.title_root);
        viewById.setBackgroundResource(com.im.llm.R.color.transparent);

        viewBind.mChatRecordRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, since the whole list comes from a single
        // getConversationList call.
        viewBind.mChatRecordRefreshLayout.setEnableLoadMore(false);
        viewBind.mChatRecordRefreshLayout.setRefreshHeader(new CommonRefreshHeader(requireContext()));
        viewBind.mChatRecordRefreshLayout.setPrimaryColorsId(com.im.llm.R.color.transparent, com.dv.indexlib.R.color.black);
        viewBind.mChatRecordView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The swipe menu creator and listener are set before setAdapter further down, which the
        // swipe RecyclerView requires.
        initMenu();

        mChatRecordAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<ChatRecordBean>() {
            @Override
            public void onBindViewHolder(final ChatRecordBean model, CommonViewHolder viewHolder, int type, int position) {
                String url = model.getUrl();
                // Private chats treat url as one image for iv_photo. Groups treat it as a
                // comma-separated list for MultiHeadView, so "a,b,c" gives three images. An empty
                // group url leaves the view with whatever it showed before.
                if (model.getType() == Conversation.ConversationType.PRIVATE) {
                    viewHolder.setImageUrl(getActivity(), R.id.iv_photo, url);
                    viewHolder.getView(R.id.iv_photo).setVisibility(View.VISIBLE);
                    viewHolder.getView(io.rong.callkit.R.id.iv_avatar).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.iv_photo).setVisibility(View.GONE);
                    viewHolder.getView(io.rong.callkit.R.id.iv_avatar).setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(url)) {
                        String[] ss = url.split(",");
                        MultiHeadView view = (MultiHeadView) viewHolder.getView(io.rong.callkit.R.id.iv_avatar);
                        view.setPlaceholder(R.drawable.ic_user_default);
                        view.setImages(ss);
                    }
                }
                viewHolder.setText(io.rong.sight.R.id.tv_nickname, model.getNickName());
                viewHolder.setText(io.rong.sight.R.id.tv_time, model.getTime());

                // Three cases: with no keyword the preview is plain; with a keyword but an empty
                // preview it is also plain; otherwise occurrences of the keyword are coloured
                // orange by KeyWordUtil.
                if (TextUtils.isEmpty(keywork)) {
                    viewHolder.setText(io.rong.sight.R.id.tv_content, model.getEndMsg());
                } else if (TextUtils.isEmpty(model.getEndMsg())) {
                    viewHolder.setText(io.rong.sight.R.id.tv_content, model.getEndMsg());
                } else {
                    SpannableString spannableString = KeyWordUtil.matcherSearchTitle(Color.parseColor("#ff9314"), model.getEndMsg(), keywork);
                    TextView view = (TextView) viewHolder.getView(io.rong.sight.R.id.tv_content);
                    view.setText(spannableString);
                }

                // The badge is hidden at zero; otherwise the count is shown as text, for example 3
                // becomes "3".
                if (model.getUnReadSize() == 0) {
                    viewHolder.getView(R.id.tv_un_read).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.tv_un_read).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_un_read, model.getUnReadSize() + "");
                }
                // Opens the chat with the display name, the lower-cased conversation type name and
                // the target id.
                viewHolder.itemView.setOnClickListener(v -> ChatNewActivity.start(getActivity(), model.getNickName(), model.getType().getName().toLowerCase(), model.getUserId()));
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_chat_record_item;
            }
        });
        viewBind.mChatRecordView.setAdapter(mChatRecordAdapter);
    }

    private CommonPopupWindow popupWindow;

    /**
     * MorePopWindow is anchored to the "more" icon, and its item clicks come back to the on…Click
     * methods of this fragment.
     */
    private void toshowPop() {
        MorePopWindow pop = new MorePopWindow(getActivity(), this);
        pop.showPopupWindow(iv_addF, 0.8f, -12, 0);
    }

    /**
     * Gives every row one right-side delete item, 80dp wide and as tall as the row.
     */
    private void initMenu() {
        // 创建菜单：
        SwipeMenuCreator mRightMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int dimensionPixelOffset = getResources().getDimensionPixelOffset(com.im.llm.R.dimen.dp_80);

                // 生成一个删除菜单：
                SwipeMenuItem loadMoreItem = new SwipeMenuItem(getActivity())
                        .setBackground(io.rong.imkit1.R.drawable.shape_red)
                        .setImage(com.rxhttp.R.drawable.ic_action_delete)
                        .setWidth(dimensionPixelOffset)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单的高
                // 添加菜单到右侧：
                rightMenu.addMenuItem(loadMoreItem);
            }
        };

        // 设置右侧菜单创建器：
        viewBind.mChatRecordView.setSwipeMenuCreator(mRightMenuCreator);

        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();   // 关闭要处理的Item的菜单

                // position indexes the shown (maybe filtered) list. The row leaves the lists
                // only after the server reports success; on error the row stays where it is.
                ChatRecordBean bean = mChatRecordAdapter.getData().get(position);
                IMCenter.getInstance().removeConversation(bean.getType(), bean.getUserId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The bean is removed from both lists because the adapter may show a
                        // filtered list. When the adapter holds mList itself, the second remove
                        // finds nothing and changes nothing.
                        mList.remove(bean);
                        mChatRecordAdapter.getData().remove(bean);
                        mChatRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            }
        };

        // 设置菜单Item点击监听器：
        viewBind.mChatRecordView.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    @Override
    protected void bindEvent() {
        // Each edit reaches afterTextChanged, which refilters the shown list.
        viewBind.etPhone.addTextChangedListener(this);

        observer = new RongUserInfoManager.UserDataObserver() {
            @Override
            public void onUserUpdate(UserInfo imUser) {
                Log.e("xx", "onUserUpdate: " + imUser);
                // Rows are matched by target id against the updated user id. Each matching row is
                // changed in mList, and the adapter is notified at the row's index in the shown
                // list. The notify is skipped when indexOf returns -1 because the row is filtered
                // out.
                if (imUser != null) {
                    if (!mList.isEmpty()) {
                        for (int i = 0; i < mList.size(); i++) {
                            ChatRecordBean chatRecordBean = mList.get(i);
                            if (chatRecordBean.getUserId().equals(imUser.getUserId())) {
                                chatRecordBean.setNickName(imUser.getName());
                                chatRecordBean.setUrl(imUser.getPortraitUri() == null ? "" : imUser.getPortraitUri().toString());
                                int shownIndex = mChatRecordAdapter.getData().indexOf(chatRecordBean);
                                if (shownIndex >= 0) {
                                    mChatRecordAdapter.notifyItemChanged(shownIndex);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onGroupUpdate(Group group) {
                Log.e("xx", "onUserUpdate: " + group.toString());
                for (int i = 0; i < mList.size(); i++) {
                    ChatRecordBean chatRecordBean = mList.get(i);
                    if (chatRecordBean.getUserId().equals(group.getId())) {
                        chatRecordBean.setNickName(group.getName());
                        chatRecordBean.setUrl(group.getPortraitUri() == null ? "" : group.getPortraitUri().toString());
                        int shownIndex = mChatRecordAdapter.getData().indexOf(chatRecordBean);
                        if (shownIndex >= 0) {
                            mChatRecordAdapter.notifyItemChanged(shownIndex);
                        }
                    }
                }
            }

            @Override
            public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
                Log.e("xx", "onUserUpdate: " + groupUserInfo.toString());

            }
        };

        // Registered on the shared manager, so it has to be removed in onDetach.
        RongUserInfoManager.getInstance().addUserDataObserver(observer);
        // The activity is the lifecycle owner here, and a result is only logged.
        mPresenter.toSearchFridentAndGroupByIdLiveData.observe(getActivity(), new LiveDataObserver<SeachFriendAndGroupBeanBean>() {
            @Override
            public void onSuccess(SeachFriendAndGroupBeanBean imUser) {
                Log.e("会话结果", imUser.toString());
            }
        });

        iv_addF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toshowPop();
            }
        });

        viewBind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty string, which puts mList
                // back as the adapter data. Resetting keywork stops highlighting.
                viewBind.etPhone.setText("");
                keywork = "";
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void queryPhoneUser() {
        // The trimmed text must be non-empty. Matching is a case-sensitive substring test on the
        // preview, unlike the case-insensitive matcherSearch.
        keywork = viewBind.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(keywork)) {
            ToastUtils.showToast("输入内容不能为空");
            return;
        }
        if (!ListUtil.isEmpty(mList)) {
            for (ChatRecordBean bean : mList) {
                if (!TextUtils.isEmpty(bean.getEndMsg()) && bean.getEndMsg().contains(keywork)) {
                    serchResultList.add(bean);
                }
            }
            mChatRecordAdapter.setNewData(serchResultList);
        }
    }

    @Override
    protected void initData() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        // autoRefresh ends up in onRefresh, which runs queryChatRecord.
        viewBind.mChatRecordRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, in addition to pull-to-refresh.
        queryChatRecord();
    }

    /**
     * 查询最近会话数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void queryChatRecord() {
        // The loading placeholder stays visible until either callback hides it or replaces it.
        viewBind.placeholder.showLoading();
        IMproxy.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The list is rebuilt from scratch on every result, so repeated refreshes and
                // resumes do not duplicate rows.
                mList.clear();
                // Ends the refresh header animation with a 200 ms delay.
                viewBind.mChatRecordRefreshLayout.finishRefresh(200);
                viewBind.placeholder.hideLoading();
                if (!conversations.isEmpty()) {
                    for (int i = 0; i < conversations.size(); i++) {
                        Conversation conversation = conversations.get(i);
                        ChatRecordBean chatRecordBean = new ChatRecordBean();
                        chatRecordBean.setType(conversation.getConversationType());
                        chatRecordBean.setUserId(conversation.getTargetId());
                        String formatDate = RongDateUtils.getConversationFormatDate(conversation.getReceivedTime(), AppGlobals.INSTANCE.get());

                        chatRecordBean.setTime(formatDate);
                        chatRecordBean.setUnReadSize(conversation.getUnreadMessageCount());
                        String conObj = conversation.getObjectName();
                        // Maps the message object name to preview text. Text messages keep their
                        // content, and the other known kinds get a bracketed label. Any other name
                        // hits the default branch, whose continue skips the name lookup below and
                        // leaves the conversation out of mList.
                        switch (conObj) {
                            case "RC:TxtMsg":
                                // The cast depends on the "RC:TxtMsg" case holding a TextMessage.
                                TextMessage latestMessage = (TextMessage) conversation.getLatestMessage();
                                String content = latestMessage.getContent();
                                Conversation.ConversationType conversationType = conversation.getConversationType();
                                if (conversationType == Conversation.ConversationType.GROUP) {
                                    chatRecordBean.setEndMsg(content);

                                } else {
                                    chatRecordBean.setEndMsg(content);
                                }
                                mList.add(chatRecordBean);
                                break;
                            case "RC:ImgMsg":
                                chatRecordBean.setEndMsg("[图片]");
                                mList.add(chatRecordBean);
                                break;
                            case "RC:HQVCMsg":
                            case "RC:VcMsg":
                                chatRecordBean.setEndMsg("[语音]");
                                mList.add(chatRecordBean);
                                break;
                            case "RC:SightMsg":
                                chatRecordBean.setEndMsg("[小视频]");
                                mList.add(chatRecordBean);
                                break;
                            case "RC:VSTMsg":
                                chatRecordBean.setEndMsg("[视频通话]");
                                mList.add(chatRecordBean);
                                break;
                            case "IM:ImageTextMessage":
                                chatRecordBean.setEndMsg("[图片]");
                                mList.add(chatRecordBean);
                                break;
                            case "IM:ShareIdCard":
                                chatRecordBean.setEndMsg("[名片消息]");
                                mList.add(chatRecordBean);
                                break;
                            default:
                                // 不支持的消息类型不显示
                                continue;
                        }

                        // Name and portrait are read from the manager. When it returns null the
                        // row keeps no name or avatar until onUserUpdate or onGroupUpdate patches
                        // it.
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                            if (userInfo != null) {
                                chatRecordBean.setNickName(userInfo.getName());
                                chatRecordBean.setUrl(userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString());
                            }
                        } else {
                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                            if (groupInfo != null) {
                                chatRecordBean.setNickName(groupInfo.getName());
                                chatRecordBean.setUrl(groupInfo.getPortraitUri() == null ? "" : groupInfo.getPortraitUri().toString());
                            }
                        }
                    }
                    // All rows are added first, then one full notify redraws the list.
                    mChatRecordAdapter.notifyDataSetChanged();
                } else {
                    viewBind.placeholder.showEmpty("暂无会话");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On error mList keeps the rows of the previous load, because it is cleared only
                // in onSuccess.
                viewBind.placeholder.showEmpty("暂无会话");
                viewBind.mChatRecordRefreshLayout.finishRefresh(200);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        queryChatRecord();
    }

    @Override
    public void onCreateGroupClick() {
        MultiChooseActivity.start(getActivity(), 2, "", null);
    }

    @Override
    public void onAddFriendClick() {
        openActivity(AddFriendActivity.class);
    }

    @Override
    public void onScanClick() {
        openActivity(QrCodeActivity.class);
    }

    @Override
    public void onStartChartClick() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the observer registered in bindEvent.
        RongUserInfoManager.getInstance().removeUserDataObserver(observer);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void afterTextChanged(Editable s) {
        // Nothing happens while mList is empty. A blank query restores mList as the adapter data,
        // and any other query shows a fresh filtered list.
        if (mList != null && mList.size() > 0) {
            String s1 = s.toString().trim();
            if (!TextUtils.isEmpty(s1)) {
                List<ChatRecordBean> list = matcherSearch(s1, mList);
                mChatRecordAdapter.setNewData(list);
            } else {
                mChatRecordAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * The key is quoted, so it is matched literally and case-insensitively. For example "a.b"
     * matches only a literal "a.b", and "Hello" matches "say hello". A new list is returned in the
     * original order, and datas is left unchanged.
     */
    public List<ChatRecordBean> matcherSearch(String key, List<ChatRecordBean> datas) {
        List<ChatRecordBean> records = new ArrayList<>();
        Pattern p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < datas.size(); i++) {
            Matcher m = p.matcher(datas.get(i).getEndMsg());
            if (m.find()) {
                records.add(datas.get(i));
            }
        }
        return records;
    }
}
