/*
 * Avatar item that carries a UI selection flag.
 */
package com.im.bean;

/**
 * 默认头像库的一项（fullPath 用于显示，avatar 回传给服务端）
 */
public class AvatarBean {

    private String avatar;
    private String fullPath;
    /** 界面选中状态，不来自服务端 */
    private boolean selected;

    public String getAvatar() {
        return avatar;
    }

    public String getFullPath() {
        return fullPath;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this item; clearing the previous choice is left to whoever holds the list.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
