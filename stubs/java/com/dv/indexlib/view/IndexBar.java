// Stand-in for the IndexBar library's IndexBar (library not served): the A-Z/# side bar. It
// gives the beans their pinyin and index tag, sorts them, and on touch shows the letter and
// scrolls the list to the first item of that letter.
package com.dv.indexlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dv.indexlib.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Pinyin comes from the platform ICU transliterator, not the library's own converter. Custom XML
 * attributes are never read, because attrs only reach View. Pressing draws no background change.
 * There is no index-pressed listener or header-view count, so a press only updates the pressed
 * TextView and scrolls mLayoutManager to the first bean carrying that tag.
 */
public class IndexBar extends View {

    public static final String INDEX_OTHER = "#";
    private static final List<String> INDEX_ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", INDEX_OTHER);

    private static Transliterator sToPinyin;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mIndexDatas = new ArrayList<>(INDEX_ALL);
    private boolean isNeedRealIndex;
    private boolean isSourceDatasAlreadySorted;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#86888C"));
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 按下时显示当前索引的 TextView */
    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /** true: 只显示数据中存在的索引; false: 显示 A-Z 和 # */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** false: 设置数据时按索引和拼音排序(原列表内排序) */
    public IndexBar setSourceDatasAlreadySorted(boolean alreadySorted) {
        isSourceDatasAlreadySorted = alreadySorted;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = toPinyin(bean.getTarget());
                String tag = pinyin.isEmpty() ? INDEX_OTHER : pinyin.substring(0, 1);
                bean.setBaseIndexPinyin(pinyin);
                bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : INDEX_OTHER);
            }
        }
        if (!isSourceDatasAlreadySorted) {
            sort(sourceDatas);
        }
        if (isNeedRealIndex) {
            List<String> real = new ArrayList<>();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !real.contains(tag)) {
                    real.add(tag);
                }
            }
            mIndexDatas = real;
        } else {
            mIndexDatas = new ArrayList<>(INDEX_ALL);
        }
        requestLayout();
        return this;
    }

    /** 不需要拼音的排最前(保持原顺序), 其余按索引(# 在最后)再按拼音 */
    private static <T extends BaseIndexPinyinBean> void sort(List<T> datas) {
        Collections.sort(datas, (l, r) -> {
            if (!l.isNeedToPinyin() || !r.isNeedToPinyin()) {
                return Boolean.compare(l.isNeedToPinyin(), r.isNeedToPinyin());
            }
            boolean lOther = INDEX_OTHER.equals(l.getBaseIndexTag());
            boolean rOther = INDEX_OTHER.equals(r.getBaseIndexTag());
            if (lOther != rOther) {
                return lOther ? 1 : -1;
            }
            return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
        });
    }

    private static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (sToPinyin == null) {
            // android.icu.text.Transliterator exists only from API 24, so this stub needs at least
            // that level at runtime, unlike the library's own converter.
            sToPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return sToPinyin.transliterate(text).replace(" ", "").toUpperCase(Locale.US);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            canvas.drawText(mIndexDatas.get(i), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getSuspensionTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
