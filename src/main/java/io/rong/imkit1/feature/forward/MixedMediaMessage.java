/*
 * Models a message that holds a text, an ordered list of media items and an upload-in-progress
 * flag. Each item describes one piece of media by local path, remote and thumbnail URLs, type,
 * upload state, progress and duration. The nested MediaItem converts itself to and from JSON
 * objects and Parcels. The outer message hands its list to MediaItem.listToJson and listFromJson
 * for encode and the byte-array constructor, and to the typed-list Parcel calls with
 * MediaItem.CREATOR. On every path the base fields from MediaMessageContent are handled before the
 * message's own fields.
 */
package io.rong.imkit1.feature.forward;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.rlog.RLog;
import io.rong.imlib.MessageTag;
import io.rong.message.MediaMessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// @formatter:off
/**
 * JSON 示例：
 *
 * <pre>{@code
 * {
 *     "text": "文本消息s",
 *     "isUploading": false,
 *     "mediaList": [
 *         {
 *             "remoteUrl": "https://static.ronghub.com/download/2023_11/jnm18wa2a89w.png",
 *             "thumbUrl": "https://static.ronghub.com/thumb/2023_11/jnm18wa2a89w.png",
 *             "type": "image",
 *             "isUploaded": true
 *             "uploadProgress": 100
 *         },
 *         {
 *             "remoteUrl": "https://static.ronghub.com/download/2023_11/jnm18wa2a89w.png",
 *             "thumbUrl": "https://static.ronghub.com/thumb/2023_11/jnm18wa2a89w.png",
 *             "type": "image"
 *             "isUploaded": false
 *             "uploadProgress": 20
 *         },
 *         {
 *             "remoteUrl": "https://static.ronghub.com/download/2023_11/jnm18wa2a89w.png",
 *             "thumbUrl": "https://static.ronghub.com/thumb/2023_11/jnm18wa2a89w.png",
 *             "type": "video"
 *             "isUploaded": false
 *             "uploadProgress": 20
 *         },
 *     ],
 * }
 * }</pre>
 */
@MessageTag(flag = 3, value = "IM:ImageTextMessage")
public class MixedMediaMessage extends MediaMessageContent {
    private String text;
    private List<MediaItem> mediaList;
    private boolean isUploading;

    /**
     * One media entry. type defaults to "image" both for new instances and for JSON that lacks the
     * key. uploadProgress is stored exactly as given; nothing limits it to the 0-100 range.
     */
    public static class MediaItem implements Parcelable {
        private String localPath;
        private String remoteUrl;
        private String thumbUrl;
        private String type = "image";
        private boolean isUploaded;
        private int uploadProgress; // 上传进度 0-100
        private long duration; // 视频时长（毫秒）

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public void setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isUploaded() {
            return isUploaded;
        }

        public void setUploaded(boolean uploaded) {
            isUploaded = uploaded;
        }

        public int getUploadProgress() {
            return uploadProgress;
        }

        public void setUploadProgress(int uploadProgress) {
            this.uploadProgress = uploadProgress;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public MediaItem() {}

        /**
         * A null list yields an empty JSON array, so encode always writes a mediaList key.
         */
        static JSONArray listToJson(List<MediaItem> mediaList) throws JSONException {
            JSONArray arr = new JSONArray();
            if (mediaList != null) {
                for (MediaItem mediaItem : mediaList) {
                    arr.put(mediaItem.toJson());
                }
            }
            return arr;
        }

        /**
         * A null or missing array gives an empty list. An element that is not a JSON object makes
         * getJSONObject throw. That aborts the whole list, and the exception reaches the caller.
         */
        static List<MediaItem> listFromJson(JSONArray mediaList) throws JSONException {
            List<MediaItem> list = new ArrayList<>();
            if (mediaList == null) {
                return list;
            }
            for (int i = 0; i < mediaList.length(); i++) {
                JSONObject o = mediaList.getJSONObject(i);
                list.add(MediaItem.fromJson(o));
            }
            return list;
        }

        /**
         * With Android's org.json, putting a null value removes the key, so a null localPath or
         * URL is simply absent from the output. fromJson then reads it back as an empty string
         * rather than null. For example, a null localPath writes no key and becomes "" after
         * decoding.
         */
        JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject();
            o.put("localPath", this.localPath);
            o.put("remoteUrl", this.remoteUrl);
            o.put("thumbUrl", this.thumbUrl);
            o.put("type", this.type);
            o.put("isUploaded", this.isUploaded);
            o.put("uploadProgress", this.uploadProgress);
            o.put("duration", this.duration);
            return o;
        }

        /**
         * Missing keys fall back to defaults: strings become "", type becomes "image", isUploaded
         * becomes false, and uploadProgress and duration become 0. A null object returns a fresh
         * item whose strings stay null and whose type is "image".
         */
        static MediaItem fromJson(JSONObject o) {
            MediaItem item = new MediaItem();
            if (o == null) {
                return item;
            }
            item.localPath = o.optString("localPath");
            item.remoteUrl = o.optString("remoteUrl");
            item.thumbUrl = o.optString("thumbUrl");
            item.type = o.optString("type", "image");
            item.isUploaded = o.optBoolean("isUploaded", false);
            item.uploadProgress = o.optInt("uploadProgress", 0);
            item.duration = o.optLong("duration", 0);
            return item;
        }

        /**
         * The field order here must match the Parcel constructor below. The boolean travels as one
         * byte, 1 for true and 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.localPath);
            dest.writeString(this.remoteUrl);
            dest.writeString(this.thumbUrl);
            dest.writeString(this.type);
            dest.writeByte((byte) (this.isUploaded ? 1 : 0));
            dest.writeInt(this.uploadProgress);
            dest.writeLong(this.duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the fields in writeToParcel's order. Any nonzero byte is read as true.
         */
        protected MediaItem(Parcel in) {
            localPath = in.readString();
            remoteUrl = in.readString();
            thumbUrl = in.readString();
            type = in.readString();
            this.isUploaded = in.readByte() != 0;
            this.uploadProgress = in.readInt();
            this.duration = in.readLong();
        }

        public static final Creator<MediaItem> CREATOR =
                new Creator<MediaItem>() {
                    @Override
                    public MediaItem createFromParcel(Parcel source) {
                        return new MediaItem(source);
                    }

                    @Override
                    public MediaItem[] newArray(int size) {
                        return new MediaItem[size];
                    }
                };

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }
    }

    /**
     * Starts with an empty list so that getMediaList never returns null for a new instance.
     */
    public MixedMediaMessage() {
        mediaList = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and does not copy it, so later changes made by the caller
     * show in this message. A null argument is replaced by an empty list.
     */
    public MixedMediaMessage(String text, List<MediaItem> mediaList) {
        this.text = text;
        this.mediaList = mediaList == null ? new ArrayList<>() : mediaList;
    }

    /**
     * A missing text becomes "" and a missing flag becomes false. On a JSONException, text and
     * mediaList are reset to empty values. isUploading and any base fields parsed before the
     * failure keep what was read.
     */
    public MixedMediaMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObject);
            text = jsonObject.optString("text");
            isUploading = jsonObject.optBoolean("isUploading", false);
            mediaList = MediaItem.listFromJson(jsonObject.optJSONArray("mediaList"));
        } catch (JSONException e) {
            RLog.e("MixMediaMsg", "decode error", e);
            text = "";
            mediaList = new ArrayList<>();
        }
    }

    @Override
    public byte[] encode() {
        // Writes text as "" when it is null, so decoding always yields a non-null text. The
        // charset constant cannot fail, so this method never returns null.
        JSONObject jsonObj = super.getBaseJsonObject();

        try {
            jsonObj.put("text", text != null ? text : "");
            jsonObj.put("isUploading", isUploading);
            jsonObj.put("mediaList", MediaItem.listToJson(mediaList));
        } catch (JSONException e) {
            RLog.e("MixMediaMsg", "encode error", e);
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 给消息赋值。
     *
     * @param in 初始化传入的 Parcel
     */
    protected MixedMediaMessage(Parcel in) {
        // Reads base info, text, the item list and then the flag, mirroring writeToParcel. A list
        // that was written as null comes back null from createTypedArrayList.
        readFromBaseInfoParcel(in);
        text = in.readString();
        mediaList = in.createTypedArrayList(MediaItem.CREATOR);
        isUploading = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeString(text);
        // writeTypedList writes the element count and then each item through
        // MediaItem.writeToParcel. Changing MediaItem's parcel layout therefore changes this
        // message's layout too.
        dest.writeTypedList(mediaList);
        dest.writeByte((byte) (isUploading ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MixedMediaMessage> CREATOR =
            new Creator<MixedMediaMessage>() {

                @Override
                public MixedMediaMessage createFromParcel(Parcel source) {
                    return new MixedMediaMessage(source);
                }

                @Override
                public MixedMediaMessage[] newArray(int size) {
                    return new MixedMediaMessage[size];
                }
            };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the live list, so edits made by callers change what encode and writeToParcel send.
     */
    public List<MediaItem> getMediaList() {
        return mediaList;
    }

    /**
     * Stores the argument as given, including null. encode writes a null list as an empty array.
     */
    public void setMediaList(List<MediaItem> mediaList) {
        this.mediaList = mediaList;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }
}
