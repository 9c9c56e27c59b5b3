/*
 * Holds fourteen on/off switches, one for each entry of a chat info screen as named by the field
 * comments, read and written only through plain getters and setters. Every switch starts false, so
 * a new instance reports every entry as off until the caller turns on the ones it wants. The
 * switches are independent: nothing here changes one because of another, so any mix the caller
 * sets is kept as is.
 */
package com.im.bean;

public class ChatInfoViewSwitchBean {

    /**
     * These are primitive booleans, so a switch is never null. Its only states are the false
     * default and whatever the last setter call wrote.
     */
    private boolean isRemarkShow = false; //备注
    private boolean isNicknameShow = false; //昵称
    private boolean isChatRecordShow = false; //聊天记录
    private boolean isMessageDisturbShow = false; //消息免打扰
    private boolean isReportShow = false; //举报

    private boolean isAddToContactsShow = false; //添加到通讯录
    private boolean isSendMessageShow = false; //发消息
    private boolean isDeleteFriendShow = false; //删除联系人

    /**
     * A new switch needs the same three parts as the others: a field initialized to false, an
     * isXShow() getter and a setXShow(boolean) setter.
     */
    private boolean isModifyNicknameShow = false; //修改群昵称
    private boolean isOnlineStatusShow = false; //在线状态
    private boolean isAddToBlacklistShow = false; //添加到 黑名单
    private boolean isCommonGroupShow = false;//共同群
    private boolean isShareCardShow = false; //推荐给朋友
    private boolean isMuteShow = false; //禁言


    /**
     * Each getter keeps the field's is prefix while each setter drops it: isRemarkShow() reads the
     * field isRemarkShow and setRemarkShow(boolean) writes it.
     */
    public boolean isRemarkShow() {
        return isRemarkShow;
    }

    public void setRemarkShow(boolean remarkShow) {
        isRemarkShow = remarkShow;
    }

    public boolean isNicknameShow() {
        return isNicknameShow;
    }

    public void setNicknameShow(boolean nicknameShow) {
        isNicknameShow = nicknameShow;
    }

    public boolean isChatRecordShow() {
        return isChatRecordShow;
    }

    public void setChatRecordShow(boolean chatRecordShow) {
        isChatRecordShow = chatRecordShow;
    }

    public boolean isMessageDisturbShow() {
        return isMessageDisturbShow;
    }

    public void setMessageDisturbShow(boolean messageDisturbShow) {
        isMessageDisturbShow = messageDisturbShow;
    }

    public boolean isReportShow() {
        return isReportShow;
    }

    public void setReportShow(boolean reportShow) {
        isReportShow = reportShow;
    }

    public boolean isAddToContactsShow() {
        return isAddToContactsShow;
    }

    public void setAddToContactsShow(boolean addToContactsShow) {
        isAddToContactsShow = addToContactsShow;
    }

    public boolean isSendMessageShow() {
        return isSendMessageShow;
    }

    public void setSendMessageShow(boolean sendMessageShow) {
        isSendMessageShow = sendMessageShow;
    }

    public boolean isDeleteFriendShow() {
        return isDeleteFriendShow;
    }

    public void setDeleteFriendShow(boolean deleteFriendShow) {
        isDeleteFriendShow = deleteFriendShow;
    }

    public boolean isModifyNicknameShow() {
        return isModifyNicknameShow;
    }

    public void setModifyNicknameShow(boolean modifyNicknameShow) {
        isModifyNicknameShow = modifyNicknameShow;
    }

    public boolean isOnlineStatusShow() {
        return isOnlineStatusShow;
    }

    public void setOnlineStatusShow(boolean onlineStatusShow) {
        isOnlineStatusShow = onlineStatusShow;
    }

    public boolean isAddToBlacklistShow() {
        return isAddToBlacklistShow;
    }

    public void setAddToBlacklistShow(boolean addToBlacklistShow) {
        isAddToBlacklistShow = addToBlacklistShow;
    }

    public boolean isCommonGroupShow() {
        return isCommonGroupShow;
    }

    public void setCommonGroupShow(boolean commonGroupShow) {
        isCommonGroupShow = commonGroupShow;
    }

    public boolean isShareCardShow() {
        return isShareCardShow;
    }

    public void setShareCardShow(boolean shareCardShow) {
        isShareCardShow = shareCardShow;
    }

    public boolean isMuteShow() {
        return isMuteShow;
    }

    public void setMuteShow(boolean muteShow) {
        isMuteShow = muteShow;
    }
}
