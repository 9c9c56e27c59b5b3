// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.messgelist.provider.BaseNotificationMessageItemProvider:
// a centred row without portrait or bubble, for notices in the conversation.
package io.rong.imkit1.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(RongUtils.dip2px(12), RongUtils.dip2px(6), RongUtils.dip2px(12), RongUtils.dip2px(6));
        ViewHolder contentHolder = onCreateMessageContentViewHolder(root, viewType);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        root.addView(contentHolder.itemView, params);
        return new BaseMessageItemProvider.MessageViewHolder(parent.getContext(), root, contentHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(
            ViewHolder holder,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        ViewHolder contentHolder = ((BaseMessageItemProvider.MessageViewHolder) holder).getMessageContentViewHolder();
        bindMessageContentViewHolder(
                contentHolder, holder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
    }

    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        return isMessageViewType(uiMessage.getContent());
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            T t,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    @Override
    public abstract Spannable getSummarySpannable(Context context, T t);
}
