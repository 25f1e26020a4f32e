/*
 * Carries one goods line of a waybill: identifiers, descriptive text fields, and BigDecimal
 * figures for ordered, loaded and unloaded quantity and weight, plus unit price and total. It is a
 * plain Serializable bean with one getter and setter per field, and no method here computes or
 * validates any value.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 运单列表子对象   Model
 */

public class GoodsDetailListBean implements Serializable {

    //订单号
    private Long orderId;
    //订单编号
    private String originOrderNo;
    //批次号
    private String batchNo;
    //货品类型
    private String goodsType;
    //货品名称
    private String goodsName;
    //规格型号
    private String goodsSize;
    //材质
    private String goodsMaterials;
    //产地
    private String placeOrigin;
    //单位
    private String quantityUnit;
    /**
     * Unit for the weight figures, held apart from quantityUnit so that counts and weights can use
     * different units.
     */
    private String weightUnit;
    //数量
    private BigDecimal quantity;
    //重量
    private BigDecimal weight;
    //单价
    private BigDecimal vatPrice;
    //总计
    private BigDecimal vatAmount;
    //实际装货数量
    private BigDecimal loadingQuantity;
    //实际装货重量
    private BigDecimal loadingWeight;
    //实际卸货数量
    private BigDecimal unloadingQuantity;
    //实际卸货重量
    private BigDecimal unloadingWeight;


    /**
     * Returns the boxed Long, so it is null until setOrderId is called; unboxing it into a long
     * before then throws NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOriginOrderNo() {
        return originOrderNo;
    }

    public void setOriginOrderNo(String originOrderNo) {
        this.originOrderNo = originOrderNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsMaterials() {
        return goodsMaterials;
    }

    public void setGoodsMaterials(String goodsMaterials) {
        this.goodsMaterials = goodsMaterials;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Stores the reference as given; BigDecimal is immutable, so sharing it with the caller cannot
     * change this bean later.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getVatPrice() {
        return vatPrice;
    }

    public void setVatPrice(BigDecimal vatPrice) {
        this.vatPrice = vatPrice;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    /**
     * Stored as given, not derived: nothing here checks it against vatPrice times quantity or
     * weight, so a price of 10 and a quantity of 3 with an amount of 25 is kept unchanged.
     */
    public void setVatAmount(BigDecimal vatAmount) {
        this.vatAmount = vatAmount;
    }

    public BigDecimal getLoadingQuantity() {
        return loadingQuantity;
    }

    /**
     * Loading and unloading figures are independent fields; no code here compares them with
     * quantity or weight, or with each other.
     */
    public void setLoadingQuantity(BigDecimal loadingQuantity) {
        this.loadingQuantity = loadingQuantity;
    }

    public BigDecimal getLoadingWeight() {
        return loadingWeight;
    }

    public void setLoadingWeight(BigDecimal loadingWeight) {
        this.loadingWeight = loadingWeight;
    }

    public BigDecimal getUnloadingQuantity() {
        return unloadingQuantity;
    }

    public void setUnloadingQuantity(BigDecimal unloadingQuantity) {
        this.unloadingQuantity = unloadingQuantity;
    }

    /**
     * Null until set, like every BigDecimal field here, so callers summing weights must handle
     * that case.
     */
    public BigDecimal getUnloadingWeight() {
        return unloadingWeight;
    }

    public void setUnloadingWeight(BigDecimal unloadingWeight) {
        this.unloadingWeight = unloadingWeight;
    }
}
