/*
 * Holds a list of FloderBean objects beside a separate list of folder name strings. Both start
 * null, and nothing here keeps the two lists the same length or order.
 */
package com.im.bean;

import java.util.List;

public class PhotoAlbumBean {

    private List<FloderBean> floderBeanList;
    private List<String> floderNameList;

    public List<FloderBean> getFloderBeanList() {
        return floderBeanList;
    }

    public void setFloderBeanList(List<FloderBean> floderBeanList) {
        this.floderBeanList = floderBeanList;
    }

    public List<String> getFloderNameList() {
        return floderNameList;
    }

    public void setFloderNameList(List<String> floderNameList) {
        this.floderNameList = floderNameList;
    }
}
