/*
 * Mirrors a user account record with audit fields, login credentials and profile data; Lombok
 * @Data generates accessors, equals, hashCode and toString from every field.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class UserBean {

    private int id;
    private String delFlag;
    private int createById;
    /**
     * Timestamps stay as plain strings, so no date parsing or format check happens in this bean.
     */
    private String createTime;
    private int updateById;
    private String updateTime;
    private String userName;
    private String password;
    private String realName;
    private String telephone;
    private String tel;
    private String isEnabled;
    private String isApp;
    private int companyId;
    private String userType;
    private String origin;
    private String type;
    private String category;
    private String state;
    private String fullName;
    private String salt;
    private double examinationScore;
    private String blackList;
    private String headPath;
    private int deposit;
    private String vehicleLicenceNo;
}
