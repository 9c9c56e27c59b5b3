/*
 * Custom view that draws two strings, either stacked (VERTICAL) or on one row with the first at
 * the start padding and the second right-aligned (HORIZONTAL), with optional drawables beside one
 * line and a lock image that can replace content. The constructor reads XML attributes into fields
 * and two TextPaints; setters update those fields, refresh the cached text bounds and redraw.
 * onMeasure fills any missing bounds and sizes the view from them, and onDraw positions everything
 * from the same bounds, so measureText results are the state shared by setters, measure and draw.
 * Locking disables the view and draws the lock image either alone or in place of the second line.
 */
package com.im.framework.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.im.framework.R;

/**
 * LEFT and RIGHT serve both as indices into drawables and as a center_mode value; center_mode
 * equal to RIGHT switches a line into group centering, where text and its drawables are centered
 * as one block.
 */
public class TwoTextView extends View {
    private static final String TAG = TwoTextView.class.getName();
    /**
     * 左侧
     */
    static final int LEFT = 0;
    /**
     * 右侧
     */
    static final int RIGHT = 1;
    /**
     * 竖直方向
     */
    public static final int VERTICAL = 1;
    /**
     * 水平方向
     */
    public static final int HORIZONTAL = 0;
    /**
     * 锁定整个控件
     */
    static final int LOCK_ALL = 0;
    /**
     * 锁定除左侧以外的部分
     */
    static final int LOCK_ONLY_ODDS = 1;
    /**
     * 仅显示文本
     */
    private static final int ONLY_TEXT = 0;
    /**
     * 两个都显示
     */
    private static final int BOTH = 1;
    /**
     * drawable在顶部
     */
    private static final int DRAWABLE_LOCATION_TOP = 0;
    /**
     * drawable在底部
     */
    private static final int DRAWABLE_LOCATION_BOTTOM = 1;
    /**
     * drawable在中间
     */
    private static final int DRAWABLE_LOCATION_CENTER = 2;
    /**
     * drawable可以选择的绘制的位置
     */
    private int drawableLocation = DRAWABLE_LOCATION_BOTTOM;
    /**
     * 第一行文本
     */
    private String text1;
    /**
     * 第二行文本
     */
    private String text2;
    /**
     * 第一行文本颜色
     */
    private ColorStateList textColor1;
    /**
     * 第一行文本的字号
     */
    private float textSize1 = 16;
    /**
     * 第二行文本的字号
     */
    private float textSize2 = 14;
    /**
     * 上下行之间的间距
     */
    private float lineSpace = 0;

    /**
     * 锁的模式
     */
    private int lockMode = LOCK_ALL;
    /**
     * 锁控件的高度
     */
    private int lockHeight = -1;
    /**
     * 锁控件的宽度
     */
    private int lockWidth = -1;
    /**
     * 是否是要两行显示
     */
    private int orientation = VERTICAL;
    /**
     * 左右两侧的drawable
     */
    private final Drawables[] drawables = new Drawables[2];
    /**
     * Changed only through lock() and unLock(); onDraw reads it together with lockMode to decide
     * whether the lock image replaces everything or only the second line and the drawables.
     */
    private boolean isLock = false;
    /**
     * drawable 和text的间距
     */
    private int drawablePadding = 0;
    /**
     * 居中模式
     */
    private int center_mode = 0;
    /**
     * 标记文字颜色的id
     */
    private int textColorResId1;
    private int textColorResId2;
    /**
     * Tight glyph bounds relative to the baseline, so top is usually negative; null until a setter
     * or onMeasure computes them, and onDraw relies on measure having filled them.
     */
    private Rect textBound1;
    private Rect textBound2;
    /**
     * TextPaint 部分
     */
    private final TextPaint paint1;
    private final TextPaint paint2;
    private ColorStateList textColor2;
    private int lockResourceId;
    private Drawable lock;
    private final Typeface typeface1;
    /**
     * Attributes are read in an order that matters: lock sizes fall back to intrinsic size only
     * after the lock drawable is loaded, and the second typeface is resolved after typeface1 is
     * assigned. The TypedArray is recycled in finally even when a lookup throws.
     */
    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            // Sample text for the layout editor preview; text1 and text2 attributes read below
            // still replace it.
            text1 = "2-1/3-1/4-1";
            text2 = "19.00";
        }
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TwoTextView);
        try {
            drawableLocation = array.getInt(R.styleable.TwoTextView_drawable_location, drawableLocation);
            center_mode = array.getInt(R.styleable.TwoTextView_center_mode, center_mode);
            orientation = array.getInt(R.styleable.TwoTextView_android_orientation, orientation);
            // Read as whole pixels through getDimensionPixelSize, then stored as a float.
            lineSpace = array.getDimensionPixelSize(R.styleable.TwoTextView_android_lineSpacingExtra, (int) lineSpace);
            initDrawables(LEFT, array, R.styleable.TwoTextView_android_drawableStart,
                    R.styleable.TwoTextView_drawableStart_width, R.styleable.TwoTextView_drawableStart_height);
            initDrawables(RIGHT, array, R.styleable.TwoTextView_android_drawableEnd,
                    R.styleable.TwoTextView_drawableEnd_width, R.styleable.TwoTextView_drawableEnd_height);
            // -1 marks an absent lock; getDrawable treats -1 and 0 as no resource and returns
            // null.
            lockResourceId = array.getResourceId(R.styleable.TwoTextView_lock, -1);
            drawablePadding = array.getDimensionPixelSize(R.styleable.TwoTextView_drawablePadding, drawablePadding);
            lockMode = array.getInt(R.styleable.TwoTextView_lock_mode, lockMode);
            lock = getDrawable(lockResourceId);
            lockWidth = array.getDimensionPixelSize(R.styleable.TwoTextView_lock_width, lockWidth);
            lockHeight = array.getDimensionPixelSize(R.styleable.TwoTextView_lock_height, lockHeight);
            if (lock != null) {
                // -1 means the size was not given in XML, and only then is the drawable's
                // intrinsic size used; with no lock drawable both sizes stay -1.
                if (lockWidth == -1) {
                    lockWidth = lock.getIntrinsicWidth();
                }
                if (lockHeight == -1) {
                    lockHeight = lock.getIntrinsicHeight();
                }
            }
            textColorResId1 = array.getResourceId(R.styleable.TwoTextView_textColor1, -1);
            textColor1 = getColorStateList(textColorResId1);
            if (array.hasValue(R.styleable.TwoTextView_text1)) {
                text1 = array.getString(R.styleable.TwoTextView_text1);
            }
            if (array.hasValue(R.styleable.TwoTextView_textSize1)) {
                // The default of 16 is used as raw pixels by the paint, since TextPaint sizes are
                // in pixels, unless this attribute overrides it.
                textSize1 = array.getDimensionPixelSize(R.styleable.TwoTextView_textSize1, (int) textSize1);
            }
            // typeface1 is not yet assigned during this call, so getTypeface's style fallback
            // reads null and Typeface.create builds on the default family.
            typeface1 = getTypeface(array, R.styleable.TwoTextView_typeface1, R.styleable.TwoTextView_textStyle1);
            if (array.hasValue(R.styleable.TwoTextView_text2)) {
                text2 = array.getString(R.styleable.TwoTextView_text2);
            }
            textColorResId2 = array.getResourceId(R.styleable.TwoTextView_textColor2, -1);
            textColor2 = getColorStateList(textColorResId2);
            if (array.hasValue(R.styleable.TwoTextView_textSize2)) {
                textSize2 = array.getDimensionPixelSize(R.styleable.TwoTextView_textSize2, (int) textSize2);
            }
            // Resolved after typeface1, so a style-only second line takes the first line's family
            // with the requested style.
            final Typeface typeface2 = getTypeface(array, R.styleable.TwoTextView_typeface2, R.styleable.TwoTextView_textStyle2);
            paint1 = new TextPaint();
            paint1.setTextSize(textSize1);
            paint1.setTypeface(typeface1);
            if (textColor1 != null) {
                // Only the list's default color reaches the paint; state-specific colors in the
                // list are not applied.
                paint1.setColor(textColor1.getDefaultColor());
            }
            paint2 = new TextPaint();
            paint2.setTextSize(textSize2);
            paint2.setTypeface(typeface2);
            if (textColor2 != null) {
                paint2.setColor(textColor2.getDefaultColor());
            }
        } finally {
            array.recycle();
        }
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No-op when already locked; otherwise disables the view and redraws so onDraw shows the lock
     * image.
     */
    public void lock() {
        if (isLock) {
            return;
        }
        isLock = true;
        setEnabled(false);
        invalidate();
    }

    /**
     * No-op when not locked; re-enables the view and redraws the normal content.
     */
    public void unLock() {
        if (!isLock) {
            return;
        }
        isLock = false;
        setEnabled(true);
        invalidate();
    }

    /**
     * Swaps the lock image without redrawing; lockWidth and lockHeight keep their current values,
     * including a size taken earlier from another image's intrinsic size.
     */
    public void setLockResourceId(int lockResourceId) {
        this.lockResourceId = lockResourceId;
        lock = getDrawable(lockResourceId);
    }

    public void setLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    /**
     * Re-measures with paint1 and requests layout because the wrap_content size in onMeasure
     * depends on these bounds.
     */
    public void setText1(String text1) {
        this.text1 = text1;
        textBound1 = measureText(paint1, text1);
        requestLayout();
        invalidate();
    }

    public void setText2(String text2) {
        setText2(text2, true);
    }

    /**
     * With measure false only the string changes: textBound2 keeps the previous string's bounds,
     * so centering and drawable placement use the old width and height.
     */
    public void setText2(String text2, boolean measure) {
        this.text2 = text2;
        if (measure) {
            textBound2 = measureText(paint2, text2);
            requestLayout();
        }
        invalidate();
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public void setTextColor1(int resId) {
        setTextColor1(resId, true);
    }

    /**
     * Unlike setTextColor2 there is no same-id shortcut, so the color list is reloaded on every
     * call.
     */
    public void setTextColor1(int resId, boolean invalidate) {
        textColorResId1 = resId;
        textColor1 = getColorStateList(resId);
        if (textColor1 != null) {
            paint1.setColor(textColor1.getDefaultColor());
        }
        if (invalidate) {
            invalidate();
        }
    }

    public void setTextColor2(int resId) {
        setTextColor2(resId, true);
    }

    public void setTextColor2(int resId, boolean invalidate) {
        // Same id returns early, so nothing is reloaded or redrawn.
        if (textColorResId2 == resId) {
            return;
        }
        this.textColorResId2 = resId;
        textColor2 = getColorStateList(resId);
        if (textColor2 != null) {
            paint2.setColor(textColor2.getDefaultColor());
        }
        if (invalidate) {
            invalidate();
        }
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        setLeftDrawable(resId, true);
    }

    /**
     * drawables[LEFT] always exists after construction, so only its fields change. 0 or -1 clears
     * the drawable and records 0 while keeping the stored size. calDrawableSize replaces only
     * sizes of -1 or 0, so once one image has set a size, a later image reuses that size instead
     * of its own intrinsic size.
     */
    public void setLeftDrawable(@DrawableRes int resId, boolean invalidate) {
        if (resId == drawables[LEFT].drawableResId) {
            return;
        }
        if (resId == 0 || resId == -1) {
            drawables[LEFT].drawableResId = 0;
            drawables[LEFT].drawable = null;
        } else {
            drawables[LEFT].drawableResId = resId;
            drawables[LEFT].drawable = getDrawable(resId);
            calDrawableSize(drawables[LEFT]);
        }
        if (invalidate) {
            invalidate();
        }
    }

    public void setRightDrawable(@DrawableRes int resId) {
        setRightDrawable(resId, true);
    }

    /**
     * Same rules as setLeftDrawable, applied to the end-side slot.
     */
    public void setRightDrawable(@DrawableRes int resId, boolean invalidate) {
        if (resId == drawables[RIGHT].drawableResId) {
            return;
        }
        if (resId == 0 || resId == -1) {
            drawables[RIGHT].drawableResId = 0;
            drawables[RIGHT].drawable = null;
        } else {
            drawables[RIGHT].drawableResId = resId;
            drawables[RIGHT].drawable = getDrawable(resId);
            calDrawableSize(drawables[RIGHT]);
        }
        if (invalidate) {
            invalidate();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    /**
     * 动态设置两行文本的字号大小,单位为SP
     */
    public void setTextSize(float size1, float size2) {
        // size1 is applied without invalidating and size2 with it, so both sizes change before a
        // single redraw.
        setTextSize1(TypedValue.COMPLEX_UNIT_SP, size1, false);
        setTextSize2(TypedValue.COMPLEX_UNIT_SP, size2, true);
    }

    // 可以设置单位
    public void setTextSize(int unit, float size1, float size2) {
        setTextSize1(unit, size1, false);
        setTextSize2(unit, size2, true);
    }

    /**
     * applyDimension converts to pixels, for example 14 sp at scaledDensity 2 gives 28 px;
     * textBound1 is recomputed for the next measure and draw, and invalidate is the only refresh
     * called here.
     */
    public void setTextSize1(int unit, float size, boolean invalidate) {
        textSize1 = TypedValue.applyDimension(unit, size, getDisplayMetricsOrSystem());
        paint1.setTextSize(textSize1);
        textBound1 = measureText(paint1, text1);
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * Same conversion as setTextSize1, applied to paint2 and textBound2.
     */
    public void setTextSize2(int unit, float size, boolean invalidate) {
        textSize2 = TypedValue.applyDimension(unit, size, getDisplayMetricsOrSystem());
        paint2.setTextSize(textSize2);
        textBound2 = measureText(paint2, text2);
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * A non-empty asset path in the typeface attribute wins; otherwise the style attribute picks
     * NORMAL (0), BOLD (1) or ITALIC (2) on top of typeface1. Any other style value returns null,
     * which leaves the paint's default typeface. An exception, such as a missing asset, is logged
     * and falls back to NORMAL.
     */
    private Typeface getTypeface(final TypedArray a, final int typefaceId, final int textStyleId) {
        Typeface typeface = null;
        try {
            final String typefaceStr = a.getString(typefaceId);
            if (!TextUtils.isEmpty(typefaceStr)) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceStr);
            }
            if (typeface == null) {
                final int typefaceValue = a.getInt(textStyleId, 0);
                switch (typefaceValue) {
                    case 0:
                        return Typeface.create(typeface1, Typeface.NORMAL);
                    case 1:
                        return Typeface.create(typeface1, Typeface.BOLD);
                    case 2:
                        return Typeface.create(typeface1, Typeface.ITALIC);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getTypeface error!", e);
            typeface = Typeface.create(typeface1, Typeface.NORMAL);
        }
        return typeface;
    }

    /**
     * Always stores a Drawables holder in the slot, even when no drawable is declared, so later
     * code can read drawables[type] fields without checking the holder for null.
     */
    private void initDrawables(final int type, final TypedArray a, final int resId,
                               final int widthId, final int heightId) {
        final Drawables dr = new Drawables();
        dr.drawableResId = a.getResourceId(resId, -1);
        dr.drawable = getDrawable(dr.drawableResId);
        dr.drawableWidth = a.getDimensionPixelSize(widthId, -1);// 不在xml中声明，就是-1
        dr.drawableHeight = a.getDimensionPixelSize(heightId, -1);
        // 检查宽高，最终要保证有宽高
        calDrawableSize(dr);
        drawables[type] = dr;
    }

    /**
     * Fills only missing sizes: -1 (not declared) or 0 takes the intrinsic size, and any other
     * stored size is kept. Returns at once when there is no drawable, so sizes may stay -1 until
     * one is set.
     */
    private void calDrawableSize(final Drawables dr) {
        if (dr.drawable == null) {
            return;
        }
        if (dr.drawableWidth == -1 || dr.drawableWidth == 0) {
            dr.drawableWidth = dr.drawable.getIntrinsicWidth();
        }
        if (dr.drawableHeight == -1 || dr.drawableHeight == 0) {
            dr.drawableHeight = dr.drawable.getIntrinsicHeight();
        }
    }

    /**
     * Bounds are computed lazily here if no setter has done so. A non-exact height stacks both
     * lines even in horizontal orientation: heights 20 and 16, padding 4 and 4, lineSpace 10 give
     * 54. Drawables and the lock image are not counted in either size.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        final int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int height, width;
        if (textBound1 == null) {
            textBound1 = measureText(paint1, text1);
        }
        if (textBound2 == null) {
            textBound2 = measureText(paint2, text2);
        }

        if (heightModel == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = (int) (textBound1.height() + textBound2.height() + getPaddingTop() + getPaddingBottom() + lineSpace);
        }
        if (widthModel == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Vertical takes the wider line; horizontal adds both widths and uses lineSpace as the
            // gap, e.g. 80 + 60 + padding 8 + lineSpace 10 = 158.
            if (orientation == VERTICAL) {
                width = Math.max(textBound1.width(), textBound2.width()) + getPaddingRight() + getPaddingLeft();
            } else {
                width = (int) (textBound1.width() + textBound2.width() + getPaddingRight() + getPaddingLeft() + lineSpace);
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Draw order: the full lock, then the first line, then either the lock in place of the rest or
     * the second line followed by drawables on the line chosen by drawableLocation. Text is drawn
     * at y minus the bound's top so the glyph top lands exactly on the computed y.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        // LOCK_ALL centers only the lock image and draws nothing else; with no lock image the view
        // stays blank.
        if (isLock && lockMode == LOCK_ALL) {
            if (lock != null) {
                int x = (int) ((width - lockWidth) / 2.0f);
                int y = (int) ((height - lockHeight) / 2.0f);
                lock.setBounds(x, y, x + lockWidth, y + lockHeight);
                lock.draw(canvas);
            }
            return;
        }
        float textX1 = 0, textX2 = 0;
        float textY1 = 0, textY2 = 0;
        // 整体居中时，左侧drawable与文本组合的起始位置
        float groupX = 0;
        int sumTextWidth1 = 0;
        if (text1 != null) {
            if (orientation == VERTICAL) {
                // drawable与文本整体居中
                if (drawableLocation == DRAWABLE_LOCATION_TOP && center_mode == RIGHT) {
                    // Group width is the text plus each present drawable and its padding; the
                    // block is centered and the text shifts past the left drawable. Example: width
                    // 200, text 80, left drawable 24, padding 8 gives sum 112, groupX 44, textX1
                    // 76.
                    sumTextWidth1 = textBound1.width();
                    if (drawables[LEFT].drawable != null) {
                        sumTextWidth1 += drawables[LEFT].drawableWidth + drawablePadding;
                        textX1 += drawables[LEFT].drawableWidth + drawablePadding;
                    }
                    if (drawables[RIGHT].drawable != null) {
                        sumTextWidth1 += drawables[RIGHT].drawableWidth + drawablePadding;
                    }
                    groupX = (width - sumTextWidth1) / 2.0f;
                    textX1 += groupX;
                } else {
                    sumTextWidth1 = textBound1.width();
                    textX1 = (width - sumTextWidth1) / 2.0f;
                }
                // Both lines are centered as one block: height 100, heights 20 and 16, lineSpace
                // 10 give textY1 27 and textY2 57.
                textY1 = (height - (textBound1.height() + lineSpace + textBound2.height())) / 2.0f;
                textY2 = textY1 + lineSpace + textBound1.height();
            } else {
                // Horizontal: the first line starts at the start padding and each line is centered
                // vertically on its own.
                textX1 = getPaddingStart();
                textY1 = (height - textBound1.height()) / 2.0f;
                textY2 = (height - textBound2.height()) / 2.0f;
            }
            if (text2 != null) {
                canvas.drawText(text1, textX1, textY1 - textBound1.top, paint1);
            } else {
                // Without a second line the first is recentered alone, without lineSpace.
                textY1 = (height - textBound1.height()) / 2.0f;
                canvas.drawText(text1, textX1, textY1 - textBound1.top, paint1);
            }
        } else {
            // No first line: the second line is centered vertically by itself.
            textY2 = (height - textBound2.height()) / 2.0f;
        }
        // Partial lock: the lock image takes the second line's place at textY2, and the second
        // line and all drawables are skipped.
        if (isLock) {
            if (lock != null) {
                int x, y = (int) textY2, x2, y2;
                if (orientation == VERTICAL) {
                    x = (int) ((width - lockWidth) / 2.0f);
                } else {
                    // Horizontal lock sits half the second line's width in from the right edge,
                    // counting at least 100, e.g. width 300 and text width 60 give x 250.
                    x = width - Math.max(textBound2.width(), 100) / 2;
                }
                x2 = x + lockWidth;
                y2 = y + lockHeight;
                lock.setBounds(x, y, x2, y2);
                lock.draw(canvas);
            }
            return;
        }
        if (text2 != null) {
            int sumTextWidth2 = 0;
            if (text1 != null) {
                if (orientation != VERTICAL) {
                    // Horizontal: the second line is right-aligned against the end padding.
                    textX2 = width - textBound2.width() - getPaddingRight();
                } else {
                    // Same group centering as the first line, used when drawables sit on the
                    // bottom line.
                    if (drawableLocation == DRAWABLE_LOCATION_BOTTOM && center_mode == RIGHT) {
                        sumTextWidth2 = textBound2.width();
                        if (drawables[LEFT].drawable != null) {
                            sumTextWidth2 += drawables[LEFT].drawableWidth + drawablePadding;
                            textX2 += drawables[LEFT].drawableWidth + drawablePadding;
                        }
                        if (drawables[RIGHT].drawable != null) {
                            sumTextWidth2 += drawables[RIGHT].drawableWidth + drawablePadding;
                        }
                        groupX = (width - sumTextWidth2) / 2.0f;
                        textX2 += groupX;
                    } else {
                        sumTextWidth2 = textBound2.width();
                        textX2 = (width - sumTextWidth2) / 2.0f;
                    }
                }
            } else {
                // No first line: the orientation check is not made here, so the second line is
                // centered horizontally in either orientation.
                if (drawableLocation == DRAWABLE_LOCATION_BOTTOM && center_mode == RIGHT) {
                    sumTextWidth2 += textBound2.width();
                    if (drawables[LEFT].drawable != null) {
                        sumTextWidth2 += drawables[LEFT].drawableWidth + drawablePadding;
                        textX2 += drawables[LEFT].drawableWidth + drawablePadding;
                    }
                    if (drawables[RIGHT].drawable != null) {
                        sumTextWidth2 += drawables[RIGHT].drawableWidth + drawablePadding;
                    }
                    groupX = (width - sumTextWidth2) / 2.0f;
                    textX2 += groupX;
                } else {
                    sumTextWidth2 = textBound2.width();
                    textX2 = (width - sumTextWidth2) / 2.0f;
                }
            }
            canvas.drawText(text2, textX2, textY2 - textBound2.top, paint2);
        }
        // Drawables anchored to a missing line are not drawn.
        if (text1 == null) {
            if (drawableLocation == DRAWABLE_LOCATION_TOP) {
                return;
            }
        }
        if (text2 == null) {
            if (drawableLocation == DRAWABLE_LOCATION_BOTTOM) {
                return;
            }
        }
        int left, top, right, bottom;
        if (drawables[LEFT].drawable != null) {
            // TOP anchors drawables to the first line; every other location, CENTER included,
            // anchors them to the second line. Each drawable is centered vertically on that line's
            // text bounds.
            if (drawableLocation == DRAWABLE_LOCATION_TOP) {
                top = (int) (textY1 + ((textBound1.height() - drawables[LEFT].drawableHeight) / 2));
                // Without group centering the left drawable sits just before the text with
                // drawablePadding between; with it, at groupX, the start of the block.
                if (center_mode != RIGHT) {
                    left = (int) (textX1 - drawables[LEFT].drawableWidth - drawablePadding);
                } else {
                    left = (int) groupX;
                }
            } else {
                top = (int) (textY2 + ((textBound2.height() - drawables[LEFT].drawableHeight) / 2));
                if (center_mode != RIGHT) {
                    left = (int) (textX2 - drawables[LEFT].drawableWidth - drawablePadding);
                } else {
                    left = (int) groupX;
                }
            }
            right = left + drawables[LEFT].drawableWidth;
            bottom = top + drawables[LEFT].drawableHeight;
            drawables[LEFT].drawable.setBounds(left, top, right, bottom);
            drawables[LEFT].drawable.draw(canvas);
        }

        if (drawables[RIGHT].drawable != null) {
            if (drawableLocation == DRAWABLE_LOCATION_TOP) {
                top = (int) (textY1 + (textBound1.height() - drawables[RIGHT].drawableHeight) / 2);
                // The right drawable follows the text's right edge plus drawablePadding, in both
                // centering modes.
                left = (int) (textX1 + textBound1.width() + drawablePadding);
            } else {
                left = (int) (textX2 + textBound2.width() + drawablePadding);
                top = (int) (textY2 + (textBound2.height() - drawables[RIGHT].drawableHeight) / 2);
            }
            right = left + drawables[RIGHT].drawableWidth;
            bottom = top + drawables[RIGHT].drawableHeight;
            drawables[RIGHT].drawable.setBounds(left, top, right, bottom);
            drawables[RIGHT].drawable.draw(canvas);
        }
    }

    /**
     * Null text gives an empty rect so the measure and draw arithmetic still works; otherwise
     * getTextBounds fills the tight ink box relative to the baseline.
     */
    public Rect measureText(Paint mPaint, String mText) {
        if (mText == null) {
            return new Rect(0, 0, 0, 0);
        }
        Rect mRect = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        return mRect;
    }

    /**
     * 过滤-1和0这两个无效的resource
     */
    private ColorStateList getColorStateList(@ColorRes int resId) {
        if (resId == -1 || resId == 0) {
            return null;
        }
        return ContextCompat.getColorStateList(getContext(), resId);
    }

    /**
     * 过滤-1和0这两个无效的resource
     */
    private Drawable getDrawable(@DrawableRes int resId) {
        if (resId == -1 || resId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(getContext(), resId);
    }


    /**
     * Falls back to system display metrics when getContext() returns null.
     */
    private DisplayMetrics getDisplayMetricsOrSystem() {
        final Context context = getContext();
        final Resources r = context == null ? Resources.getSystem() : context.getResources();
        return r.getDisplayMetrics();
    }

    /**
     * Per-side holder: width and height stay -1 when neither XML nor a drawable supplied them, and
     * a drawableResId of 0 or -1 means no drawable.
     */
    private static class Drawables {
        int drawableWidth;
        int drawableHeight;
        Drawable drawable;
        int drawableResId;
    }
}
