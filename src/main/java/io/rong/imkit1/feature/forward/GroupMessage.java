/*
 * Defines a stored custom group notice holding a message text and a type string, built with obtain
 * for sending and rebuilt from JSON bytes or a Parcel on receipt. encode writes both fields under
 * the keys message and type next to the base JSON; the byte-array constructor reads them back,
 * keeping each field null when its key is absent. The Parcel pair writes and reads base info,
 * message, then type, so the two sides must change together.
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

/** 群内的通知（如群禁言开关），type 区分种类，例如 "muted" */
@MessageTag(value = "IM:GroupMsg", flag = MessageTag.ISPERSISTED)
public class GroupMessage extends MessageContent {
    private static final String TAG = "GroupMessage";
    private String message;
    private String type;

    /**
     * Neither argument is checked; nulls pass through and are left out of the encoded JSON.
     */
    public static GroupMessage obtain(String message, String type) {
        GroupMessage msg = new GroupMessage();
        msg.message = message;
        msg.type = type;
        return msg;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("message", message);
            // A null field is left out of the JSON rather than written as null.
            jsonObj.put("type", type);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding fails.
        return null;
    }

    public GroupMessage(byte[] data) {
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
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // Each key is checked on its own, so a payload with only type still yields that type
            // and a null message.
            if (jsonObj.has("message")) message = jsonObj.optString("message");
            if (jsonObj.has("type")) type = jsonObj.optString("type");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public GroupMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        message = ParcelUtils.readFromParcel(in);
        // Order matters: message was written before type.
        type = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, message);
        // Must stay in step with the Parcel constructor's read order.
        ParcelUtils.writeToParcel(dest, type);
    }

    /** 构造函数。 */
    public GroupMessage() {
        super();
    }

    public static final Parcelable.Creator<GroupMessage> CREATOR =
            new Parcelable.Creator<GroupMessage>() {

                @Override
                public GroupMessage createFromParcel(Parcel source) {
                    return new GroupMessage(source);
                }

                @Override
                public GroupMessage[] newArray(int size) {
                    return new GroupMessage[size];
                }
            };

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
