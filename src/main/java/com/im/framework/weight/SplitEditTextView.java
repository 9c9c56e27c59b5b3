/*
 * A numeric password field drawn as a row of square boxes, one per digit, with a dot in each
 * filled box instead of the text. The box count comes from android:maxLength, which also caps
 * input through a LengthFilter. Each text change passes the whole content to the listener, and
 * again as finished when it reaches that length.
 */
package com.im.framework.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分格密码输入框：每格一位数字，显示为圆点；输满 android:maxLength（默认 4）位时回调 onInputFinished
 */
public class SplitEditTextView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int mCount;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnInputListener mOnInputListener;

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // maxLength is read raw from XML, defaulting to 4 when absent.
        mCount = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        // Replaces any filters from XML, leaving only the length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCount)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // onDraw does not call super, so the text is never painted; the hidden cursor and removed
        // background leave only the boxes and dots.
        setCursorVisible(false);
        setBackground(null);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A 2dp border stroke in pixels.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Without a listener, changes are only shown, not reported.
        if (mOnInputListener == null) {
            return;
        }
        String content = text.toString();
        mOnInputListener.onInputChanged(content);
        // Fires each time the length equals mCount, so deleting and retyping the last digit fires
        // again; the filter keeps the length from exceeding mCount.
        if (content.length() == mCount) {
            mOnInputListener.onInputFinished(content);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        // Splits the width into mCount cells with gaps, capped by the height. With width 300,
        // density 2 (gap 16) and 4 cells: (300 - 48) / 4 = 63, and a height of 80 keeps 63.
        float cell = Math.min((getWidth() - gap * (mCount - 1)) / mCount, getHeight());
        // Centres the row vertically.
        float top = (getHeight() - cell) / 2f;
        float half = mBorderPaint.getStrokeWidth() / 2f;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < mCount; i++) {
            float left = i * (cell + gap);
            // Insetting by half the stroke keeps the border inside its cell.
            mRect.set(left + half, top + half, left + cell - half, top + cell - half);
            canvas.drawRoundRect(mRect, gap / 2, gap / 2, mBorderPaint);
            if (i < length) {
                // One dot per typed digit, from the left, with a radius of one eighth of the cell.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), cell / 8f, mDotPaint);
            }
        }
    }
}
