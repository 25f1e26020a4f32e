// Stand-in for the app's server: one account of the stand-in server. Field names are the JSON
// names of the app's UserBean, plus the two passwords and the certification state.
package stub.server;

public class User {
    public int id;
    public String userName;             // the phone number the user logs in with
    public String password;
    public String depositPassword;      // withdrawal password, set with an SMS code
    public String realName;
    public String telephone;
    public String tel;
    public String userType;
    public String isApp;
    public String isEnabled;
    public String state;
    public String delFlag;
    public String origin;
    public int companyId;
    public double examinationScore;
    public String headPath;
    public String vehicleLicenceNo;
    public String userAuthState;        // "0" not certified, "1"/"2" certified or under review
    public String createTime;
}
