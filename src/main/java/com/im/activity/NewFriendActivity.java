/*
 * Shows incoming friend requests in a pull-to-refresh list, lets the user accept one straight from
 * its row button, and opens the handling page when an unhandled row is tapped. NewFriendVM
 * delivers pages through two LiveData streams. refreshContactsList replaces the rows and
 * moreContactsList appends them, and load-more is switched on only after a full page arrives.
 * Accepting goes through NewFriendOperateVM, which on success posts events 2019 and 3002. The 2019
 * event is what reaches onCommonMessageEvent and reloads the first page. The binding made in
 * initViewBing must exist before initView and bindEvent touch it.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.NewFriendListAdapter;
import com.im.bean.NewFriendBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.event.EventManager;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.NewFriendOperateVM;
import com.im.vm.NewFriendVM;
import com.dordabex.im.databinding.ActivtiyNewFriendBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import livedata.LiveDataObserver;

/**
 * 新的朋友：好友申请列表，点"同意"通过申请
 */
public class NewFriendActivity extends BaseActivity {

    private ActivtiyNewFriendBinding binding;
    private NewFriendVM mVM;
    private NewFriendOperateVM mOperateVM;
    private NewFriendListAdapter mAdapter;
    /**
     * Nick of the request most recently accepted from this list, read back when agreeResult
     * succeeds so event 3002 carries it; a later accept overwrites it.
     */
    private String mAgreeNick;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewFriendActivity.class));
    }

    @Override
    protected void initVM() {
        mVM = getViewModel(NewFriendVM.class);
        mOperateVM = getViewModel(NewFriendOperateVM.class);
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar
                .Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "新的朋友")
                .setOnClickListener(com.dordabex.im.R.id.back, view -> finish())
                .create();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Anonymous subclass so each bound row also gets a whole-row click, with pos fixed at bind
        // time.
        mAdapter = new NewFriendListAdapter(this) {
            @Override
            public void onBindViewHolder(NewFriendHolder holder, int pos) {
                super.onBindViewHolder(holder, pos);
                // 点未处理的申请行进入处理页(同意/忽略)
                holder.itemView.setOnClickListener(v -> {
                    if (getDatas().get(pos).getStatus() == 0) {
                        NewFriendOperateActivity.startActivity(NewFriendActivity.this, getDatas().get(pos));
                    }
                });
            }
        };
        binding.rv.setAdapter(mAdapter);
        binding.refreshLayout.setRefreshHeader(new CommonRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until the first page proves full in the refreshContactsList
        // observer.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void bindEvent() {
        binding.llSearch.setOnClickListener(v -> NewFriendSearchActivity.startActivity(this));
        // This list always loads with a null keyword; the search page passes its own keyword to
        // the same calls.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> mVM.loadData(null));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> mVM.loadMore(null));
        // 只有状态 0 的"同意"按钮可点
        mAdapter.setOnItemClickListener((view, pos) -> {
            NewFriendBean bean = mAdapter.getDatas().get(pos);
            mAgreeNick = bean.getNick();
            // The loading dialog is closed by either branch of the agreeResult observer.
            showDialogLoading();
            mOperateVM.agreddAddFriend(bean.getFriendId());
        });
        mVM.refreshContactsList.observe(this, new LiveDataObserver<List<NewFriendBean>>() {
            @Override
            public void onSuccess(List<NewFriendBean> list) {
                binding.refreshLayout.finishRefresh(true);
                // 满页才可能还有下一页
                binding.refreshLayout.setEnableLoadMore(list != null && list.size() == mVM.mPageSize);
                if (list != null) {
                    // A null page leaves the current rows as they are, but load-more has already
                    // been turned off above.
                    mAdapter.setDatas(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.refreshLayout.finishRefresh(false);
                ToastUtils.showToast(msg);
            }
        });
        mVM.moreContactsList.observe(this, new LiveDataObserver<List<NewFriendBean>>() {
            @Override
            public void onSuccess(List<NewFriendBean> list) {
                binding.refreshLayout.finishLoadMore(true);
                // With a page size of 20, a page of 12 rows or a null page ends paging; a page of
                // exactly 20 leaves load-more on.
                if (list == null || list.size() < mVM.mPageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                if (list != null) {
                    // Appends rather than replaces, so rows from earlier pages remain.
                    mAdapter.updateDatas(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(msg);
            }
        });
        mOperateVM.agreeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                ToastUtils.showToast("已添加");
                // 2019 刷新新朋友列表与数量，3002 成为好友
                EventManager.post(new CommonMessageEvent<>(2019, null));
                // Carries the accepted nick so receivers of 3002 know who became a friend.
                EventManager.post(new CommonMessageEvent<>(3002, mAgreeNick));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "同意加好友失败" : msg);
            }
        });
    }

    /**
     * 2019：申请已处理，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        if (event.getmType() == 2019) {
            // Reloads from the first page. This also runs after the 2019 posted on a successful
            // accept, here or on the handling page.
            mVM.loadData(null);
        }
    }

    @Override
    protected void initData() {
        // First load when the page opens, with no keyword.
        mVM.loadData(null);
    }

    @Override
    protected ViewBinding initViewBing() {
        // Kept in a field because initView and bindEvent read the views through it.
        binding = ActivtiyNewFriendBinding.inflate(getLayoutInflater());
        return binding;
    }
}
