/*
 * Handles VoiceDMessage so that it takes no space in the conversation list. The whole item view is
 * built here so its size can be forced to zero. The content holder is null, binding does nothing,
 * taps return false and the list summary is null.
 */
package com.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit1.feature.forward.VoiceDMessage;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class VoiceDMessageProvider extends BaseMessageItemProvider<VoiceDMessage> {

    // Inflates an item whose size is forced to zero, so the message stays hidden
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent and attachToRoot false, so getLayoutParams below returns params
        // generated from parent rather than null.
        View v = LayoutInflater.from(parent.getContext()).inflate(io.rong.sight.R.layout.rc_message_item, parent, false);
        FrameLayout content = (FrameLayout) v.findViewById(io.rong.sight.R.id.rc_content);
        ViewHolder contentHolder = this.onCreateMessageContentViewHolder(content, viewType);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // With zero width and height the row stays in the adapter but occupies no space.
        lp.width = 0;
        lp.height = 0;
        // onCreateMessageContentViewHolder returns null here, so rc_content is left empty. The
        // child-count check would also stop a second content view from being added.
        if (contentHolder != null && content.getChildCount() == 0) {
            content.addView(contentHolder.itemView);
        }

        // The holder is built with a null content holder.
        return new BaseMessageItemProvider.MessageViewHolder(v.getContext(), v, contentHolder);
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // A null holder means nothing is placed inside the item.
        return null;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof VoiceDMessage;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VoiceDMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, VoiceDMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, VoiceDMessage transferMessage) {
        // No summary text is produced for this type, so callers receive null.
        return null;
    }
}
