package com.im.framework.util;

/**
 * 倒角类型
 *
 */
public enum RoundType {
    // 全部
    ALL,
    /** 左上角 */
    TOP_LEFT,
    /** 右上角 */
    TOP_RIGHT,
    /** 左下角 */
    BOTTOM_LEFT,
    /** 右下角 */
    BOTTOM_RIGHT,
    /** 上面 */
    TOP,
    /** 底部 */
    BOTTOM,
    /** 左边 */
    LEFT,
    /** 右边 */
    RIGHT
}
