// Stand-in for RongCloud io.rong.message.SightMessage ("RC:SightMsg"): local file, remote url and duration, stored as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** 小视频消息。 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    /** 时长（秒）。 */
    private int duration;

    public SightMessage() {}

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage m = new SightMessage();
        m.setLocalPath(localPath);
        m.duration = duration;
        return m;
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            duration = json.optInt("duration");
            String local = json.optString("localPath");
            if (!TextUtils.isEmpty(local)) setLocalPath(Uri.parse(local));
            String remote = json.optString("remoteUrl");
            if (!TextUtils.isEmpty(remote)) setMediaUrl(Uri.parse(remote));
            if (json.has("name")) setName(json.optString("name"));
        } catch (JSONException ignored) {
            // 数据损坏时保持默认值
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("duration", duration);
            if (getLocalPath() != null) json.put("localPath", getLocalPath().toString());
            if (getMediaUrl() != null) json.put("remoteUrl", getMediaUrl().toString());
            json.put("name", getName());
        } catch (JSONException ignored) {
            // key 非空时不会抛出
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    protected SightMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        duration = in.readInt();
        String local = ParcelUtils.readFromParcel(in);
        if (local != null) setLocalPath(Uri.parse(local));
        String remote = ParcelUtils.readFromParcel(in);
        if (remote != null) setMediaUrl(Uri.parse(remote));
        setName(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getLocalPath() == null ? null : getLocalPath().toString());
        ParcelUtils.writeToParcel(dest, getMediaUrl() == null ? null : getMediaUrl().toString());
        ParcelUtils.writeToParcel(dest, getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel source) { return new SightMessage(source); }

        @Override
        public SightMessage[] newArray(int size) { return new SightMessage[size]; }
    };
}
