package cn.cydano.pgzd.logic.model;

/**
 * Card check answer: the bank's code and the card type.
 */
public class BankModel {

    private String bank;
    private String cardType;

    public String getBank() {
        return bank;
    }

    public String getCardType() {
        return cardType;
    }
}
