package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * Body of a picture upload: the picture as base64 in content.
 */
@Data
public class OrcPicUploadModel {
    private String memberId;
    private String content;
    private String fileName;
    private String fileType;
    private String token;
}
