/*
 * Paged list of like notices. It follows the same refresh and load-more pattern as the comment
 * notices, but uses the base getViewModel and no arguments. Refresh replaces or empties the list,
 * load more adds a page, and one error stream closes whichever animation failed.
 */
package com.im.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.SquareMessagePraiseListAdapter;
import com.im.framework.base.BaseFragment;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.SquareMessagePraiseVM;
import com.dordabex.im.databinding.FragmentSquareMessagePariseBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 广场消息：赞了我的
 */
public class SquareMessagePraiseFragment extends BaseFragment {

    private FragmentSquareMessagePariseBinding viewBind;
    private SquareMessagePraiseVM mVM;
    private SquareMessagePraiseListAdapter mAdapter;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentSquareMessagePariseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initVM() {
        // No constructor arguments are needed, so the base class provider is enough here.
        mVM = getViewModel(SquareMessagePraiseVM.class);
    }

    @Override
    protected void initView() {
        viewBind.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new SquareMessagePraiseListAdapter(requireContext());
        viewBind.rv.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(requireContext()));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
    }

    @Override
    protected void bindEvent() {
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mVM.loadData());
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mVM.loadMore());
        mVM.refreshList.observe(this, list -> {
            viewBind.refreshLayout.finishRefresh(true);
            // A null or empty page clears the adapter and hides the list behind the placeholder.
            if (list == null || list.isEmpty()) {
                mAdapter.clear();
                viewBind.rv.setVisibility(View.GONE);
                viewBind.placeholder.showEmpty("暂无点赞");
            } else {
                viewBind.placeholder.hide();
                viewBind.rv.setVisibility(View.VISIBLE);
                mAdapter.setDatas(list);
            }
        });
        mVM.moreList.observe(this, list -> {
            // Closed as a success for any page size; no no-more-data state is ever set here.
            viewBind.refreshLayout.finishLoadMore(true);
            if (list != null) {
                mAdapter.updateDatas(list);
            }
        });
        // type 1 刷新失败，2 加载更多失败
        mVM.errorMessage.observe(this, error -> {
            // Type 1 closes the refresh; every other type closes load more.
            if (error.getType() == 1) {
                viewBind.refreshLayout.finishRefresh(false);
            } else {
                viewBind.refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void initData() {
        // Initial load of the first page.
        mVM.loadData();
    }
}
