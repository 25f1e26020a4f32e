/*
 * Immutable holder for one picked image: its file path, the Base64 text made from that file, and
 * its file name, each set once in the constructor.
 */
package cn.cydano.pgzd.logic.model;

public class CameraChoosePicModel {
    private final String imgPath;
    private final String base64Pic;
    private final String imgName;

    public CameraChoosePicModel(String imgPath, String base64Pic, String imgName) {
        this.imgPath = imgPath;
        this.base64Pic = base64Pic;
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getBase64Pic() {
        return base64Pic;
    }

    public String getImgName() {
        return imgName;
    }
}
