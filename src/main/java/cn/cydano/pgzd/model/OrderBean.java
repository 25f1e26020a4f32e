package cn.cydano.pgzd.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields.
 */
@Data
public class OrderBean implements Serializable {
    /**
     * id : 0
     * remark :
     * state :
     * driver :
     * driverId : 0
     * tel :
     * amount : 0.0
     * driverAmount : 0.0
     * totalOrder : 0
     * totalNumber : 0
     * totalWeight : 0.0
     * totalVolume : 0.0
     * loadingVolume : null
     * unloadingVolume : null
     * carrierName :
     * vehicleLicenceNo :
     * permittedLoad : 0.0
     * sendRegion :
     * endRegion :
     * orderNum :
     * deliveryStartDate :
     * singlePrice : 0.0
     * volume : 0.0
     * vehicleType :
     * vehicleLenth :
     * sendRegionName :
     * endRegionName :
     * goodsName :
     * singleDispatchWeight : 0.0
     * deliveryTime :
     * deliveryPlanId : 0
     * shipperName :
     * consigneeLongitude : 0.0
     * consigneeLatitude : 0.0
     * consignorLongitude : 0.0
     * consignorLatitude : 0.0
     */

    private int id;
    private String remark;
    private String state;
    private String driver;
    /**
     * Primitive fields fall back to 0 or 0.0 when a value is absent, so zero cannot be told apart
     * from missing.
     */
    private int driverId;
    private String tel;
    private double amount;
    private double driverAmount;
    private int totalOrder;
    private int totalNumber;
    private double totalWeight;
    private double totalVolume;
    /**
     * Boxed, unlike the other amounts, so a missing volume stays null; unbox only after a null
     * check.
     */
    private Double loadingVolume;
    private Double unloadingVolume;
    private String carrierName;
    private String vehicleLicenceNo;
    private double permittedLoad;
    private String sendRegion;
    private String endRegion;
    private String orderNum;
    private String deliveryStartDate;
    private double singlePrice;
    private double volume;
    private String vehicleType;
    private String vehicleLenth;
    private String sendRegionName;//始发地
    private String endRegionName;//目的地
    private String goodsName;//物品名称
    private double singleDispatchWeight;//单次配载重量
    private String deliveryTime;//交货时间
    private int deliveryPlanId;
    private String shipperName;//发货方
    private double consigneeLongitude;
    private double consigneeLatitude;
    private double consignorLongitude;
    private double consignorLatitude;
}
