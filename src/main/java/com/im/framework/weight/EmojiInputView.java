/*
 * An 8-column grid of 56 emoji taken from consecutive code points. A tap inserts the emoji into
 * the TextView passed to bindToView. The adapter creates plain centred TextViews and binds
 * position p to the code point FIRST_EMOJI + p, and each click handler calls input.
 */
package com.im.framework.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表情面板：点击表情插入到绑定的输入框光标处（非输入框则追加到末尾）
 */
public class EmojiInputView extends RecyclerView {

    private static final int SPAN_COUNT = 8;
    /** U+1F600 起的一组笑脸 */
    private static final int FIRST_EMOJI = 0x1F600;
    /**
     * Positions 0..55 map to 56 consecutive code points from FIRST_EMOJI.
     */
    private static final int EMOJI_COUNT = 56;

    /**
     * Until a target is bound, taps do nothing.
     */
    private TextView mTarget;

    public EmojiInputView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(new EmojiAdapter());
    }

    public void bindToView(TextView target) {
        mTarget = target;
    }

    private void input(String emoji) {
        if (mTarget == null) {
            return;
        }
        if (mTarget instanceof EditText) {
            EditText editText = (EditText) mTarget;
            // A missing selection reports -1, which is clamped to 0 so the text goes at the start.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            // Ordering with min and max keeps a backward selection valid; any selected text is
            // replaced by the emoji.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
        } else {
            // A TextView that is not editable gets the emoji appended at the end.
            mTarget.append(emoji);
        }
    }

    private class EmojiAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // 8dp converted to pixels, e.g. 24px at density 3.0.
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Code points above U+FFFF need a surrogate pair, so position 0 yields a two-char
            // string for U+1F600.
            String emoji = new String(Character.toChars(FIRST_EMOJI + position));
            TextView textView = (TextView) holder.itemView;
            textView.setText(emoji);
            // The listener is reset on each bind, so a recycled view inserts its current emoji.
            textView.setOnClickListener(v -> input(emoji));
        }

        @Override
        public int getItemCount() {
            return EMOJI_COUNT;
        }
    }
}
