/*
 * Carries device details and an update-check result; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class UpdateBean {

    private String deviceId;
    private String deviceBrand;
    private String deviceOsType;
    private String deviceOsVersion;
    private int appCurrentVersion;
    /**
     * A String, unlike the int current version above.
     */
    private String appNewVersion;
    private int appIsUpdate;
    private int appForceUpdate;
    private String appUpdateDescription;
    private String appUrl;
    private int minOsVersion;//服务端最低需要安卓系统版本号
}
