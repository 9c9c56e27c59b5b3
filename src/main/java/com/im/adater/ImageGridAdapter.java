/*
 * Shows MediaItem images in a staggered grid. Each bind loads the remote URL as a Bitmap with
 * Glide, sets the image height from the bitmap's aspect ratio at a one-third-of-screen column
 * width, and lets very wide or very tall images span the full row after layout. A progress bar
 * follows each item's isUploaded and uploadProgress fields, which updateProgress changes before
 * rebinding. A tap opens PicturePagerActivity with all the URLs and the tapped index.
 */
package com.im.adater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dordabex.im.R;

import io.rong.imkit1.activity.PicturePagerActivity;
import io.rong.imkit1.feature.forward.MediaItem;
import io.rong.imkit1.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    /**
     * Size bounds for measureLayoutParams, copied into maxSize and minSize while those are still
     * null.
     */
    private static int THUMB_COMPRESSED_SIZE = 240;
    private static int THUMB_COMPRESSED_MIN_SIZE = 100;
    private final Context context;
    private final List<MediaItem> imageItems;
    private Integer minSize = null;
    private Integer maxSize = null;
    StaggeredGridLayoutManager layoutManager;

    public ImageGridAdapter(Context context, List<MediaItem> imageUrls, StaggeredGridLayoutManager layoutManager) {
        this.context = context;
        this.imageItems = imageUrls;
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_grid_pic, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        MediaItem item = imageItems.get(position);
        // Cancels the holder's earlier request before starting a new one, so a recycled holder
        // cannot receive the bitmap of the item it showed before.
        Glide.with(context).clear(holder.target);
        holder.target = Glide.with(context)
                .asBitmap() // 强制作为 Bitmap 加载
                .load(item.getRemoteUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        float ratio = (float) imageWidth / imageHeight;
                        // Column width assumes three columns and four 8dp gaps. On a 1080px screen
                        // at density 3, 8dp is 24px, so (1080 - 96) / 3 = 328px, and an 800x400
                        // bitmap (ratio 2.0) gets a height of 164px.
                        int itemWidth = (context.getResources().getDisplayMetrics().widthPixels
                                - (int) (context.getResources().getDisplayMetrics().density * 8.0F) * 4) / 3;
                        int calculatedHeight = (int) (itemWidth / ratio);

                        // 动态调整高度
                        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                        layoutParams.height = calculatedHeight;
                        holder.imageView.setLayoutParams(layoutParams);

                        // 设置图片资源
                        holder.imageView.setImageBitmap(resource);

                        // 动态设置跨列
                        holder.itemView.post(() -> {
                            ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
                            if (itemLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemLayoutParams;
                                // Ratios above 2 or below 0.5 span the full row: 900x300 and
                                // 300x900 span, while 400x300 stays in one column. The height set
                                // above still uses the one-column width.
                                if (ratio > 2 || ratio < 0.5) {
                                    // 设置宽图和长图跨整列
                                    lp.setFullSpan(true);
                                } else {
                                    lp.setFullSpan(false);
                                }
                                holder.itemView.setLayoutParams(lp);
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when the request is cleared, including by the clear at the start
                        // of the next bind, so the view drops a bitmap it no longer holds.
                        holder.imageView.setImageDrawable(placeholder);
                    }
                });

        // 设置上传进度
        if (item.isUploaded) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(item.uploadProgress);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        // Uses the position captured at this bind. Each item contributes remoteUrl, or thumbUrl
        // when remoteUrl is null, so the pager can move across all of them.
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PicturePagerActivity.class);
            ArrayList<String> allUrls = new ArrayList<>();
            for (MediaItem imageItem : imageItems) {
                allUrls.add(imageItem.remoteUrl != null ? imageItem.remoteUrl : imageItem.thumbUrl);
            }
            intent.putStringArrayListExtra("imageUrls", allUrls);
            intent.putExtra("startIndex", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }

    /**
     * Position must be a valid index. The item is changed in place, and rebinding that row
     * refreshes its bar and restarts its image load.
     */
    public void updateProgress(int position, int progress, boolean isUploaded) {
        MediaItem item = imageItems.get(position);
        item.uploadProgress = progress;
        item.isUploaded = !isUploaded;
        notifyItemChanged(position);
    }


    /**
     * Fits a drawable's intrinsic size between minSize and maxSize while keeping its aspect ratio,
     * then applies half of each result as the view's size through ScreenUtils.dip2px.
     */
    private void measureLayoutParams(View rootView, Drawable resource) {
        if (rootView == null) return;

        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();

        if (minSize == null) {
            minSize = THUMB_COMPRESSED_MIN_SIZE;
        }
        if (maxSize == null) {
            maxSize = THUMB_COMPRESSED_SIZE;
        }

        // With the defaults 100 and 240, 480x360 scales to 240x180. 1000x100 goes past the 2.4
        // ratio limit and clamps to 240x100. 50x80 has a side under 100 and grows to 100x160, with
        // the long side capped at 240.
        if (width >= minSize && height >= minSize) {
            if (width >= maxSize || height >= maxSize) {
                // height或width >= maxSize 按比例缩小到maxSize
                if (width <= height) {
                    if (height * 1.0f / width <= maxSize * 1.0f / minSize) {
                        width = (int) (maxSize * 1.0f / height * width);
                        height = maxSize;
                    } else {
                        height = maxSize;
                        width = minSize;
                    }
                } else {
                    if (width * 1.0f / height <= maxSize * 1.0f / minSize) {
                        height = (int) (maxSize * 1.0f / width * height);
                        width = maxSize;
                    } else {
                        width = maxSize;
                        height = minSize;
                    }
                }
            }
        } else if (width >= height) {
            // 小于minSize 按比例放大到最小minSize
            width = Math.min((int) (minSize * 1.0f / height * width), maxSize);
            height = minSize;
        } else {
            height = Math.min((int) (minSize * 1.0f / width * height), maxSize);
            width = minSize;
        }

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Halving is integer division, so 240x180 passes 90 and 120.
        layoutParams.height = ScreenUtils.dip2px(rootView.getContext(), height / 2);
        layoutParams.width = ScreenUtils.dip2px(rootView.getContext(), width / 2);
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Holds the Glide target from the last bind so the next bind can clear it.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;
        CustomTarget<Bitmap> target;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(io.rong.sight.R.id.iv_image);
            progressBar = itemView.findViewById(R.id.pb_upload);
        }
    }
}
