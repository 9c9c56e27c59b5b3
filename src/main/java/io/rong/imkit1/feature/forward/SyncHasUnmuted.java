/*
 * Message content carrying seven string fields (group, target user id and name, executing user id
 * and name, message, type) and an optional integer end time. The byte-array constructor parses
 * them from UTF-8 JSON, and encode writes them back into the same kind of JSON. In both directions
 * the base MessageContent fields are handled first. The Parcel constructor and writeToParcel copy
 * the same fields in one shared order so the object can be passed between Android components.
 */
package io.rong.imkit1.feature.forward;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag registers this class under the object name RC:syncHasUnmuted with the ISPERSISTED flag,
 * and CREATOR below supplies the Parcelable factory.
 */
@MessageTag(value = "RC:syncHasUnmuted", flag = MessageTag.ISPERSISTED)
public class SyncHasUnmuted extends MessageContent {
    private static final String TAG = "SyncHasUnmuted";
    private String groupId;
    private String targetId;
    private String targetUserName;
    private String executedUserId;
    private String executedUserName;
    private String message;
    private String type;
    /**
     * Boxed so that a missing end time stays null rather than becoming 0; the byte-array
     * constructor assigns a number only when the JSON holds the key.
     */
    private Integer vidualMuteEndTime;

    /**
     * On null data every field stays null. Each string is read only when its key is present,
     * because optString returns an empty string for a missing key; so {"groupId":"g1"} sets
     * groupId to g1 and leaves the other six strings null.
     */
    public SyncHasUnmuted(byte[] data) {
        if (data == null) return;
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Base message fields are taken from the same JSON object before the subclass fields
            // are read.
            super.parseBaseJsonObject(jsonObject);
            if (jsonObject.has("groupId")) {
                groupId = jsonObject.optString("groupId");
            }
            if (jsonObject.has("targetId")) {
                targetId = jsonObject.optString("targetId");
            }
            if (jsonObject.has("targetUserName")) {
                targetUserName = jsonObject.optString("targetUserName");
            }
            if (jsonObject.has("executedUserId")) {
                executedUserId = jsonObject.optString("executedUserId");
            }
            if (jsonObject.has("executedUserName")) {
                executedUserName = jsonObject.optString("executedUserName");
            }
            if (jsonObject.has("message")) {
                message = jsonObject.optString("message");
            }
            if (jsonObject.has("type")) {
                type = jsonObject.optString("type");
            }
            // 解析 vidualMuteEndTime
            if (jsonObject.has("vidualMuteEndTime")) {
                // optInt falls back to 0 when the value is not numeric, so "abc" gives 0, while an
                // absent key gives null in the else branch.
                vidualMuteEndTime = jsonObject.optInt("vidualMuteEndTime");
            } else {
                vidualMuteEndTime = null;
            }
        } catch (JSONException e) {
            // new JSONObject is the first statement in the try, so if the text itself fails to
            // parse, no field is set and all keep their null defaults.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Starting from the base object puts base and subclass fields into one JSON document, the
        // shape the byte-array constructor reads back.
        JSONObject jsonObject = super.getBaseJsonObject();
        try {
            // org.json removes a key when put is given null, so unset fields are left out of the
            // payload and decode back to null rather than to a string.
            jsonObject.put("groupId", groupId);
            jsonObject.put("targetId", targetId);
            jsonObject.put("targetUserName", targetUserName);
            jsonObject.put("executedUserId", executedUserId);
            jsonObject.put("executedUserName", executedUserName);
            jsonObject.put("message", message);
            jsonObject.put("type", type);
            // 编码 vidualMuteEndTime
            jsonObject.put("vidualMuteEndTime", vidualMuteEndTime);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
            // Callers receive null instead of bytes when UTF-8 encoding is unavailable.
            return null;
        }
    }

    public static final Creator<SyncHasUnmuted> CREATOR = new Creator<SyncHasUnmuted>() {
        @Override
        public SyncHasUnmuted createFromParcel(Parcel source) {
            return new SyncHasUnmuted(source);
        }

        @Override
        public SyncHasUnmuted[] newArray(int size) {
            return new SyncHasUnmuted[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: base info, then groupId, targetId,
     * targetUserName, executedUserId, executedUserName, message, type, then the end time.
     * Reordering one side without the other shifts every later field.
     */
    public SyncHasUnmuted(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setGroupId(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setTargetUserName(ParcelUtils.readFromParcel(in));
        setExecutedUserId(ParcelUtils.readFromParcel(in));
        setExecutedUserName(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setVidualMuteEndTime(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, targetUserName);
        ParcelUtils.writeToParcel(dest, executedUserId);
        ParcelUtils.writeToParcel(dest, executedUserName);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, vidualMuteEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGroupId() {
        return groupId;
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

    public void setVidualMuteEndTime(Integer vidualMuteEndTime) {
        this.vidualMuteEndTime = vidualMuteEndTime;
    }

    public Integer getVidualMuteEndTime() {
        return vidualMuteEndTime;
    }

    @Override
    public String toString() {
        return "SyncHasMuted{" +
                "groupId='" + groupId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", targetUserName='" + targetUserName + '\'' +
                ", executedUserId='" + executedUserId + '\'' +
                ", executedUserName='" + executedUserName + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", vidualMuteEndTime=" + vidualMuteEndTime +
                '}';
    }
}
