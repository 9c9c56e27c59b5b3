/*
 * Drives a grid of picked images and videos that ends with an add slot while fewer than nine files
 * are held. getItemCount reports mNeedShowCount rather than the data size, and every mutator
 * recomputes that count except updateDatas. Positions below the data size show the file with a
 * delete button, plus a video tag for non-zero types. The position equal to the data size shows
 * the add button, and both buttons report through the same itemClick callback.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.FileBean;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class PictureListAdapter extends RecyclerView.Adapter<PictureListAdapter.AvatarViewHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected ArrayList<FileBean> mDatas;
    private PictureListAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Number of cells shown: data size plus one add slot, capped at nine. It starts at 1, so an
     * empty adapter shows just the add slot.
     */
    private int mNeedShowCount = 1;

    public PictureListAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<FileBean>();
        this.mInflater = LayoutInflater.from(mContext);
    }

    public int getmNeedShowCount() {
        return mNeedShowCount;
    }

    public ArrayList<FileBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<FileBean> data) {
        // Example: 3 files give 4 cells, three pictures and the add slot. Nine or more files give
        // 9 cells with no add slot, showing only the first nine files.
        if (data.size() < 9) {
            mNeedShowCount = data.size() + 1;
        } else {
            mNeedShowCount = 9;
        }
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        mDatas.remove(pos);
        if (mDatas.size() < 9) {
            mNeedShowCount = mDatas.size() + 1;
        } else {
            mNeedShowCount = 9;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one file. Adding a file of non-zero type sets the count to 1, so only the first held
     * file is shown and the add slot disappears.
     */
    public void setDatas(FileBean data) {
        mDatas.add(data);
        if (data.getType() == 0) {
            if (mDatas.size() < 9) {
                mNeedShowCount = mDatas.size() + 1;
            } else {
                mNeedShowCount = 9;
            }
        } else {
            mNeedShowCount = 1;
        }

        notifyDataSetChanged();
    }

    /**
     * Leaves mNeedShowCount as it was, so appended files appear only once another call recomputes
     * the count.
     */
    public PictureListAdapter updateDatas(List<FileBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public PictureListAdapter.AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureListAdapter.AvatarViewHolder(mInflater.inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureListAdapter.AvatarViewHolder holder, int pos) {
        // 数据之后的一项显示添加按钮
        if (pos == mDatas.size() && pos < mNeedShowCount) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivVideoTag.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.cdPicture.setVisibility(View.GONE);
            // Callers can tell this tap from a delete by the view passed or by pos being equal to
            // the data size.
            holder.ivAdd.setTag(pos);
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.itemClick(pos, v);
                    }
                }
            });
        } else {
            // Every child's visibility is set in both branches because a holder can be reused
            // between the add slot and a picture cell.
            holder.cdPicture.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            FileBean bean = mDatas.get(pos);
            ImgLoadUtil.loadOrigin(mContext, bean.getFilePath(), holder.ivPicture);
            if (bean.getType() == 0) {
                holder.ivVideoTag.setVisibility(View.GONE);
            } else {
                holder.ivVideoTag.setVisibility(View.VISIBLE);
            }
            holder.ivDelete.setTag(pos);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.itemClick(pos, v);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mNeedShowCount;
    }


    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture;
        public ImageView ivDelete;
        public ImageView ivVideoTag;
        public CardView cdPicture;
        public ImageView ivAdd;

        public AvatarViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            ivDelete = view.findViewById(io.rong.imkit1.R.id.iv_delete);
            ivVideoTag = view.findViewById(R.id.iv_video_tag);
            cdPicture = view.findViewById(R.id.cv_picture);
            ivAdd = itemView.findViewById(R.id.iv_add);
        }
    }

    public void setOnItemClickListener(PictureListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos, View view);
    }
}
