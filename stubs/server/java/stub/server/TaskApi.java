// Stand-in for the app's server: the goods hall. Shippers' open tasks (State.tasks, in the JSON
// shape of TaskBean / TaskDetailBean) are listed and shown; a certified driver grabs one, which
// turns it into one of his missions, or bids on one within its price range. A task keeps the bids
// made on it in its "quotes" array, which is never served.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class TaskApi {

    private static final String BASE = "otms-tms-order-webapp/rest/tms/tmsGoodsSource/";
    public static final String LIST = BASE + "findGoodsSourceList";
    public static final String DETAIL = BASE + "getGoodsSourceDetail";
    public static final String GRAB = BASE + "grabOrder";
    public static final String QUOTE = BASE + "quotePrice";

    /** Task states: open in the hall, or taken by a driver. */
    public static final String OPEN = "0";
    public static final String TAKEN = "1";
    /** sendOrderType of a task that takes bids; any other type is grabbed. */
    public static final String BIDDING = "1";
    /** The server's refusal when the driver is not certified; the app looks for this text. */
    public static final String NOT_CERTIFIED = "用户还未认证";

    private TaskApi() {
    }

    public static void register(Router r) {
        r.add(LIST, TaskApi::list);
        r.add(DETAIL, TaskApi::detail);
        r.add(GRAB, TaskApi::grab);
        r.add(QUOTE, TaskApi::quote);
    }

    // {memberId, pageNumber, pageSize, isDriverLogin, consigneeName, fieldKey, origin,
    //  receivingAddress, shipperName, shippingAddress, state} → BaseListBean of TaskBean.ListBean,
    // newest first; an empty filter field filters nothing, an empty state means open tasks
    static Object list(State s, JsonObject req, User u) {
        String state = Req.empty(Req.str(req, "state")) ? OPEN : Req.str(req, "state").trim();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : s.tasks) {
            if (state.equals(text(t, "state"))
                    && matches(req, "consigneeName", t, "consigneeCompanyName", "receiver")
                    && matches(req, "shipperName", t, "shippingCompanyName", "deliver")
                    && matches(req, "origin", t, "shippingAddress", "sendRegionName")
                    && matches(req, "shippingAddress", t, "shippingAddress", "sendAddress")
                    && matches(req, "receivingAddress", t, "receivingAddress", "receiverAddress")
                    && matches(req, "fieldKey", t, "fieldKey")) {
                all.add(t);
            }
        }
        all.sort((a, b) -> String.valueOf(text(b, "createTime")).compareTo(String.valueOf(text(a, "createTime"))));
        return Answer.ok(Answer.listPage(all, req, 10, task -> view(task, u)));
    }

    // {memberId, id} → TaskDetailBean
    static Object detail(State s, JsonObject req, User u) {
        JsonObject t = task(s, Req.integer(req, "id", -1));
        if (t == null) {
            return Answer.fail(404, "货源不存在");
        }
        return Answer.ok(view(t, u));
    }

    // {memberId, sourceId, quoteAmount "", sendOrderType} → the id of the driver's new mission, as text
    static Object grab(State s, JsonObject req, User u) {
        JsonObject t = task(s, Req.integer(req, "sourceId", -1));
        Answer refusal = refusal(t, u);
        if (refusal != null) {
            return refusal;
        }
        Mission m = mission(s, t, u);
        s.missions.add(m);
        t.addProperty("state", TAKEN);
        t.addProperty("driverId", u.id);
        t.addProperty("loadingListId", m.id);
        return Answer.ok(String.valueOf(m.id), "成功");
    }

    // {memberId, sourceId, quoteAmount, sendOrderType "1"} → {sourceId, quoteAmount}
    static Object quote(State s, JsonObject req, User u) {
        JsonObject t = task(s, Req.integer(req, "sourceId", -1));
        Answer refusal = refusal(t, u);
        if (refusal != null) {
            return refusal;
        }
        if (!BIDDING.equals(text(t, "sendOrderType"))) {
            return Answer.fail(400, "该货源不接受报价");
        }
        Double amount = Req.number(req, "quoteAmount");
        if (amount == null) {
            return Answer.fail(400, "请输入报价金额");
        }
        if (amount < t.get("minAmount").getAsDouble() || amount > t.get("maxAmount").getAsDouble()) {
            return Answer.fail(400, "价格不在区间内");
        }
        if (quoteCount(t, u) > 0) {
            return Answer.fail(400, "您已报价");
        }
        JsonObject q = new JsonObject();
        q.addProperty("driverId", u.id);
        q.addProperty("quoteAmount", Req.str(req, "quoteAmount").trim());
        q.addProperty("createTime", AccountApi.now());
        if (!t.has("quotes")) {
            t.add("quotes", new JsonArray());
        }
        t.getAsJsonArray("quotes").add(q);
        JsonObject o = new JsonObject();
        o.addProperty("sourceId", text(t, "id"));
        o.addProperty("quoteAmount", text(q, "quoteAmount"));
        return Answer.ok(o, "报价成功");
    }

    /** Why the driver may not take this task, or null when he may. */
    private static Answer refusal(JsonObject t, User u) {
        if (!"1".equals(u.userAuthState) && !"2".equals(u.userAuthState)) {
            return Answer.fail(400, NOT_CERTIFIED);
        }
        if (t == null) {
            return Answer.fail(404, "货源不存在");
        }
        if (!OPEN.equals(text(t, "state"))) {
            return Answer.fail(400, "货源已被抢");
        }
        return null;
    }

    static JsonObject task(State s, int id) {
        for (JsonObject t : s.tasks) {
            if (t.has("id") && t.get("id").getAsInt() == id) {
                return t;
            }
        }
        return null;
    }

    /**
     * The task as the app reads it: without the bids, with the driver's own bid count as quoteNum
     * and the places joined into one line each.
     */
    private static JsonObject view(JsonObject t, User u) {
        JsonObject o = t.deepCopy();
        o.remove("quotes");
        o.addProperty("quoteNum", quoteCount(t, u));
        o.addProperty("totalSendAddressForApp", join(t, "sourceConsignorInfoList", "sendRegionName"));
        o.addProperty("totalConsigneeAddressForApp", join(t, "sourceConsigneeInfoList", "receiverRegionName"));
        return o;
    }

    private static int quoteCount(JsonObject t, User u) {
        int n = 0;
        if (t.has("quotes")) {
            for (JsonElement q : t.getAsJsonArray("quotes")) {
                if (q.getAsJsonObject().get("driverId").getAsInt() == u.id) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The driver's new mission, dispatched to him, from the task's goods and places. */
    private static Mission mission(State s, JsonObject t, User u) {
        Mission m = new Mission();
        for (Mission other : s.missions) {
            m.id = Math.max(m.id, other.id);
        }
        m.id++;
        m.orderNum = text(t, "orderNum");
        m.state = Mission.DISPATCHED;
        m.driverId = u.id;
        m.vehicleLicenceNo = u.vehicleLicenceNo;
        m.shipperName = text(t, "shippingCompanyName");
        m.goodsName = text(t, "totalGoodsName");
        m.vehicleType = text(t, "typeStr");
        m.vehicleLen = text(t, "lengthStr");
        m.totalWeight = number(t, "totalWeight");
        m.totalVolume = number(t, "totalVolume");
        m.amount = number(t, "freight");
        m.driverAmount = number(t, "freight");
        m.singlePrice = number(t, "prixReference");
        m.valuationType = text(t, "valuationType");
        m.deliveryDate = text(t, "sendCarDate");
        m.deliveryTime = AccountApi.now();
        m.createTime = m.deliveryTime;
        m.remark = text(t, "remark");
        for (JsonElement e : array(t, "sourceConsignorInfoList")) {
            Mission.Consignor c = StubServer.GSON.fromJson(e, Mission.Consignor.class);
            c.latitude = number(t, "consignorLatitude");
            c.longitude = number(t, "consignorLongitude");
            m.consignorInfoList.add(c);
        }
        for (JsonElement e : array(t, "sourceConsigneeInfoList")) {
            Mission.Consignee c = StubServer.GSON.fromJson(e, Mission.Consignee.class);
            c.latitude = number(t, "consigneeLatitude");
            c.longitude = number(t, "consigneeLongitude");
            m.consigneeInfoList.add(c);
        }
        for (JsonElement e : array(t, "sourceDTOS")) {
            JsonObject d = e.getAsJsonObject();
            Mission.Goods g = new Mission.Goods();
            g.goodsName = text(d, "goodsName");
            g.goodsSize = text(d, "specification") + " " + text(d, "model");
            g.quantityUnit = text(d, "packing");
            g.weightUnit = "吨";
            g.quantity = number(d, "number");
            g.weight = number(d, "weight");
            m.goodsDetailList.add(g);
        }
        return m;
    }

    /** Whether the request's filter field is empty or found in one of the task's (or its places') fields. */
    private static boolean matches(JsonObject req, String key, JsonObject t, String... fields) {
        String wanted = Req.str(req, key);
        if (Req.empty(wanted)) {
            return true;
        }
        List<JsonObject> where = new ArrayList<>();
        where.add(t);
        for (String list : new String[]{"sourceConsignorInfoList", "sourceConsigneeInfoList"}) {
            for (JsonElement e : array(t, list)) {
                where.add(e.getAsJsonObject());
            }
        }
        for (JsonObject o : where) {
            for (String f : fields) {
                String v = text(o, f);
                if (v != null && v.contains(wanted.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String join(JsonObject t, String list, String field) {
        List<String> parts = new ArrayList<>();
        for (JsonElement e : array(t, list)) {
            String v = text(e.getAsJsonObject(), field);
            if (v != null) {
                parts.add(v);
            }
        }
        return String.join(",", parts);
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
