/*
 * Paged list of comment notices. Its view model needs two values, so it is built through a custom
 * factory from the fragment arguments. newInstance stores examine and type in the Bundle, and
 * getType and the factory read them back, with defaults when no arguments exist. Refresh and
 * load-more results arrive on separate LiveData streams. A single error stream ends whichever
 * animation failed.
 */
package com.im.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.SquareMessageCommentListAdapter;
import com.im.framework.base.BaseFragment;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.SquareMessageCommentVM;
import com.dordabex.im.databinding.FragmentSquareMessageCommentBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 广场消息：评论了我的发表内容
 */
public class SquareMessageCommentFragment extends BaseFragment {

    private FragmentSquareMessageCommentBinding viewBind;
    private SquareMessageCommentVM mVM;
    private SquareMessageCommentListAdapter mAdapter;

    /**
     * One list of MyPostsActivity: examine 1 all … 4 rejected, type 5 on my posts / 6 my comments.
     */
    public static SquareMessageCommentFragment newInstance(int examine, int type) {
        // The values go into arguments so they survive the system recreating the fragment.
        Bundle args = new Bundle();
        args.putInt("PARAMS_DATA_1", examine);
        args.putInt("PARAMS_DATA_2", type);
        SquareMessageCommentFragment fragment = new SquareMessageCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Falls back to 5 when there are no arguments. If the Bundle exists but lacks the key,
        // getInt returns 0.
        return getArguments() == null ? 5 : getArguments().getInt("PARAMS_DATA_2");
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentSquareMessageCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initVM() {
        // 2 = 已通过的评论，5 = 评论我的 (the square messages page; MyPostsActivity passes its own)
        mVM = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Without arguments, examine falls back to 2 and type to 5, matching getType.
                return (T) new SquareMessageCommentVM(requireActivity().getApplication(),
                        getArguments() == null ? 2 : getArguments().getInt("PARAMS_DATA_1"), getType());
            }
        }).get(SquareMessageCommentVM.class);
    }

    @Override
    protected void initView() {
        viewBind.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter and the view model both take their type from getType, so they always agree.
        mAdapter = new SquareMessageCommentListAdapter(requireContext(), getType());
        viewBind.rv.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(requireContext()));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
    }

    @Override
    protected void bindEvent() {
        // Each gesture only starts a request; the observers below close the matching animation.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mVM.loadData());
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mVM.loadMore());
        mVM.refreshList.observe(this, list -> {
            viewBind.refreshLayout.finishRefresh(true);
            // A null or empty first page clears old rows and swaps the list for the placeholder.
            if (list == null || list.isEmpty()) {
                mAdapter.clear();
                viewBind.rv.setVisibility(View.GONE);
                viewBind.placeholder.showEmpty("暂无评论");
            } else {
                viewBind.placeholder.hide();
                viewBind.rv.setVisibility(View.VISIBLE);
                mAdapter.setDatas(list);
            }
        });
        mVM.moreList.observe(this, list -> {
            // Unlike the square feed, a short page does not end paging; the footer is just closed
            // as a success.
            viewBind.refreshLayout.finishLoadMore(true);
            if (list != null) {
                mAdapter.updateDatas(list);
            }
        });
        // type 1 刷新失败，2 加载更多失败
        mVM.errorMessage.observe(this, error -> {
            // Any type other than 1 is treated as a load-more failure.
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
