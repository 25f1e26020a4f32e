package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class QueueInfo {
    /**
     * Lombok builds accessors from these names exactly as spelled, e.g. getSeQ_ID() and
     * getGatE_CONTROL_IN().
     */
    private String seQ_ID;//排队序号
    private String currentId;
    private String waitCount;//排队数量
    private String carNum;//车牌号
    private String forBillCode;//运单号
    private String gatE_CONTROL_IN_DESCR;//入住大门名称
    private String gatE_CONTROL_IN;//入住大门编号
    private String entryeD_FLAG;//入住状态
    private String status;//是否停靠
}
