/*
 * Page of friends with the server's total count.
 */
package com.im.bean;

import java.util.List;

/**
 * 好友分页（/userFriend/list）
 */
public class ContactsResponseBean {

    /**
     * Boxed, so it can be null; check it before unboxing.
     */
    private Integer total;
    private List<ContactsBean> records;

    public Integer getTotal() {
        return total;
    }

    public List<ContactsBean> getRecords() {
        return records;
    }
}
