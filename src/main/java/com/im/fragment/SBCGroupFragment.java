/*
 * Shows the group list with an index bar and a section decoration, lets the user select several
 * groups, and keeps that selection in step with the other selection pages over EventBus. The view
 * model loads the groups, and the LiveData observer registered in bindEvent refills mDatas, the
 * adapter, the index bar and the decoration from each result. A tap toggles the bean in
 * selectedMember and broadcasts event 2026 tagged with source 2. Events from other sources toggle
 * the same list without reposting, so this page does not echo them back. Event 2027 carries a
 * search keyword that either reloads the full list or searches the adapter's items.
 */
package com.im.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.dv.indexlib.suspension.SuspensionDecoration;
import com.im.adater.SBCGroupsListAdapter;
import com.im.bean.SBCDataBean;
import com.im.bean.SBCNotifySyncBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.event.CommonMessageEvent;
import com.im.vm.SBCDataVM;
import com.dordabex.im.databinding.FragmentSbcGroupBinding;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SBCGroupFragment extends BaseFragment {
    private FragmentSbcGroupBinding mViewBinding;
    private SBCGroupsListAdapter mSBCGroupsListAdapter;
    private SBCDataVM mSBCDataVM;
    private List<SBCDataBean> mDatas;
    private SuspensionDecoration mDecoration;
    /**
     * Passed to the adapter's constructor. It is toggled both by taps and by sync events, and the
     * rows are redrawn after each change.
     */
    private ArrayList<SBCDataBean> selectedMember = new ArrayList<>();

    @Override
    protected void initVM() {
        mSBCDataVM = getViewModel(SBCDataVM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindEvent, so a destroyed fragment receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
        mSBCDataVM.sbcDataBeanLW.observe(this, new LiveDataObserver<List<SBCDataBean>>() {
            @Override
            public void onSuccess(List<SBCDataBean> listDatas) {
                // Cleared first so each result replaces the previous list instead of adding to it.
                // A null or empty result leaves the list empty and shows only the placeholder.
                mDatas.clear();
                if (listDatas == null || listDatas.isEmpty()) {
                    mViewBinding.placeholder.showEmpty("暂无群组");
                    mSBCGroupsListAdapter.notifyDataSetChanged();
                } else {
                    mViewBinding.placeholder.hide();
                    mDatas.addAll(listDatas);
                    mSBCGroupsListAdapter.submitList(mDatas);
                    // The index bar and the decoration get the refreshed list, so their entries
                    // match the rows just submitted.
                    mViewBinding.indexBar.setSourceDatasAlreadySorted(false);
                    mViewBinding.indexBar.setNeedRealIndex(false);
                    mViewBinding.indexBar.setmSourceDatas(mDatas)
                            .invalidate();
                    mDecoration.setmDatas(mDatas);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // A failed load only shows the empty placeholder. mDatas and the adapter keep
                // whatever they already held.
                mViewBinding.placeholder.showEmpty("暂无群组");
            }
        });
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        // The load is requested here, and its result is handled by the observer registered in
        // bindEvent.
        mSBCDataVM.getGroupsList();
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rv.addItemDecoration(mDecoration = new SuspensionDecoration(requireContext(), mDatas));
        // The cast holds because a LinearLayoutManager was set on the list just above.
        mViewBinding.indexBar.setNeedRealIndex(false).setmLayoutManager((LinearLayoutManager) mViewBinding.rv.getLayoutManager());
        mSBCGroupsListAdapter = new SBCGroupsListAdapter(selectedMember);
        mViewBinding.rv.setAdapter(mSBCGroupsListAdapter);

        mSBCGroupsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SBCDataBean>() {
            @Override
            public void onClick(BaseQuickAdapter<SBCDataBean, ?> adapter, View view, int position) {
                SBCDataBean sbcDataBean = adapter.getItem(position);
                // contains and remove use SBCDataBean.equals, so a bean that compares equal to a
                // selected one counts as the same selection.
                if (selectedMember.contains(sbcDataBean)) {
                    selectedMember.remove(sbcDataBean);
                    mSBCGroupsListAdapter.notifyItemChanged(position);
                } else {
                    selectedMember.add(sbcDataBean);
                    mSBCGroupsListAdapter.notifyItemChanged(position);
                }
                // Let the other selection pages mirror this change (source 2 = groups)
                EventBus.getDefault().post(new CommonMessageEvent(2026, new SBCNotifySyncBean(2, sbcDataBean)));
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ViewBinding initViewBing() {
        return mViewBinding = FragmentSbcGroupBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(CommonMessageEvent commonMessageEvent) {
        // Event 2026 syncs a selection change made on another page. Source 2 is this page's own
        // broadcast, so it is dropped to keep a tap from being toggled twice.
        if (commonMessageEvent.getmType() == 2026) {
            if (commonMessageEvent.getmData() instanceof SBCNotifySyncBean) {
                SBCNotifySyncBean sbcNotifySyncBean = (SBCNotifySyncBean) commonMessageEvent.getmData();
                if (sbcNotifySyncBean.getFrom() == 2) {
                    return;
                }
                SBCDataBean sbcDataBean = sbcNotifySyncBean.getSbcDataBean();
                // Beans whose type is 0 never change this page's selection. Beans of any other
                // type toggle it.
                if (sbcDataBean.getType() == 0) return;

                if (selectedMember.contains(sbcDataBean)) {
                    selectedMember.remove(sbcDataBean);
                } else {
                    selectedMember.add(sbcDataBean);
                }

                if (mSBCGroupsListAdapter != null) {
                    // The whole list is redrawn because the bean's row position on this page is
                    // not known here.
                    mSBCGroupsListAdapter.notifyDataSetChanged();
                }
            }
        } else if (commonMessageEvent.getmType() == 2027) {
            // A null payload becomes an empty keyword, which reloads the groups instead of
            // searching. For example, a null payload gives "" and leads to getGroupsList().
            String keyWord = "";
            if (commonMessageEvent.getmData() != null) {
                keyWord = commonMessageEvent.getmData().toString();
            }
            if (mSBCGroupsListAdapter != null && mSBCGroupsListAdapter.getItems() != null) {
                // The keyword is stored on the adapter before the search starts. A non-empty
                // keyword searches the adapter's current items rather than fetching the groups
                // again.
                mSBCGroupsListAdapter.setKeyWord(keyWord);
                if (TextUtils.isEmpty(keyWord)) {
                    mSBCDataVM.getGroupsList();
                } else {
                    mSBCDataVM.matcherSearch(keyWord, mSBCGroupsListAdapter.getItems());
                }
            }
        }
    }
}
