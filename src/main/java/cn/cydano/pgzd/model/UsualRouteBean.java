/*
 * Holds one usual route of a driver: start and end points with their split forms, plus record
 * metadata.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class UsualRouteBean {
    private int id;
    private String delFlag;
    private String createTime;
    private String updateTime;

    private int driverId;
    private String startingPoint;
    private String startingPointSplit;
    private String endPoint;
    private String endPointSplit;
}
