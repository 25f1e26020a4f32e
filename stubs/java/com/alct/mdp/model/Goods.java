// Stand-in for the logistics platform SDK's signed goods line: name, whole quantity and unit.
package com.alct.mdp.model;

public class Goods {
    private String goodsName;
    private int quantity;
    private String unit;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
