// Stand-in for the app's server: the driver's orders. A mission that is signed for (unloaded) or
// confirmed is a finished order: the history list, its detail, and the driver's rating of the
// shipper (one per order, kept in State.evaluations and shown with the detail).
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;

public final class OrderApi {

    private static final String BASE = "otms-tms-order-webapp/rest/tms/";
    public static final String LIST = BASE + "tmsOrder/findDriverOrderList";
    public static final String DETAIL = BASE + "tmsOrder/getDriverOrderDetail";
    public static final String EVALUATION = BASE + "tmsEvaluate/getEvaluateDetail";
    public static final String EVALUATE = BASE + "tmsEvaluate/saveEvaluate";

    private OrderApi() {
    }

    public static void register(Router r) {
        r.add(LIST, OrderApi::list);
        r.add(DETAIL, OrderApi::detail);
        r.add(EVALUATION, OrderApi::evaluation);
        r.add(EVALUATE, OrderApi::evaluate);
    }

    // {memberId, pageNumber, pageSize} → BaseListBean of HistoryOrderListBean, newest first;
    // without a page size, all of them
    static Object list(State s, JsonObject req, User u) {
        List<Mission> all = MissionApi.missionsOf(s, u, MissionApi.FINISHED);
        return Answer.ok(Answer.listPage(all, req, Math.max(1, all.size()), m -> {
            JsonObject o = MissionApi.view(s, m);
            JsonObject rating = ratingOf(s, m.id);
            o.addProperty("driverCommentId", rating == null ? 0 : rating.get("id").getAsInt());
            return o;
        }));
    }

    // {id, memberId} → HistoryOrderDetailBean of a finished order
    static Object detail(State s, JsonObject req, User u) {
        Mission m = finished(s, u, Req.integer(req, "id", -1));
        if (m == null) {
            return Answer.fail(404, "订单不存在");
        }
        JsonObject o = MissionApi.view(s, m);
        o.addProperty("totalFreight", m.amount);
        o.addProperty("dispatchWeight", m.totalWeight);
        o.addProperty("settlementWeight", m.unloadingVolume != null ? m.unloadingVolume : 0);
        o.addProperty("vehicleLenth", m.vehicleLen);
        return Answer.ok(o);
    }

    // {id} → AppraiseBean of the driver's rating with that id; none (id 0) gives no data
    static Object evaluation(State s, JsonObject req, User u) {
        int id = Req.integer(req, "id", 0);
        for (JsonObject e : s.evaluations) {
            if (e.get("id").getAsInt() == id && e.get("driverId").getAsInt() == u.id) {
                return Answer.ok(e);
            }
        }
        return Answer.ok(null, "暂无评价");
    }

    // {memberId, appraiseType, source, star, orderNum, orderId, partySecondId, partySecondName,
    //  phone, uploadFile, uploadFileName, content} → the rating of a finished order is kept
    static Object evaluate(State s, JsonObject req, User u) {
        Mission m = finished(s, u, Req.integer(req, "orderId", -1));
        if (m == null) {
            return Answer.fail(404, "订单不存在");
        }
        if (ratingOf(s, m.id) != null) {
            return Answer.fail(400, "该订单已评价");
        }
        Double star = Req.number(req, "star");
        if (star == null || star <= 0 || star > 5) {
            return Answer.fail(400, "请选择评分");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", s.evaluations.size() + 1);
        e.addProperty("orderId", m.id);
        e.addProperty("orderNum", m.orderNum);
        e.addProperty("driverId", u.id);
        for (String key : new String[]{"appraiseType", "source", "star", "partySecondId", "partySecondName",
                "phone", "content", "uploadFile", "uploadFileName"}) {
            e.addProperty(key, Req.str(req, key));
        }
        e.addProperty("createTime", AccountApi.now());
        s.evaluations.add(e);
        return Answer.ok(null, "评价成功");
    }

    /** The user's mission with this id if it is a finished order. */
    private static Mission finished(State s, User u, int id) {
        Mission m = MissionApi.own(s, u, id);
        return m != null && MissionApi.FINISHED.contains(m.state) ? m : null;
    }

    private static JsonObject ratingOf(State s, int orderId) {
        for (JsonObject e : s.evaluations) {
            if (e.get("orderId").getAsInt() == orderId) {
                return e;
            }
        }
        return null;
    }
}
