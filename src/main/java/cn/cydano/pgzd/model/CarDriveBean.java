/*
 * Serializable vehicle-and-driver record whose accessors, equals, hashCode and toString come from
 * Lombok @Data.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class CarDriveBean implements Serializable{
    private int id;              //序号
    private String vehicleLicenceNo; //车牌号
    private String driver;           //司机
    private String driverTel;        //司机联系方式
    /**
     * Held as a String, so Lombok generates getIsJobVehicle and setIsJobVehicle.
     */
    private String isJobVehicle;     //车辆状态
}
