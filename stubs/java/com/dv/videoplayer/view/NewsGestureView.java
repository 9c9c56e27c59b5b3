// Stand-in for the dv video player's NewsGestureView (library not served; a video renderer is a
// device): the transparent layer that takes seek/volume gestures — a plain view that lays out.
package com.dv.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NewsGestureView extends FrameLayout {

    public NewsGestureView(Context context) {
        this(context, null);
    }

    public NewsGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
