/*
 * Holds three strings (member id, auth code and origin) in a mutable bean with the default
 * constructor; setters store values as given, null included, and getters return them unchanged.
 */
package cn.cydano.pgzd.logic.model;

public class OpenBankReqModel {

    private String memberId;
    private String authCode;
    private String originEnum;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOriginEnum() {
        return originEnum;
    }

    public void setOriginEnum(String originEnum) {
        this.originEnum = originEnum;
    }
}
