/*
 * Serializable data holder for a waybill record, with Lombok @Data generating accessors, equals,
 * hashCode and toString; it nests a list of detail rows and one queue-info object.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class THWayBillIngBean implements Serializable {

    private int id;
    private String carrierName;
    private int shippingType;
    private String waybillKey;
    /**
     * For a boolean field named with an "is" prefix, Lombok generates isAssemble() and
     * setAssemble().
     */
    private boolean isAssemble;
    private String billCode;
    private String waybillCode;
    private String carNum;
    private double estimatedNum;
    private String createName;
    private int wareHouse;
    private int waybillState;
    private String waybillStateVal;
    private String loadingPoint;
    private double totalWeight;
    private int queueNum;
    private QueueInfo queueInfo;
    private String loadingPointString;
    private String applyTime;
    /**
     * Same Lombok naming applies: isLongQueue() and setLongQueue().
     */
    private boolean isLongQueue;
    private List<WaybillDetailList> waybillDetailList;
    private String entrance ;
    private String closeLoadingPoint;
    @Data
    public class WaybillDetailList implements Serializable {
        private int waybillId;
        private String prouctName;
        private String waybillKey;
        private double weight;
        private double thick;
        private int wareHouse;

    }
@Data
    public class QueueInfo implements Serializable {
        private int queueNumber;
        private String numberStr;
        private List<String> loadingTypeAll;
        private int warehouseType;
        private String warehouseString;
        private String loadingTypeAllString;
    }



}
