/*
 * Shows the user's groups in a paged list loaded by GroupsVM, with refresh and load-more. Tapping
 * a row opens the group chat. Tapping its delete view quits the group, and the row position is
 * passed with the request so the quit result can find that row again. After a quit, the local
 * conversation is cleared, the row is removed and event 1010 is posted with the group. Any 1010
 * event, including one this screen posts itself, reloads the list from the first page.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.GroupsListAdapter;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.event.EventManager;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.imfunction.NewRongYunClient;
import com.im.vm.GroupsVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityGroupsBinding;

import io.rong.imlib.model.Conversation;

import livedata.LiveDataDefaultObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的群组：分页列表，点击进入群聊，侧滑删除即退出该群
 */
public class GroupsActivity extends BaseActivity {

    private ActivityGroupsBinding binding;
    private GroupsVM vm;
    private GroupsListAdapter adapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GroupsActivity.class));
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "群组")
                .setOnClickListener(R.id.back, v -> finish())
                .create();

        adapter = new GroupsListAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // The clicked view id tells the delete action apart from a tap on the row.
        adapter.setOnItemClickListener((view, position) -> {
            GroupBean group = adapter.getDatas().get(position);
            if (view.getId() == R.id.tv_delete) {
                showDialogLoading();
                // The position goes along with the request and comes back in quitResult to
                // identify the row.
                vm.quitGroup(group.getGroupId(), position);
            } else {
                ChatNewActivity.start(this, group.getGroupName(),
                        Conversation.ConversationType.GROUP.getName().toLowerCase(), group.getGroupId());
            }
        });
        binding.llSearch.setOnClickListener(v -> MyGroupsSearchActivity.startActivity(this));
        binding.refreshLayout.setOnRefreshListener(layout -> vm.loadData());
        binding.refreshLayout.setOnLoadMoreListener(layout -> vm.loadMore());
    }

    @Override
    protected void bindEvent() {
        // A refresh result replaces the rows, and the footer count starts at the number of records
        // in that page.
        vm.refreshList.observe(this, data -> {
            binding.refreshLayout.finishRefresh();
            // 返回的分页只带 records，页脚数取本页条数
            adapter.setDatas(data.getRecords(), data.getRecords().size());
        });
        vm.moreList.observe(this, data -> {
            binding.refreshLayout.finishLoadMore();
            // The running total grows by each appended page; for example, 20 rows from refresh
            // plus a 15-row page gives 35.
            adapter.mTotalCount += data.size();
            adapter.updateDatas(data);
        });
        vm.errorMessage.observe(this, error -> {
            // Type 1 marks a failed refresh and any other type a failed load-more, so only the
            // matching indicator is stopped, flagged as failed.
            if (error.getType() == 1) {
                binding.refreshLayout.finishRefresh(false);
            } else {
                binding.refreshLayout.finishLoadMore(false);
            }
            showToastMsgShort(error.getErrorMsg());
        });
        vm.quitResult.observe(this, new LiveDataDefaultObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer position) {
                hideDialogLoading();
                // The group is read before removeItem, so the clearing and the event both still
                // refer to the quit group.
                GroupBean group = adapter.getDatas().get(position);
                NewRongYunClient.getInstance().clearConversationAndMessage(group.getGroupId(), Conversation.ConversationType.GROUP);
                adapter.removeItem(position);
                // 1010：打开着的该群聊天页随之关闭
                Message message = new Message();
                message.what = 1010;
                message.obj = group;
                EventManager.post(message);
                showToastMsgShort("退出成功");
            }
        });
    }

    @Override
    protected void initData() {
        // The first load goes through the same path as a refresh.
        vm.loadData();
    }

    // 1010：群已解散或已退出，列表重新取
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        if (event.what == 1010) {
            // The list reloads from the first page rather than patching single rows.
            vm.loadData();
        }
    }
}
