/*
 * One row type: its layout, which items it matches, and how it binds them.
 */
package io.rong.imkit1.base.adapter;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
