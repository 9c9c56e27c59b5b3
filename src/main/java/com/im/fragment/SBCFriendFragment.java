/*
 * Shows contacts as a selectable list with sticky section headers and an index bar. SBCDataVM
 * delivers contacts through LiveData into mDatas, the one list object handed to the adapter, the
 * SuspensionDecoration and the index bar. Tapping a row toggles it in selectedMember and posts
 * event 2026 tagged with from 1. Incoming 2026 events from other senders toggle the same set, and
 * 2027 events carry a search keyword. The LiveData observer relies on mDatas, mDecoration and the
 * adapter created in initData.
 */
package com.im.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.dv.indexlib.suspension.SuspensionDecoration;
import com.im.adater.SBCFriendListAdapter;
import com.im.bean.SBCDataBean;
import com.im.bean.SBCNotifySyncBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.event.CommonMessageEvent;
import com.im.vm.SBCDataVM;
import com.dordabex.im.databinding.FragmentSbcFriendBinding;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SBCFriendFragment extends BaseFragment {
    private FragmentSbcFriendBinding mViewBinding;
    private SBCDataVM mSBCDataVM;
    private List<SBCDataBean> mDatas;
    private SuspensionDecoration mDecoration;
    private SBCFriendListAdapter mSBCFriendListAdapter;
    /**
     * Contacts currently toggled on; this list is passed to the adapter when it is created.
     */
    private ArrayList<SBCDataBean> selectedMember = new ArrayList<>();

    @Override
    protected void initVM() {
        mSBCDataVM = getViewModel(SBCDataVM.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {
        // Registration lets onCommonMessageEvent receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mSBCDataVM.sbcDataBeanLW.observe(this, new LiveDataObserver<List<SBCDataBean>>() {
            @Override
            public void onSuccess(List<SBCDataBean> sbcFriendBeans) {
                mDatas.clear();
                // A null or empty result clears the rows and shows the empty placeholder instead.
                if (sbcFriendBeans == null || sbcFriendBeans.isEmpty()) {
                    mViewBinding.placeholder.showEmpty("暂无好友，快去添加吧");
                    mSBCFriendListAdapter.notifyDataSetChanged();
                    return;
                }
                mViewBinding.placeholder.hide();
                mDatas.addAll(sbcFriendBeans);
                mSBCFriendListAdapter.submitList(mDatas);
                // The index bar and the decoration get the same mDatas that the adapter shows, so
                // header letters and index entries follow the rows.
                mViewBinding.indexBar.setSourceDatasAlreadySorted(false);
                mViewBinding.indexBar.setNeedRealIndex(false);
                mViewBinding.indexBar.setmSourceDatas(mDatas)
                        .invalidate();
                mDecoration.setmDatas(mDatas);
            }
        });
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        mSBCDataVM.getContactsList();
        LinearLayoutManager mManager;
        mViewBinding.rv.setLayoutManager(mManager = new LinearLayoutManager(requireContext()));
        // The decoration holds the mDatas list created just above, which the observer later clears
        // and refills in place.
        mViewBinding.rv.addItemDecoration(mDecoration = new SuspensionDecoration(requireContext(), mDatas));
        //indexbar初始化
        mViewBinding.indexBar.setNeedRealIndex(false)//索引表是否显示实际存在的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        mSBCFriendListAdapter = new SBCFriendListAdapter(selectedMember);
        mViewBinding.rv.setAdapter(mSBCFriendListAdapter);
        mSBCFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                SBCDataBean sbcDataBean = (SBCDataBean) adapter.getItem(position);
                // Tapping toggles membership and redraws only that row.
                if (selectedMember.contains(sbcDataBean)) {
                    selectedMember.remove(sbcDataBean);
                    mSBCFriendListAdapter.notifyItemChanged(position);
                } else {
                    selectedMember.add(sbcDataBean);
                    mSBCFriendListAdapter.notifyItemChanged(position);
                }
                // The event is tagged with from 1; this fragment's own handler returns early on
                // from 1, so the toggle is not applied twice.
                EventBus.getDefault().post(new CommonMessageEvent<>(2026, new SBCNotifySyncBean(1, sbcDataBean)));

            }
        });
    }

    @Override
    protected ViewBinding initViewBing() {

        mViewBinding = FragmentSbcFriendBinding.inflate(getLayoutInflater());
        return mViewBinding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onCommonMessageEvent(CommonMessageEvent messageEvent) {
        if (messageEvent.getmType() == 2026) {
            if (messageEvent.getmData() instanceof SBCNotifySyncBean) {
                SBCNotifySyncBean data = (SBCNotifySyncBean) messageEvent.getmData();
                // Events with from 1 are this fragment's own posts and are already applied.
                if (data.getFrom() == 1) {
                    return;
                }
                SBCDataBean sbcDataBean = data.getSbcDataBean();
                // Beans of type 1 are ignored.
                if (sbcDataBean.getType() == 1) {
                    return;
                }
                if (selectedMember.contains(sbcDataBean)) {
                    selectedMember.remove(sbcDataBean);
                } else {
                    selectedMember.add(sbcDataBean);
                }

                if (mSBCFriendListAdapter != null) {
                    // A full redraw is used because the event carries no row position.
                    mSBCFriendListAdapter.notifyDataSetChanged();
                }

            }


        } else if (messageEvent.getmType() == 2027) {
            // A null payload gives an empty key. An empty key reloads the whole contact list, and
            // any other key searches the adapter's current items through the view model.
            String key = "";
            Object data = messageEvent.getmData();
            if (data != null) {
                key = data.toString();
            }
            if (mSBCFriendListAdapter == null || mSBCFriendListAdapter.getItems() == null) {
                return;
            }
            mSBCFriendListAdapter.setKeyWord(key);
            if (TextUtils.isEmpty(key)) {
                mSBCDataVM.getContactsList();
            } else {
                mSBCDataVM.matcherSearch(key, mSBCFriendListAdapter.getItems());
            }
        }


    }
}
