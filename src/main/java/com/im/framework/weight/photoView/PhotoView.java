/*
 * An image view that the user can pinch-zoom, double-tap zoom and drag, with the picture kept
 * inside, or centred in, its padded content area. Three matrices work together: mBaseMatrix fits
 * the drawable centred into the view, mSuppMatrix builds up the user's scale and translation, and
 * mDrawMatrix is their product. applyMatrix clamps that product and hands it to setImageMatrix.
 * Touches go to a scale detector and a gesture detector, whose callbacks reach onScale, onDrag,
 * onFling and onTap; every change ends in applyMatrix. A new drawable or a new size discards the
 * user's zoom and pan.
 */
package com.im.framework.weight.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、双击在 1 / 1.75 / 3 倍间切换、放大后拖动；图片始终居中适配后再叠加用户的缩放与平移
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {

    /**
     * Limits relative to the fitted image; onScale clamps every zoom into this range, so the
     * picture never shrinks below its fitted size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    /**
     * mBaseMatrix maps the drawable to its fitted position, mSuppMatrix holds the user's zoom and
     * pan on top of it, and mDrawMatrix is base followed by supp, which is the matrix actually
     * drawn.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array reused by getScale to read mSuppMatrix.
     */
    private final float[] mValues = new float[9];

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private OnScaleChangedListener mScaleChangeListener;
    private OnSingleFlingListener mSingleFlingListener;
    private OnViewDragListener mViewDragListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored during a pinch, so two-finger movement only zooms. The scroll
                // distances are the previous position minus the current one, so they are negated
                // to move the image with the finger.
                if (!mScaleDetector.isInProgress()) {
                    onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling listener that returns true consumes the fling, and the built-in nudge is
                // skipped.
                if (mSingleFlingListener != null && mSingleFlingListener.onFling(e1, e2, velocityX, velocityY)) {
                    return true;
                }
                PhotoView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Waits for tap confirmation, so a tap that turns into a double tap does not also
                // fire the tap listeners.
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles 1 → 1.75 → 3 → 1. At scale 1.2 the target is 1.75. At exactly 1.75 the
                // target is 3. At 3 the target is 1, so a factor of 1/3 is applied around the tap
                // point.
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                PhotoView.this.onScale(target / scale, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        mSingleFlingListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        mViewDragListener = listener;
    }

    /** 相对居中适配后的缩放倍数 */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // With no drawable there is nothing to transform, so plain ImageView handling applies.
            return super.onTouchEvent(event);
        }
        // 放大后由本视图处理拖动，不让外层 ViewPager 抢走
        ViewParent parent = getParent();
        if (parent != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, at ACTION_DOWN. At fitted scale the parent may still
            // intercept, for example to change pages.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // The whole touch stream is consumed so the detectors see complete gestures.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // The translation is applied in view pixels and applyMatrix may pull it back, so the drag
        // listener receives the requested delta, not the applied one.
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
        if (mViewDragListener != null) {
            mViewDragListener.onDrag(dx, dy);
        }
    }

    /** 不做惯性滚动，只按速度的十分之一平移一次 */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // At fitted scale the clamp in applyMatrix would undo any move, so flings are ignored. At
        // higher scales a velocity of 2000 px/s moves the image 200 px before clamping.
        if (getScale() > MIN_SCALE) {
            onDrag(velocityX / 10f, velocityY / 10f);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float target = getScale() * scaleFactor;
        // At scale 2.5 with factor 1.5 the target is 3.75, so the factor becomes 3 / 2.5 = 1.2. At
        // scale 1.1 with factor 0.5 it becomes 1 / 1.1.
        if (target < MIN_SCALE || target > MAX_SCALE) {
            scaleFactor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, target)) / getScale();
        }
        mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        applyMatrix();
        if (mScaleChangeListener != null) {
            // The listener receives the clamped factor.
            mScaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
        }
    }

    private void onTap(float x, float y) {
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(this, x, y);
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(x, y)) {
            if (mPhotoTapListener != null) {
                // Gives fractions of the displayed image: a tap 50 px right of the left edge of an
                // image 200 px wide gives 0.25.
                mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (mOutsidePhotoTapListener != null) {
            mOutsidePhotoTapListener.onOutsidePhotoTap(this);
        }
    }

    /** 图片当前在视图中的区域，没有图片时为 null */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the current draw matrix. The same
        // mDisplayRect object is overwritten on every call, so a caller that keeps it must copy
        // it.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void resetMatrix() {
        // setImageDrawable 可能在父类构造中（android:src）先于本类字段初始化被调用
        if (mScaleDetector == null) {
            return;
        }
        Drawable d = getDrawable();
        // Width and height exclude padding. Before layout they are 0, so the base matrix stays
        // identity until onSizeChanged runs this again.
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // A drawable without an intrinsic size, such as a plain colour that reports -1, keeps the
        // identity base matrix.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER scales uniformly to fit: 2000×1000 into 1000×1000 gives scale 0.5, an image
            // 1000×500 tall, and an offset of 250 down.
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** 合成矩阵，并把图片限制在视图内：小于视图时居中，大于视图时不露边 */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = bound(rect.left, rect.right, getWidth() - getPaddingLeft() - getPaddingRight());
            float dy = bound(rect.top, rect.bottom, getHeight() - getPaddingTop() - getPaddingBottom());
            if (dx != 0 || dy != 0) {
                // The correction is folded into mSuppMatrix so it carries into later gestures, and
                // the draw matrix is rebuilt so ImageView and the listener see the clamped
                // position.
                mSuppMatrix.postTranslate(dx, dy);
                mDrawMatrix.set(mBaseMatrix);
                mDrawMatrix.postConcat(mSuppMatrix);
                rect = getDisplayRect();
            }
        }
        setImageMatrix(mDrawMatrix);
        if (mMatrixChangeListener != null && rect != null) {
            mMatrixChangeListener.onMatrixChanged(rect);
        }
    }

    /**
     * Returns the shift for one axis. If the image fits, it is centred: start 100, end 500, size
     * 1000 gives (1000−400)/2−100 = 200. Otherwise gaps are closed: start 20 gives −20, and end
     * 900 with a negative start gives 100. When both edges are covered the result is 0.
     */
    private static float bound(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
