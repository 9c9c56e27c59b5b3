// Stand-in for the dv video player's NewsErrorView (library not served; a video renderer is a
// device): the view shown on a playing error (hidden until then) — a plain view that lays out.
package com.dv.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NewsErrorView extends FrameLayout {

    public NewsErrorView(Context context) {
        this(context, null);
    }

    public NewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
