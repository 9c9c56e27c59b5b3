/*
 * One page of users who liked a post; it holds records only, with no total.
 */
package com.im.bean;

import java.util.List;

/**
 * 帖子点赞分页
 */
public class SquarePostPraiseResponseBean {

    private List<SquarePostPraiseBean> records;

    public List<SquarePostPraiseBean> getRecords() {
        return records;
    }
}
