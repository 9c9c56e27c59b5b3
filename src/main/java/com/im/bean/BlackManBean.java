/*
 * One blocked user whose nickname reaches the pinyin index base class through getTarget.
 */
package com.im.bean;

import com.dv.indexlib.bean.BaseIndexPinyinBean;

/**
 * 黑名单中的一人（/blackList/query），按昵称拼音分组
 */
public class BlackManBean extends BaseIndexPinyinBean {

    private String userId;
    private String nickname;
    private String avatarUrl;

    /**
     * A null nickname yields "", so getTarget never returns null.
     */
    @Override
    public String getTarget() {
        return nickname == null ? "" : nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
