/*
 * Describes one folder: its name, its path and a fileSize value, plus separate FileBean lists for
 * all files, images and videos. The lists start null and are set independently. Nothing here keeps
 * fileSize or the image and video lists in step with files.
 */
package com.im.bean;

import java.util.List;

public class FloderBean {
    private List<FileBean> files;
    private String floderName;
    private String floderPath;
    /**
     * Starts at 0 and changes only through setFileSize.
     */
    private int fileSize = 0;
    private List<FileBean> imageFiles;
    private List<FileBean> videosFiles;
    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public String getFloderName() {
        return floderName;
    }

    public void setFloderName(String floderName) {
        this.floderName = floderName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFloderPath() {
        return floderPath;
    }

    public void setFloderPath(String floderPath) {
        this.floderPath = floderPath;
    }

    public List<FileBean> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(List<FileBean> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<FileBean> getVideosFiles() {
        return videosFiles;
    }

    public void setVideosFiles(List<FileBean> videosFiles) {
        this.videosFiles = videosFiles;
    }
}
