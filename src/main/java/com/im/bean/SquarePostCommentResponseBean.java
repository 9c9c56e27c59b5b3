/*
 * One page of comments on a post; the list may be null.
 */
package com.im.bean;

import java.util.List;

/**
 * 帖子评论分页
 */
public class SquarePostCommentResponseBean {

    private List<SquarePostCommentBean> records;

    public List<SquarePostCommentBean> getRecords() {
        return records;
    }
}
