/*
 * One page of like notices; records is null until it is filled by reflection.
 */
package com.im.bean;

import java.util.List;

/**
 * 广场点赞消息分页
 */
public class SquareMessagePraiseResponseBean {

    private List<SquareMessagePraiseBean> records;

    public List<SquareMessagePraiseBean> getRecords() {
        return records;
    }
}
