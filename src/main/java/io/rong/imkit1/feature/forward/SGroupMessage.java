/*
 * Wraps a single message UID as a message content. It is serialized either as UTF-8 JSON, through
 * encode and the byte-array constructor, or as a Parcel, through writeToParcel and the Parcel
 * constructor that CREATOR calls. Each path handles the inherited base fields first and then
 * messageUid, so every writer and its reader must stay in step.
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

/** 携带消息 UID 的群消息 */
@MessageTag(value = "s:groupmessage", flag = 0)
public class SGroupMessage extends MessageContent {
    private static final String TAG = "SGroupMessage";
    private String messageUid;

    /**
     * 重写父类方法
     *
     * @return 将消息内容编码成json字符串
     */
    @Override
    public byte[] encode() {
        // Adds messageUid to the base JSON. A null messageUid leaves the key out, because
        // org.json's put removes a key when given a null value. The method returns null only when
        // UTF-8 is unavailable.
        JSONObject jsonObj = super.getBaseJsonObject();

        try {
            jsonObj.put("messageUid", messageUid);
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
     * 重写父类方法
     *
     * @param data Json字符串信息
     */
    public SGroupMessage(byte[] data) {
        // Null data, undecodable bytes or malformed JSON leave messageUid null. The field is set
        // only when the key is present. For example, {"messageUid":"abc"} gives "abc", while {}
        // keeps null.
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
            if (jsonObj.has("messageUid")) messageUid = jsonObj.optString("messageUid");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 给消息赋值。
     *
     * @param in 初始化传入的 Parcel
     */
    public SGroupMessage(Parcel in) {
        // Must read the same sequence that writeToParcel writes: base info, then messageUid. It
        // goes through the setter, so logic added there also runs on unparceling.
        super.readFromBaseInfoParcel(in);
        setMessageUid(ParcelUtils.readFromParcel(in));
    }

    /**
     * 用来写入 parcel 的描述
     *
     * @return 返回内容描述
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入 parcel 。
     *
     * @param dest 写入的 Parcel
     * @param flags 写入的类型
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info comes first, matching the Parcel constructor.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, messageUid);
    }

    /** 构造函数。 */
    public SGroupMessage() {
        super();
    }

    /**
     * 构造函数。
     *
     * @param messageUid uid
     * @return SGroupMessage
     */
    public static SGroupMessage obtain(String messageUid) {
        // Factory for outgoing instances. The base fields keep the defaults set by the no-argument
        // constructor.
        SGroupMessage message = new SGroupMessage();
        message.messageUid = messageUid;
        return message;
    }

    public static final Parcelable.Creator<SGroupMessage> CREATOR =
            new Parcelable.Creator<SGroupMessage>() {

                @Override
                public SGroupMessage createFromParcel(Parcel source) {
                    return new SGroupMessage(source);
                }

                @Override
                public SGroupMessage[] newArray(int size) {
                    return new SGroupMessage[size];
                }
            };

    public String getMessageUid() {
        return this.messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }
}
