/*
 * Supplies one "所有人" (everyone) row at the top of the group mention picker in
 * GroupMentionMultiChooseActivity, or no row after setVisible(false). Tapping the row hands a user
 * with id "-1" to RongMentionManager as the mentioned member, then finishes the picker activity.
 */
package com.im.adater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.activity.GroupMentionMultiChooseActivity;
import com.dordabex.im.R;

import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.ViewHolder> {
    GroupMentionMultiChooseActivity activity;
    private boolean isVisible = true;
    String groupId;
    public HeaderAdapter(GroupMentionMultiChooseActivity activity,String groupId) {
        this.groupId= groupId;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_sort,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The shared row layout includes a checkbox that this single row hides.
        holder.itemView.findViewById(R.id.item_checkBox).setVisibility(View.GONE);
        ImageView mAvatarIv = holder.itemView.findViewById(R.id.iv_photo);
        LinearLayout llContent = holder.itemView.findViewById(R.id.content);
        TextView mNameTv = holder.itemView.findViewById(R.id.tv_name);

        mAvatarIv.setImageResource(R.drawable.img_all);
        mNameTv.setText("所有人");

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id "-1" with the name "所有人" and no portrait is the entry passed as the everyone
                // mention.
                UserInfo userInfo = new UserInfo("-1", "所有人", null);
                RongMentionManager.getInstance().mentionMember(userInfo);

                activity.finish();
            }
        });
    }



    @Override
    public int getItemCount() {
        // The row count is 1 when visible and 0 when hidden, which shows or removes the header.
        return isVisible ? 1: 0;
    }
    public void setVisible(boolean visible) {
        isVisible = visible;
        // The notification makes RecyclerView recount, so the row appears or disappears at once.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

}
