// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.messgelist.provider.IMessageProvider: what the
// conversation list asks of a message template.
package io.rong.imkit1.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMessageProvider<T extends MessageContent> {

    /** 该模板是否显示这条消息。 */
    boolean isItemViewType(UiMessage uiMessage);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(
            ViewHolder holder,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener);

    /** 消息摘要，如置顶栏和会话列表里显示的文字。 */
    Spannable getSummarySpannable(Context context, T t);
}
