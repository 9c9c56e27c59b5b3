/*
 * Mutable model of one local image or video, with path, type, duration in raw and text form,
 * selection order, a position key and attached text.
 */
package com.im.bean;

import java.io.Serializable;

/**
 * 本地图片/视频文件；经 Intent 与 EventBus 传递
 */
public class FileBean implements Serializable {

    private String filePath;
    /** 0 图片，1 视频 */
    private int type;
    private String fileName;
    /** 视频时长（毫秒） */
    private long time;
    /**
     * The duration text is set on its own, and setTime does not update it, so callers keep the two
     * in step.
     */
    private String timeTxT;
    /** 选中序号，0 为未选中 */
    private int selectedNum;
    /**
     * Serialization covers this field too: if key is non-null and PostionBean isn't Serializable,
     * writing a FileBean throws NotSerializableException.
     */
    private PostionBean key;
    /** 发布时附带的文字 */
    private String conent;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeTxT() {
        return timeTxT;
    }

    public void setTimeTxT(String timeTxT) {
        this.timeTxT = timeTxT;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public PostionBean getKey() {
        return key;
    }

    public void setKey(PostionBean key) {
        this.key = key;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }
}
