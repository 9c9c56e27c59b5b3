// Stand-in for RongCloud IMLib io.rong.imlib.model.PagingQueryOption (page size, page token, order).
package io.rong.imlib.model;

/** 分页查询参数。 */
public class PagingQueryOption {
    private int count;
    private String pageToken;
    private boolean order;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getPageToken() { return pageToken; }
    public void setPageToken(String pageToken) { this.pageToken = pageToken; }
    /** true 正序，false 倒序。 */
    public boolean isOrder() { return order; }
    public void setOrder(boolean order) { this.order = order; }
}
