package com.im.bean;

/**
 * 图文编辑器item
 */
public class EditorItem1 {
    /**
     * item view类型--文本
     */
    public static final int TYPE_TEXT = 0;
    /**
     * item view类型--图片
     */
    public static final int TYPE_IMAGE = 1;

    public int type;
    public String text;
    //图片路径
    public String imagePath;
    public boolean isLocal;
    /**
     * 图文混排图片 文本 编辑器数据
     * @param type view类型-文本/图片
     * @param text 文本内容
     * @param imagePath 图片路径
     * @param isLocal 是否本地图片
     */
    public EditorItem1(int type, String text, String imagePath, boolean isLocal) {
        this.type = type;
        this.text = text;
        this.imagePath = imagePath;
        this.isLocal = isLocal;
    }
}
