// Stand-in for RongCloud IMKit io.rong.imkit1.manager.AudioRecordManager. Recording needs a microphone (a device), so
// this stand-in only carries the recording limit that voice bubbles are sized against.
package io.rong.imkit1.manager;

public class AudioRecordManager {
    private static final AudioRecordManager sInstance = new AudioRecordManager();
    /** 单条语音最长 60 秒。 */
    private static final int MAX_VOICE_DURATION = 60;

    public static AudioRecordManager getInstance() {
        return sInstance;
    }

    public int getMaxVoiceDuration() {
        return MAX_VOICE_DURATION;
    }
}
