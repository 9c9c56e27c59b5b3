/*
 * Draws a pill-shaped bar: a grey rounded rectangle spanning the view, with a blue one over it
 * whose width is progress/100 of the view. setProgress clamps the value and requests a redraw, and
 * onDraw reuses one RectF for both shapes.
 */
package com.im.framework.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 两端圆角的横向进度条，进度 0~100
 */
public class CorneredProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CorneredProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setColor(Color.parseColor("#478FFF"));
    }

    public void setProgress(int progress) {
        // Clamped into 0..100, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives semicircular ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // At zero progress only the grey track is drawn.
        if (mProgress > 0) {
            // With a width of 200 and progress 30, the fill ends at 60.
            mRect.right = getWidth() * mProgress / (float) MAX;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
