/*
 * Carries a group pin-to-top notice as a message content with two strings, message and extra. It
 * travels two ways: as UTF-8 JSON through encode and the byte-array constructor, and as an Android
 * Parcel through writeToParcel and the Parcel constructor that CREATOR calls. Both paths handle
 * the base fields inherited from MessageContent first and then this class's own fields, so each
 * writer and its reader must keep the same order.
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

/** 转发群置顶消息 * */
@MessageTag(value = "IM:GroupSetTopMsg", flag = 1)
public class GroupSetTopMsg extends MessageContent {
    private static final String TAG = "GroupSetTopMsg";
    private String message;
    private String extra;

    /**
     * Builds an outgoing instance and always sets extra to the literal "android". Decoded or
     * parceled instances take extra from the payload instead.
     */
    public static GroupSetTopMsg obtain(String message) {
        GroupSetTopMsg msg = new GroupSetTopMsg();
        msg.message = message;
        msg.extra = "android";
        return msg;
    }

    /**
     * 将消息内容编码成json字符串
     *
     * @return 消息内容的 json 编码字符串
     */
    @Override
    public byte[] encode() {
        // Starts from the base JSON so that the inherited fields travel with message and extra. If
        // a put fails, the error is only logged and the object is still encoded with whatever was
        // added. The method returns null only when UTF-8 is unavailable.
        JSONObject jsonObj = super.getBaseJsonObject();

        try {
            jsonObj.put("message", message);
            jsonObj.put("extra", extra);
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
     * Null input or undecodable bytes leave both fields null. Each key is read only when present,
     * so a payload without "extra" keeps extra null rather than an empty string. Malformed JSON is
     * logged and leaves the instance with whatever was read before the failure.
     */
    public GroupSetTopMsg(byte[] data) {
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
            if (jsonObj.has("message")) message = jsonObj.optString("message");
            if (jsonObj.has("extra")) extra = jsonObj.optString("extra");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 给消息赋值。
     *
     * @param in 初始化传入的 Parcel
     */
    public GroupSetTopMsg(Parcel in) {
        // Reads in the exact order writeToParcel writes: base info, then message, then extra. The
        // setters are called here, so any logic added to them also runs when unparceling.
        super.readFromBaseInfoParcel(in);
        setMessage(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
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
        // Must stay in step with the Parcel constructor. A field added here has to be read there
        // at the same position.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, extra);
    }

    /** 构造函数。 */
    public GroupSetTopMsg() {
        super();
    }

    public static final Parcelable.Creator<GroupSetTopMsg> CREATOR =
            new Parcelable.Creator<GroupSetTopMsg>() {

                @Override
                public GroupSetTopMsg createFromParcel(Parcel source) {
                    return new GroupSetTopMsg(source);
                }

                @Override
                public GroupSetTopMsg[] newArray(int size) {
                    return new GroupSetTopMsg[size];
                }
            };

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * These override the base accessors, so callers holding a MessageContent reference read and
     * write this class's own extra field.
     */
    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getExtra() {
        return extra;
    }
}
