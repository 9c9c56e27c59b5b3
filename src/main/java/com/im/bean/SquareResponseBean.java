/*
 * One page of square posts. total is boxed, so it stays null when the response omits it, unlike
 * int fields.
 */
package com.im.bean;

import java.util.List;

/**
 * 广场帖子分页
 */
public class SquareResponseBean {

    private Integer total;
    private List<SquareBean> records;

    public Integer getTotal() {
        return total;
    }

    public List<SquareBean> getRecords() {
        return records;
    }
}
