// Stand-in for RongCloud IMLib io.rong.imlib.model.MessageContent: base of every message body; subclasses carry
// @MessageTag, encode() and a byte[] constructor, through which the in-process store keeps and restores them.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 消息内容基类。 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean isDestruct;
    private long destructTime;
    private String extra;

    protected MessageContent() {}

    public MessageContent(byte[] data) {}

    public abstract byte[] encode();

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo info) { this.userInfo = info; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { this.mentionedInfo = info; }
    public boolean isDestruct() { return isDestruct; }
    public void setDestruct(boolean destruct) { isDestruct = destruct; }
    public long getDestructTime() { return destructTime; }
    public void setDestructTime(long destructTime) { this.destructTime = destructTime; }

    /** 公共字段（发送者信息、@ 信息、阅后即焚）写入 JSON。 */
    protected JSONObject getBaseJsonObject() {
        JSONObject json = new JSONObject();
        try {
            if (userInfo != null) {
                JSONObject user = new JSONObject();
                user.put("id", userInfo.getUserId());
                user.put("name", userInfo.getName());
                if (userInfo.getPortraitUri() != null) user.put("portrait", userInfo.getPortraitUri().toString());
                json.put("user", user);
            }
            if (mentionedInfo != null) {
                JSONObject m = new JSONObject();
                m.put("type", mentionedInfo.getType().getValue());
                JSONArray ids = new JSONArray();
                if (mentionedInfo.getMentionedUserIdList() != null) {
                    for (String id : mentionedInfo.getMentionedUserIdList()) ids.put(id);
                }
                m.put("userIdList", ids);
                m.put("mentionedContent", mentionedInfo.getMentionedContent());
                json.put("mentionedInfo", m);
            }
            if (isDestruct) {
                json.put("burnDuration", destructTime);
            }
        } catch (JSONException ignored) {
            // put 只在 key 为 null 时抛出
        }
        return json;
    }

    protected void parseBaseJsonObject(JSONObject json) {
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            String portrait = user.optString("portrait");
            userInfo = new UserInfo(user.optString("id"), user.optString("name"),
                    TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        }
        JSONObject m = json.optJSONObject("mentionedInfo");
        if (m != null) {
            List<String> ids = new ArrayList<>();
            JSONArray arr = m.optJSONArray("userIdList");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) ids.add(arr.optString(i));
            }
            mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.valueOf(m.optInt("type", 2)), ids,
                    m.has("mentionedContent") ? m.optString("mentionedContent") : null);
        }
        if (json.has("burnDuration")) {
            isDestruct = true;
            destructTime = json.optLong("burnDuration");
        }
    }

    protected void writeToBaseInfoParcel(Parcel dest) {
        ParcelUtils.writeToParcel(dest, userInfo == null ? null : userInfo.getUserId());
        ParcelUtils.writeToParcel(dest, userInfo == null ? null : userInfo.getName());
        ParcelUtils.writeToParcel(dest, userInfo == null || userInfo.getPortraitUri() == null
                ? null : userInfo.getPortraitUri().toString());
        ParcelUtils.writeToParcel(dest, mentionedInfo == null ? null : mentionedInfo.getType().getValue());
        if (mentionedInfo != null) {
            dest.writeStringList(mentionedInfo.getMentionedUserIdList());
            ParcelUtils.writeToParcel(dest, mentionedInfo.getMentionedContent());
        }
        dest.writeInt(isDestruct ? 1 : 0);
        dest.writeLong(destructTime);
    }

    protected void readFromBaseInfoParcel(Parcel in) {
        String id = ParcelUtils.readFromParcel(in);
        String name = ParcelUtils.readFromParcel(in);
        String portrait = ParcelUtils.readFromParcel(in);
        if (id != null) userInfo = new UserInfo(id, name, portrait == null ? null : Uri.parse(portrait));
        Integer type = ParcelUtils.readIntFromParcel(in);
        if (type != null) {
            List<String> ids = in.createStringArrayList();
            mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.valueOf(type), ids,
                    ParcelUtils.readFromParcel(in));
        }
        isDestruct = in.readInt() == 1;
        destructTime = in.readLong();
    }
}
