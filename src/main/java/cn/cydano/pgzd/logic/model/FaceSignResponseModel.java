package cn.cydano.pgzd.logic.model;

/**
 * Signatures from the server: sign for the face-id request, nonceSign for the SDK.
 */
public class FaceSignResponseModel {

    private String sign;
    private String nonceSign;

    public String getSign() {
        return sign;
    }

    public String getNonceSign() {
        return nonceSign;
    }
}
