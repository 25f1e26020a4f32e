/*
 * Holds the details of one transport task as a plain data bean. Lombok generates getters, setters,
 * toString, equals and hashCode from the fields, so equality compares every field, nested lists
 * included. Three nested beans model the goods lines, consignee entries and consignor entries held
 * in the task's lists.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class TaskDetailBean {

    private String remark;
    private String orderNum;
    private String shippingAddress;
    private String receivingAddress;
    /**
     * This amount and the other primitive doubles and ints read as zero when never set, so zero
     * cannot be told apart from absent.
     */
    private double productMaintainAmount;
    private String carriage;
    private String len;
    private String valuationType;
    private double prixReference;
    private double minAmount;
    private double maxAmount;
    private String sendCarEndDate;
    private double freight;
    private String totalGoodsName;
    private int totalNumber;
    private double totalWeight;
    private double totalVolume;
    private String senderCodeName;
    private String lengthStr;
    private String typeStr;
    private String consigneeCodeName;
    private int quoteNum;
    /**
     * Coordinates are BigDecimal, so they stay null when unset, and the generated equals treats
     * 1.0 and 1.00 as different.
     */
    private BigDecimal consigneeLongitude;
    private BigDecimal consigneeLatitude;
    private BigDecimal consignorLongitude;
    private BigDecimal consignorLatitude;
    /**
     * The generated setters store the list reference passed in, so later changes to that list show
     * through this bean.
     */
    private List<SourceDTOSBean> sourceDTOS;
    private List<SourceConsigneeInfoListBean> sourceConsigneeInfoList;
    private List<SourceConsignorInfoListBean> sourceConsignorInfoList;

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class SourceDTOSBean implements Serializable {

        private int id;
        private String goodsName;
        private int typeId;
        private String specification;
        private String model;
        private String packing;
        private int number;
        private double weight;
        private double volume;
    }


    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class SourceConsigneeInfoListBean implements Serializable {

        private int id;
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

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class SourceConsignorInfoListBean implements Serializable {
        private int id;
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
