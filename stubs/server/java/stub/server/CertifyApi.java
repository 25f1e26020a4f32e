// Stand-in for the app's server: driver certification. It keeps the uploaded pictures, the
// certification record (state "1" under review once submitted, "2" passed, "3" refused), the
// dictionaries, the face-verification signatures and face ids, and the carrier and bank-account
// applications. OCR recognises nothing: the driver types the fields.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Registers the certification, dictionary, face-signature and carrier-account routes on the
 * Router, and each handler reads or writes State maps keyed by the caller's user id. Saving a
 * certification stores a copy of the request as the user's record in state "1" and marks the user
 * as under review. A carrier can be created only from a record in state "2", and a bank account
 * can be opened only once, for an existing carrier that has a bank card. faceSign returns SHA-1
 * signatures of the user id, the nonce and a fixed ticket. faceId takes no user and accepts a
 * request only when its sign equals the one faceSign would give.
 */
public final class CertifyApi {

    private static final String USER = "otms-user-webapp/rest/sys/";
    private static final String AUTH = USER + "userAuth/";
    public static final String SAVE_FILE = "otms-message-webapp/message/rest/oss/saveFile";
    public static final String SAVE_AUTH = AUTH + "saveUserAuth";
    /** Constants.driverVerify: the one-page form of CertifyActivity, same record. */
    public static final String SAVE_DRIVER_AUTH = AUTH + "saveDriverAuth";
    public static final String AUTH_INFO = AUTH + "getUserAuthInfoById";
    /** Constants.driverState: the record as CertifySuccessInfo. */
    public static final String AUTH_STATE = AUTH + "getDriverAuthState";
    public static final String CARRIER = AUTH + "getCarrierUserAuthByDriverId";
    public static final String SAVE_CARRIER = AUTH + "saveCarrierByDriverId";
    /** Constants.findDictionaryUrl and CertificatyApi.findDictionaryByCode. */
    public static final String DICTIONARY = "otms-user-webapp/sys/dictionary/findDictionaryByCode";
    public static final String FACE_SIGN = USER + "face/sign";
    /** FaceApi, on the Webank base. */
    public static final String FACE_ID = "api/server/getfaceid";
    public static final String BANK_BRANCHES = USER + "bankCard/findWsdlBankInfoByParams";
    public static final String SETTLED_APPLY = USER + "bank/settledApply";
    public static final String BANK_ACCOUNT = USER + "bank/findCarrierBankAcctInfoByDriverId";
    static final String[] OCR = {"idcard/front", "idcard/back", "driverLicense/front",
            "vehicleLicense/front", "vehicleLicense/back"};

    public static final String UNDER_REVIEW = "1";
    public static final String PASSED = "2";

    // Secrets of the face signatures: sign for the face-id request, nonceSign for the SDK.
    private static final String SIGN_TICKET = "stub-sign-ticket";
    private static final String NONCE_TICKET = "stub-nonce-ticket";

    private CertifyApi() {
    }

    public static void register(Router r) {
        r.add(SAVE_FILE, FileApi::upload);
        for (String kind : OCR) {
            r.add(USER + "ocr/" + kind, (s, req, u) -> Answer.fail(400, "未识别到证件信息，请手动填写"));
        }
        r.add(SAVE_AUTH, CertifyApi::saveAuth);
        r.add(SAVE_DRIVER_AUTH, CertifyApi::saveAuth);
        r.add(AUTH_INFO, (s, req, u) -> s.userAuths.containsKey(u.id)
                ? Answer.ok(s.userAuths.get(u.id)) : Answer.fail(400, "暂无认证信息"));
        r.add(AUTH_STATE, CertifyApi::authState);
        r.add(CARRIER, (s, req, u) -> Answer.ok(s.carriers.get(u.id)));
        r.add(SAVE_CARRIER, CertifyApi::saveCarrier);
        r.add(DICTIONARY, (s, req, u) -> Answer.ok(s.dictionaries.getOrDefault(Req.str(req, "code"),
                new ArrayList<>())));
        r.add(FACE_SIGN, CertifyApi::faceSign);
        r.open(FACE_ID, CertifyApi::faceId);
        r.add(BANK_BRANCHES, CertifyApi::bankBranches);
        r.add(SETTLED_APPLY, CertifyApi::settledApply);
        r.add(BANK_ACCOUNT, (s, req, u) -> s.carrierAccounts.containsKey(u.id)
                ? Answer.ok(text(s.carrierAccounts.get(u.id), "acctNo")) : Answer.fail(400, "未开户"));
    }

    // DriverVerifyModel → the driver's record, under review; the driver counts as certified
    static Object saveAuth(State s, JsonObject req, User u) {
        for (String key : new String[]{"enterpriseName", "idCard", "idCardJustPhoto", "idCardBackPhoto"}) {
            if (Req.empty(Req.str(req, key))) {
                return Answer.fail(400, "认证信息不完整: " + key);
            }
        }
        JsonObject record = req.deepCopy();
        record.remove("token");
        record.addProperty("memberId", String.valueOf(u.id));
        record.addProperty("state", UNDER_REVIEW);
        record.addProperty("updateTime", AccountApi.now());
        s.userAuths.put(u.id, record);
        u.userAuthState = UNDER_REVIEW;
        return Answer.ok(null, "认证信息已提交，请等待审核");
    }

    // {memberId, userType} → CertifySuccessInfo (numbers where the app reads numbers)
    static Object authState(State s, JsonObject req, User u) {
        JsonObject record = s.userAuths.get(u.id);
        if (record == null) {
            return Answer.fail(400, "暂无认证信息");
        }
        JsonObject o = record.deepCopy();
        for (String key : new String[]{"licensePlateId", "permittedLoad", "vehicleLen"}) {
            Double n = Req.number(record, key);
            o.remove(key);
            if (n != null) {
                o.addProperty(key, n);
            }
        }
        o.addProperty("userAuthId", u.id);
        return Answer.ok(o);
    }

    // {memberId, userType} → the new (or existing) CarrierModel, for a driver whose certification passed
    static Object saveCarrier(State s, JsonObject req, User u) {
        JsonObject record = s.userAuths.get(u.id);
        if (record == null || !PASSED.equals(text(record, "state"))) {
            return Answer.fail(400, "认证通过后才能申请成为承运人");
        }
        JsonObject c = s.carriers.get(u.id);
        if (c != null) {
            return Answer.ok(c, "已是平台直接承运人");
        }
        c = new JsonObject();
        c.addProperty("id", s.carriers.size() + 1);
        c.addProperty("userId", u.id);
        c.addProperty("userName", u.userName);
        c.addProperty("userType", "2");
        c.addProperty("linkman", text(record, "enterpriseName"));
        c.addProperty("driverLicenseNumber", text(record, "driverNum"));
        for (String key : new String[]{"enterpriseName", "tel", "idCard", "idCardValidFrom", "idCardValidUntil",
                "regionCode", "address", "roadLicenseNumber", "employmentQualificationNumber",
                "employmentQualificationPhoto", "idCardJustPhoto", "idCardBackPhoto", "bankName", "bankCardNumber",
                "contactLine", "transportPermit", "quasiDrivingVehicle", "driverLicenseIssuingAuthority"}) {
            c.addProperty(key, text(record, key));
        }
        c.addProperty("hasCarrierInfo", true);
        c.addProperty("hasCarrierBankAcct", false);
        c.addProperty("delFlag", "0");
        c.addProperty("createById", u.id);
        c.addProperty("createTime", AccountApi.now());
        s.carriers.put(u.id, c);
        return Answer.ok(c, "申请成功");
    }

    // {memberId (the carrier's user id), originEnum} → a bank account for the carrier's bank card
    static Object settledApply(State s, JsonObject req, User u) {
        JsonObject c = s.carriers.get(u.id);
        if (c == null || !String.valueOf(u.id).equals(Req.str(req, "memberId"))) {
            return Answer.fail(400, "请先申请成为承运人");
        }
        if (s.carrierAccounts.containsKey(u.id)) {
            return Answer.fail(400, "已开户");
        }
        if (Req.empty(text(c, "bankCardNumber"))) {
            return Answer.fail(400, "承运人未登记银行卡");
        }
        JsonObject a = new JsonObject();
        a.addProperty("acctNo", String.format("62%014d", u.id));
        a.addProperty("memberId", u.id);
        a.addProperty("bankName", text(c, "bankName"));
        a.addProperty("bankCardNumber", text(c, "bankCardNumber"));
        a.addProperty("contactLine", text(c, "contactLine"));
        a.addProperty("originEnum", Req.str(req, "originEnum"));
        a.addProperty("createTime", AccountApi.now());
        s.carrierAccounts.put(u.id, a);
        c.addProperty("hasCarrierBankAcct", true);
        return Answer.ok(text(a, "acctNo"), "开户成功");
    }

    // {memberId, userType, bankName?} → the branches whose name holds bankName
    static Object bankBranches(State s, JsonObject req, User u) {
        String name = Req.str(req, "bankName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : s.bankBranches) {
            if (Req.empty(name) || String.valueOf(text(b, "bankName")).contains(name.trim())) {
                found.add(b);
            }
        }
        return Answer.ok(found);
    }

    // {userId, nonceStr} → {sign, nonceSign} for that user and nonce
    static Object faceSign(State s, JsonObject req, User u) {
        String nonce = Req.str(req, "nonceStr");
        if (Req.empty(nonce) || !String.valueOf(u.id).equals(Req.str(req, "userId"))) {
            return Answer.fail(400, "签名参数错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sign", sign(String.valueOf(u.id), nonce, SIGN_TICKET));
        o.addProperty("nonceSign", sign(String.valueOf(u.id), nonce, NONCE_TICKET));
        return Answer.ok(o);
    }

    // {orderNo, webankAppId, version, userId, sign, nonce, name, idNo} → Webank {code "0", msg, result {faceId}}
    static Object faceId(State s, JsonObject req, User none) {
        String userId = Req.str(req, "userId");
        String nonce = Req.str(req, "nonce");
        if (Req.empty(userId) || Req.empty(nonce) || Req.empty(Req.str(req, "orderNo"))
                || !sign(userId, nonce, SIGN_TICKET).equals(Req.str(req, "sign"))) {
            return webank("1002", "签名校验失败", null);
        }
        if (Req.empty(Req.str(req, "name")) || Req.empty(Req.str(req, "idNo"))) {
            return webank("1001", "姓名或身份证号为空", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("faceId", UUID.randomUUID().toString().replace("-", ""));
        result.addProperty("orderNo", Req.str(req, "orderNo"));
        return webank("0", "请求成功", result);
    }

    private static JsonObject webank(String code, String msg, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", result);
        return o;
    }

    /** SHA-1 (upper-case hex) of the values sorted and joined, the way the face service signs. */
    static String sign(String... values) {
        String[] v = values.clone();
        Arrays.sort(v);
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(String.join("", v).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
