/*
 * Carries a group mute event. It holds the group, the muted user and the acting user by id and
 * name, a message text, a type string and an optional individual mute end time. encode and the
 * byte-array constructor exchange these as UTF-8 JSON after the inherited base fields.
 * writeToParcel and the Parcel constructor that CREATOR calls exchange them through a Parcel in
 * one fixed order. The end time is an Integer so that a missing value can be told apart from zero,
 * and the JSON path preserves that null.
 */
package io.rong.imkit1.feature.forward;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:syncHasMuted", flag = 1)
public class SyncHasMuted extends MessageContent {
    private static final String TAG = "SyncHasMuted";
    private String groupId; // 群组ID
    private String targetId; // 被禁言者ID
    private String targetUserName; // 被禁言的用户名称
    private String executedUserId; // 执行者ID
    private String executedUserName; // 执行者昵称
    private String message;
    private String type; // 禁言操作类型
    /**
     * Null means there is no end time. The JSON decoder sets this field to null whenever the key
     * is missing or holds JSON null.
     */
    private Integer individualMuteEndTime; // 单个禁言结束时间

    /**
     * 重写父类方法
     *
     * @return 将消息内容编码成json字符串
     */
    @Override
    public byte[] encode() {
        // Null fields, including a null individualMuteEndTime, are left out of the JSON, because
        // org.json's put removes a key when given a null value. The method returns null only when
        // UTF-8 is unavailable.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("groupId", groupId);
            jsonObj.put("targetId", targetId);
            jsonObj.put("targetUserName", targetUserName);
            jsonObj.put("executedUserId", executedUserId);
            jsonObj.put("executedUserName", executedUserName);
            jsonObj.put("message", message);
            jsonObj.put("type", type);
            jsonObj.put("individualMuteEndTime", individualMuteEndTime);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * 生成一个禁言实体
     *
     * @param data 消息体
     */
    public SyncHasMuted(byte[] data) {
        // Null data or undecodable bytes leave every field null. The raw JSON text is logged
        // before parsing.
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        Log.e(TAG, jsonStr);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // String fields are assigned only when their key is present, so absent keys keep null.
            if (jsonObj.has("groupId")) groupId = jsonObj.optString("groupId");
            if (jsonObj.has("targetId")) targetId = jsonObj.optString("targetId");
            if (jsonObj.has("targetUserName"))
                targetUserName = jsonObj.optString("targetUserName");
            if (jsonObj.has("executedUserId"))
                executedUserId = jsonObj.optString("executedUserId");
            if (jsonObj.has("executedUserName"))
                executedUserName = jsonObj.optString("executedUserName");
            if (jsonObj.has("message")) message = jsonObj.optString("message");
            if (jsonObj.has("type")) type = jsonObj.optString("type");
            // getInt is called only after a missing key and JSON null have been ruled out. For
            // example, 600 gives 600 and "600" is coerced to 600, while null or a missing key
            // gives null. "soon" makes getInt throw; the catch logs it, the end time stays null,
            // and the fields above keep the values already set.
            if (jsonObj.has("individualMuteEndTime")
                    && !jsonObj.isNull("individualMuteEndTime")) {
                individualMuteEndTime = jsonObj.getInt("individualMuteEndTime");
            } else {
                individualMuteEndTime = null;
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public SyncHasMuted(Parcel in) {
        // Reads base info and then the eight fields in the order writeToParcel writes them. The
        // end time goes through ParcelUtils' Integer overloads.
        super.readFromBaseInfoParcel(in);
        setGroupId(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setTargetUserName(ParcelUtils.readFromParcel(in));
        setExecutedUserId(ParcelUtils.readFromParcel(in));
        setExecutedUserName(ParcelUtils.readFromParcel(in));

        setMessage(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setIndividualMuteEndTime(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, with individualMuteEndTime last.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, targetUserName);
        ParcelUtils.writeToParcel(dest, executedUserId);
        ParcelUtils.writeToParcel(dest, executedUserName);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, individualMuteEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SyncHasMuted> CREATOR =
            new Creator<SyncHasMuted>() {
                @Override
                public SyncHasMuted createFromParcel(Parcel source) {
                    return new SyncHasMuted(source);
                }

                @Override
                public SyncHasMuted[] newArray(int size) {
                    return new SyncHasMuted[size];
                }
            };

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getExecutedUserName() {
        return executedUserName;
    }

    public String getExecutedUserId() {
        return executedUserId;
    }

    public void setExecutedUserId(String executedUserId) {
        this.executedUserId = executedUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExecutedUserName(String executedUserName) {
        this.executedUserName = executedUserName;
    }

    public Integer getIndividualMuteEndTime() {
        return individualMuteEndTime;
    }

    /**
     * The Parcel constructor also calls this setter, so any check added here also runs when
     * unparceling.
     */
    public void setIndividualMuteEndTime(Integer individualMuteEndTime) {
        this.individualMuteEndTime = individualMuteEndTime;
    }

    @Override
    public String toString() {
        // Lists all eight fields for logging. The end time is shown without quotes and may print
        // as null.
        return "SyncHasMuted{"
                + "groupId='"
                + groupId
                + '\''
                + ", targetId='"
                + targetId
                + '\''
                + ", targetUserName='"
                + targetUserName
                + '\''
                + ", executedUserId='"
                + executedUserId
                + '\''
                + ", executedUserName='"
                + executedUserName
                + '\''
                + ", message='"
                + message
                + '\''
                + ", type='"
                + type
                + '\''
                + ", vidualMuteEndTime="
                + individualMuteEndTime
                + '}';
    }
}
