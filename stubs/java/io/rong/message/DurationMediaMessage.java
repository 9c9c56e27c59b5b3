// Stand-in part: the body HQVoiceMessage and SightMessage share (local file, remote url and duration, stored as JSON).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** 带时长的媒体消息。 */
abstract class DurationMediaMessage extends MediaMessageContent {
    /** 时长（秒）。 */
    int duration;

    DurationMediaMessage() {}

    DurationMediaMessage(byte[] data) {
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

    DurationMediaMessage(Parcel in) {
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

}
