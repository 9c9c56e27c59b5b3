// Stand-in for the dv video player's video view manager (library not served): the players in
// use, by tag.
package com.dv.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class DKVideoViewManager {

    private static final DKVideoViewManager sInstance = new DKVideoViewManager();

    private final Map<String, DKVideoView> mVideoViews = new HashMap<>();

    public static DKVideoViewManager instance() {
        return sInstance;
    }

    public void add(DKVideoView videoView, String tag) {
        mVideoViews.put(tag, videoView);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }
}
