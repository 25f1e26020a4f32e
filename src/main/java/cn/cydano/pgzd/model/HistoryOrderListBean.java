/*
 * Holds one row of the historical order list. Lombok's @Data supplies its accessors, equals,
 * hashCode and toString.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * 历史订单列表项
 */
@Data
public class HistoryOrderListBean {

    private String endAddress;
    private String endRegionName;
    private int id;
    private int driverCommentId;
    private String orderNum;
    private String sendAddress;
    private String sendRegionName;
    private double driverAmount;
    private int shipperId;
    private String shipperName;
}
