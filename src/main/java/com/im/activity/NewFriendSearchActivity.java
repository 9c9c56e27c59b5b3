/*
 * Searches friend requests by a typed keyword. It reuses NewFriendVM's paging streams but always
 * passes the last submitted keyword. Rows and their accept buttons both go to openOperate, so
 * acting on a request always happens on the handling page. A search with no hits shows an empty
 * placeholder. A 2019 event reruns the search, but only once a keyword has been submitted. The
 * screen draws under a transparent status bar, and padding makes room for the bars.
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
import com.im.adater.NewFriendListAdapter;
import com.im.bean.NewFriendBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.NewFriendVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityNewFriendSearchBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

/**
 * 新的朋友搜索：按昵称查好友申请，点申请进入处理页
 */
public class NewFriendSearchActivity extends BaseActivity {

    private ActivityNewFriendSearchBinding viewBind;
    private NewFriendVM mVM;
    private NewFriendListAdapter mAdapter;
    /**
     * Last submitted, trimmed keyword; null until the first valid search. Refresh, load-more and
     * the 2019 handler all reuse it, so they repeat the same query.
     */
    private String mKeyWord;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewFriendSearchActivity.class));
    }

    @Override
    protected void initVM() {
        mVM = getViewModel(NewFriendVM.class);
    }

    @Override
    protected void initView() {
        // Top padding equals the status bar height because setStatusBarBackground makes the page
        // full screen; the bottom margin leaves room for the navigation bar.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);
        viewBind.rvFriend.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewFriendListAdapter(this) {
            @Override
            public void onBindViewHolder(NewFriendHolder holder, int pos) {
                super.onBindViewHolder(holder, pos);
                // Whole-row taps and the adapter's item button share openOperate, so both obey the
                // status-0 check.
                holder.itemView.setOnClickListener(v -> openOperate(pos));
            }
        };
        viewBind.rvFriend.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(this));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a search returns a full page.
        viewBind.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Receives clicks for the three views given this as their listener in bindEvent.
     */
    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            // Clears only the input; mKeyWord and the shown results stay until the next search.
            viewBind.etSearch.setText("");
        } else if (id == R.id.tv_cancle) {
            finish();
        } else if (id == R.id.tv_serch_id) {
            searchKeyWord();
        }
    }

    @Override
    protected void bindEvent() {
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvCancle.setOnClickListener(this);
        viewBind.tvSerchId.setOnClickListener(this);
        // The keyboard's search action runs the same search as the search button; returning true
        // consumes the action.
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyWord();
                return true;
            }
            return false;
        });
        // Before any search, mKeyWord is null, so a pull refresh loads the same way the list page
        // does.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mVM.loadData(mKeyWord));
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mVM.loadMore(mKeyWord));
        // "同意"也进入处理页，在那里同意或忽略
        mAdapter.setOnItemClickListener((view, pos) -> openOperate(pos));
        mVM.refreshContactsList.observe(this, new LiveDataObserver<List<NewFriendBean>>() {
            @Override
            public void onSuccess(List<NewFriendBean> list) {
                // Closes the dialog opened by searchKeyWord; on a pull refresh no dialog was
                // opened.
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                viewBind.refreshLayout.setEnableLoadMore(list != null && list.size() == mVM.mPageSize);
                // A null result becomes an empty list so earlier hits are cleared rather than left
                // on screen.
                mAdapter.setDatas(list != null ? list : new ArrayList<>());
                // For example, a search with no hits yields an empty list here: the rows clear and
                // the placeholder shows its empty state.
                if (list == null || list.isEmpty()) {
                    showEmpty();
                } else {
                    viewBind.placeholder.hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(false);
                ToastUtils.showToast(msg);
            }
        });
        mVM.moreContactsList.observe(this, new LiveDataObserver<List<NewFriendBean>>() {
            @Override
            public void onSuccess(List<NewFriendBean> list) {
                viewBind.refreshLayout.finishLoadMore(true);
                // A short or null page means the last page was reached, so paging stops.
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

    /**
     * 只有未处理(状态 0)的申请进入处理页
     */
    private void openOperate(int pos) {
        NewFriendBean bean = mAdapter.getDatas().get(pos);
        // Rows with any other status ignore the tap.
        if (bean.getStatus() == 0) {
            NewFriendOperateActivity.startActivity(this, bean);
        }
    }

    private void searchKeyWord() {
        // Trimmed first, so an input of only spaces counts as empty and is refused with a toast.
        String keyWord = viewBind.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(getString(R.string.text_id_no_null));
            return;
        }
        // Stored only after validation, so a refused empty search keeps the previous keyword for
        // refresh and events.
        mKeyWord = keyWord;
        showDialogLoading();
        mVM.loadData(mKeyWord);
    }

    private void showEmpty() {
        viewBind.placeholder.showEmpty("暂无搜索结果");
        viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
        viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
        viewBind.placeholder.setEmptyImage(R.mipmap.ic_search_empty);
    }

    /**
     * 2019：申请已处理，重新搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        // Before any search mKeyWord is empty, so handled requests cause no reload on this page.
        if (event.getmType() == 2019 && !TextUtils.isEmpty(mKeyWord)) {
            mVM.loadData(mKeyWord);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        // Full screen with a transparent status bar and dark icons; the top padding set in
        // initView keeps content below it.
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(com.im.llm.R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityNewFriendSearchBinding.inflate(getLayoutInflater());
        return viewBind;
    }
}
