/*
 * Write-only body that carries the user id and a nonce string for the face-sign request.
 */
package cn.cydano.pgzd.logic.model;

/**
 * Body of the face-sign request.
 */
public class FaceSignRequestModel {

    private String userId;
    private String nonceStr;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }
}
