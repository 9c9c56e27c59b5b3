/*
 * Shows one two-column grid of HomeBean cards, as the recommend or the like list depending on the
 * type read from its arguments. The list arrives through HomeVM LiveData observers, which switch
 * between the grid and a placeholder. The first load, pull-to-refresh and EventBus messages all
 * request it again. Tapping a card opens its detail screen, and the card's add button either opens
 * a chat or starts an ImVM friend search. The view models come from initVM and the adapter from
 * initData, and the observers and listeners use both.
 */
package com.im.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.activity.ChatInfoActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.HomeDetailActivity;
import com.im.adater.HomeDataAdapter;
import com.im.bean.AddFriendBean;
import com.im.bean.HomeBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.llm.R;
import com.im.vm.HomeVM;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.FragmentHomeIndexBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import io.rong.imlib.model.Conversation;

import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIndexFragment extends BaseFragment {

    public static final int HOME_RECOMMEND = 0;
    public static final int HOME_LIKE = 1;

    private FragmentHomeIndexBinding viewBind;
    /**
     * Defaults to 0, which equals HOME_RECOMMEND, so a fragment created without arguments behaves
     * as the recommend page.
     */
    private int mType = 0;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentHomeIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt("PARAMS_DATA_1");
        }
    }

    HomeVM mHomeVM;
    private HomeDataAdapter mAdapter;
    private ImVM mImVM;

    @Override
    protected void initVM() {
        mHomeVM = getViewModel(HomeVM.class);
        mImVM = getViewModel(ImVM.class);
    }

    @Override
    protected void bindEvent() {
        // Registered here and unregistered in onDestroy; EventBus throws when the same subscriber
        // registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Success hides the loading dialog, ends any refresh, hides the placeholder and shows the
        // grid. Failure hides the grid and shows the placeholder, leaving the adapter contents
        // untouched.
        mHomeVM.homeBeans.observe(this, new LiveDataObserver<List<HomeBean>>() {
            @Override
            public void onSuccess(List<HomeBean> data) {
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                viewBind.placeholder.placeholder.setVisibility(View.GONE);
                viewBind.rv.setVisibility(View.VISIBLE);
                mAdapter.submitList(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                viewBind.rv.setVisibility(View.GONE);
                viewBind.placeholder.placeholder.setVisibility(View.VISIBLE);
                viewBind.refreshLayout.finishRefresh(true);
            }
        });
        // Same handling as homeBeans; both observers feed the one adapter, so whichever stream
        // posts last decides what the grid shows.
        mHomeVM.likeHomeBeans.observe(this, new LiveDataObserver<List<HomeBean>>() {
            @Override
            public void onSuccess(List<HomeBean> data) {
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                viewBind.placeholder.placeholder.setVisibility(View.GONE);
                viewBind.rv.setVisibility(View.VISIBLE);
                mAdapter.submitList(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                viewBind.rv.setVisibility(View.GONE);
                viewBind.placeholder.placeholder.setVisibility(View.VISIBLE);
            }
        });
        // Answers the search started by the add button. A null result only closes the dialog,
        // while a non-null one opens the chat-info screen with the found friend's id, url, nick
        // and name.
        mImVM.toSearchFridentsByIdLiveData.observe(this, new LiveDataObserver<AddFriendBean>() {
            @Override
            public void onSuccess(AddFriendBean data) {
                hideDialogLoading();
                if (data != null) {
                    ChatInfoActivity.startActivity(getContext(), data.getFriendId(), data.getUrl(), data.getNick(), data.getFriendName(), ChatInfoActivity.PRIVATE, ChatInfoActivity.SEARCH);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                hideDialogLoading();
                ToastUtils.showCenter(getContext(), "添加失败");
            }
        });
    }

    /**
     * Code 3001 reloads only on the like page, and 3002 reloads the list for this page's type.
     * Code 3003 casts the event payload to a raw List and passes it to HomeVM with the page type.
     * Other codes are ignored, and ThreadMode.MAIN delivers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvnet(CommonMessageEvent event) {
        if (event.getmType() == 3001) {
            // 刷新喜欢列表数据
            if (mType == HOME_LIKE) {
                mHomeVM.getLikeData();
            }
        } else if (event.getmType() == 3002) {
            mHomeVM.getContactsList(mType);
        }else if (event.getmType() == 3003) {
            List friends = (List) event.getmData();
            mHomeVM.updateDeleteFriend(mType,friends);
        }
    }

    @Override
    protected void initData() {
        viewBind.rv.setLayoutManager(new GridLayoutManager(requireContext(), 2)); // 2 是列数
        mAdapter = new HomeDataAdapter();
        viewBind.rv.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(requireContext()));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        viewBind.refreshLayout.setPrimaryColorsId(R.color.transparent, com.dv.indexlib.R.color.black);
        // Reloads with the same type as the first load; both observer branches end the refresh, so
        // the spinner stops on success and on failure.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mHomeVM.getContactsList(mType);
        });
        //关闭加载更多功能
        viewBind.refreshLayout.setEnableLoadMore(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HomeBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<HomeBean, ?> baseQuickAdapter, @NonNull View view, int i) {
                HomeBean item = baseQuickAdapter.getItem(i);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(requireContext(), HomeDetailActivity.class);
                    // HomeBean travels as an Intent extra, so it must be Parcelable or
                    // Serializable for putExtra to accept it.
                    intent.putExtra("PARAMS_DATA_1", item);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new HomeDataAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull HomeDataAdapter adapter, @NonNull View view, int position) {
                HomeBean item = adapter.getItem(position);
                if (item != null) {
                    // Only the add button is handled. A friend opens a private chat directly,
                    // using the lowercase name of the PRIVATE conversation type. Anyone else
                    // triggers a nickname search, whose answer arrives in the
                    // toSearchFridentsByIdLiveData observer.
                    if (view.getId() == com.dordabex.im.R.id.tv_add) {
                        if (item.isFriend()) {
                            ChatNewActivity.start(HomeIndexFragment.this.getActivity(), item.getNickname(), Conversation.ConversationType.PRIVATE.getName().toLowerCase(), item.getFriendId());
                        } else {
                            showDialogLoading();
                            mImVM.searchFriend(item.getNickname());
                        }
                    }
                }
            }
        });
        // Only this first load shows the dialog; the observers hide it, and refreshes from the
        // pull gesture or from events do not show it again.
        showDialogLoading();
        mHomeVM.getContactsList(mType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
