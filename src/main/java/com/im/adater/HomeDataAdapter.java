/*
 * Binds HomeBean profiles into cards showing name, age with a gender icon, region, profession and
 * height, and a button whose label is "发消息" (send message) for friends and "加好友" (add friend)
 * otherwise. The avatar is the first file found in an asset folder named after the profile id,
 * loaded with Glide. Taps on that button go to the listener set by setOnItemChildClickListener,
 * along with the adapter, the view and the bound position.
 */
package com.im.adater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.activity.ModifyGenderActivity;
import com.im.bean.HomeBean;
import com.im.framework.util.StringUtil;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ItemHomeDataBinding;

import java.io.IOException;

public class HomeDataAdapter extends BaseQuickAdapter<HomeBean, HomeDataAdapter.HomeViewHolder> {

    private OnItemChildClickListener mOnItemChildClickListener;

    @Override
    protected void onBindViewHolder(HomeViewHolder holder, int position, HomeBean item) {

        // For a null item this block is skipped and the check below returns, so nothing on the row
        // is bound.
        if (item!=null){
            holder.binding.tvName.setText(item.getNickname());
            holder.binding.tvAge.setText(StringUtil.format("%d岁",item.getAge()));
            holder.binding.tvPostion.setText(item.getRegion());
            holder.binding.tvProfession.setText(item.getProfession());

            //        2：女
            if (item.getSex() == ModifyGenderActivity.GENDER_FEMALE) {
                // Only GENDER_FEMALE gets the female icon; any other sex value gets the male icon.
                holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_sex_female, 0, 0, 0);
            } else {
                holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_sex_male, 0, 0, 0);
            }

        }
        if (item == null)
            return;
        holder.binding.tvHeight.setText(StringUtil.format("%dcm",item.getHeightCm()));

        try {
            // AssetManager.list returns the entries of the "huawei/images/<id>" folder, and a
            // missing folder gives an empty array, which falls through to the log branch.
            String[] imageFiles = holder.binding.ivHead.getContext().getAssets().list(StringUtil.format("huawei/images/%s",item.getId()));
            if (imageFiles != null && imageFiles.length > 0) {
                String imagePath = StringUtil.format("file:///android_asset/huawei/images/%s/%s",item.getId(),imageFiles[0]);
                Glide.with(holder.binding.ivHead.getContext())
                        .load(imagePath)
                        .into(holder.binding.ivHead);
            } else {
                Log.w("HomeDataAdapter", "No images found in assets for ID: " + item.getId());

            }
        } catch (IOException e) {
        }
        if (item.isFriend()){
            holder.binding.tvAdd.setText("发消息");
        }else {
            holder.binding.tvAdd.setText("加好友");
        }

        // The position is stored on the button, so a tap reports the row this holder was last
        // bound to.
        addChildItemClick(position,holder.binding.tvAdd);
    }

    @Override
    protected HomeViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {

        return new HomeViewHolder(ItemHomeDataBinding.inflate(LayoutInflater.from(context),parent,false));
    }




    public void setOnItemChildClickListener(HomeDataAdapter.OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(HomeDataAdapter adapter, View view, int position);
    }

    /**
     * The listener field is read at click time, not at bind time, so a listener set after rows are
     * bound still receives taps.
     */
    private void addChildItemClick(int postion, View ... views) {
        for (View view : views) {
            view.setTag(postion);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onItemChildClick(HomeDataAdapter.this, v, position);
                }
            });
        }
    }


    static class HomeViewHolder extends RecyclerView.ViewHolder{

        /**
         * The generated binding holds the card's views, so onBindViewHolder sets them without
         * lookups.
         */
        public ItemHomeDataBinding binding;

        public HomeViewHolder(ItemHomeDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
