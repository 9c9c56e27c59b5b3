// Stand-in for RongCloud io.rong.message.SightMessage ("RC:SightMsg"): local file, remote url and duration, stored as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** 小视频消息。 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SightMessage extends DurationMediaMessage {

    public SightMessage() {}

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage m = new SightMessage();
        m.setLocalPath(localPath);
        m.duration = duration;
        return m;
    }

    /**
     * Reads the remote url from remoteUrl and no thumbnail, unlike RongCloud's SightMessage, which
     * uses sightUrl and keeps a base64 thumbnail in content.
     */
    public SightMessage(byte[] data) {
        super(data);
    }

    protected SightMessage(Parcel in) {
        super(in);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel source) { return new SightMessage(source); }

        @Override
        public SightMessage[] newArray(int size) { return new SightMessage[size]; }
    };
}
