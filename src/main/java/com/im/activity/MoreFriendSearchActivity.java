/*
 * Searches the user's friends by keyword and opens a private chat with the tapped result. Each
 * non-blank text change and the keyboard's search action go through searchKeyWord to
 * ImVM.searchMyGroupAndMYFriend. The result comes back on toSearchMyridentAndMYGroupByIdLiveData,
 * and only its friend list is shown. bindEvent relies on mVM from initVM and on mAdapter from
 * initView.
 */
package com.im.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.adater.FriendSearchListAdapter;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.bean.SeachMYFriendAndGroupBeanBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityMoreFriendSearchBinding;

import io.rong.imlib.model.Conversation;

import livedata.LiveDataObserver;

/**
 * 更多联系人：在我的好友中搜索("PARAMS_DATA_1" 带入关键字)，点行进入聊天
 */
public class MoreFriendSearchActivity extends BaseActivity {

    private ActivityMoreFriendSearchBinding viewBind;
    private ImVM mVM;
    private FriendSearchListAdapter mAdapter;

    @Override
    protected void initVM() {
        mVM = getViewModel(ImVM.class);
    }

    @Override
    protected void initView() {
        // setStatusBarBackground lets content draw under a transparent full-screen bar. A top
        // padding of the status bar height and a bottom margin of the navigation bar height keep
        // the content clear of both system bars.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);
        viewBind.rvFriend.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendSearchListAdapter(this);
        viewBind.rvFriend.setAdapter(mAdapter);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            viewBind.etSearch.setText("");
        } else if (id == R.id.tv_cancle) {
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvCancle.setOnClickListener(this);
        viewBind.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 空白不搜索也不提示
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                searchKeyWord();
            }
        });
        // Unlike the text watcher, the keyboard search action runs searchKeyWord even on blank
        // input, so the user gets the empty-keyword toast.
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyWord();
                return true;
            }
            return false;
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's current data, which is the last non-empty friend
            // list the observer set.
            SeachFriendAndGroupBeanBean.UserFriendInfoBean bean = mAdapter.getDatas().get(position);
            // The conversation type is the lower-cased name of PRIVATE. The target is the friend's
            // id, and the nickname is the title.
            ChatNewActivity.start(this, bean.getNick(), Conversation.ConversationType.PRIVATE.getName().toLowerCase(), bean.getFriendId());
        });
        mVM.toSearchMyridentAndMYGroupByIdLiveData.observe(this, new LiveDataObserver<SeachMYFriendAndGroupBeanBean>() {
            @Override
            public void onSuccess(SeachMYFriendAndGroupBeanBean res) {
                hideDialogLoading();
                // A null response, a null friend list and an empty list all fall through to
                // showEmpty. A non-empty list must undo showEmpty by hiding the placeholder and
                // making the list visible again.
                if (res != null && res.getFriendInfo() != null && !res.getFriendInfo().isEmpty()) {
                    viewBind.placeholder.hideLoading();
                    viewBind.rvFriend.setVisibility(View.VISIBLE);
                    mAdapter.setDatas(res.getFriendInfo());
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // On failure, the previous results are hidden behind the empty placeholder and the
                // server message is toasted.
                showEmpty();
                ToastUtils.showToast(msg);
            }
        });
    }

    private void searchKeyWord() {
        String keyWord = viewBind.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(getString(R.string.text_id_no_null));
            return;
        }
        showDialogLoading();
        // The keyword is handed to the adapter before the request, so rows bound from the coming
        // result see the same keyword.
        mAdapter.setSearchTxt(keyWord);
        mVM.searchMyGroupAndMYFriend(keyWord);
    }

    /**
     * Hides the list and styles the placeholder for a no-results state, with a transparent
     * background, grey text and the search-empty image.
     */
    private void showEmpty() {
        viewBind.rvFriend.setVisibility(View.GONE);
        viewBind.placeholder.showEmpty("暂无搜索结果");
        viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
        viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
        viewBind.placeholder.setEmptyImage(R.mipmap.ic_search_empty);
    }

    @Override
    protected void initData() {
        // 带入的关键字经输入框的监听发起搜索
        viewBind.etSearch.setText(getIntent().getStringExtra("PARAMS_DATA_1"));
    }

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
        viewBind = ActivityMoreFriendSearchBinding.inflate(getLayoutInflater());
        return viewBind;
    }
}
