/*
 * Lays out up to 9 images in 3 columns of square cells with 4dp gaps; a single image spans two
 * cells and the gap between them. setAdapter rebuilds the child ImageViews, passes each to the
 * adapter for loading and routes its click to the adapter by index. onMeasure and onLayout then
 * share cellSize for the geometry.
 */
package com.im.framework.weight.multiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 张的正方形格子；只有 1 张时占两格宽
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * 4dp in pixels, used between columns and rows.
     */
    private final int mSpacing;
    private NineGridViewClickAdapter mAdapter;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> list = adapter.getImageInfo();
        // Items beyond the ninth are not shown.
        int count = Math.min(list.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            // Clicks report the child's index to the adapter in use at click time.
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(index));
            addView(imageView);
            adapter.onDisplayImage(imageView, list.get(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        int cell = (width - mSpacing * (COLUMNS - 1)) / COLUMNS;
        // With a content width of 300 and spacing 12, a cell is (300 - 24) / 3 = 92, and a single
        // image is 92 × 2 + 12 = 196.
        return getChildCount() == 1 ? cell * 2 + mSpacing : cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        // Rounds up: 4 images give 2 rows, 0 images give 0.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // With 2 rows of 92 and spacing 12, the height is 196 plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Index i goes to column i % 3 and row i / 3, so image 4 sits in column 1, row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
