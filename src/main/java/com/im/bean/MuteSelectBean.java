/*
 * Immutable mute-duration option for a picker: a label and a minute count. Only the selected flag
 * can change, so a list can move its checkmark between options.
 */
package com.im.bean;

/**
 * 禁言时长选项
 */
public class MuteSelectBean {

    private final String title;
    /** 分钟，0 为长期 */
    private final Integer time;
    private boolean selected;

    public MuteSelectBean(String title, Integer time, boolean selected) {
        this.title = title;
        this.time = time;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
