/*
 * Holds one user account record as plain fields, with no hand-written logic.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class RegisterBean {

    private int id;
    private String delFlag;
    private int createById;
    private String createTime;
    private int updateById;
    private String updateTime;
    private String userName;
    private String password;
    private String telephone;
    private String tel;
    private String isEnabled;
    private String isApp;
    private String userType;
    private String origin;
    private String state;
    private String salt;
}
