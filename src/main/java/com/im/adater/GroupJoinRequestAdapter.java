/*
 * Binds group join notices into list rows through BaseQuickAdapter, picking the sentence by each
 * member's channel value: "0" shows a person asking to join the current group, and "1" shows one
 * member inviting another. Each row is inflated once as ItemJoinRequestBinding and kept in VH.
 * Binding sets the avatar and builds a sentence whose names are tinted with the theme color and
 * carry click spans. The group name for channel "0" comes from the GroupManager singleton, so that
 * group must be loaded there before rows bind.
 */
package com.im.adater;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.bean.GroupData;
import com.im.framework.bean.GroupBean;
import com.im.llm.R;
import com.im.manager.GroupManager;
import com.dordabex.im.databinding.ItemJoinRequestBinding;

public class GroupJoinRequestAdapter extends BaseQuickAdapter<GroupData.Member, GroupJoinRequestAdapter.VH> {


    @Override
    protected VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new VH(ItemJoinRequestBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(VH holder, int position, GroupData.Member item) {
        // BaseQuickAdapter passes a nullable item; a null item leaves the row's views as they are.
        if (item==null)
            return;
        // Only channels "0" and "1" are bound; any other value leaves every view unchanged.
        switch (item.getChannel()) {
            case "0":
                // The applicant's single avatar url is wrapped in a one-element array, the form
                // setImages takes here.
                holder.binding.headView.setImages(new String[]{item.getUrl()});
                holder.binding.tvTips.setText(item.getRequestInfo());
                holder.binding.tvDate.setText(item.getCreateTime());
                // Avatar, tips and date are already set, so a missing group only skips building
                // the content sentence.
                GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
                if (groupInfo == null)
                    return;
                CharSequence text = holder.binding.tvContent.getText();
                StringBuilder str = new StringBuilder(item.getFriendName()).append("申请加入“").append(groupInfo.getGroupName()).append("”群");
                // TextUtils.equals compares characters, so the StringBuilder matches the
                // TextView's spanned text when the words are the same, and the spans are rebuilt
                // only when the sentence changes.
                if (!TextUtils.equals(text, str)) {
                    SpannableString spannableString = new SpannableString(str);
                    int length = item.getFriendName().length();
                    spannableString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(holder.binding.tvContent.getContext(), R.color.color_theme)),
                            0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod, set below, is what passes touches on the text to this
                    // ClickableSpan.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // "申请加入“" is 5 characters, so i is the index of the opening quote. For name
                    // "Ann" and group "Dev", the text is "Ann申请加入“Dev”群", i = 7, and the span
                    // covers 7 to 12, which is “Dev” with both quotes.
                    int i = length + 5 - 1;
                    spannableString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(holder.binding.tvContent.getContext(), R.color.color_theme)),
                            (i), (i + groupInfo.getGroupName().length() + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.binding.tvContent.setText(spannableString);
                    holder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case "1":
                // Invitation rows pass the inviter's image value straight to the avatar view.
                holder.binding.headView.setImages(item.getInviteUrl());
                CharSequence text1 = holder.binding.tvContent.getText();
                StringBuilder str1 = new StringBuilder(item.getInviteName()).append("邀请“").append(item.getFriendName()).append("”进群");
                if (!TextUtils.equals(text1, str1)) {
                    SpannableString spannableString = new SpannableString(str1);
                    int leng1 = item.getInviteName().length();
                    spannableString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(holder.binding.tvContent.getContext(), R.color.color_theme)),
                            0, leng1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, 0, leng1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // "邀请“" is 3 characters, so leng2 is the first index of the invited name. For
                    // inviter "Bo" and friend "Cy", the text is "Bo邀请“Cy”进群", leng2 = 5, and the
                    // span covers 5 to 7, the name "Cy" without its quotes.
                    int leng2 = (leng1 + 5) - 2;
                    spannableString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(holder.binding.tvContent.getContext(), R.color.color_theme)),
                            (leng2), (leng2 + item.getFriendName().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, (leng2), (leng2 + item.getFriendName().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.binding.tvContent.setText(spannableString);
                    // Without this movement method the two ClickableSpans would never receive
                    // taps.
                    holder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;

        }
    }




    public static class VH extends RecyclerView.ViewHolder{

        /**
         * The generated binding gives the adapter direct access to the row's views, so no lookups
         * happen per bind.
         */
        private final ItemJoinRequestBinding binding;

        public VH(ItemJoinRequestBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
