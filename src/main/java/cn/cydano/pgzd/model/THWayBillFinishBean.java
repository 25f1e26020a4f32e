package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * Lombok exposes isAssemble as isAssemble() and setAssemble(). Nothing keeps waybillStateVal in
 * step with waybillState; each setter changes only its own field.
 */
@Data
public class THWayBillFinishBean {
    private int id;
    //承运部门
    private String carrierName;
    //运输方式
    private int shippingType;

    //标识是否集结
    private boolean isAssemble;

    //发运编号
    private String billCode;

    //运单号
    private String waybillCode;

    //车牌号
    private String carNum;

    //预计件数
    private double estimatedNum;

    //制单人
    private String createName;

    //运单状态
    private int waybillState;
    //运单状态
    private String waybillStateVal;
    //总重量
    private double totalWeight;
    //仓库号
    private int wareHouse;

}
