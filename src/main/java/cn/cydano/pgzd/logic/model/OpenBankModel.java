package cn.cydano.pgzd.logic.model;

/**
 * A bank branch: its name and union line number.
 */
public class OpenBankModel {

    private String bankName;
    private String unionLineNumber;

    public String getBankName() {
        return bankName;
    }

    public String getUnionLineNumber() {
        return unionLineNumber;
    }
}
