/*
 * Holds one waybill's details as plain data: top-level state, queue number and code, plus nested
 * delivery, queue, out-stock, logistics and product records, with no logic linking them.
 */
package cn.cydano.pgzd.model;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; for the boolean isAssemble the
 * accessors are isAssemble() and setAssemble().
 */
@Data
public class KcbWayBillDetail {

    /**
     * 合版标志
     */
    private boolean isAssemble;
    private int waybillState;
    private int queueNum;
    private String waybillCode;
    /**
     * Separate from the wareHouse fields in QueueInfo and DeliveryInfo; nothing here keeps them in
     * step.
     */
    private int wareHouse;
    private DeliveryInfo deliveryInfo;
    private List<String> prompt;
    /**
     * 队列信息
     */
    private QueueInfo queueInfo;
    //单品码列表
    private List<OutStackInfo> outStackInfo;
    //物流信息
    private List<Logisticsinfo> logisticsinfo;
    private List<WaybillDetails> waybillDetails;


    /**
     * Like every nested type here, a non-static inner class, so creating one needs an enclosing
     * KcbWayBillDetail instance.
     */
    @Data
    public class QueueInfo {
        private int wareHouse;
        private String loadingPoint;
        private String loadingPointString;
        private String numberStr;
    }


    @Data
    public class DeliveryInfo {
        private String billCode;
        private String carNum;
        private double estimatedNum;
        private String createName;
        private int shippingType;
        private String carrierName;
        private int wareHouse;
        /**
         * Kept as plain strings; no date format is checked here.
         */
        private String startDate;
        private String endDate;
    }

    @Data
    public class OutStackInfo {
        private int id;
        private String waybillProductCode;
        private String contractItemCode;
        private int numberTotal;
        private double weightTotal;
    }


    @Data
    public class Logisticsinfo {
        private String timeVal;
        private String msg;
    }

    @Data
    public class WaybillDetails {

        private String contractItemCode;
        private String productName;
        private String shopSign;
        private String spec;
        private double weight;
    }


}
