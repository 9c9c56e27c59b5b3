/*
 * Defines a custom message carrying one conversation id, converted to JSON bytes for sending and
 * to a Parcel for passing within the app. encode and the byte-array constructor are inverses over
 * the key targetId, and writeToParcel and the Parcel constructor must keep the same field order,
 * base info first. The no-argument constructor and obtain build outgoing messages; CREATOR is what
 * the platform uses to rebuild instances from a Parcel.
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

/** 通知对方：本端已读完与 targetId 的会话，不存储 */
@MessageTag(value = "IM:ClearUnread", flag = 0)
public class ClearMessagesUnreadMessage extends MessageContent {
    private static final String TAG = "ClearMessagesUnreadMessage";
    private String targetId;

    public static ClearMessagesUnreadMessage obtain(String targetId) {
        ClearMessagesUnreadMessage msg = new ClearMessagesUnreadMessage();
        msg.targetId = targetId;
        return msg;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // org.json drops a key whose value is null, so a null id simply leaves targetId out of
            // the JSON.
            jsonObj.put("targetId", targetId);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null is returned only when UTF-8 encoding fails.
        return null;
    }

    public ClearMessagesUnreadMessage(byte[] data) {
        if (data == null) {
            // Null data yields an empty message with no base fields and a null id.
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
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // A missing targetId leaves the field null; optString does not throw here.
            if (jsonObj.has("targetId")) targetId = jsonObj.optString("targetId");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public ClearMessagesUnreadMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        // Must be read after the base info, matching the order writeToParcel used.
        targetId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, targetId);
    }

    /** 构造函数。 */
    public ClearMessagesUnreadMessage() {
        super();
    }

    public static final Parcelable.Creator<ClearMessagesUnreadMessage> CREATOR =
            new Parcelable.Creator<ClearMessagesUnreadMessage>() {

                @Override
                public ClearMessagesUnreadMessage createFromParcel(Parcel source) {
                    return new ClearMessagesUnreadMessage(source);
                }

                @Override
                public ClearMessagesUnreadMessage[] newArray(int size) {
                    return new ClearMessagesUnreadMessage[size];
                }
            };
}
