// Stand-in for RongCloud io.rong.message.MediaMessageContent: message body with a local file and a remote url.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/** 媒体消息基类。 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri localPath) { this.localPath = localPath; }
    public Uri getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(Uri mediaUrl) { this.mediaUrl = mediaUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
