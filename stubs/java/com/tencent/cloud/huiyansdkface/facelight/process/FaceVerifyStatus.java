// Stand-in for the face verification SDK's status holder; only its Mode (kind of liveness check) is
// used. The stand-in accepts any mode and checks nothing with it.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
