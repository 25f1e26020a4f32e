/*
 * Holds one page of task records as plain mutable data: the outer bean keeps paging and count
 * settings beside a list of per-task rows, with Lombok supplying every accessor.
 */
package cn.cydano.pgzd.model;

import java.util.List;

import lombok.Data;

@Data
public class TaskBean {

    private int pageNumber;
    private int pageSize;
    private String order;
    private int count;
    private boolean disabled;
    private boolean notCount;
    /**
     * No field has an initializer, so this stays null until set and callers must check before
     * iterating.
     */
    private List<ListBean> list;

    /**
     * Non-static inner class: creating one needs an enclosing TaskBean, as in outer.new
     * ListBean().
     */
    @Data
    public class ListBean {

        private int id;
        private String createTime;
        private String state;
        private String orderNum;
        private String shippingAddress;
        private String receivingAddress;
        private String totalGoodsName;
        private int totalNumber;
        private double totalWeight;
        private double totalVolume;
        private double freight;
        private double quoteAmount;
        private String sendCarDate;
        private String len;
        private String carriage;
        private int splitNum;
        private String sendOrderType;
        private String sendEndTime;
        private String prixReference;
        private String sendCarEndDate;
        private int number;
        private int notFinish;
        private int finish;
        private String senderCountyName;
        private String consigneeCountyName;
        private String consigneeCompanyName;
        private String createRealName;
        private String valuationType;
        private String totalSendAddressForApp;
        private String totalConsigneeAddressForApp;
        private String shippingCompanyName;
        private String ownerRealName;
        private String typeStr;
        private String lengthStr;
        private int quoteNum;
        private int cmorderCount;
        private int forderCount;
        private int worderCount;
        private int otorderCount;
        private boolean split;
        private double maxAmount;
        private double minAmount;
        /**
         * Unset coordinates read as 0.0, indistinguishable from a real zero.
         */
        private double consigneeLongitude;
        private double consigneeLatitude;
        private double consignorLongitude;
        private double consignorLatitude;
    }
}
