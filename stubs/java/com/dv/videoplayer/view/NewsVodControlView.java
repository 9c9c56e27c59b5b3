// Stand-in for the dv video player's NewsVodControlView (library not served; a video renderer is a
// device): the bottom play controls bar — a plain view that lays out.
package com.dv.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NewsVodControlView extends FrameLayout {

    public NewsVodControlView(Context context) {
        this(context, null);
    }

    public NewsVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
