/*
 * Binds group-member search results: an avatar, a divider hidden on the last row, and a nickname
 * with the keyword highlighted. When setMore turns on multi-select, a checkbox is shown and
 * checked if the member is in the list given to the constructor. That list is only queried with
 * contains(); the rows come from the base adapter's items. The keyword and the mode are plain
 * fields, so the caller refreshes after setting them.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.bean.GroupData;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ItemSearchGroupMemberBinding;

import java.util.List;

public class SearchGroupMemberAdapter extends BaseQuickAdapter<GroupData.Member, SearchGroupMemberAdapter.ViewHolder> {

    public String mKeyWord = "";
    private boolean isMore = false;
    /**
     * The checked set, compared by GroupData.Member equality.
     */
    List<GroupData.Member> checkList;
    public SearchGroupMemberAdapter(List<GroupData.Member> data) {
        checkList = data;
    }


    @NonNull
    @Override
    protected SearchGroupMemberAdapter.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ItemSearchGroupMemberBinding binding = ItemSearchGroupMemberBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchGroupMemberAdapter.ViewHolder viewHolder, int postion, GroupData.Member member) {
        ImgLoadUtil.loadWrap(getContext(),member.getUrl(),viewHolder.binding.ivAvatar,R.drawable.ic_user_default);
        // Only the last row hides its divider.
        if (postion == getItemCount() - 1){
            viewHolder.binding.vLine.setVisibility(View.GONE);
        }else {
            viewHolder.binding.vLine.setVisibility(View.VISIBLE);
        }
        String  keywork = mKeyWord;
        String nick = member.getNick();
        // The whole highlighting step sits in a try, so if it fails the name view keeps whatever
        // text it already held.
        try {
            int startIndex = nick.toLowerCase().indexOf(keywork.toLowerCase());
            // 结束位置
            int endIndex = startIndex + keywork.length();
            // No match collapses the range to 0 to 0, so the first branch applies and the final
            // span colours the whole nickname dark. Example: "Lee" with keyword "x" gets an empty
            // blue span and a dark span from 0 to 3.
            if (startIndex < 0) {
                startIndex = 0;
                endIndex = 0;
            }
            SpannableString spannableString = new SpannableString(nick);
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#292A2D"));
            ForegroundColorSpan highlightColor = new ForegroundColorSpan(Color.parseColor("#478FFF"));
            if (startIndex == 0) {
                spannableString.setSpan(highlightColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(textColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(highlightColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")), endIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.binding.tvName.setText(spannableString);
        }catch (Exception e){

        }


        // The checkbox exists only in multi-select mode and is hidden otherwise.
        if (isMore){
            viewHolder.binding.itemCheckBox.setVisibility(View.VISIBLE);
            viewHolder.binding.itemCheckBox.setChecked(checkList.contains(member));
        }else {
            viewHolder.binding.itemCheckBox.setVisibility(View.GONE);
        }

    }



    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemSearchGroupMemberBinding binding;

        public ViewHolder(ItemSearchGroupMemberBinding itemContactsBinding) {
            super(itemContactsBinding.getRoot());
            binding = itemContactsBinding;
        }
    }

    public void setMore(boolean more) {
        this.isMore = more;
    }
}
