/*
 * Shows a list of logged-in accounts followed by one extra trailing row for adding an account, so
 * the adapter always reports one item more than its data list. Account rows take their displayed
 * name from the IM user-info cache, falling back to the user id, while the final row gets a fixed
 * icon and label. Callers fill the list through setDatas or updateDatas, both of which redraw the
 * whole list, and receive taps through a single OnItemClickListener that is given the tapped
 * position.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.framework.bean.LoginBean;
import com.im.framework.manager.LoginManager;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {

    /**
     * Backing list of accounts; index i is adapter position i, and position mDatas.size() is the
     * add-account row.
     */
    protected List<LoginBean> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public UserListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
    }

    public List<LoginBean> getDatas() {
        return mDatas;
    }

    /**
     * Empties the list object currently held, then keeps the given list itself rather than a copy,
     * so later updateDatas calls append into the caller's list; a null argument would fail on the
     * next getItemCount.
     */
    public UserListAdapter setDatas(List<LoginBean> mDatas) {
        this.mDatas.clear();
        this.mDatas = mDatas;
        notifyDataSetChanged();
        return this;
    }


    /**
     * Appends to the held list and redraws everything, so passing accounts that are already
     * present shows them twice.
     */
    public UserListAdapter updateDatas(List<LoginBean> mDatas) {
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder(mInflater.inflate(R.layout.item_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // the extra last row is the "add account" entry
        if(position==mDatas.size()){
            holder.avatar.setBackgroundResource(R.mipmap.ic_add_account);
            holder.vLine.setVisibility(View.GONE);
            holder.tvName.setText("添加账号");
        }else{
            LoginBean loginBean =  mDatas.get(position);
            // Without a login the bind stops here, leaving the recycled row's previous text and
            // skipping the tag and click listener set below.
            if (!LoginManager.isLogin()) return;
            // The bean holds no name or picture: the name is the IM cache's, else the user id, and
            // the avatar goes back to the default from the add-account icon of a recycled row.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(loginBean.getUserId());
            holder.tvName.setText(userInfo != null ? userInfo.getName() : loginBean.getUserId());
            holder.avatar.setBackgroundResource(0);
        }

        // Only account rows reach this line with the divider shown; it restores visibility on a
        // holder that was last bound as the add-account row.
        holder.vLine.setVisibility(position==mDatas.size() ? View.GONE : View.VISIBLE);
        // The position is read back from the tag at click time; for example, with two accounts a
        // tap on the last row passes 2, which equals getDatas().size() and marks the add-account
        // entry.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Taps are ignored until a listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(position, v);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the add-account row, so an empty list still yields one row.
        return mDatas.size()+1;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView avatar,ivSelect;
        View vLine;

        public UserViewHolder(View itemView) {
            super(itemView);
            // The ids come from the call-kit, IM-kit and app resource classes, so the item_user
            // layout has to keep all of them for these lookups to find their views.
            tvName = (TextView) itemView.findViewById(io.rong.callkit.R.id.tv_name);
            avatar = (ImageView) itemView.findViewById(io.rong.callkit.R.id.iv_avatar);
            vLine = itemView.findViewById(io.rong.imkit1.R.id.v_line);
            ivSelect = itemView.findViewById(R.id.iv_seleted);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
