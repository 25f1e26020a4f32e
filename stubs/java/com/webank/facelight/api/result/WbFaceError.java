// Stand-in for the face verification SDK's error: a domain (which stage failed), a code, a short
// description for the user and the reason in detail.
package com.webank.facelight.api.result;

public class WbFaceError {
    public static final String DOMAIN_PARAMS = "params";
    public static final String DOMAIN_PROCESS = "process";

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "WbFaceError{domain=" + domain + ", code=" + code + ", desc=" + desc + ", reason=" + reason + "}";
    }
}
