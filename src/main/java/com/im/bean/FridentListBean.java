/*
 * Page of friends for picking; each RecordsBean derives its pinyin and initial from its display
 * name.
 */
package com.im.bean;

import android.text.TextUtils;

import com.im.framework.util.PinYinStringHelper;

import java.util.List;

/**
 * 好友分页（/userFriend/list），用于选择好友
 */
public class FridentListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String friendId;
        private String nick;
        private String friendName;
        private String img;
        private int hasFriend;
        /**
         * Set only through setCheck and not derived from the other fields.
         */
        private boolean isCheck;

        /**
         * The remark wins when it is non-empty, otherwise the nickname is used; for example,
         * friendName "" and nick "Tom" give "Tom".
         */
        private String showName() {
            return !TextUtils.isEmpty(friendName) ? friendName : nick;
        }

        public String getPinyin() {
            return PinYinStringHelper.getPingYin(showName());
        }

        /**
         * Needs a non-empty pinyin, because charAt(0) throws on an empty string. The pinyin is
         * upper-cased first, so "a" and "A" give the same initial.
         */
        public char getPinyinFisrtChar() {
            return getPinyin().toUpperCase().charAt(0);
        }

        public String getWord() {
            return PinYinStringHelper.getAlpha(showName());
        }

        public String getFriendId() {
            return friendId;
        }

        public String getNick() {
            return nick;
        }

        public String getFriendName() {
            return friendName;
        }

        public String getImg() {
            return img;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
