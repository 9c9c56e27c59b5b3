// Stand-in for RongCloud IMKit io.rong.imkit1.widget.LinkTextViewMovementMethod.
package io.rong.imkit1.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点到文本里的链接时先交给 ILinkClickListener，它未处理时按普通链接打开。
 */
public class LinkTextViewMovementMethod extends LinkMovementMethod {
    private final ILinkClickListener mListener;

    public LinkTextViewMovementMethod(ILinkClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
            if (links.length > 0) {
                if (mListener == null || !mListener.onLinkClick(links[0].getURL())) {
                    links[0].onClick(widget);
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
