package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * One bank of assets/bank.json: its code (value) and name (text).
 */
@Data
public class BankAllBean {
    private String value;
    private String text;
}
