/*
 * Binds group members into avatar-and-nickname cells and treats two item types as action entries.
 * Type 1 opens member removal, type 2 opens member adding, and every other type shows a member
 * with an online status icon. setOriginalList keeps a separate member copy, whose friend IDs go to
 * the add screen. Tapping a real member opens ChatInfoActivity only for a logged-in super admin.
 */
package com.im.adater;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.activity.ChatInfoActivity;
import com.im.activity.GroupApplyMultiChooseActivity;
import com.im.activity.MultiChooseActivity;
import com.im.bean.GroupData;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ImgLoadUtil;
import com.im.imfunction.NewRongYunClient;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ItemGroupMemberBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表 adapter
 */
public class ItemGroupMemberAdapter extends BaseQuickAdapter<GroupData.Member, ItemGroupMemberAdapter.VH> {

    private boolean mIsAdmin = false;
    /**
     * Filled only through setOriginalList and kept apart from the displayed items, which can
     * include the action entries.
     */
    List<GroupData.Member> originalList = new ArrayList<>();
    private final String groupId;

    public ItemGroupMemberAdapter(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Copies the given members, so later changes to the caller's list do not reach this one.
     * Passing null throws.
     */
    public void setOriginalList(List<GroupData.Member> originalList) {
        this.originalList.clear();
        this.originalList.addAll(originalList);
    }

    @Override
    protected VH onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new VH(ItemGroupMemberBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(VH vh, int i, GroupData.Member item) {
        // Only the avatar and nickname are set here. The status icon and click listener keep what
        // a recycled holder last had.
        if (item == null) {
            vh.binding.ivAvatar.setImageResource(R.drawable.ic_user_default);
            vh.binding.tvNickName.setText("");
            return;
        }
        if (item.getItemType() == 1) {
            // 移除成员入口
            vh.binding.ivAvatar.setImageResource(R.mipmap.member_remove);
            vh.binding.tvNickName.setText("");
            vh.binding.ivStatus.setVisibility(View.GONE);
            vh.binding.ivAvatar.setOnClickListener(v -> toMemberManage(v.getContext(), false, groupId));
        } else if (item.getItemType() == 2) {
            // 添加成员入口
            vh.binding.ivAvatar.setImageResource(R.mipmap.member_add);
            vh.binding.tvNickName.setText("");
            vh.binding.ivStatus.setVisibility(View.GONE);
            vh.binding.ivAvatar.setOnClickListener(v -> toMemberManage(v.getContext(), true, groupId));
        } else {
            // 群成员处理
            ImgLoadUtil.loadCircle(vh.binding.ivAvatar, item.getUrl(), R.drawable.ic_user_default);
            vh.binding.tvNickName.setText(item.getNick());

            // Any other login, or no login, makes the tap do nothing.
            vh.binding.ivAvatar.setOnClickListener(v -> {
                if (LoginManager.getCurrentLogin() != null && LoginManager.getCurrentLogin().isSuperAdmin()) {
                    // 跳转到聊天信息
                    ChatInfoActivity.startActivity(getContext(), item.getFriendId(), "", "", "", ChatInfoActivity.PRIVATE, ChatInfoActivity.OTHER_PAGER, groupId);
                }
            });

            // 在线状态显示
            if (item.getOnlineStatus() == 0) {
                vh.binding.ivStatus.setVisibility(View.VISIBLE);
            } else {
                vh.binding.ivStatus.setVisibility(View.GONE);
            }
        }
    }

    public void setIsAdmin(boolean mIsAdmin) {
        this.mIsAdmin = mIsAdmin;
    }

    /**
     * 跳转到成员管理
     */
    private void toMemberManage(Context context, boolean isAdd, String groupId) {
        if (isAdd) {
            // 添加成员
            ArrayList<String> friendIds = new ArrayList<>();
            for (GroupData.Member member : originalList) {
                friendIds.add(member.getFriendId());
            }
            MultiChooseActivity.start((Activity) context, 1, groupId, friendIds);
        } else {
            // 删除成员
            ArrayList<String> ids = new ArrayList<>();
            ids.add(NewRongYunClient.getInstance().getCurrentId());
            GroupApplyMultiChooseActivity.start((Activity) context, 1, groupId, ids);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {

        private final ItemGroupMemberBinding binding;

        public VH(ItemGroupMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
