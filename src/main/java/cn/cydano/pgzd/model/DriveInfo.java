package cn.cydano.pgzd.model;

import lombok.Data;

/**
 *
 * 用户车辆信息
 */
@Data
public class DriveInfo {
    /**
     * The id is a primitive int, so an unset id reads as 0, not null.
     */
    private int id;
    //该用户车辆所属企业名称
    private String enterpriseName;
    //驾驶员身份证号
    private String idCard;
    //用户认证id
    private int userId;
    //该用户所属车辆数
    private int vehicleCount;
    //上报状态
    private String reportState;
    //绑定状态
    private String taxState;
}
