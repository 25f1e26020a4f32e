/*
 * Holds one weighing record as a plain mutable bean: bill, material, vehicle, driver, weighing
 * times, and tare, net and gross weights.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor,
 * because no field is final.
 */
@Data
public class PoundDataBean {
    //进料：forBillID
    //非进料：billCode
    private String forBillCode;
    //forBillId
    private int billId;
    //物料名称
    private String materialName;
    //接料单位
    private String receivingUnit;
    //发料单位
    private String forwardingUnit;
    //车牌号
    private String carNum;
    //物料指令
    private String mtrlOrderNo;
    //司机姓名
    private String driverName;
    //司机电话
    private String driverPhone;
    //过磅类型
    private String measurementType;
    //过磅方式
    private String measurementTypeName;
    //过磅类型
    private int type;
    private String typeName;

    private String waybillNo;  //运单号
    private String weightNo;   //过磅唯一号
    /**
     * Lombok only capitalizes the first letter, so the accessor is getHeavY_CAR_WEIGHT_ROOM, and
     * the emptY_ fields follow the same pattern.
     */
    private String heavY_CAR_WEIGHT_ROOM;
    private String carMeasurePlace;
    private String carMeasurePlaceDescr; //称重地点
    private String carMeasureTime; //重车过磅时间
    private String empCarMeasureTime; //空车过磅时间
    private String carMeasureByDescr; //称重人

    /**
     * Primitive fields default to 0 when unset, so a missing weight cannot be told apart from a
     * real zero.
     */
    private double tareWt;
    private double netWt;
    private double grossWt;
    private String supplierName;
    private int supplierId;

    //当前操作
    private String operateFlag;
    //操作名称
    private String operateFlagName;
    //空车信息
    private String emptY_CAR_SERIAL_NUMBER;
    private String emptY_CAR_REMARK;

    /**
     * This is an int, unlike netWt, so it cannot hold a fractional weight such as 12.5.
     */
    private int totalNetWeight;//当前的净重

    private String feedingTime; //进料时间
    private String remark;  //备注

}
