/*
 * Draws up to nine avatar drawables as a grid clipped to a circle. Each entry point waits for the
 * view to have a size, derives the tile size from the width and the image count, and loads through
 * Glide. The single-URL path applies its result in a Glide target callback. The list paths block
 * on Glide futures on a background scheduler and hand the finished list back on the main thread,
 * where onDraw picks a row layout from the list size.
 */
package com.im.framework.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import capture.utils.SchedulersUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.im.framework.rxjava.DefaultScope;
import com.im.framework.util.ListUtil;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ViewUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊头像列表
 */
public class MultiHeadView extends View {
    /**
     * Drawn in place of any null entry; if it is also null, that slot stays empty.
     */
    private Drawable placeholder;
    /**
     * Circle rebuilt in onSizeChanged and applied as the canvas clip before every draw.
     */
    private Path clipPath;
    /**
     * Replaced by a fresh list on each load; its size chooses the layout in onDraw, and its order
     * fills the rows top to bottom, left to right.
     */
    private List<Drawable> images = new ArrayList<>();
    /**
     * Side length in pixels of every tile, set from the width before loading starts.
     */
    private int imageSize = 0;
    /**
     * view内部图片之间的距离
     */
    private final int spaceSize = 1;
    private final DefaultScope scope = new DefaultScope();
    /**
     * Incremented for every batch; only the latest batch is applied.
     */
    private int loadGeneration = 0;

    public MultiHeadView(Context context) {
        super(context);
        init();
    }

    public MultiHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        clipPath = new Path();
    }

    public void setPlaceholder(int resId) {
        this.placeholder = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setImages(String uri) {
        // Runs once the view has a size, since the tile size and the Glide override both come from
        // getWidth().
        ViewUtils.executeEnsureSize(this, () -> {
            imageSize = getImageSize(1);
            Glide.with(getContext())
                    .asDrawable()
                    .load(uri)
                    .override(getWidth(), getWidth())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // This variant replaces the current list with the single image.
                            images = new ArrayList<>();
                            images.add(resource);
                            invalidate();
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // A cleared load leaves a single slot, drawn as the placeholder.
                            images = new ArrayList<>();
                            images.add(null);
                            invalidate();
                        }
                    });
        });
    }

    /**
     * Starts one Glide request per URL, each sized to the full view width, then hands all futures
     * to realGetImage; an empty array leaves the current images untouched.
     */
    public void setImages(String[] images) {
        if (StringUtil.isEmpty(images)) return;
        ViewUtils.executeEnsureSize(this, () -> {
            List<FutureTarget<Drawable>> targets = new ArrayList<>(images.length);
            imageSize = getImageSize(images.length);
            for (String image : images) {
                FutureTarget<Drawable> future = Glide.with(getContext())
                        .asDrawable()
                        .load(image)
                        .override(getWidth(), getWidth())
                        .submit(getWidth(), getWidth());
                targets.add(future);
            }
            realGetImage(targets);
        });
    }

    public void setImages(List<String> images) {
        if (ListUtil.isEmpty(images)) return;
        ViewUtils.executeEnsureSize(this, () -> {
            List<FutureTarget<Drawable>> targets = new ArrayList<>(images.size());
            imageSize = getImageSize(images.size());
            for (String image : images) {
                FutureTarget<Drawable> future = Glide.with(getContext())
                        .asDrawable()
                        .load(image)
                        .override(getWidth(), getWidth())
                        .submit(getWidth(), getWidth());
                targets.add(future);
            }
            realGetImage(targets);
        });
    }

    private void realGetImage(List<FutureTarget<Drawable>> targets) {
        // Captured per call; the subscriber compares it with the field, so a batch that finishes
        // after a newer one has started is dropped.
        final int generation = ++loadGeneration;
        // loadTask blocks on every future, so it runs on the background scheduler; the resulting
        // list is applied on the main thread, where the images field is read and invalidate is
        // called.
        Flowable.just(targets)
                .observeOn(SchedulersUtils.getScheduler())
                .map(loadTask)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(scope))
                .subscribe(images -> {
                    if (generation != loadGeneration) return;
                    MultiHeadView.this.images = images;
                    invalidate();
                }, e -> {
                    Log.e("群头像", "setImages: ", e);
                });
    }

    // Blocks on each Glide future; a failed load becomes a null entry
    private final Function<List<FutureTarget<Drawable>>, List<Drawable>> loadTask = list -> {
        List<Drawable> images = new ArrayList<>(list.size());
        for (FutureTarget<Drawable> result : list) {
            try {
                // get() waits for Glide to finish; the null added on failure keeps the slot, so
                // later images keep their positions.
                images.add(result.get());
            } catch (Exception e) {
                Log.e("群头像", "setImages: ", e);
                images.add(null);
            }
        }
        return images;
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the Rx work tied to this view so a load that finishes later does not touch a
        // detached view.
        scope.dispose();
    }

    /**
     * Gives the full width for one image, half for two to four, a third for more. Halves round an
     * odd width up; thirds first pad the width by 3 minus count mod 3; spaceSize is then
     * subtracted. Width 101 with 3 images gives 102/2-1 = 50; width 120 with 5 gives 121/3-1 = 39.
     */
    private int getImageSize(int size) {
        int width = this.getWidth();
        if (size == 1) return width;
        if (size <= 4) {
            if (width % 2 != 0) width += 1;
            return width / 2 - spaceSize;
        }
        int remainder = size % 3;
        if (remainder != 0) {
            width += 3 - remainder;
        }
        return width / 3 - spaceSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Largest circle centred in the view, so a non-square view is clipped to its shorter side.
        float radius = Math.min(w, h) / 2f;
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //裁剪为圆形
        canvas.clipPath(clipPath);
        if (ListUtil.isEmpty(images)) {
            Log.e("群头像", "onDraw: images list is null");
            return;
        }
        int size = this.images.size();
        int height = getHeight();
        int top;
        // Counts 3 and 7 start with one centred tile, 2 and 4 use pairs only, 5 and 8 put a pair
        // above rows of three, and 6 and 9 use rows of three only; counts above nine draw nothing.
        switch (size) {
            case 1:
                setImages(canvas, images.get(0), 0, 0);
                break;
            case 2:
                drawTwo(canvas, images.get(0), images.get(1), (height - imageSize) / 2);
                break;
            case 3:
                drawSingle(canvas, images.get(0));
                drawTwo(canvas, images.get(1), images.get(2), height / 2 + 1);
                break;
            case 4:
                drawTwo(canvas, images.get(0), images.get(1), 0);
                drawTwo(canvas, images.get(2), images.get(3), height / 2 + 2);
                break;
            case 5:
                // Splits the two rows around the vertical middle: the upper row ends spaceSize
                // above it, the lower starts spaceSize below.
                top = height / 2;
                drawTwo(canvas, images.get(0), images.get(1), top - imageSize - spaceSize);
                drawThree(canvas, images.get(2), images.get(3), images.get(4), top + spaceSize);
                break;
            case 6:
                top = height / 2;
                drawThree(canvas, images.get(0), images.get(1), images.get(2), top - imageSize - spaceSize);
                drawThree(canvas, images.get(3), images.get(4), images.get(5), top + spaceSize + spaceSize);
                break;
            case 7:
                drawSingle(canvas, images.get(0));
                drawThree(canvas, images.get(1), images.get(2), images.get(3), imageSize + spaceSize + spaceSize);
                drawThree(canvas, images.get(4), images.get(5), images.get(6), imageSize * 2 + spaceSize * 4);
                break;
            case 8:
                drawTwo(canvas, images.get(0), images.get(1), 0);
                drawThree(canvas, images.get(2), images.get(3), images.get(4), imageSize + spaceSize);
                drawThree(canvas, images.get(5), images.get(6), images.get(7), imageSize * 2 + spaceSize * 2);
                break;
            case 9:
                drawThree(canvas, images.get(0), images.get(1), images.get(2), 0);
                drawThree(canvas, images.get(3), images.get(4), images.get(5), imageSize + spaceSize * 2);
                drawThree(canvas, images.get(6), images.get(7), images.get(8), imageSize * 2 + spaceSize * 4);
                break;
            default:
                break;
        }
    }

    private void setImages(Canvas canvas, Drawable image, int left, int top) {
        // Falls back to the placeholder for a failed or cleared load; with neither, the slot is
        // skipped.
        if (image == null) image = this.placeholder;
        if (image == null) return;
        image.setBounds(left, top, left + this.imageSize, top + this.imageSize);
        image.draw(canvas);
    }

    private void drawSingle(Canvas canvas, Drawable image) {
        setImages(canvas, image, (this.getWidth() - this.imageSize) / 2, 0);

    }

    /**
     * Places two tiles on either side of the horizontal centre, leaving 2 * spaceSize between
     * them.
     */
    private void drawTwo(Canvas canvas, Drawable one, Drawable two, int top) {
        int center = this.getWidth() / 2;
        setImages(canvas, one, center - spaceSize - imageSize, top);
        setImages(canvas, two, center + spaceSize, top);
    }

    /**
     * Fills three columns from the left edge, each offset by one tile plus a 1-pixel gap.
     */
    private void drawThree(Canvas canvas, Drawable one, Drawable two, Drawable three, int top) {
        setImages(canvas, one, 0, top);
        setImages(canvas, two, imageSize + 1, top);
        setImages(canvas, three, imageSize * 2 + 2, top);
    }
}
