/*
 * Shows up to nine images or videos as a grid of cells separated by a fixed gap, and picks the
 * grid shape from the child count. setMediaList copies the items, inflates one child view per item
 * and passes each to bind, which loads the cover through Glide and switches the play, duration and
 * progress views. onMeasure and onLayout then size and place the children with the same cell
 * formulas, so a change to one shape must be made in both. A tap or long press on a cell passes
 * its index and item to the listener held in clickListener.
 */
package com.im.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.im.framework.util.DisplayUtil;
import com.dordabex.im.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiMediaLayout extends ViewGroup {

    private final LayoutInflater inflater;
    /**
     * Spacing between cells in pixels, 1dp rounded by dp2px, which is 3px at density 3.
     */
    private final int gap;

    /**
     * Items currently shown, in the same order as the child views, so child i shows data.get(i).
     */
    private final List<MediaItem> data = new ArrayList<>();

    /**
     * Callbacks for a touched cell; the long-click result becomes the view's long-click result, so
     * returning true consumes the press.
     */
    public interface OnMediaClickListener {
        void onMediaClick(int index, MediaItem item);
        boolean onMediaLongClick(View view, int index, MediaItem item);
    }

    private OnMediaClickListener clickListener;

    /**
     * Can be set before or after setMediaList, because the cell handlers read this field at click
     * time.
     */
    public void setOnMediaClickListener(OnMediaClickListener l) {
        this.clickListener = l;
    }

    public MultiMediaLayout(Context context) {
        this(context, null);
    }

    public MultiMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        gap = dp2px(1);
    }

    /* ---------------- 数据绑定 ---------------- */

    public void setMediaList(List<MediaItem> list) {
        data.clear();
        if (list != null) {
            // Items past the ninth are dropped, since the largest grid is three rows of three.
            int count = Math.min(9, list.size());
            data.addAll(list.subList(0, count));
        }
        // Old cells are discarded and rebuilt on every call rather than reused.
        removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            // Inflated with this view as parent but not attached, so the item's layout params are
            // resolved; addView attaches it after binding.
            View item = inflater.inflate(R.layout.item_media_view, this, false);
            bind(item, data.get(i), i);
            addView(item);
        }
        requestLayout();
    }

    /**
     * Binds one cell; the listeners capture index, so each reports its position at bind time.
     */
    private void bind(View view, MediaItem item, int index) {

        ImageView cover = view.findViewById(R.id.iv_cover);
        ImageView play  = view.findViewById(io.rong.sight.R.id.iv_play);
        TextView duration = view.findViewById(io.rong.sight.R.id.tv_duration);
        View progress = view.findViewById(com.im.framework.R.id.progress);

        Object temp =null;
        // Cover source, and the first match wins: the local URI while it still resolves to a
        // readable file, then the thumbnail unless it ends in .gif, then the original URL.
        if (!TextUtils.isEmpty(item.loacl_url) && isUriFileExists(getContext(), Uri.parse(item.loacl_url))) {
            temp = Uri.parse(item.loacl_url);
        } else if (!TextUtils.isEmpty(item.thumbUrl) && !item.thumbUrl.endsWith(".gif")) {
            temp = item.thumbUrl;
        } else if (!TextUtils.isEmpty(item.url)) {
            temp = item.url;
        }

        // The cover is center-cropped and then rounded by 2.16dp; the loading drawable serves as
        // both placeholder and error image.
        if (temp != null) {
            Glide.with(getContext())
                    .load(temp)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(2.16f)))))
                    .placeholder(R.drawable.ic_loading_48_48)
                    .error(R.drawable.ic_loading_48_48)
                    .into(cover);
        } else {
            // With no usable source, the loading drawable stays in place.
            cover.setImageResource(R.drawable.ic_loading_48_48);
        }

        // A finished video (progress 100) shows the play icon and duration; otherwise the progress
        // view shows while progress is below 100, so an image at 100 shows none of the three.
        if (item.isVideo&&item.progress== 100) {
            play.setVisibility(VISIBLE);
            duration.setVisibility(VISIBLE);
            duration.setText(format(item.durationMs));
            progress.setVisibility(GONE);
        }else{
            play.setVisibility(GONE);
            duration.setVisibility(GONE);
            progress.setVisibility(item.progress < 100 ?  VISIBLE:GONE);
        }

        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMediaClick(index, item);
            }
        });

        // With no listener, the long press is not consumed.
        view.setOnLongClickListener(v -> clickListener != null && clickListener.onMediaLongClick(view, index, item));
    }

    /**
     * Minutes and seconds from milliseconds, truncated: 125000 ms gives 02:05; minutes do not roll
     * over into hours, so 3725000 ms gives 62:05.
     */
    private static String format(long ms) {
        int s = (int) (ms / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    /* ---------------- 宫格布局测量 ---------------- */

    private final static float SINGLE_RATIO = 16 / 9f;

    /**
     * Only the width spec is read, and every height is derived from it. With width 300 and gap 3,
     * one child is 300x168 (16:9), two are 148-pixel squares side by side, four form a 2x2 grid of
     * 148, five or six form two rows of 98, and seven to nine form three rows of 98.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height;

        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }

        if (count == 1) {
            height = (int) (width / SINGLE_RATIO);
            getChildAt(0).measure(exact(width), exact(height));
        } else if (count == 2) {
            int cellW = (width - gap) / 2;
            height = cellW;
            measureAll(cellW, cellW);
        } else if (count == 3) {
            // Three children: one big square spanning two cells plus the gap between them, with
            // two small cells stacked beside it; width 300 and gap 3 give cellW 98 and bigW 199.
            int cellW = (width - gap * 2) / 3;
            int bigW = cellW * 2 + gap;
            height = bigW;

            getChildAt(0).measure(exact(bigW), exact(bigW));
            measureChildren(1, 3, cellW);
        } else if (count <= 4) {
            int cellW = (width - gap) / 2;
            measureAll(cellW, cellW);
            height = cellW * 2 + gap;
        } else if (count <= 6) {
            int cellW = (width - gap * 2) / 3;
            measureAll(cellW, cellW);
            height = cellW * 2 + gap;
        } else {
            int cellW = (width - gap * 2) / 3;
            measureAll(cellW, cellW);
            height = cellW * 3 + gap * 2;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Gives every child the same exact size.
     */
    private void measureAll(int w, int h) {
        int wSpec = exact(w);
        int hSpec = exact(h);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(wSpec, hSpec);
        }
    }

    /**
     * Measures children from index from up to but not including to, and stops early if there are
     * fewer children.
     */
    private void measureChildren(int from, int to, int size) {
        int spec = exact(size);
        for (int i = from; i < to && i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    private static int exact(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    /**
     * Recomputes the cell sizes of onMeasure from the measured width, so the rectangles placed
     * here match the sizes measured there.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = getMeasuredWidth();
        int count = getChildCount();

        if (count == 0) return;

        if (count == 1) {
            View v = getChildAt(0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            return;
        }

        if (count == 2) {
            int cellW = (width - gap) / 2;
            for (int i = 0; i < 2; i++) {
                int left = i * (cellW + gap);
                getChildAt(i).layout(left, 0, left + cellW, cellW);
            }
            return;
        }

        if (count == 3) {
            int cellW = (width - gap * 2) / 3;
            int bigW = cellW * 2 + gap;

            getChildAt(0).layout(0, 0, bigW, bigW);
            // Both small cells sit one gap to the right of the big square, and the second sits one
            // gap below the first, so the column ends at 2*cellW+gap, level with the big square.
            getChildAt(1).layout(bigW + gap, 0, bigW + gap + cellW, cellW);
            getChildAt(2).layout(
                    bigW + gap,
                    cellW + gap,
                    bigW + gap + cellW,
                    cellW * 2 + gap
            );
            return;
        }

        // Row-major grid: with five children and three columns, child 4 goes to row 1, column 1.
        int columns = count <= 4 ? 2 : 3;
        int cellW = (width - gap * (columns - 1)) / columns;

        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int col = i % columns;

            int left = col * (cellW + gap);
            int top = row * (cellW + gap);

            getChildAt(i).layout(left, top, left + cellW, top + cellW);
        }
    }

    /**
     * Rounds to the nearest pixel; 1dp at density 2.75 gives 3.
     */
    private int dp2px(float dp) {
        float d = getResources().getDisplayMetrics().density;
        return (int) (dp * d + 0.5f);
    }

    /* ---------------- 数据模型 ---------------- */

    public static class MediaItem {
        public final String url;       // 原文件地址
        public final String loacl_url;       // 本地文件地址
        public       String thumbUrl;  // 封面地址
        public final boolean isVideo;  // 是否视频
        public final long durationMs;  // 时长
        /**
         * uploading is not read in this class. progress decides which overlay bind shows, and it
         * starts at 0, so a new item shows the progress view until progress is set to 100.
         */
        public boolean uploading = false;
        public int progress = 0;

        public MediaItem(String url, String loacl_url, String thumb, boolean isVideo, long dur) {
            this.url = url;
            this.loacl_url=loacl_url;
            this.isVideo = isVideo;
            this.durationMs = dur;
            this.thumbUrl = thumb;
        }
    }



    /**
     * Checks whether a file or content URI can be read. A file URI needs an existing, readable
     * file. A content URI must open an input stream, which is closed at once. Any other or missing
     * scheme, a null stream, or a security or I/O failure gives false.
     */
    public static boolean isUriFileExists(Context context, Uri uri) {
        if (uri == null) return false;

        String scheme = uri.getScheme();
        if (scheme == null) return false;

        if ("file".equals(scheme)) {
            // 处理file://协议的文件
            File file = new File(uri.getPath());
            return file.exists() && file.canRead();
        } else if ("content".equals(scheme)) {
            // 处理content://协议的文件
            ContentResolver resolver = context.getContentResolver();
            try {
                // 首先尝试打开InputStream
                InputStream is = resolver.openInputStream(uri);
                if (is != null) {
                    is.close();
                    return true;
                }
            } catch (SecurityException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

}
