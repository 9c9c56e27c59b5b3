/*
 * Represents a shared card: an id, an integer card type, an avatar URL, a display name, and the id
 * and name of its source. obtain builds an outgoing card. encode and the byte-array constructor
 * move the six card fields as UTF-8 JSON, while writeToParcel and the Parcel constructor that
 * CREATOR calls move the same fields through a Parcel. Both paths put the inherited base fields
 * first, and each reader must consume fields in the order its writer emits them.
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

/** 转发名片消息 */
@MessageTag(value = "IM:ShareIdCard", flag = 3)
public class ShareIdCard extends MessageContent {
    private static final String TAG = "ShareIdCard";
    private String cardId; // 名片的id
    private int cardType; // 名片的类型
    private String cardImg; // 名片的头像 url
    private String cardName; // 名片的名字
    private String fromId; // 从哪里来
    private String fromName; // 从哪里来
    private String extra;

    /**
     * 构造函数。
     *
     * @param cardId 名片的id
     * @param cardType 名片的类型
     * @param cardImg 名片的头像 url
     * @param cardName 名片的名字
     * @param fromId 从哪里来
     * @param fromName 从哪里来
     * @return ShareIdCard 的 实例
     */
    public static ShareIdCard obtain(
            String cardId,
            int cardType,
            String cardImg,
            String cardName,
            String fromId,
            String fromName) {
        // The local variable shares the class's name. Inside this method, ShareIdCard refers to
        // the new instance, not the type.
        ShareIdCard ShareIdCard = new ShareIdCard();
        ShareIdCard.cardId = cardId;
        ShareIdCard.cardType = cardType;
        ShareIdCard.cardImg = cardImg;
        ShareIdCard.cardName = cardName;
        ShareIdCard.fromId = fromId;
        ShareIdCard.fromName = fromName;
        return ShareIdCard;
    }

    /**
     * 重写父类方法
     *
     * @return 将消息内容编码成json字符串
     */
    @Override
    public byte[] encode() {
        // cardType is always written, as 0 if it was never set. A null string field drops its key,
        // because org.json's put removes a key when given a null value. The method returns null
        // only when UTF-8 is unavailable.
        JSONObject jsonObj = super.getBaseJsonObject();

        try {
            jsonObj.put("cardId", cardId);
            jsonObj.put("cardType", cardType);
            jsonObj.put("cardImg", cardImg);
            jsonObj.put("cardName", cardName);
            jsonObj.put("fromId", fromId);
            jsonObj.put("fromName", fromName);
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
    public ShareIdCard(byte[] data) {
        // Each field is assigned only when its key is present, so absent keys keep null or 0.
        // optInt turns a value that is not a number into 0: {"cardType":"x"} gives 0, while the
        // numeric string "2" gives 2. Malformed JSON is logged and leaves the card with its
        // defaults.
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
            if (jsonObj.has("cardId")) cardId = jsonObj.optString("cardId");
            if (jsonObj.has("cardType")) cardType = jsonObj.optInt("cardType");
            if (jsonObj.has("cardImg")) cardImg = jsonObj.optString("cardImg");
            if (jsonObj.has("cardName")) cardName = jsonObj.optString("cardName");
            if (jsonObj.has("fromId")) fromId = jsonObj.optString("fromId");
            if (jsonObj.has("fromName")) fromName = jsonObj.optString("fromName");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 给消息赋值。
     *
     * @param in 初始化传入的 Parcel
     */
    public ShareIdCard(Parcel in) {
        // cardType is read with Parcel.readInt between cardId and cardImg, matching the plain
        // writeInt in writeToParcel. All six reads must stay in writeToParcel's order.
        super.readFromBaseInfoParcel(in);
        setCardId(ParcelUtils.readFromParcel(in));
        setCardType(in.readInt());
        setCardImg(ParcelUtils.readFromParcel(in));
        setCardName(ParcelUtils.readFromParcel(in));
        setFromId(ParcelUtils.readFromParcel(in));
        setFromName(ParcelUtils.readFromParcel(in));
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
        // Writes base info, then the six card fields in the order the Parcel constructor reads
        // them.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, cardId);
        // 与读取时的 in.readInt() 对应
        dest.writeInt(cardType);
        ParcelUtils.writeToParcel(dest, cardImg);
        ParcelUtils.writeToParcel(dest, cardName);
        ParcelUtils.writeToParcel(dest, fromId);
        ParcelUtils.writeToParcel(dest, fromName);
    }

    /** 构造函数。 */
    public ShareIdCard() {
        super();
    }

    public static final Parcelable.Creator<ShareIdCard> CREATOR =
            new Parcelable.Creator<ShareIdCard>() {

                @Override
                public ShareIdCard createFromParcel(Parcel source) {
                    return new ShareIdCard(source);
                }

                @Override
                public ShareIdCard[] newArray(int size) {
                    return new ShareIdCard[size];
                }
            };

    /**
     * The Parcel constructor also calls these setters, so any logic added here affects parcel
     * decoding.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getCardId() {
        return this.cardId;
    }

    public int getCardType() {
        return this.cardType;
    }

    public String getCardImg() {
        return this.cardImg;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getFromId() {
        return this.fromId;
    }

    public String getFromName() {
        return this.fromName;
    }
}
