/*
 * One page of comment notices; only the record list is read, with no total or page fields.
 */
package com.im.bean;

import java.util.List;

/**
 * 广场评论消息分页
 */
public class SquareMessageCommentResponseBean {

    private List<SquareMessageCommentBean> records;

    public List<SquareMessageCommentBean> getRecords() {
        return records;
    }
}
