// Stand-in for RongCloud IMKit io.rong.imkit1.widget.ILinkClickListener.
package io.rong.imkit1.widget;

/**
 * 文本中链接被点击。返回 true 表示已处理。
 */
public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
