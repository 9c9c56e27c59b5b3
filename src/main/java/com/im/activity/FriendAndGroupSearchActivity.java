/*
 * Searches contacts as the user types, combining a server search for friends and groups with a
 * local search of chat records. Each keyword is sent to both view models at once, and their
 * results arrive independently. Each observer shows or hides its own section, and
 * updatePlaceholder then checks all three sections together to decide whether the empty page
 * appears. Tapping a friend or group opens a chat when the user already belongs to it, or a
 * profile page otherwise. The "more" links pass the keyword on to fuller search pages. The window
 * is drawn full screen with a transparent status bar, so initView pads the content itself.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.adater.ChatRecordSearchListAdapter;
import com.im.adater.FriendSearchListAdapter;
import com.im.adater.GroupsSearchListAdapter;
import com.im.bean.ChatRecordTotalSearchBean;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.FriendAndGroupSearchVM;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityFriendAndGroupSearchBinding;

import io.rong.imlib.model.Conversation;

import java.util.List;

import livedata.LiveDataObserver;

/**
 * 通讯录搜索：好友、群组(服务端)与聊天记录(本地)
 */
public class FriendAndGroupSearchActivity extends BaseActivity {

    private ActivityFriendAndGroupSearchBinding viewBind;
    private FriendAndGroupSearchVM mVM;
    private ImVM mImVM;
    private FriendSearchListAdapter mFriendAdapter;
    private GroupsSearchListAdapter mGroupAdapter;
    private ChatRecordSearchListAdapter mChatRecordAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FriendAndGroupSearchActivity.class));
    }

    @Override
    protected void initVM() {
        mVM = getViewModel(FriendAndGroupSearchVM.class);
        mImVM = getViewModel(ImVM.class);
    }

    @Override
    protected void initView() {
        // setStatusBarBackground makes the layout full screen, so the content is pushed down by
        // the status bar height and lifted above the navigation bar by the bottom margin.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);
        // All three sections start hidden and appear only once a search returns data for them.
        viewBind.llFriend.setVisibility(View.GONE);
        viewBind.llGroup.setVisibility(View.GONE);
        viewBind.llChatRecord.setVisibility(View.GONE);

        viewBind.rvFriend.setLayoutManager(new LinearLayoutManager(this));
        mFriendAdapter = new FriendSearchListAdapter(this);
        viewBind.rvFriend.setAdapter(mFriendAdapter);
        viewBind.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        mGroupAdapter = new GroupsSearchListAdapter(this);
        viewBind.rvGroup.setAdapter(mGroupAdapter);
        viewBind.rvChatRecord.setLayoutManager(new LinearLayoutManager(this));
        mChatRecordAdapter = new ChatRecordSearchListAdapter(this);
        viewBind.rvChatRecord.setAdapter(mChatRecordAdapter);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            viewBind.etSearch.setText("");
        } else if (id == R.id.tv_cancle) {
            finish();
        } else if (id == R.id.tv_more_chat_record || id == R.id.tv_more_friend || id == R.id.tv_more_group) {
            // The three "more" links share one branch. tv_more_friend opens
            // MoreFriendSearchActivity and tv_more_group opens MoreGroupSearchActivity.
            // tv_more_chat_record falls through to ChatRecordListSearchActivity. Each receives the
            // current trimmed keyword as PARAMS_DATA_1.
            Intent intent = new Intent(this, id == R.id.tv_more_friend ? MoreFriendSearchActivity.class
                    : id == R.id.tv_more_group ? MoreGroupSearchActivity.class : ChatRecordListSearchActivity.class);
            intent.putExtra("PARAMS_DATA_1", viewBind.etSearch.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    protected void bindEvent() {
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvCancle.setOnClickListener(this);
        viewBind.tvMoreChatRecord.setOnClickListener(this);
        viewBind.tvMoreFriend.setOnClickListener(this);
        viewBind.tvMoreGroup.setOnClickListener(this);

        viewBind.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 空白不搜索也不提示
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                // Runs on every non-blank edit, so typing "abc" issues three searches. Clearing
                // the field leaves the last results on screen.
                searchKeyWord();
            }
        });
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search key goes through searchKeyWord even for blank input, which shows
            // the not-empty toast instead of searching.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyWord();
                return true;
            }
            return false;
        });

        mFriendAdapter.setOnItemClickListener((view, position) -> {
            SeachFriendAndGroupBeanBean.UserFriendInfoBean bean = mFriendAdapter.getDatas().get(position);
            // hasFriend 1 opens the private chat directly; any other value opens the profile page
            // with SEARCH as its source.
            if (bean.getHasFriend() == 1) {
                ChatNewActivity.start(this, bean.getNick(), Conversation.ConversationType.PRIVATE.getName().toLowerCase(), bean.getFriendId());
            } else {
                ChatInfoActivity.startActivity(this, bean.getFriendId(), bean.getImg(), bean.getNick(), null,
                        ChatInfoActivity.PRIVATE, ChatInfoActivity.SEARCH);
            }
        });
        mGroupAdapter.setOnItemClickListener((view, position) -> {
            SeachFriendAndGroupBeanBean.GroupInfoBean bean = mGroupAdapter.getDatas().get(position);
            // selfIn 1 opens the group chat directly; any other value goes to the group profile.
            if (bean.getSelfIn() == 1) {
                ChatNewActivity.start(this, bean.getGroupName(), Conversation.ConversationType.GROUP.getName().toLowerCase(), bean.getGroupId());
            } else {
                // 未入群：资料页显示"申请加入"
                ChatInfoActivity.startActivity(this, bean.getGroupId(), bean.getImg(), null, bean.getGroupName(),
                        ChatInfoActivity.GROUP, ChatInfoActivity.SEARCH);
            }
        });
        mChatRecordAdapter.setOnItemClickListener((view, position) -> {
            ChatRecordTotalSearchBean bean = mChatRecordAdapter.getDatas().get(position);
            // The detail page receives the current keyword on the bean itself.
            bean.setSearchTxt(viewBind.etSearch.getText().toString().trim());
            Intent intent = new Intent(this, ChatRecordSearchDetailActivity.class);
            intent.putExtra("PARAMS_DATA_1", bean);
            startActivity(intent);
        });

        mVM.searchGroupAndFriendResultBeanLiveDataWrap.observe(this, new LiveDataObserver<SeachFriendAndGroupBeanBean>() {
            @Override
            public void onSuccess(SeachFriendAndGroupBeanBean res) {
                hideDialogLoading();
                // A non-null friend list shows the section even when it is empty, whereas the
                // chat-record observer below also requires a non-empty list.
                if (res != null && res.getFriendInfo() != null) {
                    mFriendAdapter.setDatas(res.getFriendInfo());
                    viewBind.llFriend.setVisibility(View.VISIBLE);
                } else {
                    viewBind.llFriend.setVisibility(View.GONE);
                }
                if (res != null && res.getGroupInfo() != null) {
                    mGroupAdapter.setDatas(res.getGroupInfo());
                    viewBind.llGroup.setVisibility(View.VISIBLE);
                } else {
                    viewBind.llGroup.setVisibility(View.GONE);
                }
                updatePlaceholder();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed server search hides only the friend and group sections; chat-record
                // results from the local search stay as they are.
                hideDialogLoading();
                viewBind.llFriend.setVisibility(View.GONE);
                viewBind.llGroup.setVisibility(View.GONE);
                updatePlaceholder();
            }
        });
        mImVM.chatRecordTotalSearchBeanList.observe(this, new LiveDataObserver<List<ChatRecordTotalSearchBean>>() {
            @Override
            public void onSuccess(List<ChatRecordTotalSearchBean> list) {
                // No loading dialog is hidden here; only the server result ends it.
                if (list != null && !list.isEmpty()) {
                    mChatRecordAdapter.setDatas(list);
                    viewBind.llChatRecord.setVisibility(View.VISIBLE);
                } else {
                    viewBind.llChatRecord.setVisibility(View.GONE);
                }
                updatePlaceholder();
            }

            @Override
            public void onFailed(int code, String msg) {
                viewBind.llChatRecord.setVisibility(View.GONE);
                updatePlaceholder();
            }
        });
    }

    /**
     * Sets the same keyword on all three adapters before starting both searches, so every result
     * list is bound with the text that was searched.
     */
    private void searchKeyWord() {
        String keyWord = viewBind.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(getString(R.string.text_id_no_null));
            return;
        }
        // One loading dialog covers both searches and is hidden only by the friend-and-group
        // observer.
        showDialogLoading();
        mFriendAdapter.setSearchTxt(keyWord);
        mGroupAdapter.setSearchTxt(keyWord);
        mChatRecordAdapter.setSearchTxt(keyWord);
        mVM.searchFriendAndGroup(keyWord);
        mImVM.searchChatRecord(keyWord);
    }

    /**
     * 三类结果都没有时显示空页
     */
    private void updatePlaceholder() {
        // Called after each result. For example, a chat-record hit shows its section and keeps the
        // empty page away even if the server search returned nothing.
        if (viewBind.llFriend.getVisibility() == View.GONE && viewBind.llGroup.getVisibility() == View.GONE
                && viewBind.llChatRecord.getVisibility() == View.GONE) {
            viewBind.placeholder.showEmpty("暂无搜索结果");
            viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
            viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
            viewBind.placeholder.setEmptyImage(R.mipmap.ic_search_empty);
        } else {
            // Any visible section calls hideLoading on the placeholder instead of showing the
            // empty page.
            viewBind.placeholder.hideLoading();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * The passed colour is ignored; the bar is always transparent with dark icons over a
     * full-screen layout.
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
    protected ViewBinding initViewBing() {
        viewBind = ActivityFriendAndGroupSearchBinding.inflate(getLayoutInflater());
        return viewBind;
    }
}
