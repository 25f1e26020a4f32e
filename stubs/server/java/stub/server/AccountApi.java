// Stand-in for the app's server: login, SMS codes, registration, passwords and the user's own
// data. Codes are "sent" by printing them to System.out.
package stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class AccountApi {

    public static final String LOGIN = "otms-user-webapp/rest/sys/login/driverLogin";
    public static final String CODE_LOGIN = "otms-user-webapp/rest/sys/login/driverCodeLogin";
    public static final String SEND_CODE = "otms-user-webapp/rest/sys/login/sendVerifyCode";
    public static final String REGISTER = "otms-user-webapp/rest/sys/login/driverRegister";
    public static final String FORGET_PASSWORD = "otms-user-webapp/rest/sys/login/forgetPassword";
    public static final String CHANGE_PASSWORD = "otms-user-webapp/rest/sys/user/updatePassword";
    public static final String SHOW_INFO = "otms-user-webapp/rest/sys/user/getUserShowInfo";
    public static final String HEAD_IMAGE = "otms-user-webapp/rest/sys/user/updateUserHeadImage";
    public static final String UPDATE_VERSION = "otms-user-webapp/rest/sys/user/updateVersion";

    /** How long a sent code stays valid. */
    public static final long CODE_MILLIS = 5 * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    public static void register(Router r) {
        r.open(LOGIN, AccountApi::login);
        r.open(CODE_LOGIN, AccountApi::codeLogin);
        r.open(SEND_CODE, AccountApi::sendCode);
        r.open(REGISTER, AccountApi::registerUser);
        r.open(FORGET_PASSWORD, AccountApi::forgetPassword);
        r.add(CHANGE_PASSWORD, AccountApi::changePassword);
        r.add(SHOW_INFO, (s, req, u) -> Answer.ok(showInfo(s, u)));
        r.add(HEAD_IMAGE, AccountApi::headImage);
        r.add(UPDATE_VERSION, AccountApi::updateVersion);
    }

    // {userName, password} → data user, otherMap token
    static Object login(State s, JsonObject req, User none) {
        String phone = Req.str(req, "userName");
        String password = Req.str(req, "password");
        if (Req.empty(phone) || Req.empty(password)) {
            return Answer.fail(400, "手机号和密码不能为空");
        }
        User u = s.userByPhone(phone);
        if (u == null) {
            return Answer.fail(400, "该手机号未注册");
        }
        if (!password.equals(u.password)) {
            return Answer.fail(400, "密码错误");
        }
        return loggedIn(s, u);
    }

    // {userName, vcode, sourceLogin} → data user, otherMap token
    static Object codeLogin(State s, JsonObject req, User none) {
        String phone = Req.str(req, "userName");
        User u = s.userByPhone(phone);
        if (u == null) {
            return Answer.fail(400, "该手机号未注册");
        }
        String refused = useCode(s, phone, Req.str(req, "vcode"));
        if (refused != null) {
            return Answer.fail(400, refused);
        }
        return loggedIn(s, u);
    }

    private static Answer loggedIn(State s, User u) {
        if ("0".equals(u.isEnabled)) {
            return Answer.fail(400, "账号已停用");
        }
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, u.id);
        Answer a = Answer.ok(userJson(u), "登录成功");
        a.otherMap = token;
        return a;
    }

    // {userName} → a 6-digit code for that phone, valid CODE_MILLIS
    static Object sendCode(State s, JsonObject req, User none) {
        String phone = Req.str(req, "userName");
        if (Req.empty(phone)) {
            return Answer.fail(400, "手机号不能为空");
        }
        State.SmsCode c = new State.SmsCode();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.expiresAt = System.currentTimeMillis() + CODE_MILLIS;
        s.smsCodes.put(phone, c);
        System.out.println("[SMS] to " + phone + ": 验证码 " + c.code + "，5分钟内有效");
        return Answer.ok(null, "验证码已发送");
    }

    /** Checks and uses up the code sent to phone; returns why it is refused, or null. */
    static String useCode(State s, String phone, String code) {
        State.SmsCode c = phone == null ? null : s.smsCodes.get(phone);
        if (Req.empty(code)) {
            return "验证码不能为空";
        }
        if (c == null || !c.code.equals(code.trim())) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() > c.expiresAt) {
            return "验证码已过期";
        }
        s.smsCodes.remove(phone);
        return null;
    }

    // {userName, vcode, password, realName?, origin?} → the new user (not logged in)
    static Object registerUser(State s, JsonObject req, User none) {
        String phone = Req.str(req, "userName");
        String password = Req.str(req, "password");
        if (Req.empty(phone) || Req.empty(password)) {
            return Answer.fail(400, "手机号和密码不能为空");
        }
        if (s.userByPhone(phone) != null) {
            return Answer.fail(400, "该手机号已注册");
        }
        String refused = useCode(s, phone, Req.str(req, "vcode"));
        if (refused != null) {
            return Answer.fail(400, refused);
        }
        User u = new User();
        for (User other : s.users) {
            u.id = Math.max(u.id, other.id);
        }
        u.id++;
        u.userName = phone;
        u.telephone = phone;
        u.tel = phone;
        u.password = password;
        u.realName = Req.str(req, "realName");
        u.origin = Req.empty(Req.str(req, "origin")) ? "APP" : Req.str(req, "origin");
        u.userType = "2";
        u.isApp = "1";
        u.isEnabled = "1";
        u.state = "0";
        u.delFlag = "0";
        u.userAuthState = "0";
        u.createTime = now();
        s.users.add(u);
        return Answer.ok(userJson(u), "注册成功");
    }

    // {userName, vcode, newPassword} → login password reset
    static Object forgetPassword(State s, JsonObject req, User none) {
        String phone = Req.str(req, "userName");
        String password = Req.str(req, "newPassword");
        User u = s.userByPhone(phone);
        if (u == null) {
            return Answer.fail(400, "该手机号未注册");
        }
        if (Req.empty(password)) {
            return Answer.fail(400, "新密码不能为空");
        }
        String refused = useCode(s, phone, Req.str(req, "vcode"));
        if (refused != null) {
            return Answer.fail(400, refused);
        }
        u.password = password;
        dropTokens(s, u);
        return Answer.ok(null, "密码已重置");
    }

    /**
     * {memberId, password, newPassword}. SetPwdLoginActivity sends the old login password as
     * "password"; SetPwdDepositActivity sends the SMS code there and sets the withdrawal password.
     */
    static Object changePassword(State s, JsonObject req, User u) {
        String password = Req.str(req, "password");
        String newPassword = Req.str(req, "newPassword");
        if (Req.empty(password) || Req.empty(newPassword)) {
            return Answer.fail(400, "密码不能为空");
        }
        if (password.equals(u.password)) {
            u.password = newPassword;
            dropTokens(s, u);
            return Answer.ok(showInfo(s, u), "修改成功");
        }
        if (!s.smsCodes.containsKey(u.userName)) {
            return Answer.fail(400, "原密码错误");
        }
        String refused = useCode(s, u.userName, password);
        if (refused != null) {
            return Answer.fail(400, refused);
        }
        u.depositPassword = newPassword;
        return Answer.ok(showInfo(s, u), "修改成功");
    }

    private static void dropTokens(State s, User u) {
        Iterator<Map.Entry<String, Integer>> it = s.tokens.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == u.id) {
                it.remove();
            }
        }
    }

    /** The UserShowInfo of u; the income is the sum over its finished missions. */
    static JsonObject showInfo(State s, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userName", u.userName);
        o.addProperty("realName", u.realName);
        o.addProperty("examinationScore", u.examinationScore);
        o.addProperty("accumulatedIncome", MissionApi.income(s, u));
        o.addProperty("userAuthState", u.userAuthState);
        o.addProperty("headPath", u.headPath);
        return o;
    }

    // {image, memberId} → the new head path
    static Object headImage(State s, JsonObject req, User u) {
        String image = Req.str(req, "image");
        if (Req.empty(image)) {
            return Answer.fail(400, "头像地址不能为空");
        }
        u.headPath = image;
        return Answer.ok(image, "更新成功");
    }

    // {deviceOsType, appCurrentVersion} → UpdateBean
    static Object updateVersion(State s, JsonObject req, User u) {
        int current = Req.integer(req, "appCurrentVersion", 0);
        State.AppVersion offer = s.appVersion;
        JsonObject o = new JsonObject();
        o.addProperty("deviceOsType", Req.str(req, "deviceOsType"));
        o.addProperty("appCurrentVersion", current);
        int offered = 0;
        if (offer != null && offer.appNewVersion != null) {
            try {
                offered = Integer.parseInt(offer.appNewVersion.trim());
            } catch (NumberFormatException e) {
                offered = 0;
            }
        }
        if (offered > current) {
            o.addProperty("appNewVersion", offer.appNewVersion);
            o.addProperty("appIsUpdate", 1);
            o.addProperty("appForceUpdate", offer.appForceUpdate);
            o.addProperty("appUpdateDescription", offer.appUpdateDescription);
            o.addProperty("appUrl", Req.empty(offer.appUrl)
                    ? s.baseUrl + FileApi.PREFIX + "app-release.apk" : offer.appUrl);
            o.addProperty("minOsVersion", offer.minOsVersion);
        } else {
            o.addProperty("appNewVersion", String.valueOf(current));
            o.addProperty("appIsUpdate", 0);
            o.addProperty("appForceUpdate", 0);
        }
        return Answer.ok(o);
    }

    /** The user as the app's UserBean, without the passwords. */
    static JsonObject userJson(User u) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("depositPassword");
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
