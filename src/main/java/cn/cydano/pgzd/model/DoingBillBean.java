/*
 * A mutable record for one bill with no logic of its own; Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString that callers use.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class DoingBillBean {

    /**
     * Primitive int and double fields default to 0 when unset, so a zero cannot be told apart from
     * a missing value.
     */
    private int id;
    private String remark;
    private String delFlag;
    private int createById;
    /**
     * Times and dates are plain strings, so no format or ordering is enforced here.
     */
    private String createTime;
    private int updateById;
    private String updateTime;
    private String state;                               //订单状态
    private String orderNum;                            //订单号
    private String deliveryStartDate;
    private String deliveryEndDate;
    private int vehicleId;
    private String driver;
    private int driverId;
    private String tel;                                 //承运人电话
    private int companyId;
    /**
     * Some money fields are double and others are int, so only the double fields can hold
     * fractional amounts.
     */
    private double amount;
    private int cash;
    private int netPay;                                //回扣
    private int billPayment;            //运费
    private int debt;                   //在途垫款
    private String departureTime;
    private String receiver;
    private String origin ;
    private int totalOrder;
    private int totalNumber;
    private double totalWeight;
    private double totalVolume;
    private int lounLoading;
    private int crossing;
    private int crobridge;
    private int monthly;
    private int otherExpenses;
    private int totalFreight;
    private int totalCash;
    private int totalToPay;
    private double totalPayment;
    private int customFee1;
    private int customFee2;
    private int customFee3;
    private String isInsr;
    private String goodsTypeName;
    private double singlePrice;
    private double volume ;
    private String vehicleType;
    private String sendRegionCode;
    private String endRegionCode;
    private String sendAddress;
    private String endAddress;
    private String sendRegionName;
    private String endRegionName;
    private int shipperId;
    private String goodsName;
    private String vehicleLen;
    private double driverAmount;        //司机营运费
    private double dispatchWeight;      //调度值
    private String deliveryTime;            //发车时间
    private String sendAdressTel;
    private String receiveAddressTel;
    private int deliverId;
    private int receiverId;
    private double loadingVolume;
    private String codeFileUpload;
    private String valuationType;
    /**
     * An unset coordinate stays 0.0, which is itself a valid position.
     */
    private double consigneeLongitude;      //收货经度
    private double consigneeLatitude;       //收货纬度
    private double consignorLongitude;      //发货经度
    private double consignorLatitude;       //发货纬度

}
