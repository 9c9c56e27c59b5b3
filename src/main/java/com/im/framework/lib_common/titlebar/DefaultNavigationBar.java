/*
 * Title bar on the fixed title_bar layout. Its Builder adds an optional background colour and a
 * flag to hide the back view, on top of the base text and click settings. Construction runs the
 * base steps first (inflate, insert into the parent, apply texts and listeners), and
 * applyDefaultParams applies these extras afterwards.
 */
package com.im.framework.lib_common.titlebar;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

import com.im.framework.R;

/**
 * 默认标题栏（布局 title_bar：back、title、right_icon、right_text，根为 title_root）
 */
public class DefaultNavigationBar extends NavigationBar {

    private final Builder mDefaultBuilder;

    protected DefaultNavigationBar(Builder builder) {
        super(builder);
        mDefaultBuilder = builder;
        applyDefaultParams();
    }

    private void applyDefaultParams() {
        // A separate flag is needed because any int, including 0, is a valid colour.
        if (mDefaultBuilder.mHasBackgroundColor) {
            getNavigationView().setBackgroundColor(mDefaultBuilder.mBackgroundColor);
        }
        if (mDefaultBuilder.mHideLeft) {
            // The layout must contain a view with id back, or findViewById returns null here.
            findViewById(R.id.back).setVisibility(View.GONE);
        }
    }

    public static class Builder extends NavigationBar.Builder {
        private boolean mHideLeft;
        private boolean mHasBackgroundColor;
        private int mBackgroundColor;

        public Builder(Context context, View parent) {
            super(context, R.layout.title_bar, parent);
        }

        /**
         * Overridden only to return this narrower Builder, so chained calls can still reach
         * setBackgroundColor and hideLeftText.
         */
        @Override
        public Builder setText(int viewId, String text) {
            super.setText(viewId, text);
            return this;
        }

        @Override
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            super.setOnClickListener(viewId, listener);
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            mHasBackgroundColor = true;
            mBackgroundColor = color;
            return this;
        }

        /** 隐藏左侧返回 */
        public Builder hideLeftText() {
            mHideLeft = true;
            return this;
        }

        @Override
        public DefaultNavigationBar create() {
            return new DefaultNavigationBar(this);
        }

        /**
         * Same as create(): every call builds a new bar and inserts it into the parent again.
         */
        public DefaultNavigationBar build() {
            return create();
        }
    }
}
