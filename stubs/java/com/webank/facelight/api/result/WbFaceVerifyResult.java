// Stand-in for the face verification SDK's result: success, or failure with its error; the order
// number of the verification it answers.
package com.webank.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final String orderNo;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String orderNo, WbFaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /** Null on success. */
    public WbFaceError getError() {
        return error;
    }
}
