/*
 * One image on the detail page: the path is fixed at construction, and only the selected flag can
 * change.
 */
package com.im.bean;

/**
 * 资料详情页的一张图片
 */
public class HomeDetailImageBean {

    private final String imagePath;
    private boolean selected;

    public HomeDetailImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
