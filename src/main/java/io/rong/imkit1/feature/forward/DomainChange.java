/*
 * Defines an incoming custom message whose single content field holds text, unpacked from JSON
 * bytes or a Parcel. No factory or setter assigns content, so only the byte-array and Parcel
 * constructors fill it, and getContent reads it. encode, writeToParcel and CREATOR keep the usual
 * round trip: the JSON key is content, and the Parcel order is base info, then content.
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

/** 服务端推送的域名列表更新（content 为域名列表 json），不存储 */
@MessageTag(value = "IM:DomainChange", flag = 0)
public class DomainChange extends MessageContent {
    private static final String TAG = "DomainChange";
    private String content;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // A null content is dropped by org.json, so the encoded JSON then has no content key.
            jsonObj.put("content", content);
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

    public DomainChange(byte[] data) {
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
            // Only reached if UTF-8 decoding failed, which leaves the message empty.
            return;
        }
        try {
            // A JSON syntax error is logged and leaves content null; the constructor does not
            // throw.
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("content")) content = jsonObj.optString("content");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public DomainChange(Parcel in) {
        super.readFromBaseInfoParcel(in);
        // Read after the base info, in the same order writeToParcel writes it.
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        // The writing order must mirror the Parcel constructor, or fields shift on the reading
        // side.
        ParcelUtils.writeToParcel(dest, content);
    }

    /** 构造函数。 */
    public DomainChange() {
        super();
    }

    public static final Parcelable.Creator<DomainChange> CREATOR =
            new Parcelable.Creator<DomainChange>() {

                @Override
                public DomainChange createFromParcel(Parcel source) {
                    return new DomainChange(source);
                }

                @Override
                public DomainChange[] newArray(int size) {
                    return new DomainChange[size];
                }
            };

    public String getContent() {
        return content;
    }
}
