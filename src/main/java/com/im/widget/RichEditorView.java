/*
 * A multi-line edit text that embeds images inline. Each image is one placeholder character that
 * carries an ImageSpan for display and an ImageInfo span for its source. Images come from a URI or
 * URL that Glide loads as a bitmap, or directly as a bitmap, and insertImage places them at the
 * cursor. imageList mirrors the ImageInfo entries in text order, and a text watcher resyncs it
 * after every edit so that deleted images drop out. onTouchEvent stops the parent from taking
 * drags while the text itself can scroll.
 */
package com.im.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RichEditorView extends AppCompatEditText {
    private static final String TAG = "RichEditorView";

    // 占位符字符，用于在文本中标记图片插入位置
    private static final String IMAGE_PLACEHOLDER = "\uFFFC";

    // 存储插入的图片信息
    private List<ImageInfo> imageList = new ArrayList<>();

    public RichEditorView(Context context) {
        super(context);
        init();
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by every constructor; the padding and minimum height are raw pixels, not dp.
     */
    private void init() {
        // 设置输入类型
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // 设置可滚动
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        setScrollbarFadingEnabled(true);
        setMinHeight(200); // 设置最小高度
        setPadding(20, 20, 20, 20);
        // 文本变化监听，同步图片列表
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当文本变化时，检查是否有图片被删除
                syncImageListWithContent();
            }
        });
    }

    /**
     * 同步图片列表与编辑器内容
     * 当用户通过键盘删除图片时调用
     */
    private void syncImageListWithContent() {
        // Runs after every edit. During insertImage it runs before the new entry is added, and the
        // text then holds one more placeholder than the list, so nothing is trimmed.
        Editable editable = getText();
        if (editable == null) return;

        int imageCount = 0;
        // Counts placeholders, with each search restarting one past the last hit; retainAll then
        // keeps only the entries still attached as spans to the text.
        int index = editable.toString().indexOf(IMAGE_PLACEHOLDER);
        while (index != -1) {
            imageCount++;
            index = editable.toString().indexOf(IMAGE_PLACEHOLDER, index + 1);
        }

        // 如果图片在编辑器中的数量少于图片列表中的数量，则删除多余的图片信息
        imageList.retainAll(Arrays.asList(editable.getSpans(0, editable.length(), ImageInfo.class)));
        while (imageList.size() > imageCount) {
            // Entries whose placeholder was deleted are dropped above; any still left over are
            // removed from the end of the list.
            imageList.remove(imageList.size() - 1);
        }
    }

    /**
     * 插入图片到编辑器
     *
     * @param uri       图片URI
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     */
    public void insertImage(final Uri uri, int maxWidth, int maxHeight) {
        // Glide decodes the bitmap at no more than maxWidth by maxHeight, and insertImage scales
        // it again; a failed load inserts nothing, because only the ready callback acts.
        Glide.with(getContext())
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>(maxWidth, maxHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        insertImage(resource, uri);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 插入网络图片到编辑器
     *
     * @param imageUrl  图片URL
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     */
    public void insertNetworkImage(final String imageUrl, int maxWidth, int maxHeight) {
        // The target size bounds the decoded bitmap to maxWidth by maxHeight; 0 leaves it unbounded.
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>(maxWidth > 0 ? maxWidth : Target.SIZE_ORIGINAL,
                        maxHeight > 0 ? maxHeight : Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The URL string becomes the source, so the entry is recorded as a network
                        // image.
                        insertImage(resource, imageUrl);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 插入图片到编辑器
     *
     * @param bitmap 图片Bitmap
     * @param source 图片来源(URI或URL)
     */
    public void insertImage(Bitmap bitmap, Object source) {
        // 创建BitmapDrawable
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

        // 设置图片尺寸
        int width = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight();
        // Width fills the screen minus the padding, and height keeps the bitmap's aspect ratio: a
        // 400x300 bitmap on a 1080px screen with 20px padding on each side becomes 1040x780.
        int height = (int) ((float) bitmap.getHeight() / bitmap.getWidth() * width);
        drawable.setBounds(0, 0, width, height);

        // 创建ImageSpan
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        // 创建SpannableString并设置span
        SpannableString spannableString = new SpannableString(IMAGE_PLACEHOLDER);
        // Exclusive-exclusive stops text typed next to the placeholder from joining the span, so
        // each span covers just its one character.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ImageInfo sits on the same character, which lets the text watcher tell which entries
        // survive an edit.
        ImageInfo info = source instanceof Uri ? new ImageInfo((Uri) source)
                : source instanceof String ? new ImageInfo((String) source) : null;
        if (info != null) {
            spannableString.setSpan(info, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 插入到当前光标位置
        int start = getSelectionStart();
        // The list index is the number of placeholders before the cursor: for text a, placeholder,
        // b, placeholder with the cursor at the end, the split gives three parts, so the index is
        // 2. An invalid cursor puts the image at the end.
        Editable editable = getText();
        // 图片在列表中的位置: 光标前的图片数
        int at = start < 0 || start > editable.length() ? imageList.size()
                : editable.toString().substring(0, start).split(IMAGE_PLACEHOLDER, -1).length - 1;

        // 确保起始位置有效
        if (start < 0 || start > editable.length()) {
            // 如果位置无效，添加到末尾
            editable.append(spannableString);
        } else {
            // 插入到指定位置
            editable.insert(start, spannableString);
        }

        // 设置光标到插入内容之后
        if (start >= 0 && start <= editable.length()) {
            // Moves the cursor past the new one-character placeholder.
            setSelection(start + 1);
        }

        // 记录图片信息
        if (source instanceof Uri) {
            // Added only after the insert, so the watcher run that the insert triggers has already
            // finished; a source that is neither a Uri nor a String gets an image but no list
            // entry.
            imageList.add(at, info);
        } else if (source instanceof String) {
            imageList.add(at, info);
        }

        Log.d(TAG, "当前图片数量: " + editable.getSpans(0, editable.length(), ImageSpan.class).length);
    }

    /**
     * 获取带图片的文本内容
     *
     * @return 包含图片信息的SpannableStringBuilder
     */
    public SpannableStringBuilder getContent() {
        Editable editable = getText();
        // Returns a copy carrying the same spans, so the caller can keep it across later edits.
        return new SpannableStringBuilder(editable);
    }

    /**
     * 设置带图片的文本内容
     *
     * @param content 包含图片信息的SpannableStringBuilder
     */
    public void setContent(SpannableStringBuilder content) {
        // The list is not reset here. The text watcher then keeps only the entries whose
        // placeholders are in the new content.
        setText(content);
    }

    /**
     * Overload for plain strings: the watcher runs inside super.setText, and the list is emptied
     * afterwards.
     */
    public void setText(String text) {
        super.setText(text);
        imageList.clear();
    }

    /**
     * 清除所有内容
     */
    public void clear() {
        // Resolves to the String overload, which already empties the list.
        setText("");
        imageList.clear();
    }

    /**
     * 获取纯文本内容（去除占位符）
     *
     * @return 不含图片占位符的纯文本
     */
    public String getPlainText() {
        // Removes only the placeholders and leaves all other text unchanged.
        return getText().toString().replace(IMAGE_PLACEHOLDER, "");
    }

    /**
     * 获取图片列表
     *
     * @return 图片信息列表
     */
    public List<ImageInfo> getImageList() {
        // Returns the live list, not a copy, and the editor keeps changing it on later edits.
        return imageList;
    }

    /**
     * 图片信息类
     */
    public static class ImageInfo {
        public Uri uri;
        public String networkUrl;
        public boolean isLocal;

        public ImageInfo(Uri uri) {
            this.uri = uri;
            this.isLocal = true;
        }

        public ImageInfo(String networkUrl) {
            this.networkUrl = networkUrl;
            this.isLocal = false;
        }
    }

    /**
     * While the text can scroll in either direction, the parent is asked not to intercept, so
     * drags scroll the editor; the request is released on up or cancel. When the text fits, the
     * parent keeps its normal interception.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 关键：拦截触摸事件，告诉父布局不要拦截
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);

        if (canScroll) {
            // 如果可以滚动，请求父View不要拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);

            // 处理ACTION_UP或CANCEL时，恢复父View的拦截
            if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.onTouchEvent(event);
    }
}
