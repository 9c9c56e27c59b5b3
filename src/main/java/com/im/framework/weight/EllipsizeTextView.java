/*
 * A TextView held to one line with the ellipsis in the middle, so a long text keeps both its start
 * and its end, e.g. "report_...final.pdf".
 */
package com.im.framework.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行、中间省略的文字（文件名保留开头和扩展名）
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }
}
