package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * One bank card bound to the driver; state "0" marks the default card.
 */
@Data
public class BankCardBean {
    private long id;
    private String bankName;
    private String cardNum;
    private String state;
}
