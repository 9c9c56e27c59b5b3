// Stand-in for RongCloud IMKit io.rong.imkit1.widget.RongEditText (the extension bar's input box).
package io.rong.imkit1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RongEditText extends AppCompatEditText {

    public RongEditText(Context context) {
        super(context);
    }

    public RongEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
