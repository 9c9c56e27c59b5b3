/*
 * Binds contact rows showing the name, an online label or last-online time, the avatar, and a
 * background shape chosen from where the row sits among neighbours with the same suspension tag.
 * Each run of equal tags is drawn as one card. Comparing a row's tag with the previous and next
 * rows picks a fully rounded, top-rounded, bottom-rounded or square white background, and decides
 * whether a divider follows. Tapping a row opens a private chat with that friend.
 */
package com.im.adater;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.activity.ChatNewActivity;
import com.im.bean.ContactsBean;
import com.im.framework.util.TimeUtil;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ItemContactsBinding;

import io.rong.imlib.model.Conversation;

public class ContactsAdapter extends BaseQuickAdapter<ContactsBean, ContactsAdapter.ContactsViewHolder> {

    @Override
    protected ContactsViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ContactsViewHolder(ItemContactsBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    protected void onBindViewHolder(ContactsViewHolder holder, int position, ContactsBean item) {
        ItemContactsBinding binding=holder.binding;
        binding.tvName.setText(TextUtils.isEmpty(item.getFriendName()) ? "" : item.getFriendName());
        // Status 0 shows a fixed label in one colour; any other value shows onlineTime formatted
        // by TimeUtil, in another colour.
        if (item.getOnlineStatus() == 0) {
            binding.tvTime.setText("在线");
            binding.tvTime.setTextColor(getContext().getResources().getColor(R.color.color_177D37));
        } else {
            binding.tvTime.setText(TimeUtil.formatUnOnlineTime(item.getOnlineTime()));
            binding.tvTime.setTextColor(getContext().getResources().getColor(R.color.color_86888C));
        }
        if (position == 0) {
            // The first row stands alone when its tag differs from the second row's, or when it is
            // the only row; otherwise it opens a group and keeps its divider. A null tag here
            // always gets the group-head shape.
            if (item.getSuspensionTag() != null && getItemCount() > position + 1 && !item.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                //在最上方的独立Item
                binding.content.setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                binding.vLine.setVisibility(View.GONE);
            } else {
                if (item.getSuspensionTag() != null && getItemCount() == 1) {
                    //在最上方的独立Item
                    binding.content.setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                    binding.vLine.setVisibility(View.GONE);
                } else {
                    //在分组的组头
                    binding.content.setBackgroundResource(R.drawable.shape_ffffff_top_12);
                    binding.vLine.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // A row whose tag differs from the previous row starts a group. It stands alone when
            // the next row differs or when it is the last row, and is a group head otherwise.
            // Example with tags A, A, B: row 0 is a head, row 1 ends its group because B follows,
            // and row 2 starts a group and is last, so it is fully rounded.
            if (item.getSuspensionTag() != null && !item.getSuspensionTag().equals(getItems().get(position - 1).getSuspensionTag())) {
                if (getItemCount() > position + 1 && !item.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                    //独立Item
                    binding.content.setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                    binding.vLine.setVisibility(View.GONE);
                } else {
                    if (position == getItemCount() - 1) {
                        binding.content.setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                        binding.vLine.setVisibility(View.GONE);
                    } else {
                        //在分组的组头
                        binding.content.setBackgroundResource(R.drawable.shape_ffffff_top_12);
                        binding.vLine.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Reached when the tag matches the previous row or is null. The row closes a group
                // when the next tag differs or the list ends; otherwise it sits in the middle,
                // square and with a divider.
                if (item.getSuspensionTag() != null && getItemCount() > position + 1 && !item.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                    //在分组的组尾
                    binding.content.setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                    binding.vLine.setVisibility(View.GONE);
                } else {
                    if (position == getItemCount() - 1) {
                        //在列表的的最下方
                        binding.content.setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                        binding.vLine.setVisibility(View.GONE);
                    } else {
                        //在分组的中间
                        binding.content.setBackgroundResource(com.dv.indexlib.R.color.white);
                        binding.vLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The view's context is cast to Activity, so the list must be shown inside an activity.
        // The chat receives the nick, the lower-cased private conversation type name and the
        // friend id.
        binding.content.setOnClickListener(view -> ChatNewActivity.start((Activity) view.getContext(),item.getNick(), Conversation.ConversationType.PRIVATE.getName().toLowerCase(), item.getFriendId()));
        // The default avatar serves as both placeholder and error image, and dontAnimate turns off
        // the load transition.
        Glide.with(getContext()).load(item.getImg()).placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(1.0f).into(binding.ivAvatar);
    }

    public static class ContactsViewHolder extends RecyclerView.ViewHolder {
        public ItemContactsBinding binding;
        public ContactsViewHolder(ItemContactsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
