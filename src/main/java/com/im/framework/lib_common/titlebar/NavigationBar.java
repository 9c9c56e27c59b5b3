/*
 * Inflates a title-bar layout and inserts it as the first child of a parent container. The
 * constructor calls createNavigationBar, which inflates without attaching, adds the view at index
 * 0, then applies the Builder's texts and click listeners by view id. Because this runs inside the
 * constructor, an overriding subclass method sees its own fields still unset.
 */
package com.im.framework.lib_common.titlebar;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * 标题栏：用 Builder 给出布局和父容器，标题栏插到父容器的第一个位置
 */
public class NavigationBar implements INavigation {

    private final Builder mBuilder;
    private View mNavigationView;

    protected NavigationBar(Builder builder) {
        mBuilder = builder;
        createNavigationBar();
    }

    @Override
    public void createNavigationBar() {
        // Inflating against the parent with attachToRoot false resolves the layout's params for
        // that parent, while leaving the insertion to attachParent.
        mNavigationView = LayoutInflater.from(mBuilder.mContext).inflate(mBuilder.mLayoutId, mBuilder.mParent, false);
        attachParent(mNavigationView, mBuilder.mParent);
        attachNavigationParams();
    }

    @Override
    public void attachParent(View navigationBar, ViewGroup parent) {
        // Index 0 puts the bar before any existing children, so in a vertical layout it appears at
        // the top.
        parent.addView(navigationBar, 0);
    }

    @Override
    public void attachNavigationParams() {
        for (int i = 0; i < mBuilder.mTexts.size(); i++) {
            // Each id must refer to a TextView inside the bar; a missing id gives null and fails
            // here.
            TextView textView = findViewById(mBuilder.mTexts.keyAt(i));
            textView.setText(mBuilder.mTexts.valueAt(i));
        }
        for (int i = 0; i < mBuilder.mListeners.size(); i++) {
            findViewById(mBuilder.mListeners.keyAt(i)).setOnClickListener(mBuilder.mListeners.valueAt(i));
        }
    }

    /**
     * The generic return type lets callers assign without a cast; assigning to the wrong view type
     * throws ClassCastException at the call site.
     */
    public <T extends View> T findViewById(int viewId) {
        return mNavigationView.findViewById(viewId);
    }

    protected View getNavigationView() {
        return mNavigationView;
    }

    public static class Builder {
        final Context mContext;
        final int mLayoutId;
        final ViewGroup mParent;
        /**
         * Keyed by view id, so a repeated id keeps only the last value.
         */
        final SparseArray<CharSequence> mTexts = new SparseArray<>();
        final SparseArray<View.OnClickListener> mListeners = new SparseArray<>();

        /**
         * @param parent 标题栏要插入的容器，须为 ViewGroup（页面的根布局）
         */
        public Builder(Context context, @LayoutRes int layoutId, View parent) {
            mContext = context;
            mLayoutId = layoutId;
            // The cast throws at construction if parent is not a ViewGroup.
            mParent = (ViewGroup) parent;
        }

        public Builder setText(int viewId, String text) {
            mTexts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            mListeners.put(viewId, listener);
            return this;
        }

        public NavigationBar create() {
            return new NavigationBar(this);
        }
    }
}
