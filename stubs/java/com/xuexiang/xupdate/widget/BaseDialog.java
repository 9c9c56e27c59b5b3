// Stand-in for XUpdate's BaseDialog (library not served): a dialog built from a layout whose
// subclass finds its views (initViews) and sets listeners (initListeners) when it is created.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

public abstract class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
        initViews();
        initListeners();
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }
}
