/*
 * Shows the chosen files as thumbnails, each with a video marker and a delete button. Items come
 * from setDatas, which takes over the caller's list, or from the two updateDatas overloads, which
 * append one item or several. Tapping delete passes the adapter, the button view and the stored
 * position to the listener set with setOnItemChildClickListener. The adapter does not remove the
 * item itself.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.FileBean;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class FileSeletedListAdapter extends RecyclerView.Adapter<FileSeletedListAdapter.ImageListHolder> {

    protected LayoutInflater mInflater;
    protected List<FileBean> mDatas;

    protected Context mContext;

    public FileSeletedListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);


    }

    @Override
    public ImageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageListHolder(mInflater.inflate(R.layout.item_file_seleted, parent, false));
    }


    @Override
    public void onBindViewHolder(ImageListHolder holder, int position1) {
        final FileBean bean = mDatas.get(position1);

        ImgLoadUtil.loadOriginAdd(mContext, bean.getFilePath(), holder.ivImg);

        // type 1 is a video
        if (bean.getType() == 1) {
            holder.ivVideoTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoTag.setVisibility(View.GONE);
        }

        // The bind-time position is stored on the delete button and read back on tap, so the
        // listener gets the index this row was last bound with.
        holder.ivDelete.setTag(position1);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(FileSeletedListAdapter.this, v, position);
                }
            }
        });

    }


    /**
     * The list held so far is emptied first. The given list then becomes the adapter's list
     * itself, not a copy, so later changes the caller makes to it show up here after the next
     * notify.
     */
    public void setDatas(List<FileBean> datas) {
        mDatas.clear();
        mDatas = datas;
        notifyDataSetChanged();
    }
    public List<FileBean> getDatas() {
        return mDatas;
    }

    /**
     * Appends one item and notifies only its insertion at the new last index, so existing rows are
     * not rebound. For example, the list grows from 4 to 5 items and index 4 is reported.
     */
    public void updateDatas(FileBean data) {
        mDatas.add(data);
        notifyItemInserted(mDatas.size() - 1);
    }

    /**
     * Appends several items to whatever list is held, which after setDatas is the caller's own
     * list, then redraws all rows.
     */
    public void updateDatas(List<FileBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemChildClickListener {
        void onItemChildClick(FileSeletedListAdapter adapter, View view, int position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        mOnItemChildClickListener = itemChildClickListener;
    }


    public static class ImageListHolder extends RecyclerView.ViewHolder {

        public ImageView ivImg;

        public ImageView ivDelete;

        public ImageView ivVideoTag;


        public ImageListHolder(View itemView) {
            super(itemView);

            ivImg = itemView.findViewById(R.id.iv_img);

            ivDelete = itemView.findViewById(io.rong.imkit1.R.id.iv_delete);

            ivVideoTag = itemView.findViewById(R.id.iv_video_tag);


        }
    }


}
