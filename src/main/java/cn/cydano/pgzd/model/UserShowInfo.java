/*
 * Holds a reduced set of user fields plus accumulated income, which UserBean lacks; Lombok @Data
 * generates its accessors.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class UserShowInfo {

    private int id;
    private String userName;
    private String realName;
    private double examinationScore;
    private double accumulatedIncome;
    private String userAuthState;
    private String headPath;
}
