/*
 * Holds the fields of one historical order's details. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString that read and write them.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * 历史订单详情
 */
@Data
public class HistoryOrderDetailBean {

    /**
     * This and unloadingVolume are boxed Double, unlike the other amounts, so they can be null
     * when absent, while the primitive doubles default to 0.
     */
    private Double loadingVolume;
    private Double unloadingVolume;
    private double actualAmount;
    private String endAddress;
    private String endRegionName;
    private double estimateAmount;
    private String goodsName;
    private String codeFileUpload;
    private String photoPath;
    private int id;
    private String orderNum;
    private String sendAddress;
    private String sendRegionName;
    private double settlementWeight;
    private double singleDispatchWeight;
    private double dispatchWeight;
    private double totalFreight;
    private double singlePrice;
    private double driverAmount;
    private String vehicleLenth;
    private String state;
    private double vehicleLen;
    private String vehicleType;
    private String remark;
    private String loadingRemark;
    private String unloadingRemark;
}
