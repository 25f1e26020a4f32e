// Stand-in for the face verification SDK's entry point (WbCloudFaceVerifySdk). A plain replacement
// with no camera and no network: initSdk reads the InputData under the Bundle key "inputData" and
// logs in when faceId, sign, nonce, orderNo, userId and appId are all non-empty, else reports
// onLoginFailed; startWbFaceVerifySdk then reports a successful result for the data that logged in
// (each login serves one verification) and a failure when nothing is logged in. The page and voice
// options of the Bundle are ignored. Callbacks run at once on the calling thread.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    public static final String INPUT_DATA = "inputData";

    /** What a verification is for, as the caller got it from its server. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static WbCloudFaceVerifySdk instance;

    // The data of the last successful login, until a verification uses it.
    private InputData loggedIn;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        loggedIn = null;
        Object input = data == null ? null : data.getSerializable(INPUT_DATA);
        if (!(input instanceof InputData)) {
            listener.onLoginFailed(new WbFaceError(WbFaceError.DOMAIN_PARAMS, "11000",
                    "传入参数有误", "no InputData under the key " + INPUT_DATA));
            return;
        }
        InputData in = (InputData) input;
        String missing = isEmpty(in.faceId) ? "faceId" : isEmpty(in.sign) ? "sign" : isEmpty(in.nonce) ? "nonce"
                : isEmpty(in.orderNo) ? "orderNo" : isEmpty(in.userId) ? "userId" : isEmpty(in.appId) ? "appId" : null;
        if (missing != null) {
            listener.onLoginFailed(new WbFaceError(WbFaceError.DOMAIN_PARAMS, "11001",
                    "传入参数有误", missing + " is empty"));
            return;
        }
        loggedIn = in;
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData in = loggedIn;
        loggedIn = null;
        if (in == null) {
            listener.onFinish(new WbFaceVerifyResult(false, null, new WbFaceError(WbFaceError.DOMAIN_PROCESS,
                    "12000", "人脸认证失败，请重新核验", "not logged in, call initSdk first")));
            return;
        }
        listener.onFinish(new WbFaceVerifyResult(true, in.orderNo, null));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
