// Stand-in for RongCloud IMKit io.rong.imkit1.feature.mention.RongMentionManager: keeps the @-mentions typed into
// each attached input box and puts them on the message as MentionedInfo when it is sent.
package io.rong.imkit1.feature.mention;

import android.text.Editable;
import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 最后挂上的输入框接收 mentionMember 插入的 "@名字 "。
 */
public class RongMentionManager {
    private static final RongMentionManager sInstance = new RongMentionManager();
    private final List<MentionInstance> mInstances = new ArrayList<>();
    private IGroupMembersProvider mGroupMembersProvider;

    public static RongMentionManager getInstance() {
        return sInstance;
    }

    /**
     * 把输入框挂到会话上；同一个输入框再挂一次会换成新的会话并成为当前输入框。
     */
    public void createInstance(
            Conversation.ConversationType conversationType, String targetId, EditText editText) {
        MentionInstance old = findInstance(editText);
        if (old != null) {
            mInstances.remove(old);
        }
        MentionInstance instance = new MentionInstance();
        instance.conversationType = conversationType;
        instance.targetId = targetId;
        instance.inputEditText = editText;
        instance.mentionBlocks = new ArrayList<>();
        mInstances.add(instance);
    }

    public void destroyInstance(EditText editText) {
        MentionInstance instance = findInstance(editText);
        if (instance != null) {
            mInstances.remove(instance);
        }
    }

    /**
     * 在当前输入框的光标处插入 "@名字 "。没有挂上的输入框时不做任何事。
     */
    public void mentionMember(UserInfo userInfo) {
        if (mInstances.isEmpty() || userInfo == null) {
            return;
        }
        MentionInstance instance = mInstances.get(mInstances.size() - 1);
        EditText editText = instance.inputEditText;
        int start = Math.max(editText.getSelectionStart(), 0);
        // 刚输入的 "@"（打开了成员选择）并入这次插入
        if (start > 0 && editText.getText().charAt(start - 1) == '@') {
            start--;
            editText.getText().delete(start, start + 1);
        }
        String text = "@" + userInfo.getName() + " ";
        editText.getText().insert(start, text);
        editText.setSelection(start + text.length());
        MentionBlock block = new MentionBlock();
        block.userId = userInfo.getUserId();
        block.name = userInfo.getName();
        block.start = start;
        block.end = start + text.length();
        instance.mentionBlocks.add(block);
    }

    /**
     * 发送前调用：输入框里仍保留着的 "@名字" 写进消息的 MentionedInfo（有 @所有人 时为 ALL），
     * 然后清空该输入框的 @ 记录。
     */
    public void onSendToggleClick(Message message, EditText editText) {
        MentionInstance instance = findInstance(editText);
        if (instance == null || instance.mentionBlocks.isEmpty()) {
            return;
        }
        Editable editable = editText.getText();
        String text = editable == null ? "" : editable.toString();
        List<String> userIds = new ArrayList<>();
        boolean mentionAll = false;
        for (MentionBlock block : instance.mentionBlocks) {
            if (!text.contains("@" + block.name)) {
                continue;
            }
            if ("-1".equals(block.userId)) {
                mentionAll = true;
            } else if (!userIds.contains(block.userId)) {
                userIds.add(block.userId);
            }
        }
        instance.mentionBlocks.clear();
        if (mentionAll || !userIds.isEmpty()) {
            message.getContent().setMentionedInfo(new MentionedInfo(
                    mentionAll ? MentionedInfo.MentionedType.ALL : MentionedInfo.MentionedType.PART,
                    userIds, null));
        }
    }

    public void setGroupMembersProvider(IGroupMembersProvider groupMembersProvider) {
        mGroupMembersProvider = groupMembersProvider;
    }

    private MentionInstance findInstance(EditText editText) {
        for (MentionInstance instance : mInstances) {
            if (instance.inputEditText == editText) {
                return instance;
            }
        }
        return null;
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }
}
