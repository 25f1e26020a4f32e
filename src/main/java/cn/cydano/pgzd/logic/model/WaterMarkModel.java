/*
 * Write-only upload body that is filled through setters and read reflectively, as by a JSON
 * converter. It has the same five fields as OrcPicUploadModel.
 */
package cn.cydano.pgzd.logic.model;

/**
 * Body of a watermarked picture upload: the picture as base64 in content.
 */
public class WaterMarkModel {

    private String memberId;
    private String content;
    private String fileName;
    private String fileType;
    private String token;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The whole picture goes here as base64 text, which is about a third larger than the raw
     * bytes.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
