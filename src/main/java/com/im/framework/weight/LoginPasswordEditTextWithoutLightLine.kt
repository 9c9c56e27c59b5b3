/*
 * Edit text that picks a right-hand icon and switches the shown text between masked and plain.
 * Each constructor calls init, after reading the attribute set when one is given. init runs
 * setPasswordState first, so an icon chosen there wins over the XML right drawable and the delete
 * icon. The view registers itself as its own focus and text listener, and the focus callback
 * stores the flag that onTextChanged reads.
 */
package com.im.framework.weight

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.im.base.R

open class LoginPasswordEditTextWithoutLightLine : CommonEditText {
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Attributes are read before init, so init sees any values they set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }
    override fun init() {
        // Returns early in layout previews, so no drawables are loaded and no listeners are
        // attached there.
        if (this.isInEditMode) {
            return
        }
        if (needDividePhone) {
            initPhoneGroupCoord()
        }
        setPasswordState()
        if (mRightIconDrawable == null && isPasswordVisible()) {
            mRightIconDrawable = resources
                .getDrawable(R.drawable.ic_see)
        }
        if (mRightIconDrawable == null) {
            // Index 2 of compoundDrawables is the right drawable, used when no password icon was
            // set.
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && isDelete()) {
            mRightIconDrawable = resources.getDrawable(R.drawable.ad_bb)
            // Bounds are set to the intrinsic size because a drawable with empty bounds draws
            // nothing.
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth,
                    mRightIconDrawable!!.intrinsicHeight)
        }
        setClearIconVisible(true)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }
    /**
     * 图标状态 存在  可见   隐藏
     */
    override fun setPasswordState() {
        if (isPasswordVisible()) {
            if (isVisible()) {
                mRightIconDrawable = resources
                    .getDrawable(R.drawable.ic_see)
                // Shown state: this transformation masks nothing, so the password reads as plain
                // text beside the eye icon.
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources
                    .getDrawable(R.drawable.ic_hide)
                // Hidden state: each display request wraps the text in PasswordCharSequence, and
                // focus changes are ignored.
                transformationMethod = object : TransformationMethod {
                    override fun getTransformation(
                            source: CharSequence, view: View?): CharSequence {
                        return PasswordCharSequence(source)
                    }

                    override fun onFocusChanged(view: View?, sourceText: CharSequence?,
                                                focused: Boolean, direction: Int,
                                                previouslyFocusedRect: Rect?) {
                    }
                }
            }
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth,
                    mRightIconDrawable!!.intrinsicHeight)
            setClearIconVisible(true)
        }
    }

    /**
     * 已经获得焦点   显示图标
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        // Cached so that onTextChanged only updates the icon while the view has focus.
        this.hasFocus = hasFocus
        if (hasFocus && text != null) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        setClearIconVisible(true)
    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            setClearIconVisible(true)
        }
    }
}
