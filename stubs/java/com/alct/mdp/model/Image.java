// Stand-in for the logistics platform SDK's uploaded photo: name, extension, base64 data, where and
// when it was taken (Baidu coordinates).
package com.alct.mdp.model;

/**
 * Each setter stores its argument unchanged and each getter returns it, with no check of the
 * base64 data, the extension or the date text; unset coordinates read 0.0.
 */
public class Image {
    private String fileName;
    private String fileExt;
    private String fileData;
    private String location;
    private String imageTakenDate;
    private double baiduLatitude;
    private double baiduLongitude;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImageTakenDate() {
        return imageTakenDate;
    }

    public void setImageTakenDate(String imageTakenDate) {
        this.imageTakenDate = imageTakenDate;
    }

    public double getBaiduLatitude() {
        return baiduLatitude;
    }

    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public double getBaiduLongitude() {
        return baiduLongitude;
    }

    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }
}
