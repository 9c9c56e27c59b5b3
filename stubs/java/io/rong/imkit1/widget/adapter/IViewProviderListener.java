// Stand-in for RongCloud IMKit io.rong.imkit1.widget.adapter.IViewProviderListener.
package io.rong.imkit1.widget.adapter;

/**
 * 消息条目上的点击事件交给会话页面处理。clickType 由各消息模板自定，例如 -7 为语音点击。
 */
public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
