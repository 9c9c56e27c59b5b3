/*
 * Makes the end compound drawable act as a button. The XML constructors read android:inputType to
 * choose password mode or plain mode and to detect a phone field. init then caches the end
 * drawable and registers the view as its own focus and text listener. Those listeners show the
 * icon only while the field is focused and not empty. A tap on the icon clears plain text, or in
 * password mode flips textVisible and calls the setPasswordState hook.
 */
package com.im.framework.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with one icon at its end: a clear button for plain input, an eye that shows or hides
 * the text for password input.
 */
public class CommonEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Lets framework attributes be read straight from the AttributeSet without a styleable.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * The end drawable declared in XML. setClearIconVisible removes it from the view when hiding,
     * so it is kept here to put back.
     */
    protected Drawable mRightIconDrawable;
    /**
     * Copy of the focus state; onTextChanged shows the icon only while this is true.
     */
    protected boolean hasFocus;
    protected boolean needDividePhone;
    private boolean passwordMode;
    private boolean textVisible;

    public CommonEditText(@NonNull Context context) {
        super(context);
        // With no attributes, password and phone mode stay false, so this instance is a plain
        // clearable field.
        init();
    }

    public CommonEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before init, which reads needDividePhone.
        initAttributeSet(attrs);
        init();
    }

    public CommonEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(attrs);
        init();
    }

    protected void initAttributeSet(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Reads the raw flags, defaulting to plain text. textPassword is 0x81, whose variation
        // bits 0x80 match the text-password case; numberPassword is 0x12, whose variation bits
        // 0x10 match the number-password case.
        int inputType = attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT);
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        passwordMode = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        needDividePhone = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE;
    }

    protected void init() {
        // In the layout editor preview, no listeners or drawable changes are set up.
        if (isInEditMode()) {
            return;
        }
        if (needDividePhone) {
            initPhoneGroupCoord();
        }
        setPasswordState();
        // Only taken from the view when not already set, so a subclass's initAttributeSet
        // override, which runs before this, can supply the icon. Index 2 is the right drawable.
        if (mRightIconDrawable == null) {
            mRightIconDrawable = getCompoundDrawables()[2];
        }
        // Starts hidden, since the field is neither focused nor filled at construction.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /** Phone numbers are typed as digits only; the grouping is left to the input type. */
    protected void initPhoneGroupCoord() {
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    protected void setPasswordState() {
    }

    public boolean isPasswordVisible() {
        return passwordMode;
    }

    /** Whether a password field currently shows its text. */
    public boolean isVisible() {
        return textVisible;
    }

    /** Whether the end icon clears the text (plain input). */
    public boolean isDelete() {
        return !passwordMode;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Swaps only the right drawable and keeps the other three.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mRightIconDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The hit strip runs from the end of the text area to the inner edge of the right padding,
        // covering the drawable and its padding. With width 300, total right padding 60 and
        // padding 12, x must lie in 240..288.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // After toggling, the caret is moved to the end of the text.
            if (passwordMode) {
                textVisible = !textVisible;
                setPasswordState();
                Editable text = getText();
                if (text != null) {
                    setSelection(text.length());
                }
            } else {
                setText("");
            }
            // Consuming the event keeps super from also treating it as a tap in the text.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the icon whatever the content.
        this.hasFocus = hasFocus;
        if (hasFocus && getText() != null) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while unfocused does not show the icon. Clearing through the icon sends length
        // 0 here, which hides it.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** Shows every character of a password as a dot. */
    public static class PasswordCharSequence implements CharSequence {
        private final CharSequence source;

        public PasswordCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(source.subSequence(start, end));
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                sb.append(charAt(i));
            }
            return sb.toString();
        }
    }
}
