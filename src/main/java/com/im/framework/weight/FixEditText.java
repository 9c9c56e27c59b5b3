/*
 * Keeps an edit field within its maxLines setting. A text watcher trims inserted text that lays
 * out past the limit, and the key handler consumes Enter once the limit is reached. Both act only
 * when getMaxLines() is positive.
 */
package com.im.framework.weight;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

public class FixEditText extends EditText {
    private static final String TAG = "FixEditText";
    private String newText;

    public FixEditText(Context context) {
        this(context, null);
    }

    public FixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change that removed nothing is a pure insertion, so deletions and replacements
                // are never trimmed.
                if (before == 0) {
                    ensureMaxCount(s);
                }
            }
        });

    }

    // Cuts the text back to the first maxLines lines when input overflows them
    private void ensureMaxCount(CharSequence s) {
        Layout layout = getLayout();
        if (layout == null) return;
        // Stops re-entry when the setText call below fires this watcher again with the text just
        // produced.
        if (TextUtils.equals(s, newText)) return;
        int maxLines = getMaxLines();
        if (maxLines <= 0) return;
        int lineCount = layout.getLineCount();
        if (lineCount > maxLines) {
            // getLineStart(maxLines) is the offset where the first extra line begins, so with
            // maxLines 2 and lines "ab", "cd", "ef" only the first two lines are kept.
            newText = s.subSequence(0, layout.getLineStart(maxLines)).toString();
            setText(newText);
            setSelection(newText.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Layout layout = getLayout();
        Log.i(TAG, String.format("onKeyDown: keyCode :%s, lines:%s, maxLines:%s", keyCode, layout.getLineCount(), getMaxLines()));
        int maxLines = getMaxLines();
        // Swallow Enter once the line limit is reached
        if (maxLines > 0 && layout.getLineCount() >= maxLines && keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
