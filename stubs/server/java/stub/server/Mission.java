// Stand-in for the app's server: one loading list (mission) of a driver. Field names are the JSON
// names of the app's OrderBean / MissionDetailBean; the place fields those beans carry at the top
// level are taken from the first consignor and consignee when answering (MissionApi.view).
package stub.server;

import java.util.ArrayList;
import java.util.List;

public class Mission {

    public static final String DISPATCHED = "0";    // 已调度
    public static final String TO_LOAD = "1";       // 待装车
    public static final String LOADED = "2";        // 运输中
    public static final String ARRIVED = "3";       // 已到达
    public static final String SIGNED = "4";        // 已签收
    public static final String CONFIRMED = "5";     // 已确认
    public static final String CANCELLED = "6";     // cancelled by the driver
    public static final String TO_LOAD_AGAIN = "8"; // 待装车 (shown like "1")

    public int id;
    public String orderNum;
    public String state;
    public int driverId;
    public String vehicleLicenceNo;
    public String carrierName;
    public String shipperName;
    public String goodsName;
    public String goodsTypeName;
    public String vehicleType;
    public String vehicleLen;
    public double permittedLoad;
    public double totalWeight;
    public double totalVolume;
    public Double loadingVolume;
    public Double unloadingVolume;
    public double amount;
    public double driverAmount;
    public double singlePrice;
    public String valuationType;
    public String deliveryDate;
    public String deliveryTime;
    public String createTime;
    public String remark;
    public String loadingRemark;
    public String unloadingRemark;
    public String codeFileUpload;                  // the loading slip
    public String photoPath;                       // the unloading slip
    public String loadingPhotoPath;                // driver and truck at loading
    public String loadingOtherPhotoPath;           // more loading pictures, comma-separated
    public String unloadingPhotoPath;
    public String unloadingOtherPhotoPath;
    public String cancelRemark;
    public String cancelTime;
    public List<Consignor> consignorInfoList = new ArrayList<>();
    public List<Consignee> consigneeInfoList = new ArrayList<>();
    public List<Goods> goodsDetailList = new ArrayList<>();

    /** A loading place. */
    public static class Consignor {
        public int id;
        public String deliver;
        public String deliverLinkman;
        public String deliverTelPhone;
        public String sendRegionName;
        public String sendRegionCode;
        public String sendAddress;
        public double latitude;
        public double longitude;
        public String loadTime;
    }

    /** An unloading place. */
    public static class Consignee {
        public int id;
        public String receiver;
        public String receiverLinkman;
        public String receiverTelPhone;
        public String receiverRegionName;
        public String receiverRegionCode;
        public String receiverAddress;
        public Double latitude;             // null: a place the server has no position for
        public Double longitude;
        public String unloadTime;
    }

    /**
     * One line of goods. The loading figures start as the planned ones (set when the mission is
     * executed if still null), the unloading ones as the loaded ones (LoadingApi).
     */
    public static class Goods {
        public String goodsName;
        public String goodsType;
        public String goodsSize;
        public String goodsMaterials;
        public String placeOrigin;
        public String quantityUnit;
        public String weightUnit;
        public Double quantity;
        public Double weight;
        public Double loadingQuantity;
        public Double loadingWeight;
        public Double unloadingQuantity;
        public Double unloadingWeight;
    }
}
