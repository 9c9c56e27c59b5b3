/*
 * Draws a placeholder of one drawable centred horizontally, with a line of centred text under it,
 * both painted directly in onDraw. init reads the margins, image, sizes, text and paint style from
 * XML attributes. onMeasure sizes the view from the text bounds, image size and margins unless a
 * dimension is exact. onSizeChanged, or setImage once the view is measured, runs initData, which
 * turns the width into the image rectangle and text baseline that onDraw uses.
 */
package com.im.framework.placeholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.im.framework.R;
import com.im.framework.util.AppUtils;

public class PlaceView extends View {

    // 图与顶部的距离
    private int imageTopMargin = 0;
    // 文字与图片的距离
    private int textImageMargin = 12;

    /**
     * Shared by measureText and onDraw; CENTER alignment makes the x given to drawText the middle
     * of the text.
     */
    private Paint paint;

    private Drawable image;

    private String text;

    private Rect imageRect;

    /**
     * Bounds are relative to the baseline, so top is negative for text that rises above it.
     */
    private Rect textBound;

    private int textY;

    // 图片宽高
    private int imageWidth;
    /**
     * For both sizes, 0 or -1 means unset, and init and setImage replace it with the drawable's
     * intrinsic size.
     */
    private int imageHeight;

    public PlaceView(Context context) {
        super(context);
        init(context, null);
    }

    public PlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // 编辑器预览模式下不读取资源尺寸
        if (!isInEditMode()) {
            // Resource dimensions are read first as defaults, so the attribute values read further
            // down override them.
            imageTopMargin = (int) AppUtils.getDimension(R.dimen.dp_180);
            textImageMargin = (int) AppUtils.getDimension(R.dimen.dp_12);
        }

        TypedArray ta = context.getTheme().obtainStyledAttributes(attr,
                R.styleable.PlaceView, 0, 0);

        try {
            // 图片
            int resourceId = ta.getResourceId(R.styleable.PlaceView_imageSrc,
                    R.drawable.img_bg_wuyonghu);
            if (resourceId != 0) {
                image = getDrawable(resourceId);
            }
            // 图片宽高
            imageWidth = ta.getDimensionPixelSize(R.styleable.PlaceView_drawableWidth, -1);
            // If image is null while a size attribute is absent, this call throws and the catch
            // ends init, so the text and paint settings below are not applied.
            if (imageWidth == 0 || imageWidth == -1) {
                imageWidth = image.getIntrinsicWidth();
            }
            imageHeight = ta.getDimensionPixelSize(R.styleable.PlaceView_drawableHeight, -1);
            if (imageHeight == 0 || imageHeight == -1) {
                imageHeight = image.getIntrinsicHeight();
            }

            // 文字
            text = ta.getString(R.styleable.PlaceView_android_text);
            if (text == null) {
                text = "暂无数据";
            }
            textBound = measureText(paint, text);

            // 边距
            imageTopMargin = ta.getDimensionPixelSize(R.styleable.PlaceView_imageTopMargin, imageTopMargin);
            textImageMargin = ta.getDimensionPixelSize(R.styleable.PlaceView_textImageMargin, textImageMargin);

            // 文字大小及颜色
            float textSize = ta.getDimension(R.styleable.PlaceView_android_textSize, 12);
            ColorStateList textColors = ta.getColorStateList(R.styleable.PlaceView_android_textColor);
            paint.setTextSize(textSize);
            // Measured again because the first measurement used the paint's default text size;
            // these bounds match the size drawText will use.
            textBound = measureText(paint, text);
            paint.setColor(textColors != null ? textColors.getDefaultColor() : Color.parseColor("#A4A6AA"));
        } catch (Exception e) {
            Log.e("PlaceView", "init: ", e);
        } finally {
            ta.recycle();
        }
    }

    /**
     * An id of 0 changes nothing. A new image keeps sizes already set and only fills unset ones.
     * Layout is rebuilt here only once the view has a measured width; before that, onSizeChanged
     * does it.
     */
    public void setImage(int imageRid) {
        if (imageRid == 0) {
            return;
        }
        image = getDrawable(imageRid);
        if (image == null) {
            return;
        }
        // 图片宽高
        if (imageWidth == 0 || imageWidth == -1) {
            imageWidth = image.getIntrinsicWidth();
        }
        if (imageHeight == 0 || imageHeight == -1) {
            imageHeight = image.getIntrinsicHeight();
        }
        // 初始化图片区域
        int width = getMeasuredWidth();
        if (width <= 0) {
            return;
        }
        initData(width);
        // Clears the no-draw flag so the invalidate below actually leads to onDraw.
        setWillNotDraw(false);
        invalidate();
    }

    /**
     * Updates textBound for the new message, which the next onMeasure and initData use; no new
     * layout is requested here.
     */
    public void showEmpty(String msg) {
        setVisibility(View.VISIBLE);
        text = msg;
        textBound = measureText(paint, text);
        setWillNotDraw(false);
        invalidate();
    }

    /**
     * Only makes the view visible; the current text is kept.
     */
    public void showEmpty() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Both 0 and -1 count as no resource and give null.
     */
    private Drawable getDrawable(int imageRid) {
        if (imageRid != -1 && imageRid != 0) {
            return ContextCompat.getDrawable(getContext(), imageRid);
        }
        return null;
    }

    public Rect measureText(Paint paint, String text) {
        // Null text gives an empty rectangle, so the width and height arithmetic in onMeasure
        // still works.
        if (text == null) {
            return new Rect(0, 0, 0, 0);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (textBound == null) {
            textBound = measureText(paint, text);
        }
        // A non-exact width is the wider of text and image plus horizontal padding: text 60, image
        // 100 and padding 16 each side give 132. A non-exact height stacks text, image, both
        // margins and vertical padding, plus 10: text 16, image 100 and margins 180 and 12 with no
        // padding give 318.
        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : Math.max(textBound.width(), imageWidth) + getPaddingRight() + getPaddingLeft(), // 文字宽度较大时，用文字宽度
                (heightSpecMode == MeasureSpec.EXACTLY
                        ? MeasureSpec.getSize(heightMeasureSpec)
                        : textBound.height() + imageHeight + imageTopMargin + textImageMargin + getPaddingTop() + getPaddingBottom() + 10) // 额外留出 10 像素
        );
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared after every layout so onDraw is never skipped.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int nowW, int nowH, int oldW, int oldH) {
        super.onSizeChanged(nowW, nowH, oldW, oldH);
        initData(nowW);
    }

    /**
     * The baseline sits textImageMargin minus textBound.top below the image. Because top is
     * negative, the text's top edge lands textImageMargin under the image. Example: top margin
     * 180, image height 100, text margin 12 and top -14 give 306, plus 2sp converted to pixels.
     */
    private void initData(int width) {
        // Example: width 400 and image width 100 give halfWidth 200 and a rectangle from 150 to
        // 250. An odd image width such as 101 becomes 100, because each half is rounded down.
        int halfWidth = width / 2;
        imageRect = new Rect(
                halfWidth - imageWidth / 2,
                imageTopMargin,
                halfWidth + imageWidth / 2,
                imageTopMargin + imageHeight);
        // 文字基线位于图片下方，并额外下移 2sp
        textY = (int) (imageTopMargin + imageHeight + textImageMargin - textBound.top +
                (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getDisplayMetricsOrSystem())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Bounds are applied on each draw, so a drawable swapped in by setImage uses the current
        // rectangle.
        image.setBounds(imageRect);
        image.draw(canvas);
        canvas.drawText(text, width / 2.0f, textY, paint);
    }

    /**
     * Falls back to system resources when there is no context.
     */
    private DisplayMetrics getDisplayMetricsOrSystem() {
        Context ctx = getContext();
        Resources res = ctx == null ? Resources.getSystem() : ctx.getResources();
        return res.getDisplayMetrics();
    }
}
