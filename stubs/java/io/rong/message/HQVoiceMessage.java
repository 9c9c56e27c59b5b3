// Stand-in for RongCloud io.rong.message.HQVoiceMessage ("RC:HQVCMsg"): local file, remote url and duration, stored as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** 高清语音消息。 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class HQVoiceMessage extends DurationMediaMessage {

    public HQVoiceMessage() {}

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.setLocalPath(localPath);
        m.duration = duration;
        return m;
    }

    public HQVoiceMessage(byte[] data) {
        super(data);
    }

    protected HQVoiceMessage(Parcel in) {
        super(in);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) { return new HQVoiceMessage(source); }

        @Override
        public HQVoiceMessage[] newArray(int size) { return new HQVoiceMessage[size]; }
    };
}
