/*
 * Searches groups by name with paging and opens a group chat on tap. Only the search button or the
 * keyboard search action starts a search. searchKeyWord stores the keyword in mKeyWord and asks
 * GroupsSearchVM for the first page, and pull-to-refresh and load more reuse that stored keyword.
 * First pages arrive on refreshList and replace the adapter's data, and later pages arrive on
 * moreList and go to updateDatas. Load more stays enabled only while full pages come back.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.adater.MyGroupsSearchListAdapter;
import com.im.bean.GroupResponseBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.GroupsSearchVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityMyGroupsSearchBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

/**
 * 我的群组搜索：按群名查我加入的群，点行进入群聊
 */
public class MyGroupsSearchActivity extends BaseActivity {

    private ActivityMyGroupsSearchBinding viewBind;
    private GroupsSearchVM mVM;
    private MyGroupsSearchListAdapter mAdapter;
    /**
     * Holds the keyword of the last accepted search. It is null before the first one and stays the
     * same while the field is edited, until another search is accepted.
     */
    private String mKeyWord;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyGroupsSearchActivity.class));
    }

    @Override
    protected void initVM() {
        mVM = getViewModel(GroupsSearchVM.class);
    }

    @Override
    protected void initView() {
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);
        viewBind.rvFriend.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyGroupsSearchListAdapter(this);
        viewBind.rvFriend.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(this));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load more starts off and is turned on only by a full first page in the refreshList
        // observer.
        viewBind.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            // Clearing the field does not clear the results or mKeyWord.
            viewBind.etSearch.setText("");
        } else if (id == R.id.tv_cancle) {
            finish();
        } else if (id == R.id.tv_serch_id) {
            // The search button behaves the same as the keyboard search action.
            searchKeyWord();
        }
    }

    @Override
    protected void bindEvent() {
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvCancle.setOnClickListener(this);
        viewBind.tvSerchId.setOnClickListener(this);
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyWord();
                return true;
            }
            return false;
        });
        // Both gestures use mKeyWord rather than the field's text, so paging continues the search
        // the shown results came from.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mVM.loadData(mKeyWord));
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mVM.loadMore(mKeyWord));
        mAdapter.setOnItemClickListener((view, pos) -> {
            GroupBean group = mAdapter.getDatas().get(pos);
            // Uses the row's group name as the chat title and its id as the target, with the
            // lower-cased GROUP type.
            ChatNewActivity.start(this, group.getGroupName(), Conversation.ConversationType.GROUP.getName().toLowerCase(), group.getGroupId());
        });
        mVM.refreshList.observe(this, new LiveDataObserver<GroupResponseBean>() {
            @Override
            public void onSuccess(GroupResponseBean data) {
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                // A null response or null records become an empty list, which then shows the
                // placeholder.
                List<GroupBean> list = data != null && data.getRecords() != null ? data.getRecords() : new ArrayList<>();
                // A full first page means more may follow. With a page size of 20, for example, 20
                // records enable load more and 13 disable it.
                viewBind.refreshLayout.setEnableLoadMore(list.size() == mVM.mPageSize);
                mAdapter.setDatas(list);
                if (list.isEmpty()) {
                    viewBind.placeholder.showEmpty("暂无搜索结果");
                    viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
                    viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
                    viewBind.placeholder.setEmptyImage(R.mipmap.ic_search_empty);
                } else {
                    viewBind.placeholder.hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // A failed refresh leaves the previous results on screen.
                viewBind.refreshLayout.finishRefresh(false);
                ToastUtils.showToast(msg);
            }
        });
        mVM.moreList.observe(this, new LiveDataObserver<List<GroupBean>>() {
            @Override
            public void onSuccess(List<GroupBean> list) {
                viewBind.refreshLayout.finishLoadMore(true);
                // A short or null page means no more data, so load more is switched off. A null
                // page adds nothing to the adapter.
                if (list == null || list.size() < mVM.mPageSize) {
                    viewBind.refreshLayout.setEnableLoadMore(false);
                }
                if (list != null) {
                    mAdapter.updateDatas(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                viewBind.refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(msg);
            }
        });
    }

    private void searchKeyWord() {
        String keyWord = viewBind.etSearch.getText().toString().trim();
        // A blank keyword is rejected with a toast and leaves mKeyWord and the list unchanged.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(getString(R.string.text_id_no_null));
            return;
        }
        mKeyWord = keyWord;
        showDialogLoading();
        mVM.loadData(mKeyWord);
    }

    /**
     * Nothing loads on open, and the list stays empty until the user searches.
     */
    @Override
    protected void initData() {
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
        viewBind = ActivityMyGroupsSearchBinding.inflate(getLayoutInflater());
        return viewBind;
    }
}
