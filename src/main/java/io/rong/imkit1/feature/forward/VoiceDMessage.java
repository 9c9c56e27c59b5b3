/*
 * Custom message content holding a start timestamp, a duration and an integer end reason. The
 * obtain factory fills these fields, encode turns them into a JSON object with three numeric keys,
 * and the byte-array constructor reads that JSON back. writeToParcel and the Parcel constructor
 * move the same three values in matching order.
 */
package io.rong.imkit1.feature.forward;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 差异化自定义消息定义
 */
@MessageTag(value = "s:voicemessage", flag = 1)
public class VoiceDMessage extends MessageContent {
    private long beginTimestamp;
    private long duration;
    private int endReason;

    public VoiceDMessage() {
    }

    /**
     * Static factory; the no-argument constructor leaves all three fields at 0, so values are
     * assigned here.
     */
    public static VoiceDMessage obtain(long beginTimestamp, long duration, int endReason) {
        VoiceDMessage message = new VoiceDMessage();
        message.beginTimestamp = beginTimestamp;
        message.duration = duration;
        message.endReason = endReason;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("beginTimestamp", beginTimestamp);
            jsonObj.put("duration", duration);
            jsonObj.put("endReason", endReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Encoding here and decoding in the byte-array constructor both use the platform default
        // charset; the payload holds only key names and numbers.
        return jsonObj.toString().getBytes();
    }

    /**
     * Missing keys read as 0 through the opt getters, so {"duration":30} yields beginTimestamp 0,
     * duration 30 and endReason 0. Unparsable text leaves all three at 0.
     */
    public VoiceDMessage(byte[] data) {
        String jsonStr = new String(data);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            beginTimestamp = jsonObj.optLong("beginTimestamp");
            duration = jsonObj.optLong("duration");
            endReason = jsonObj.optInt("endReason");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(beginTimestamp);
        dest.writeLong(duration);
        dest.writeInt(endReason);
    }

    /**
     * Must mirror writeToParcel: two longs, then one int.
     */
    protected VoiceDMessage(Parcel in) {
        this.beginTimestamp = in.readLong();
        this.duration = in.readLong();
        this.endReason = in.readInt();
    }

    public static final Creator<VoiceDMessage> CREATOR =
            new Creator<VoiceDMessage>() {
                @Override
                public VoiceDMessage createFromParcel(Parcel source) {
                    return new VoiceDMessage(source);
                }

                @Override
                public VoiceDMessage[] newArray(int size) {
                    return new VoiceDMessage[size];
                }
            };
}
