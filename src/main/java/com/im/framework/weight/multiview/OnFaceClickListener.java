/*
 * Callback through which the nine-grid adapter reports which image was tapped.
 */
package com.im.framework.weight.multiview;

/**
 * 九宫格图片点击，index 为图片在列表中的位置
 */
public interface OnFaceClickListener {
    void onFaceClick(int index);
}
