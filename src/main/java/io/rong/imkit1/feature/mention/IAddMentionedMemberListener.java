/*
 * Callback given the selected user and its position when an @ mention member is added.
 */
package io.rong.imkit1.feature.mention;

import io.rong.imlib.model.UserInfo;

/**
 * 针对 @ 事件的监听类，如要实现 @ 指定成员后续功能，可以通过监听来获得被选中成员信息
 *
 */
public interface IAddMentionedMemberListener {
    boolean onAddMentionedMember(UserInfo user, int position);
}
