// Stand-in for the dv video player's CompleteView (library not served; a video renderer is a
// device): the view shown when playing completes (hidden until then) — a plain view that lays out.
package com.dv.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CompleteView extends FrameLayout {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
