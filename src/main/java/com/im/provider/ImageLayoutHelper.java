/*
 * Fills a FlexboxLayout with one tile per media URL. Each tile is a FrameLayout holding an
 * ImageView, plus a centered play icon when the URL ends in a video extension. The Glide targets
 * from the previous call are stored in child tags and are cleared before the children are removed,
 * so the same container can be refilled safely on each bind. Tile width is computed from the
 * screen width for up to three columns, and tile height is set once the bitmap arrives, from its
 * aspect ratio. Clicks report the tile's index and URL to the listener as either an image click or
 * a video click.
 */
package com.im.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 图片/视频布局辅助类
 * 根据数量调整布局：
 * - 1个：占满一行
 * - 多个：每行最多3列
 */
public class ImageLayoutHelper {

    /**
     * 根据URL判断是否为视频文件
     * @param url 文件URL
     * @return true 如果是视频文件，false 如果是图片文件
     */
    private static boolean isVideo(String url) {
        // Only the end of the URL is checked, after lowercasing, so "A.MP4" is a video but
        // "a.mp4?x=1" is treated as an image.
        if (url == null) return false;
        String lowerUrl = url.toLowerCase();
        return lowerUrl.endsWith(".mp4") ||
                lowerUrl.endsWith(".mov") ||
                lowerUrl.endsWith(".avi") ||
                lowerUrl.endsWith(".mkv") ||
                lowerUrl.endsWith(".flv");
    }

    /**
     * 在FlexboxLayout中显示媒体文件（图片/视频）
     *
     * @param context 上下文
     * @param container FlexboxLayout容器
     * @param mediaUrls 媒体URL列表（包含图片和视频）
     * @param listener 媒体项点击监听器
     */
    public static void showMedia(Context context, FlexboxLayout container,
                                 List<String> mediaUrls, OnItemClickListener listener) {
        // Each tile's tag holds the Glide target created for it in the previous call. Clearing the
        // targets stops pending loads from delivering into views that are about to be removed.
        for (int c = 0; c < container.getChildCount(); c++) {
            Object tag = container.getChildAt(c).getTag();
            if (tag instanceof CustomTarget) {
                Glide.with(context).clear((CustomTarget<?>) tag);
            }
        }
        container.removeAllViews();
        // mediaUrls must be non-null. An empty list leaves the container empty.
        if (mediaUrls.isEmpty()) {
            return;
        }

        // Widths are based on the full screen width, not the width of the container.
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int spacing = dpToPx(context, 4); // 间距

        // 获取每行的列数
        int columnsPerRow;
        // One item gets one column, two items get two, and three or more get three.
        if (mediaUrls.size() == 1) {
            columnsPerRow = 1;
        } else {
            columnsPerRow = Math.min(3, mediaUrls.size());
        }

        // 计算每个项的宽度（不包含间距）
        final int itemWidth = (screenWidth - (columnsPerRow + 1) * spacing) / columnsPerRow;

        // 逐个添加媒体（图片或视频）
        for (int i = 0; i < mediaUrls.size(); i++) {
            String mediaUrl = mediaUrls.get(i);
            // The index is copied into a final local so the click lambda reports this tile's
            // position.
            final int index = i;

            // 创建媒体容器（FrameLayout作为容器）
            FrameLayout mediaContainer = new FrameLayout(context);
            // The height wraps content until the bitmap arrives and the callback sets an exact
            // height.
            FlexboxLayout.LayoutParams containerParams = new FlexboxLayout.LayoutParams(
                    itemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            containerParams.setMargins(spacing, spacing, spacing, spacing);
            mediaContainer.setLayoutParams(containerParams);

            // 创建图片视图
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            imageView.setLayoutParams(imageParams);
            mediaContainer.addView(imageView);

            // 如果是视频，添加播放按钮叠加层
            if (isVideo(mediaUrl)) {
                ImageView playButton = new ImageView(context);
                playButton.setImageResource(io.rong.imkit.R.drawable.rc_icon_video_play);
                int playButtonSize = dpToPx(context, 40);
                FrameLayout.LayoutParams playButtonParams = new FrameLayout.LayoutParams(
                        playButtonSize,
                        playButtonSize
                );
                playButtonParams.gravity = android.view.Gravity.CENTER;
                playButton.setLayoutParams(playButtonParams);
                mediaContainer.addView(playButton);

                // 获取第一帧作为视频缩略图
                mediaContainer.setTag(Glide.with(context)
                        .asBitmap()
                        .load(mediaUrl)
                        .placeholder(com.dordabex.im.R.drawable.img_glide_load_ing)
                        .error(com.dordabex.im.R.drawable.img_glide_load_error)
                        .transform(new CenterCrop())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                       Transition<? super Bitmap> transition) {
                                // 根据实际比例计算高度
                                float height = (float) resource.getHeight() / resource.getWidth();
                                int updateHeight = (int) (itemWidth * height);

                                // 更新ImageView尺寸
                                ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
                                imgParams.width = itemWidth;
                                imgParams.height = updateHeight;
                                imageView.setLayoutParams(imgParams);
                                imageView.setImageBitmap(resource);

                                // 更新容器尺寸
                                ViewGroup.LayoutParams containerParams = mediaContainer.getLayoutParams();
                                // The container is resized along with the image, so the tile no
                                // longer wraps content and matches the image exactly.
                                containerParams.width = itemWidth;
                                containerParams.height = updateHeight;
                                mediaContainer.setLayoutParams(containerParams);
                            }

                            // Showing the placeholder (which may be null) keeps the view from
                            // holding a bitmap that Glide has released.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // 可选: 在这里处理加载清理
                                imageView.setImageDrawable(placeholder);
                            }
                        }));

                // 视频点击监听
                mediaContainer.setOnClickListener(v -> {
                    // The listener is checked when the click happens, so a null listener just
                    // makes the tiles ignore clicks.
                    if (listener != null) {
                        listener.onVideoClick(index, mediaUrl);
                    }
                });
            } else {
                // 图片处理
                mediaContainer.setTag(Glide.with(context)
                        .asBitmap()
                        .placeholder(com.dordabex.im.R.drawable.img_glide_load_ing)
                        .error(com.dordabex.im.R.drawable.img_glide_load_error)
                        .load(mediaUrl)
                        .transform(new CenterCrop())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                       Transition<? super Bitmap> transition) {
                                // 根据实际比例计算高度
                                float height = (float) resource.getHeight() / resource.getWidth();
                                int updateHeight = (int) (itemWidth * height);

                                // 更新ImageView尺寸
                                ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
                                imgParams.width = itemWidth;
                                imgParams.height = updateHeight;
                                imageView.setLayoutParams(imgParams);
                                imageView.setImageBitmap(resource);

                                // 更新容器尺寸
                                ViewGroup.LayoutParams containerParams = mediaContainer.getLayoutParams();
                                containerParams.width = itemWidth;
                                containerParams.height = updateHeight;
                                mediaContainer.setLayoutParams(containerParams);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // 可选: 在这里处理加载清理
                                imageView.setImageDrawable(placeholder);
                            }
                        }));

                // 图片点击监听
                mediaContainer.setOnClickListener(v -> {
                    // The index is the tile's position in mediaUrls, counting images and videos
                    // alike.
                    if (listener != null) {
                        listener.onImageClick(index, mediaUrl);
                    }
                });
            }

            // Tiles are added in list order, so their positions match the indexes reported to the
            // listener.
            container.addView(mediaContainer);
        }
    }

    /**
     * 将dp转换为px
     */
    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 4 dp at density 2.625 gives
        // 10.5 + 0.5 = 11.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 图片项点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * 当图片被点击时回调
         *
         * @param position 图片在列表中的位置（0-based索引）
         * @param imageUrl 被点击的图片URL
         */
        void onImageClick(int position, String imageUrl);

        /**
         * 当视频被点击时回调
         *
         * @param position 视频在列表中的位置（0-based索引）
         * @param videoUrl 被点击的视频URL
         */
        void onVideoClick(int position, String videoUrl);
    }
}
