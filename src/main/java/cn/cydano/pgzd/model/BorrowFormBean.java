/*
 * Serializable borrow-form record; Lombok @Data generates getters, setters, equals, hashCode and
 * toString from these fields.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class BorrowFormBean implements Serializable {
    private String goodsName;          //货物名称
    /**
     * Volume, weight and money are held as text, so callers must parse them before arithmetic.
     */
    private String volume;             //体积
    private String totalWeight;          //总重量
    private String borrowPName;         //供货单位
    private String borrowPNameLid;       //供货单位code
    private String borrowFormCode;   //借料单号
    private String borrowFormName;   //借料单标题
    private String borrowFormState; //借料单状态
    private String borrowMoneyGive; //钱数
    /**
     * Lombok names this boolean's accessors isIscheck and setIscheck.
     */
    private boolean ischeck;

}
