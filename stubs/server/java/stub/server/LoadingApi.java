// Stand-in for the app's server: the steps of a mission. Executing a dispatched mission makes it
// ready to load (goods without loading figures get the planned ones); loading records the loaded
// figures, slip and photos and puts it on its way (the signed figures start as the loaded ones);
// unloading records the signed figures, slip and photos and signs it. A step out of this order is
// refused. Also the overload check against the mission's permitted load, the watermarked picture
// upload, the driver's certification for the logistics platform and the exception reports.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public final class LoadingApi {

    private static final String BASE = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/";
    public static final String EXECUTE = BASE + "executeLoading";
    public static final String LOAD = BASE + "loadGoods";
    public static final String UNLOAD = BASE + "unloadGoods";
    public static final String CHECK_OVERLOAD = BASE + "checkOverloadLimit";
    public static final String WATERMARK_FILE = "otms-message-webapp/message/rest/oss/saveWaterMarkFile";
    public static final String DRIVER_AUTH = "otms-user-webapp/rest/sys/userAuth/getUserAuthAndReportStateByUserId";
    public static final String ABNORMAL = "otms-tms-order-webapp/rest/tms/tmsAbnormal/saveAbnormal";

    /** Code of a refusal the load and unload screens show in their dialog. */
    static final int REFUSED = 500;

    private LoadingApi() {
    }

    public static void register(Router r) {
        r.add(EXECUTE, LoadingApi::execute);
        r.add(LOAD, LoadingApi::load);
        r.add(UNLOAD, LoadingApi::unload);
        r.add(CHECK_OVERLOAD, LoadingApi::checkOverload);
        r.add(WATERMARK_FILE, FileApi::upload);
        r.add(DRIVER_AUTH, LoadingApi::driverAuth);
        r.add(ABNORMAL, LoadingApi::abnormal);
    }

    // {memberId, id} → the dispatched mission is to be loaded
    static Object execute(State s, JsonObject req, User u) {
        Mission m = MissionApi.own(s, u, Req.integer(req, "id", -1));
        if (m == null || Mission.CANCELLED.equals(m.state)) {
            return Answer.fail(404, m == null ? "任务不存在" : "任务已取消");
        }
        if (!Mission.DISPATCHED.equals(m.state)) {
            return Answer.fail(400, "任务已执行");
        }
        for (Mission.Goods g : m.goodsDetailList) {
            if (g.loadingWeight == null) {
                g.loadingQuantity = g.quantity;
                g.loadingWeight = g.weight;
            }
        }
        m.state = Mission.TO_LOAD;
        return Answer.ok(String.valueOf(m.id), "执行成功");
    }

    // {memberId, id, goodsDetailList, goodsName, loadingVolume, codeFileUpload, loadingPhotoPath,
    //  loadingOtherPhotoPath, loadingRemark, isApp} → the mission is on its way
    static Object load(State s, JsonObject req, User u) {
        Mission m = MissionApi.own(s, u, Req.integer(req, "id", -1));
        if (m == null || Mission.CANCELLED.equals(m.state)) {
            return Answer.fail(404, m == null ? "任务不存在" : "任务已取消");
        }
        if (Mission.DISPATCHED.equals(m.state)) {
            return Answer.fail(REFUSED, "请先执行任务再装货");
        }
        if (!Mission.TO_LOAD.equals(m.state) && !Mission.TO_LOAD_AGAIN.equals(m.state)) {
            return Answer.fail(REFUSED, "任务已装货");
        }
        Object refused = refuseFigures(m, req, "loadingVolume", "codeFileUpload", "loadingPhotoPath");
        if (refused != null) {
            return refused;
        }
        JsonArray goods = goods(req);
        for (int i = 0; i < m.goodsDetailList.size(); i++) {
            Mission.Goods g = m.goodsDetailList.get(i);
            JsonObject sent = i < goods.size() && goods.get(i).isJsonObject() ? goods.get(i).getAsJsonObject() : new JsonObject();
            g.loadingQuantity = orElse(Req.number(sent, "loadingQuantity"), g.loadingQuantity);
            g.loadingWeight = orElse(Req.number(sent, "loadingWeight"), g.loadingWeight);
            g.unloadingQuantity = g.loadingQuantity;
            g.unloadingWeight = g.loadingWeight;
        }
        m.loadingVolume = Req.number(req, "loadingVolume");
        m.codeFileUpload = Req.str(req, "codeFileUpload");
        m.loadingPhotoPath = Req.str(req, "loadingPhotoPath");
        m.loadingOtherPhotoPath = emptyToNull(Req.str(req, "loadingOtherPhotoPath"));
        m.loadingRemark = emptyToNull(Req.str(req, "loadingRemark"));
        m.state = Mission.LOADED;
        return Answer.ok(String.valueOf(m.id), "装货成功");
    }

    // {memberId, id, goodsDetailList, goodsName, unloadingVolume, photoPath, unloadingPhotoPath,
    //  unloadingOtherPhotoPath, unloadingRemark, isApp} → the mission is signed for
    static Object unload(State s, JsonObject req, User u) {
        Mission m = MissionApi.own(s, u, Req.integer(req, "id", -1));
        if (m == null || Mission.CANCELLED.equals(m.state)) {
            return Answer.fail(404, m == null ? "任务不存在" : "任务已取消");
        }
        if (!Mission.LOADED.equals(m.state) && !Mission.ARRIVED.equals(m.state)) {
            return Answer.fail(REFUSED, MissionApi.CANCELABLE.contains(m.state) ? "任务尚未装货" : "任务已卸货");
        }
        Object refused = refuseFigures(m, req, "unloadingVolume", "photoPath", "unloadingPhotoPath");
        if (refused != null) {
            return refused;
        }
        JsonArray goods = goods(req);
        for (int i = 0; i < m.goodsDetailList.size() && i < goods.size(); i++) {
            Mission.Goods g = m.goodsDetailList.get(i);
            JsonObject sent = goods.get(i).isJsonObject() ? goods.get(i).getAsJsonObject() : new JsonObject();
            g.unloadingQuantity = orElse(Req.number(sent, "unloadingQuantity"), g.unloadingQuantity);
            g.unloadingWeight = orElse(Req.number(sent, "unloadingWeight"), g.unloadingWeight);
        }
        m.unloadingVolume = Req.number(req, "unloadingVolume");
        m.photoPath = Req.str(req, "photoPath");
        m.unloadingPhotoPath = Req.str(req, "unloadingPhotoPath");
        m.unloadingOtherPhotoPath = emptyToNull(Req.str(req, "unloadingOtherPhotoPath"));
        m.unloadingRemark = emptyToNull(Req.str(req, "unloadingRemark"));
        m.state = Mission.SIGNED;
        return Answer.ok(String.valueOf(m.id), "卸货成功");
    }

    // {weight, id} → refused when the weight is over the mission's permitted load
    static Object checkOverload(State s, JsonObject req, User u) {
        Mission m = MissionApi.own(s, u, Req.integer(req, "id", -1));
        if (m == null) {
            return Answer.fail(404, "任务不存在");
        }
        Double weight = Req.number(req, "weight");
        if (weight == null || weight <= 0) {
            return Answer.fail(400, "重量不正确");
        }
        String over = overload(m, weight);
        return over != null ? Answer.fail(REFUSED, over) : Answer.ok(null, "未超载");
    }

    // {memberId, userId} → DriveInfo of the driver's certification
    static Object driverAuth(State s, JsonObject req, User u) {
        int userId = Req.integer(req, "userId", -1);
        JsonObject record = s.userAuths.get(userId);
        if (record == null) {
            return Answer.fail(400, "司机未认证");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.add("idCard", record.get("idCard"));
        o.add("enterpriseName", record.get("enterpriseName"));
        return Answer.ok(o);
    }

    // {memberId, driverId, waybillId, waybillCode, driverName, driverPhone, applicantMan, pictureUrl,
    //  abnormalReason, abnormalSourceId/Name, abnormalTypeId/Name, type} → the report is kept
    static Object abnormal(State s, JsonObject req, User u) {
        for (String key : new String[]{"waybillId", "abnormalTypeId", "abnormalReason", "pictureUrl"}) {
            if (Req.empty(Req.str(req, key))) {
                return Answer.fail(400, "异常信息不完整: " + key);
            }
        }
        JsonObject report = req.deepCopy();
        report.remove("token");
        report.addProperty("id", s.abnormals.size() + 1);
        report.addProperty("driverId", u.id);
        report.addProperty("createTime", AccountApi.now());
        s.abnormals.add(report);
        return Answer.ok(null, "上报成功");
    }

    /** The refusal of a load or unload missing its volume or a picture, or over the limit; else null. */
    private static Object refuseFigures(Mission m, JsonObject req, String volumeKey, String slipKey, String photoKey) {
        Double volume = Req.number(req, volumeKey);
        if (volume == null || volume <= 0) {
            return Answer.fail(REFUSED, "重量不能为空");
        }
        if (Req.empty(Req.str(req, slipKey))) {
            return Answer.fail(REFUSED, "码单不能为空");
        }
        if (Req.empty(Req.str(req, photoKey))) {
            return Answer.fail(REFUSED, "人车合照不能为空");
        }
        String over = overload(m, volume);
        return over == null ? null : Answer.fail(REFUSED, over);
    }

    /** The overload message when the weight is over the permitted load (if the mission has one). */
    private static String overload(Mission m, double weight) {
        BigDecimal limit = BigDecimal.valueOf(m.permittedLoad);
        BigDecimal given = BigDecimal.valueOf(weight);
        if (limit.signum() <= 0 || given.compareTo(limit) <= 0) {
            return null;
        }
        return "超载" + given.subtract(limit).stripTrailingZeros().toPlainString() + "吨，核定载重"
                + limit.stripTrailingZeros().toPlainString() + "吨";
    }

    private static JsonArray goods(JsonObject req) {
        JsonElement e = req.get("goodsDetailList");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static Double orElse(Double value, Double otherwise) {
        return value != null ? value : otherwise;
    }

    private static String emptyToNull(String s) {
        return Req.empty(s) ? null : s;
    }
}
