/*
 * Shows the contact list: friend entries arrive as pages from AddressBookVM LiveData and are drawn
 * in a RecyclerView with a side index bar, a suspension decoration and a count footer, while
 * NewFriendVM drives a new-friend badge. One mutable list, mDatas, is shared by the adapter, the
 * index bar and the decoration; it is cleared and refilled in place rather than replaced. The
 * observers in bindEvent use mAdapter, foot and mDecoration, which initData creates, so those must
 * exist before the first list is posted. While the fragment is resumed a main-thread timer reloads
 * the list every minute. EventBus messages typed 2016, 2019 and 2022 trigger a reload, a badge
 * refresh, or an online-status update for friends currently listed.
 */
package com.im.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dv.indexlib.suspension.SuspensionDecoration;
import com.im.activity.AddFriendActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.FriendAndGroupSearchActivity;
import com.im.activity.GroupsActivity;
import com.im.activity.NewFriendActivity;
import com.im.adater.ContactsAdapter;
import com.im.adater.FooterAdapter;
import com.im.bean.ContactsBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.bean.UserBean;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.lib_common.pop.UIUtils;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.AppUtils;
import com.im.framework.util.TimeUtil;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.llm.R;
import com.im.vm.AddressBookVM;
import com.im.vm.NewFriendVM;
import com.dordabex.im.databinding.FragmentAddressBookBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataDefaultObserver;
import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookFragment extends BaseFragment implements View.OnClickListener {

    private NewFriendVM mVM;
    private FragmentAddressBookBinding viewBind;
    private AddressBookVM mAddressBookVM;
    private SuspensionDecoration mDecoration;
    /**
     * Filled with the first page on refresh and extended by each later page; the index bar and the
     * decoration hold references to this same instance.
     */
    private List<ContactsBean> mDatas;
    private ContactsAdapter mAdapter;
    private FooterAdapter foot;
    /**
     * 60 × 1000 ms, so automatic reloads run once a minute.
     */
    private static final long INTERVAL = 60 * 1000;
    /**
     * Friend ids of the listed contacts. Presence events (type 2022) are applied only to ids found
     * here. It is rebuilt on refresh and appended to without duplicates on load-more.
     */
    ArrayList<String> mFinishSubscribeUserIds = new ArrayList<>();
    private Handler mTimehandler;
    /**
     * Stops startTimer from posting a second copy of the runnable when onResume runs again before
     * onPause.
     */
    boolean mIsStartTimer = false;

    @Override
    protected ViewBinding initViewBing() {
        viewBind = FragmentAddressBookBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    public void onResume() {
        super.onResume();
        mVM.getNewFriendListCount();
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    protected void initView() {
        mAddressBookVM = getViewModel(AddressBookVM.class);
        mVM = getViewModel(NewFriendVM.class);
        mDatas = new ArrayList<>();
    }

    @Override
    protected void bindEvent() {
        viewBind.ivAddFriend.setOnClickListener(this);
        viewBind.contactsTop.clNewFriend.setOnClickListener(this);
        viewBind.contactsTop.llGroup.setOnClickListener(this);
        viewBind.llSearch.setOnClickListener(this);
        viewBind.ctAsent.setOnClickListener(this);
        viewBind.toTop.setOnClickListener(this);

        mAddressBookVM.mContactsCount.observe(requireActivity(), integer -> foot.setCount(integer));
        // The first page replaces everything shown. Load-more is switched on only when a full page
        // came back, e.g. page size 20 and 20 items; with 12 items it keeps its current state,
        // which initData sets to off.
        mAddressBookVM.refreshContactsList.observe(requireActivity(), contactsBeans -> {
            viewBind.refreshLayout.finishRefresh(true);
            if (contactsBeans != null && contactsBeans.size() == mAddressBookVM.mPageSize) {
                viewBind.refreshLayout.setEnableLoadMore(true);
            }
            // Cleared before branching, so a null or empty result also empties the list.
            mDatas.clear();
            if (contactsBeans == null || contactsBeans.isEmpty()) {
                viewBind.placeholder.showEmpty("暂无好友，快去添加吧");
                foot.setHidden(true);
                viewBind.toTop.setVisibility(View.GONE);
                // The empty branch never calls submitList, so the adapter is told directly that
                // its items changed.
                mAdapter.notifyDataSetChanged();
            } else {
                viewBind.placeholder.hide();
                foot.setHidden(false);
                viewBind.toTop.setVisibility(View.VISIBLE);
                mDatas.addAll(contactsBeans);
                mAdapter.submitList(mDatas);
                viewBind.indexBar.setSourceDatasAlreadySorted(false);
                viewBind.indexBar.setNeedRealIndex(false);
                viewBind.indexBar.setmSourceDatas(mDatas).invalidate();
                mDecoration.setmDatas(mDatas);
                // Rebuilt from this page alone, because the refresh has just discarded all earlier
                // pages.
                mFinishSubscribeUserIds.clear();
                for (ContactsBean bean : contactsBeans) {
                    if (bean.getFriendId() != null) {
                        mFinishSubscribeUserIds.add(bean.getFriendId());
                    }
                }
            }
        });

        // A later page is appended. Fewer items than the page size marks the last page, e.g. 7 of
        // 20 turns load-more off. A null page appends nothing but still ends the load-more
        // animation.
        mAddressBookVM.moreContactsList.observe(requireActivity(), contactsBeans -> {
            viewBind.refreshLayout.finishLoadMore(true);
            if (contactsBeans != null && contactsBeans.size() < mAddressBookVM.mPageSize) {
                viewBind.refreshLayout.setEnableLoadMore(false);
            }
            if (contactsBeans != null) {
                mDatas.addAll(contactsBeans);
            }
            // mDatas was mutated in place, so the adapter is notified of a full change and the
            // index bar is given the list again.
            mAdapter.notifyDataSetChanged();
            viewBind.indexBar.setmSourceDatas(mDatas).invalidate();
            if (contactsBeans != null && !contactsBeans.isEmpty()) {
                for (ContactsBean bean : contactsBeans) {
                    if (bean.getFriendId() != null && !mFinishSubscribeUserIds.contains(bean.getFriendId())) {
                        mFinishSubscribeUserIds.add(bean.getFriendId());
                    }
                }
            }
        });

        // Type 1 is a failed refresh: it shows the empty placeholder and ends the refresh
        // animation. Type 2 ends the load-more animation. Other types only show the toast, which
        // appears for every error.
        mAddressBookVM.errorMessage.observe(requireActivity(), error -> {
            switch (error.getType()) {
                case 1:
                    viewBind.placeholder.showEmpty("暂无好友，快去添加吧");
                    viewBind.refreshLayout.finishRefresh(true);

                    break;
                case 2:
                    viewBind.refreshLayout.finishLoadMore(true);
                    break;

            }
            Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_LONG).show();
        });

        mVM.newFriendCountResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // onCommonMessageEvent handles type 2016 by calling loadData, so while this
                // fragment is registered, each count result also reloads the contact list.
                EventBus.getDefault().post(new CommonMessageEvent<>(2016, data));
                if (data == 0) {
                    viewBind.contactsTop.tvCount.setVisibility(View.GONE);
                } else {
                    viewBind.contactsTop.tvCount.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBind.contactsTop.tvCount.getLayoutParams();
                    // Counts above 99 show " 99+ " at wrap-content width; smaller counts use a
                    // fixed 16 dp square. For example, 150 shows " 99+ " and 5 shows "5".
                    if (data > 99) {
                        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = UIUtils.dip2px(requireContext(), 16);
                        viewBind.contactsTop.tvCount.setLayoutParams(layoutParams);
                        viewBind.contactsTop.tvCount.setText(" 99+ ");
                    } else {
                        layoutParams.width = UIUtils.dip2px(requireContext(), 16);
                        layoutParams.height = UIUtils.dip2px(requireContext(), 16);
                        viewBind.contactsTop.tvCount.setLayoutParams(layoutParams);
                        viewBind.contactsTop.tvCount.setText(String.format("%d", data));
                    }
                }
            }

        });

        LoginManager.getUserInfo().observe(this, new LiveDataDefaultObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean userBean) {
                // A teenager status of 1 hides the new-friend entry and the add-friend button; any
                // other value shows both.
                if (userBean.getTeenagerStatus() == 1) {
                    viewBind.contactsTop.clNewFriend.setVisibility(View.GONE);
                    viewBind.ivAddFriend.setVisibility(View.GONE);
                } else {
                    viewBind.contactsTop.clNewFriend.setVisibility(View.VISIBLE);
                    viewBind.ivAddFriend.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Pushes the content below the status bar by that bar's height.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);

        RecyclerView rv = viewBind.rv;
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        rv.setLayoutManager(manager);
        // Without an item animator, the per-item updates from presence events redraw without a
        // change animation.
        rv.setItemAnimator(null);
        mAdapter = new ContactsAdapter();
        mAdapter.setHasStableIds(true);
        foot = new FooterAdapter();
        // The contacts come first and the footer second, so the footer renders after the last
        // contact.
        ConcatAdapter adapter = new ConcatAdapter(mAdapter, foot);
        rv.setAdapter(adapter);

        //设置右侧Item Bar
        mDecoration = new SuspensionDecoration(requireContext(), mDatas);
        viewBind.rv.addItemDecoration(mDecoration);
        viewBind.indexBar.setmPressedShowTextView(viewBind.tvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(manager);//设置RecyclerView的LayoutManager

        // Loads the first page once the adapters, decoration and index bar are in place for the
        // observers to use.
        mAddressBookVM.loadData();
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(requireContext()));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        viewBind.refreshLayout.setPrimaryColorsId(R.color.transparent, com.dv.indexlib.R.color.black);
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mAddressBookVM.loadData());
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mAddressBookVM.loadMore());
        // Load-more stays off until a refresh returns a full page.
        viewBind.refreshLayout.setEnableLoadMore(false);
        // Uses the main looper, so the timer runnable and its loadData call run on the UI thread.
        mTimehandler = new Handler(Looper.getMainLooper());

    }

    /**
     * The first automatic reload comes one INTERVAL after resume, not immediately.
     */
    private void startTimer() {
        if (mIsStartTimer) return;
        mIsStartTimer = true;
        mTimehandler.postDelayed(mTimerRunnable, INTERVAL);
    }

    private void stopTimer() {
        mTimehandler.removeCallbacks(mTimerRunnable);
        mIsStartTimer = false;
    }

    /**
     * Each run reschedules itself, so the list reloads every minute until stopTimer removes the
     * callback.
     */
    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            mAddressBookVM.loadData();
            mTimehandler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onClick(View v) {
        // Clicks arriving less than 1000 ms after lastClickTime are dropped.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }

        switch (v.getId()) {
            case com.dordabex.im.R.id.iv_add_friend:
                openActivity(AddFriendActivity.class);
                break;
            case com.dordabex.im.R.id.cl_new_friend:
                NewFriendActivity.startActivity(mContext);
                break;
            case com.dordabex.im.R.id.ll_group:
                GroupsActivity.startActivity(mContext);
                break;
            case com.dordabex.im.R.id.ll_search:
                FriendAndGroupSearchActivity.startActivity(mContext);
                break;
            case com.dordabex.im.R.id.ct_asent:
                // Opens a private chat with the assistant id from AppUtils, using the title "小助手"
                // and the lowercased conversation type name.
                ChatNewActivity.start(getActivity(), "小助手", Conversation.ConversationType.PRIVATE.getName().toLowerCase(), AppUtils.getAsentID());
                break;
            case com.dordabex.im.R.id.to_top:
                viewBind.rv.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so list and adapter changes here do not race the LiveData
     * observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(CommonMessageEvent event) {
        if (event.getmType() == 2016) {
            mAddressBookVM.loadData();
        } else if (event.getmType() == 2019) {
            mVM.getNewFriendListCount();
        } else if (event.getmType() == 2022) {
            // For type 2022 the payload is cast to SubscribeInfoEvent; the null checks that follow
            // allow a missing payload or user id.
            SubscribeInfoEvent event1 = (SubscribeInfoEvent) event.getmData();
            if (event1 != null && event1.getUserId() != null && mFinishSubscribeUserIds.contains(event1.getUserId())) {
                if (event1.getDetails() != null && !event1.getDetails().isEmpty()) {
                    // Only the first detail entry is read; any further entries are ignored.
                    SubscribeInfoEvent.SubscribeEventDetail detail = event1.getDetails().get(0);
                    // An event value of 1 stores online status 0, and any other value stores 1.
                    // Both branches format the change time as "yyyy-MM-dd HH:mm:ss" and redraw
                    // each matching row.
                    if (event1.getDetails().get(0).getEventValue() == 1) {
                        mDatas.stream()
                                .filter((value) -> value.getFriendId() != null && value.getFriendId().equals(event1.getUserId()))
                                .forEach((value) -> {
                                    value.setOnlineStatus(0);
                                    value.setOnlineTime(TimeUtil.getStringByFormat(detail.getChangeTime(), "yyyy-MM-dd HH:mm:ss"));
                                    // indexOf finds the first element equal to this contact, and
                                    // that position is the row redrawn.
                                    mAdapter.notifyItemChanged(mDatas.indexOf(value));
                                });
                    } else {
                        mDatas.stream()
                                .filter((value) -> value.getFriendId() != null && value.getFriendId().equals(event1.getUserId()))
                                .forEach((value) -> {
                                    value.setOnlineStatus(1);
                                    value.setOnlineTime(TimeUtil.getStringByFormat(detail.getChangeTime(), "yyyy-MM-dd HH:mm:ss"));
                                    mAdapter.notifyItemChanged(mDatas.indexOf(value));
                                });
                    }
                }

            }
        }
    }
}
