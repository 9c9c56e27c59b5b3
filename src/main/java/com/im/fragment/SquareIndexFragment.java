/*
 * One page of the square feed. Its mode, mType, is read from the arguments and handed to SquareVM
 * and the adapter. Pull-to-refresh and load-more call the view model, which answers through
 * separate LiveData streams for a fresh page, an appended page, the post count, likes and deletes.
 * Like and delete results reload the first page instead of patching a row. The count stream is
 * rebroadcast on EventBus for the parent page.
 */
package com.im.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.activity.SquareDetailActivity;
import com.im.adater.SquareListAdapter;
import com.im.bean.SquareBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.dialog.ConfirmOrCancelDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.SquareVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentSquareIndexBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 广场的一页帖子。"PARAMS_DATA_1" 为 0 时是推荐，为 1 时是我的（已通过）。
 */
public class SquareIndexFragment extends BaseFragment {

    private FragmentSquareIndexBinding viewBind;
    private SquareVM mSquareVM;
    private SquareListAdapter mAdapter;
    /**
     * Stays 0 when no arguments were passed. It is read in getIntentData and then used by the view
     * model, the adapter and the delete menu.
     */
    private int mType = 0;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentSquareIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            mType = getArguments().getInt("PARAMS_DATA_1");
        }
    }

    @Override
    protected void initVM() {
        mSquareVM = getViewModel(SquareVM.class);
        // Writes the page mode into the view model's public field; set it before loadData is
        // called.
        mSquareVM.mType = mType;
    }

    @Override
    protected void initView() {
        viewBind.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter receives the same mode, so row layout can differ between the two pages.
        mAdapter = new SquareListAdapter(requireContext(), mType);
        viewBind.rv.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(requireContext()));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
    }

    @Override
    protected void bindEvent() {
        // Both gestures only start a request. The observers below must end the refresh or
        // load-more animation, or it keeps spinning.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mSquareVM.loadData());
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mSquareVM.loadMore());

        mSquareVM.refreshContactsList.observe(this, new LiveDataObserver<List<SquareBean>>() {
            @Override
            public void onSuccess(List<SquareBean> data) {
                // The spinner is ended first, so it stops even when the page turns out empty.
                viewBind.refreshLayout.finishRefresh(true);
                // A null or empty first page clears old rows and shows the placeholder instead of
                // the list.
                if (data == null || data.isEmpty()) {
                    mAdapter.clear();
                    viewBind.rv.setVisibility(View.GONE);
                    viewBind.placeholder.showEmpty("暂无数据");
                    return;
                }
                viewBind.placeholder.hide();
                viewBind.rv.setVisibility(View.VISIBLE);
                mAdapter.setDatas(data);
                // Load more stays on only when the page was full. With mPageSize 10, a page of 10
                // rows keeps it on and 7 rows turn it off.
                viewBind.refreshLayout.setEnableLoadMore(data.size() >= mSquareVM.mPageSize);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishRefresh(false);
                // A failed refresh keeps rows already shown; the placeholder appears only when the
                // list is empty.
                if (mAdapter.getItemCount() == 0) {
                    viewBind.rv.setVisibility(View.GONE);
                    viewBind.placeholder.showEmpty("暂无数据");
                }
            }
        });
        mSquareVM.moreContactsList.observe(this, new LiveDataObserver<List<SquareBean>>() {
            @Override
            public void onSuccess(List<SquareBean> data) {
                // A short or missing page ends paging. With mPageSize 10, 4 rows show
                // no-more-data, while 10 rows allow another load.
                if (data == null || data.size() < mSquareVM.mPageSize) {
                    viewBind.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    viewBind.refreshLayout.finishLoadMore(true);
                }
                // Null only ends the footer; rows are handed over only when a list arrived.
                if (data != null) {
                    mAdapter.updateDatas(data);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishLoadMore(false);
            }
        });
        // 推荐页刷新时顺带查询我已通过的帖子数，通知 SquareFragment 显示或隐藏“我的”
        mSquareVM.pastPostCount.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                EventBus.getDefault().post(new CommonMessageEvent<>(2015, count));
            }
        });
        mSquareVM.praiseResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // A like or unlike reloads the first page to pick up the new counts and like
                // flags.
                mSquareVM.loadData();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(requireContext(), errMsg);
            }
        });
        mSquareVM.deletePostResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer postId) {
                ToastUtils.showCenter(requireContext(), "删除成功");
                // After a delete, the first page is reloaded so the removed post no longer shows.
                mSquareVM.loadData();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(requireContext(), errMsg);
            }
        });

        // Dispatches by child view id: the like area, the more icon, or any other id, which opens
        // the detail screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SquareBean bean = adapter.getDatas().get(position);
            int id = view.getId();
            if (id == R.id.ll_praise) {
                if (bean.getLikeStatus() == 1) {
                    mSquareVM.canclePraise(bean.getPostId());
                } else {
                    mSquareVM.clickPraise(bean.getPostId());
                }
            } else if (id == R.id.iv_more) {
                // Delete is offered only on the "mine" page (mType 1); on the recommend page the
                // more icon does nothing.
                if (mType == 1) {
                    ConfirmOrCancelDialog.show(requireActivity(), "提示", "确定删除该条发表内容吗？", dialog -> {
                        // The dialog closes before the request; the result comes back through
                        // deletePostResult.
                        dialog.dismiss();
                        mSquareVM.deletePost(bean.getPostId());
                    });
                }
            } else {
                // The last argument is true only when the comment area was the tapped view.
                SquareDetailActivity.startActivity(requireContext(), bean.getPostId(), mType, id == R.id.ll_comment);
            }
        });
    }

    @Override
    protected void initData() {
        // First page load for this tab.
        mSquareVM.loadData();
    }
}
