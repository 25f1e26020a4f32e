/*
 * Holds one order's detail record as plain mutable fields. These cover order header values, sender
 * and receiver addresses with coordinates, driver and vehicle data, and three lists of nested
 * entry records. Every field is private and reached only through its own getter and setter, which
 * read or write it directly with no validation, conversion or derived values, so the object holds
 * exactly what was last set. No accessor depends on another, so calls can come in any order. An
 * unset field keeps the Java default: null for String, Object, Double, BigDecimal and List fields,
 * and 0 or 0.0 for int and double fields. The three nested types are inner, non-static classes, so
 * each of their instances belongs to an enclosing MissionDetailBean.
 */
package io.dcloud.uniplugin.model;

import java.math.BigDecimal;
import java.util.List;

public class MissionDetailBean {

    /**
     * orderNum and state are free text; nothing here checks a format or limits state to a fixed
     * set of values, so any string, including null or empty, is kept as given.
     */
    private String orderNum;//订单号
    private String state;//订单状态
    /**
     * Fields typed Object accept a value of any type with no check. Readers must test with
     * instanceof or cast before use, and a wrong cast fails with ClassCastException where the
     * value is read, not where it was set.
     */
    private Object receiveType;
    private Object receiveMan;
    /**
     * receiverTel and receiveAddressTel are separate fields; setting one leaves the other as it
     * was.
     */
    private String receiverTel;//收货人电话
    private String receiveAddressTel;//收货电话
    private String endRegionName;//目的地
    private String endAddress;//目的地址
    private String carrierName;//承运公司
    private String driver;
    private String driverTel;
    /**
     * codeFileUpload is held as a plain string; the bean neither loads nor checks what it refers
     * to.
     */
    private String codeFileUpload;//二维码图片
    private String vehicleLicenceNo;//车牌号
    /**
     * deliveryDate is text, not a date type, so no parsing or format check happens when it is set.
     */
    private String deliveryDate;//发货日期
    /**
     * loadingVolume and unloadingVolume are boxed Double, so they stay null until set, unlike the
     * primitive double fields, which read 0.0. Assigning a null result of their getters to a
     * double variable throws NullPointerException on unboxing.
     */
    private Double loadingVolume;//装货体积
    private Double unloadingVolume;//卸货体积
    private Object loadingTotal;
    private Object receiptDate;
    private Object unloadingTotal;
    private Object photoPath;//签收图片
    private String goodsName;//货物名称
    private Object goodsTypeName;
    /**
     * permittedLoad is a primitive double and cannot be null. An unset value and a real zero both
     * read 0.0, so a caller cannot tell the two cases apart.
     */
    private double permittedLoad;//允许载重
    private Object dispatchTotal;
    private double amount;
    private String endRegionCode;//收货地址编码
    private String sendRegionCode;//发货地址编码
    private double driverAmount;
    /**
     * volume is independent of totalVolume, loadingVolume, unloadingVolume and the ListBean
     * volumes, and nothing sums or copies between them. For example, two ListBean entries of 1.5
     * and 2.0 leave totalVolume at whatever was last set, not 3.5.
     */
    private double volume;
    private Object volumeUnitId;
    private Object singleDispatchWeight;
    private Object singlePriceUnitId;
    /**
     * singlePrice is stored as text while amount and driverAmount are double; no conversion or
     * calculation links them here.
     */
    private String singlePrice;
    private String vehicleType;//车型
    /**
     * vehicleLenth (Object) and vehicleLen (String) are distinct fields; a setter on one never
     * updates the other.
     */
    private Object vehicleLenth;
    private String vehicleLen;//车长
    private String loadingRemark;
    private String unloadingRemark;
    private String remark;
    private Object sendMan;
    private String sendAddressTel;//发货地址电话
    private String sendAddress;//发货地址
    private String sendRegionName;//发货地点
    private String driverId;
    /**
     * totalWeight is not derived from the ListBean weights; it holds only what setTotalWeight
     * stored, or 0.0 if never set.
     */
    private double totalWeight;//货物重量
    private double totalVolume;//货物体积
    private String valuationType;
    /**
     * The coordinates are BigDecimal, so they keep the exact decimal digits they were given
     * instead of a binary double approximation, and they are null until set. These top-level
     * values are separate from the longitude and latitude inside each consignee and consignor
     * entry.
     */
    private BigDecimal consigneeLongitude;
    private BigDecimal consigneeLatitude;
    private BigDecimal consignorLongitude;
    private BigDecimal consignorLatitude;
    /**
     * The three lists are null until set, so callers must null-check before iterating. A null list
     * and an empty list are different states, and the bean keeps whichever one it was given.
     */
    private List<ListBean> list;
    private List<ConsigneeInfoListBean> consigneeInfoList;
    private List<ConsignorInfoListBean> consignorInfoList;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Object getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Object receiveType) {
        this.receiveType = receiveType;
    }

    public Object getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(Object receiveMan) {
        this.receiveMan = receiveMan;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getReceiveAddressTel() {
        return receiveAddressTel;
    }

    public void setReceiveAddressTel(String receiveAddressTel) {
        this.receiveAddressTel = receiveAddressTel;
    }

    public String getEndRegionName() {
        return endRegionName;
    }

    public void setEndRegionName(String endRegionName) {
        this.endRegionName = endRegionName;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getCodeFileUpload() {
        return codeFileUpload;
    }

    public void setCodeFileUpload(String codeFileUpload) {
        this.codeFileUpload = codeFileUpload;
    }

    public String getVehicleLicenceNo() {
        return vehicleLicenceNo;
    }

    public void setVehicleLicenceNo(String vehicleLicenceNo) {
        this.vehicleLicenceNo = vehicleLicenceNo;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Returns the boxed value as stored, which may be null; see the field note on unboxing.
     */
    public Double getLoadingVolume() {
        return loadingVolume;
    }

    public void setLoadingVolume(Double loadingVolume) {
        this.loadingVolume = loadingVolume;
    }

    public Double getUnloadingVolume() {
        return unloadingVolume;
    }

    public void setUnloadingVolume(Double unloadingVolume) {
        this.unloadingVolume = unloadingVolume;
    }

    public Object getLoadingTotal() {
        return loadingTotal;
    }

    public void setLoadingTotal(Object loadingTotal) {
        this.loadingTotal = loadingTotal;
    }

    public Object getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(Object receiptDate) {
        this.receiptDate = receiptDate;
    }

    public Object getUnloadingTotal() {
        return unloadingTotal;
    }

    public void setUnloadingTotal(Object unloadingTotal) {
        this.unloadingTotal = unloadingTotal;
    }

    public Object getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(Object photoPath) {
        this.photoPath = photoPath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Object getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(Object goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public double getPermittedLoad() {
        return permittedLoad;
    }

    /**
     * No range check is applied, so negative, infinite or NaN values are stored unchanged.
     */
    public void setPermittedLoad(double permittedLoad) {
        this.permittedLoad = permittedLoad;
    }

    public Object getDispatchTotal() {
        return dispatchTotal;
    }

    public void setDispatchTotal(Object dispatchTotal) {
        this.dispatchTotal = dispatchTotal;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Accepts any double, including negative or NaN, and no other amount field is adjusted to
     * match.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getEndRegionCode() {
        return endRegionCode;
    }

    public void setEndRegionCode(String endRegionCode) {
        this.endRegionCode = endRegionCode;
    }

    public String getSendRegionCode() {
        return sendRegionCode;
    }

    public void setSendRegionCode(String sendRegionCode) {
        this.sendRegionCode = sendRegionCode;
    }

    public double getDriverAmount() {
        return driverAmount;
    }

    public void setDriverAmount(double driverAmount) {
        this.driverAmount = driverAmount;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public Object getVolumeUnitId() {
        return volumeUnitId;
    }

    public void setVolumeUnitId(Object volumeUnitId) {
        this.volumeUnitId = volumeUnitId;
    }

    public Object getSingleDispatchWeight() {
        return singleDispatchWeight;
    }

    public void setSingleDispatchWeight(Object singleDispatchWeight) {
        this.singleDispatchWeight = singleDispatchWeight;
    }

    public Object getSinglePriceUnitId() {
        return singlePriceUnitId;
    }

    public void setSinglePriceUnitId(Object singlePriceUnitId) {
        this.singlePriceUnitId = singlePriceUnitId;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Object getVehicleLenth() {
        return vehicleLenth;
    }

    public void setVehicleLenth(Object vehicleLenth) {
        this.vehicleLenth = vehicleLenth;
    }

    public String getVehicleLen() {
        return vehicleLen;
    }

    public void setVehicleLen(String vehicleLen) {
        this.vehicleLen = vehicleLen;
    }

    public String getLoadingRemark() {
        return loadingRemark;
    }

    public void setLoadingRemark(String loadingRemark) {
        this.loadingRemark = loadingRemark;
    }

    public String getUnloadingRemark() {
        return unloadingRemark;
    }

    public void setUnloadingRemark(String unloadingRemark) {
        this.unloadingRemark = unloadingRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getSendMan() {
        return sendMan;
    }

    public void setSendMan(Object sendMan) {
        this.sendMan = sendMan;
    }

    public String getSendAddressTel() {
        return sendAddressTel;
    }

    public void setSendAddressTel(String sendAddressTel) {
        this.sendAddressTel = sendAddressTel;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendRegionName() {
        return sendRegionName;
    }

    public void setSendRegionName(String sendRegionName) {
        this.sendRegionName = sendRegionName;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so sharing the reference cannot alter
     * this bean's coordinate.
     */
    public BigDecimal getConsigneeLongitude() {
        return consigneeLongitude;
    }

    public void setConsigneeLongitude(BigDecimal consigneeLongitude) {
        this.consigneeLongitude = consigneeLongitude;
    }

    public BigDecimal getConsigneeLatitude() {
        return consigneeLatitude;
    }

    public void setConsigneeLatitude(BigDecimal consigneeLatitude) {
        this.consigneeLatitude = consigneeLatitude;
    }

    public BigDecimal getConsignorLongitude() {
        return consignorLongitude;
    }

    public void setConsignorLongitude(BigDecimal consignorLongitude) {
        this.consignorLongitude = consignorLongitude;
    }

    public BigDecimal getConsignorLatitude() {
        return consignorLatitude;
    }

    public void setConsignorLatitude(BigDecimal consignorLatitude) {
        this.consignorLatitude = consignorLatitude;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up
     * here. Passing null puts the field back to the unset state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ConsigneeInfoListBean> getConsigneeInfoList() {
        return consigneeInfoList;
    }

    public void setConsigneeInfoList(List<ConsigneeInfoListBean> consigneeInfoList) {
        this.consigneeInfoList = consigneeInfoList;
    }

    public List<ConsignorInfoListBean> getConsignorInfoList() {
        return consignorInfoList;
    }

    public void setConsignorInfoList(List<ConsignorInfoListBean> consignorInfoList) {
        this.consignorInfoList = consignorInfoList;
    }

    /**
     * ListBean is an inner class, so code outside MissionDetailBean must create it through an
     * enclosing instance, for example bean.new ListBean(). Its own methods read none of the outer
     * fields.
     */
    public class ListBean {

        /**
         * id and orderId are int and default to 0. No link to the outer orderNum string is
         * enforced.
         */
        private int id;
        private int orderId;
        /**
         * goodsName and carrierName here are per-entry copies, separate from the outer fields of
         * the same names; changing one side never changes the other.
         */
        private String goodsName;
        private String carrierName;
        /**
         * weight and volume describe this entry only and are not summed into the outer totals by
         * any code in this class.
         */
        private double weight;
        private double volume;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }

    /**
     * ConsigneeInfoListBean is likewise an inner class and needs an enclosing MissionDetailBean
     * instance to be created, for example bean.new ConsigneeInfoListBean().
     */
    public class ConsigneeInfoListBean {

        /**
         * int fields such as id, sourceId and receiverId read 0 when unset, which cannot be told
         * apart from a real 0.
         */
        private int id;
        /**
         * This entry's longitude and latitude are null until set and are independent of the outer
         * consignee coordinates.
         */
        private BigDecimal longitude;
        private BigDecimal latitude;
        private int sourceId;
        /**
         * sourceNum is text while sourceId is an int; nothing keeps the two consistent.
         */
        private String sourceNum;
        private int receiverId;
        private String receiverLinkman;
        private String receiverRegionName;
        private String receiverRegionCode;
        private String receiver;
        private String receiverTelPhone;
        private String receiverAddress;
        /**
         * unloadTime is a string; no date parsing or ordering against loadTime takes place.
         */
        private String unloadTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getLongitude() {
            return longitude;
        }

        public void setLongitude(BigDecimal longitude) {
            this.longitude = longitude;
        }

        public BigDecimal getLatitude() {
            return latitude;
        }

        public void setLatitude(BigDecimal latitude) {
            this.latitude = latitude;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(String sourceNum) {
            this.sourceNum = sourceNum;
        }

        public int getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(int receiverId) {
            this.receiverId = receiverId;
        }

        public String getReceiverLinkman() {
            return receiverLinkman;
        }

        public void setReceiverLinkman(String receiverLinkman) {
            this.receiverLinkman = receiverLinkman;
        }

        public String getReceiverRegionName() {
            return receiverRegionName;
        }

        public void setReceiverRegionName(String receiverRegionName) {
            this.receiverRegionName = receiverRegionName;
        }

        public String getReceiverRegionCode() {
            return receiverRegionCode;
        }

        public void setReceiverRegionCode(String receiverRegionCode) {
            this.receiverRegionCode = receiverRegionCode;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverTelPhone() {
            return receiverTelPhone;
        }

        public void setReceiverTelPhone(String receiverTelPhone) {
            this.receiverTelPhone = receiverTelPhone;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }
    }

    /**
     * ConsignorInfoListBean mirrors the consignee entry shape with deliver-side fields and follows
     * the same inner-class construction rule, for example bean.new ConsignorInfoListBean().
     */
    public class ConsignorInfoListBean {

        private int id;
        private BigDecimal longitude;
        private BigDecimal latitude;
        private int sourceId;
        private String sourceNum;
        /**
         * deliverId is an int defaulting to 0, as with the other id fields.
         */
        private int deliverId;
        private String deliverLinkman;
        /**
         * sendRegionName and sendRegionCode here are fields of this entry, separate from the outer
         * fields with the same names.
         */
        private String sendRegionName;
        private String sendRegionCode;
        private String deliver;
        private String deliverTelPhone;
        private String sendAddress;
        /**
         * loadTime is stored as text with no format check.
         */
        private String loadTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getLongitude() {
            return longitude;
        }

        public void setLongitude(BigDecimal longitude) {
            this.longitude = longitude;
        }

        public BigDecimal getLatitude() {
            return latitude;
        }

        public void setLatitude(BigDecimal latitude) {
            this.latitude = latitude;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(String sourceNum) {
            this.sourceNum = sourceNum;
        }

        public int getDeliverId() {
            return deliverId;
        }

        public void setDeliverId(int deliverId) {
            this.deliverId = deliverId;
        }

        public String getDeliverLinkman() {
            return deliverLinkman;
        }

        public void setDeliverLinkman(String deliverLinkman) {
            this.deliverLinkman = deliverLinkman;
        }

        public String getSendRegionName() {
            return sendRegionName;
        }

        public void setSendRegionName(String sendRegionName) {
            this.sendRegionName = sendRegionName;
        }

        public String getSendRegionCode() {
            return sendRegionCode;
        }

        public void setSendRegionCode(String sendRegionCode) {
            this.sendRegionCode = sendRegionCode;
        }

        public String getDeliver() {
            return deliver;
        }

        public void setDeliver(String deliver) {
            this.deliver = deliver;
        }

        public String getDeliverTelPhone() {
            return deliverTelPhone;
        }

        public void setDeliverTelPhone(String deliverTelPhone) {
            this.deliverTelPhone = deliverTelPhone;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(String loadTime) {
            this.loadTime = loadTime;
        }
    }
}
