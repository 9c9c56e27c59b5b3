/*
 * Page of friend requests; records stays null unless it is filled by reflection.
 */
package com.im.bean;

import java.util.List;

/**
 * 新朋友分页
 */
public class NewFriendResponseBean {

    private List<NewFriendBean> records;

    public List<NewFriendBean> getRecords() {
        return records;
    }
}
