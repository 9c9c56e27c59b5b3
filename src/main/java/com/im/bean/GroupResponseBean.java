/*
 * Page of groups; records holds the GroupBean items of this page.
 */
package com.im.bean;

import com.im.framework.bean.GroupBean;
import java.util.List;

/**
 * 群列表分页
 */
public class GroupResponseBean {

    private List<GroupBean> records;

    public List<GroupBean> getRecords() {
        return records;
    }
}
