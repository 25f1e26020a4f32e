/*
 * Holds one delivery mission as a flat record of strings, numbers and coordinates, plus nested
 * lists of goods rows and of consignee and consignor entries. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so the class has no logic of its own.
 */
package cn.cydano.pgzd.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class MissionDetailBean {

    private String orderNum;
    private String state;
    /**
     * Typed as Object, so any value fits; callers must check the runtime type before using it.
     */
    private Object receiveType;
    private Object receiveMan;
    private String receiverTel;
    private String receiveAddressTel;
    private String endRegionName;
    private String endAddress;
    private String carrierName;
    private String driver;
    private String driverTel;
    private String codeFileUpload;
    private String vehicleLicenceNo;
    private String deliveryDate;
    /**
     * Boxed Double can be null when unset, unlike primitive double fields such as amount, which
     * default to 0 and cannot tell absent from zero.
     */
    private Double loadingVolume;
    private Double unloadingVolume;
    private Object loadingTotal;
    private Object receiptDate;
    private Object unloadingTotal;
    private Object photoPath;
    private String goodsName;
    private Object goodsTypeName;
    private double permittedLoad;
    private Object dispatchTotal;
    private double amount;
    private String endRegionCode;
    private String sendRegionCode;
    private double driverAmount;
    private double volume;
    private Object volumeUnitId;
    private Object singleDispatchWeight;
    private Object singlePriceUnitId;
    private String singlePrice;
    private String vehicleType;
    private Object vehicleLenth;
    private String vehicleLen;
    private String loadingRemark;
    private String unloadingRemark;
    private String remark;
    private Object sendMan;
    private String sendAddressTel;
    private String sendAddress;
    private String sendRegionName;
    private String driverId;
    private double totalWeight;
    private double totalVolume;
    private String valuationType;
    /**
     * BigDecimal keeps coordinate digits exactly instead of rounding through binary floating
     * point.
     */
    private BigDecimal consigneeLongitude;
    private BigDecimal consigneeLatitude;
    private BigDecimal consignorLongitude;
    private BigDecimal consignorLatitude;
    /**
     * Each list is null until set, so callers must check for null before iterating.
     */
    private List<ListBean> list;
    private List<ConsigneeInfoListBean> consigneeInfoList;
    private List<ConsignorInfoListBean> consignorInfoList;
    private List<GoodsDetailListBean> goodsDetailList;

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * ListBean().
     */
    @Data
    public class ListBean {
        private int id;
        private int orderId;
        private String goodsName;
        private String carrierName;
        private double weight;
        private double volume;
    }

    @Data
    public class ConsigneeInfoListBean {
        private int id;
        /**
         * The generated equals uses BigDecimal.equals, which counts scale, so 1.0 and 1.00 make
         * two entries unequal.
         */
        private BigDecimal longitude;
        private BigDecimal latitude;
        private int sourceId;
        private String sourceNum;
        private int receiverId;
        private String receiverLinkman;
        private String receiverRegionName;
        private String receiverRegionCode;
        private String receiver;
        private String receiverTelPhone;
        private String receiverAddress;
        private String unloadTime;
    }

    @Data
    public class ConsignorInfoListBean {
        private int id;
        private BigDecimal longitude;
        private BigDecimal latitude;
        private int sourceId;
        private String sourceNum;
        private String sendAddress;
        private int deliverId;
        private String deliverLinkman;
        private String sendRegionName;
        private String sendRegionCode;
        private String deliver;
        private String deliverTelPhone;
        private String loadTime;
    }
}
