/*
 * Shows recent conversations as a list the user can select several entries from, with paged
 * loading, and mirrors selection changes made on other selection pages over EventBus.
 * getConversationList(false) requests the first result. The observer in bindEvent switches between
 * the list and the empty placeholder, and it ends any load-more in progress. A tap toggles the
 * bean in selectedMember, redraws that row and broadcasts event 2026 with source 0. Changes from
 * other sources toggle the selection without reposting. Event 2027 carries a keyword: an empty one
 * reloads the conversations, and any other keyword searches the adapter's current data.
 */
package com.im.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.SBCRecentSessionsListAdapter;
import com.im.bean.SBCDataBean;
import com.im.bean.SBCNotifySyncBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.vm.SBCDataVM;
import com.dordabex.im.databinding.FragmentSbcRecentSessionsBinding;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SBCRecentSessionsFragment extends BaseFragment {
    private FragmentSbcRecentSessionsBinding mViewBinding;
    private SBCRecentSessionsListAdapter mSBCRecentSessionsListAdapter;
    private SBCDataVM mSBCDataVM;
    /**
     * Passed to the adapter's constructor. It is toggled both by taps and by sync events coming
     * from other pages.
     */
    private ArrayList<SBCDataBean> selectedMember = new ArrayList<>();

    @Override
    protected void initVM() {
        mSBCDataVM = getViewModel(SBCDataVM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindEvent, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
        mSBCDataVM.sbcDataBeanLW.observe(this, new LiveDataObserver<List<SBCDataBean>>() {
            @Override
            public void onSuccess(List<SBCDataBean> conversationList) {
                // A null or empty result hides the list and shows the placeholder. A non-empty
                // result is handed to the adapter whole through setDatas.
                if (conversationList == null || conversationList.isEmpty()) {
                    mViewBinding.rv.setVisibility(View.GONE);
                    mViewBinding.placeholder.showEmpty("没有最近会话哦");
                } else {
                    mViewBinding.rv.setVisibility(View.VISIBLE);
                    mViewBinding.placeholder.hide();
                    mSBCRecentSessionsListAdapter.setDatas(conversationList);
                }

                // Called after either branch, so a pending load-more footer always stops.
                mViewBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String error) {
                // -1001: no more pages to load
                if (code == -1001) {
                    // Only load-more is turned off here, and the rows already shown stay visible.
                    // Any other code hides the list and shows the error text in a toast.
                    mViewBinding.refreshLayout.setEnableLoadMore(false);
                } else {
                    mViewBinding.rv.setVisibility(View.GONE);
                    mViewBinding.placeholder.showEmpty("没有最近会话哦");
                    ToastUtils.showCenter(requireContext(), error);
                }
                mViewBinding.refreshLayout.finishLoadMore();
            }
        });

        // Load-more passes true, while the first load and the empty-keyword reload pass false.
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> mSBCDataVM.getConversationList(true));
    }

    @Override
    protected void initData() {
        mSBCDataVM.getConversationList(false);
        // Pull-to-refresh and load-more both start disabled. The -1001 failure branch is the only
        // other place in this class that changes load-more.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setEnableLoadMore(false);

        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSBCRecentSessionsListAdapter = new SBCRecentSessionsListAdapter(getContext(), selectedMember);
        mViewBinding.rv.setAdapter(mSBCRecentSessionsListAdapter);

        mSBCRecentSessionsListAdapter.setOnItemClickListener(new SBCRecentSessionsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SBCDataBean sbcDataBean, int position) {
                // contains and remove compare with SBCDataBean.equals, so the first equal bean in
                // the list is the one removed.
                if (selectedMember.contains(sbcDataBean)) {
                    selectedMember.remove(sbcDataBean);
                    mSBCRecentSessionsListAdapter.notifyItemChanged(position);
                } else {
                    selectedMember.add(sbcDataBean);
                    mSBCRecentSessionsListAdapter.notifyItemChanged(position);
                }
                // Let the other selection pages mirror this change (source 0 = recent sessions)
                EventBus.getDefault().post(new CommonMessageEvent(2026, new SBCNotifySyncBean(0, sbcDataBean)));
            }
        });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected ViewBinding initViewBing() {
        return mViewBinding = FragmentSbcRecentSessionsBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(CommonMessageEvent commonMessageEvent) {
        if (commonMessageEvent.getmType() == 2026) {
            if (commonMessageEvent.getmData() instanceof SBCNotifySyncBean) {
                SBCNotifySyncBean sbcNotifySyncBean = (SBCNotifySyncBean) commonMessageEvent.getmData();

                // Source 0 is this page's own broadcast, and skipping it stops a bean from being
                // toggled twice. Unlike on the group page, beans of every type are toggled here.
                if (sbcNotifySyncBean.getFrom() == 0) {
                    return;
                }
                SBCDataBean sbcDataBean = sbcNotifySyncBean.getSbcDataBean();
                if (selectedMember.contains(sbcDataBean)) {
                    selectedMember.remove(sbcDataBean);
                } else {
                    selectedMember.add(sbcDataBean);
                }

                if (mSBCRecentSessionsListAdapter != null) {
                    // The whole list is redrawn because the bean's row position on this page is
                    // not known here.
                    mSBCRecentSessionsListAdapter.notifyDataSetChanged();
                }
            }
        } else if (commonMessageEvent.getmType() == 2027) {
            // A null payload becomes an empty keyword. For example, a null payload gives "", which
            // calls getConversationList(false) instead of a search.
            String keyWord = "";
            if (commonMessageEvent.getmData() != null) {
                keyWord = commonMessageEvent.getmData().toString();
            }
            // Nothing happens until the adapter exists and holds a data list.
            if (mSBCRecentSessionsListAdapter != null && mSBCRecentSessionsListAdapter.getmDatas() != null) {
                mSBCRecentSessionsListAdapter.setKeyWord(keyWord);
                if (TextUtils.isEmpty(keyWord)) {
                    mSBCDataVM.getConversationList(false);
                } else {
                    mSBCDataVM.matcherSearch(keyWord, mSBCRecentSessionsListAdapter.getmDatas());
                }


            }
        }
    }
}
