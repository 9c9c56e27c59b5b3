/*
 * Mutable holder linking a list of MentionBlock entries to one conversation's type, target id and
 * input EditText.
 */
package io.rong.imkit1.feature.mention;

import android.widget.EditText;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class MentionInstance {
    public List<MentionBlock> mentionBlocks;
    public Conversation.ConversationType conversationType;
    public String targetId;
    public EditText inputEditText;
}
