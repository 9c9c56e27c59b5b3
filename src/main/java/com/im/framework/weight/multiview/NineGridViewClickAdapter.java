/*
 * Holds the image list for a nine-grid view, loads each cell's thumbnail through ImageHelper using
 * the adapter's context, and passes cell clicks, by index, to an optional listener.
 */
package com.im.framework.weight.multiview;

import android.content.Context;
import android.widget.ImageView;

import com.im.framework.util.ImageHelper;

import java.util.List;

/**
 * 九宫格数据：图片列表、加载方式和点击回调
 */
public class NineGridViewClickAdapter {

    private final Context mContext;
    private final List<ImageInfo> mImageInfo;
    /**
     * Optional; while it is null, clicks are dropped without error.
     */
    private OnFaceClickListener mListener;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        mContext = context;
        mImageInfo = imageInfo;
    }

    public void setListener(OnFaceClickListener listener) {
        mListener = listener;
    }

    List<ImageInfo> getImageInfo() {
        return mImageInfo;
    }

    void onDisplayImage(ImageView imageView, ImageInfo info) {
        // Only the thumbnail URL is used to fill a grid cell.
        ImageHelper.loadUrl(mContext, info.thumbnailUrl, imageView);
    }

    void onImageItemClick(int index) {
        if (mListener != null) {
            mListener.onFaceClick(index);
        }
    }
}
