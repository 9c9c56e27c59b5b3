/*
 * Defines a custom notice carrying text and a list of image addresses, packed into JSON bytes or a
 * Parcel and unpacked again. Every constructor leaves imgList non-null: the field starts as an
 * empty list, the two-argument constructor only replaces it with a non-null argument, and the
 * decoding constructors add into it. encode writes the list as a JSON array under imgList;
 * writeToParcel writes base info, content, then the list, which the Parcel constructor reads back
 * in that order.
 */
package io.rong.imkit1.feature.forward;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 群公告消息：公告文字 + 图片地址 */
@MessageTag(value = "IM:GroupNoticeMsg", flag = 3)
public class GroupNoticeMessage extends MessageContent {
    private static final String TAG = "GroupNoticeMessage";
    private String content;
    /** 不为 null */
    private ArrayList<String> imgList = new ArrayList<>();

    public GroupNoticeMessage(String content, ArrayList<String> imgList) {
        this.content = content;
        if (imgList != null) {
            // The caller's list is kept, not copied, so later changes by the caller show up in the
            // message.
            this.imgList = imgList;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("content", content);
            // An empty list encodes as [], so imgList is always present in the JSON even when
            // content is dropped for being null.
            jsonObj.put("imgList", new JSONArray(imgList));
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

    public GroupNoticeMessage(byte[] data) {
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
            if (jsonObj.has("content")) content = jsonObj.optString("content");
            // A missing or non-array imgList leaves the list empty; with ["a","b"] it becomes a
            // list of two strings.
            JSONArray array = jsonObj.optJSONArray("imgList");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    imgList.add(array.optString(i));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public GroupNoticeMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        content = ParcelUtils.readFromParcel(in);
        // Fills the list already created, after content, matching the write order.
        in.readStringList(imgList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
        dest.writeStringList(imgList);
    }

    /** 构造函数。 */
    public GroupNoticeMessage() {
        super();
    }

    public static final Parcelable.Creator<GroupNoticeMessage> CREATOR =
            new Parcelable.Creator<GroupNoticeMessage>() {

                @Override
                public GroupNoticeMessage createFromParcel(Parcel source) {
                    return new GroupNoticeMessage(source);
                }

                @Override
                public GroupNoticeMessage[] newArray(int size) {
                    return new GroupNoticeMessage[size];
                }
            };

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImgList() {
        // Returns the live list, so edits here change what encode and writeToParcel send.
        return imgList;
    }
}
