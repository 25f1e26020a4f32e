/*
 * Lombok-generated flat data holder that carries one certification record, mixing identity details
 * and photo paths, vehicle fields and status values such as examination score, enabled flag and
 * deposit.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class CertifySuccessInfo<T> {

    private int id;

    /**
     * 企业名称
     */
    private String enterpriseName;
    //电话
    private String tel;
    private String idCard;
    private String employmentQualificationPhoto;
    private String idCardJustPhoto;
    /**
     * 身份证
     */
    private String idCardBackPhoto;
    //名字
    private String userName;
    private String userType;
    private String driverPath;
    private String drivingPath;

    //车辆照片路径
    private String vehiclePath;
    //车牌号id
    private int licensePlateId;
    //车辆类型
    private String typeId;
    //车长
    private String lenId;
    //承载量(载重量)
    private double permittedLoad;
    //状态
    private String state;
    //始发地
    private String origin;
    private double examinationScore;
    //类型
    private String type;

    private int userAuthId;
    //是否启用
    private String isEnabled;

    //行驶证编号
    private String vehicleLicenceNo;
    //车辆类型
    private String vehicleType;
    //车长
    private double vehicleLen;
    //车牌号
    private String vehicleLicensePlate;
    //车辆数
    private int vehicleCount;
    //押金
    private int deposit;
}
