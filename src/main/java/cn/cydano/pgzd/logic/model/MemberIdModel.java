package cn.cydano.pgzd.logic.model;

/**
 * Body naming the member (userType "2" = driver), optionally filtered by bank name.
 */
public class MemberIdModel {

    private String memberId;
    private String userType;
    private String bankName;

    public MemberIdModel(String memberId, String userType) {
        this.memberId = memberId;
        this.userType = userType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
