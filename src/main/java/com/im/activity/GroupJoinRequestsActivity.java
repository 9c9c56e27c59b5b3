/*
 * Lists pending join entries for one group channel, taken from the launching intent, and lets the
 * user approve them one at a time. Channel 1 is titled as invitations, and any other value as
 * applications. Pages come from GroupsVM. The first page or a refresh resets pageNum to 0 and
 * replaces the list, while load-more moves pageNum forward and appends. Tapping a row opens a
 * confirm dialog that calls allowJoinRequest with that member's friend id. The result removes the
 * matching row, and showEmpty then swaps in the placeholder if nothing is left.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.GroupJoinRequestAdapter;
import com.im.bean.GroupData;
import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.vm.GroupsVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityJoinRequestListBinding;

import livedata.LiveDataDefaultObserver;

/**
 * 群管理员查看入群请求：channel 0 为入群申请，1 为成员邀请。点一条确认后同意入群。
 * 群信息取自 GroupManager（由群设置页写入）。
 */
public class GroupJoinRequestsActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and initView; if the extra is missing, initView reads
     * channel 0.
     */
    private static final String KEY_CHANNEL = "channel";

    private ActivityJoinRequestListBinding binding;
    private GroupsVM vm;
    private GroupJoinRequestAdapter adapter;
    private int channel;
    /**
     * Zero-based page index. initData sends page 0, refresh sets it back to 0, and each load-more
     * raises it before the request, so two load-mores after the first page ask for pages 1 and 2.
     */
    private int pageNum = 0;

    /**
     * Only the channel is put into the intent.
     */
    public static void start(Activity context, String groupId, int channel) {
        Intent intent = new Intent(context, GroupJoinRequestsActivity.class);
        intent.putExtra(KEY_CHANNEL, channel);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityJoinRequestListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);
        // Read before the title is built, because both the title and the empty text depend on it.
        channel = getIntent().getIntExtra(KEY_CHANNEL, 0);
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, channel == 1 ? "入群邀请" : "入群申请")
                .setOnClickListener(R.id.back, v -> finish())
                .create();
        adapter = new GroupJoinRequestAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        binding.refreshLayout.setOnRefreshListener(layout -> {
            // Resetting here makes the next load-more request page 1 again.
            pageNum = 0;
            vm.getGroupApplyList(pageNum, channel);
        });
        // Pre-increment, so the request asks for the page after the last one requested.
        binding.refreshLayout.setOnLoadMoreListener(layout -> vm.getGroupApplyList(++pageNum, channel));
        adapter.setOnItemClickListener((a, view, position) -> {
            GroupData.Member item = a.getItem(position);
            // Ignores taps with no item behind them, so the dialog never builds a title from a
            // null member.
            if (item == null) return;
            new CommonDialog.Builder(this)
                    .setContentView(R.layout.dialog_confirm_cancel_not_content)
                    .setWidthAndHeight((int) getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setText(R.id.tvTitle, "同意" + item.getNick() + "入群？")
                    .setOnClickListener(R.id.btnCancel, dialog -> dialog.dismiss())
                    .setOnClickListener(R.id.btnConfirm, dialog -> {
                        dialog.dismiss();
                        // Loading stays visible until allowJoinRequestResult hides it.
                        showDialogLoading();
                        // Only the friend id is sent; the matching row is found again by that id
                        // when the result arrives.
                        vm.allowJoinRequest(item.getFriendId());
                    })
                    .show();
        });

        vm.refreshApplyListResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                binding.refreshLayout.finishRefresh();
                // A refresh result replaces the whole list, and showEmpty then picks placeholder
                // or content for the new contents.
                adapter.submitList(data.getRecords());
                showEmpty();
            }
        });
        vm.moreApplyListResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                binding.refreshLayout.finishLoadMore();
                // A load-more page is appended to the rows already shown.
                adapter.addAll(data.getRecords());
            }
        });
        vm.allowJoinRequestResult.observe(this, new LiveDataDefaultObserver<String>(this) {
            @Override
            public void onSuccess(String userId) {
                hideDialogLoading();
                // Finds the first row whose friend id equals the approved id and removes only that
                // row. The break stops the loop right after the removal. If no row matches,
                // nothing is removed but the toast still shows.
                for (GroupData.Member item : adapter.getItems()) {
                    if (userId.equals(item.getFriendId())) {
                        adapter.remove(item);
                        break;
                    }
                }
                showToastMsgShort("已同意");
                showEmpty();
            }
        });
    }

    @Override
    protected void initData() {
        // First load uses pageNum 0.
        vm.getGroupApplyList(pageNum, channel);
    }

    private void showEmpty() {
        if (adapter.getItems().isEmpty()) {
            // The empty text follows the same channel rule as the title.
            binding.placeholder.showEmpty(channel == 1 ? "暂无入群邀请" : "暂无入群申请");
        } else {
            binding.placeholder.hideLoading();
        }
    }
}
