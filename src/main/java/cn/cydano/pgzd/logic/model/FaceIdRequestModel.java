/*
 * Collects the face-id request values through setters only, with no getters. App code can fill it
 * but not read it back; its fields are read reflectively, as by a JSON converter.
 */
package cn.cydano.pgzd.logic.model;

/**
 * Body of the face-id request.
 */
public class FaceIdRequestModel {

    private String orderNo;
    private String webankAppId;
    private String version;
    private String userId;
    /**
     * Nothing here computes or checks the signature; the string is passed through exactly as set.
     */
    private String sign;
    private String nonce;
    private String name;
    private String idNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setWebankAppId(String webankAppId) {
        this.webankAppId = webankAppId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
