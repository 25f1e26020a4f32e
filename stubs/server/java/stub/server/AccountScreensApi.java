// Stand-in for the app's server: the lists behind the driver's account menu, kept per driver in
// State: vehicles (one of them the main, "job" vehicle), frequent routes, bank cards and feedback
// (consultations, complaints, suggestions). The service desk answers a feedback item as soon as it
// is stored, so the driver can rate the reply.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AccountScreensApi {

    private static final String VEHICLE = "otms-basic-webapp/rest/basic/vehicle/";
    public static final String CAR_LIST = VEHICLE + "findDriverVehicleList";
    public static final String CAR_UNBIND = VEHICLE + "unbindVehicle";
    public static final String CAR_SET_MAIN = VEHICLE + "setMainVehicle";
    public static final String BIND_CAR = VEHICLE + "bindVehicle";
    private static final String LINE = "otms-basic-webapp/rest/basic/driverLine/";
    public static final String LINE_LIST = LINE + "findDriverLineList";
    public static final String LINE_DELETE = LINE + "deleteDriverLine";
    public static final String LINE_ADD = LINE + "saveDriverLine";
    private static final String CARD = "otms-user-webapp/rest/sys/bankCard/";
    public static final String CARD_LIST = CARD + "findBankCardList";
    public static final String CARD_UNBIND = CARD + "unbindBankCard";
    public static final String CARD_ADD = CARD + "saveBankCard";
    private static final String FEEDBACK = "otms-message-webapp/message/rest/feedback/";
    public static final String FEEDBACK_LIST = FEEDBACK + "findFeedbackList";
    public static final String FEEDBACK_ADD = FEEDBACK + "saveFeedback";
    public static final String FEEDBACK_RATE = FEEDBACK + "evaluateReply";

    /** Feedback solve: "0" not handled, "1" accepted, "2" answered and closed. */
    public static final String ANSWERED = "2";
    /** Feedback satisfied: "0" not rated yet, "1" satisfied, "2" not satisfied. */
    public static final String NOT_RATED = "0";

    private static final String[] BIND_REQUIRED = {"vehicleLicenceNo", "lenId", "drivingPath",
            "drivingHomepagePath", "drivingSidePagePath", "drivingSubPagePath"};
    private static final String[] CARD_REQUIRED = {"name", "cardNum", "bankName", "idCard", "tel"};

    private AccountScreensApi() {
    }

    public static void register(Router r) {
        r.add(CAR_LIST, (s, req, u) -> Answer.ok(page(of(s.vehicles, u), req)));
        r.add(CAR_UNBIND, AccountScreensApi::unbindCar);
        r.add(CAR_SET_MAIN, AccountScreensApi::setMainCar);
        r.add(BIND_CAR, AccountScreensApi::bindCar);
        r.add(LINE_LIST, AccountScreensApi::lines);
        r.add(LINE_DELETE, AccountScreensApi::deleteLine);
        r.add(LINE_ADD, AccountScreensApi::addLine);
        r.add(CARD_LIST, (s, req, u) -> Answer.ok(page(of(s.bankCards, u), req)));
        r.add(CARD_UNBIND, AccountScreensApi::unbindCard);
        r.add(CARD_ADD, AccountScreensApi::addCard);
        r.add(FEEDBACK_LIST, AccountScreensApi::feedbackList);
        r.add(FEEDBACK_ADD, AccountScreensApi::addFeedback);
        r.add(FEEDBACK_RATE, AccountScreensApi::rateReply);
    }

    // {memberId, vehicleLicenceNo, lenId, typeId, the four licence photo URLs, ...} → the new
    // vehicle's id; the driver's first vehicle becomes the main one. typeId is not required:
    // ChoiceCarActivity returns only the length.
    static Object bindCar(State s, JsonObject req, User u) {
        for (String key : BIND_REQUIRED) {
            if (Req.empty(Req.str(req, key))) {
                return Answer.fail(400, "车辆信息不完整: " + key);
            }
        }
        String plate = Req.str(req, "vehicleLicenceNo").trim().toUpperCase();
        List<JsonObject> cars = of(s.vehicles, u);
        for (JsonObject c : cars) {
            if (plate.equals(text(c, "vehicleLicenceNo"))) {
                return Answer.fail(400, "该车辆已绑定");
            }
        }
        JsonObject c = req.deepCopy();
        c.remove("memberId");
        int id = nextId(s.vehicles.values());
        c.addProperty("id", id);
        c.addProperty("vehicleLicenceNo", plate);
        c.addProperty("driver", u.realName);
        c.addProperty("driverTel", u.telephone);
        c.addProperty("isJobVehicle", cars.isEmpty() ? "1" : "0");
        c.addProperty("createTime", AccountApi.now());
        cars.add(c);
        if (cars.size() == 1) {
            u.vehicleLicenceNo = plate;
        }
        return Answer.ok(String.valueOf(id), "绑定成功");
    }

    // {memberId, vehicleId} → the vehicle is the driver's main one; the others are not
    static Object setMainCar(State s, JsonObject req, User u) {
        JsonObject car = find(of(s.vehicles, u), Req.str(req, "vehicleId"));
        if (car == null) {
            return Answer.fail(400, "车辆不存在");
        }
        for (JsonObject c : of(s.vehicles, u)) {
            c.addProperty("isJobVehicle", c == car ? "1" : "0");
        }
        u.vehicleLicenceNo = text(car, "vehicleLicenceNo");
        return Answer.ok(null, "设置成功");
    }

    // {memberId, vehicleId} → unbound. CarListActivity itself keeps the last vehicle. When the main
    // vehicle goes, the first one left becomes the main one.
    static Object unbindCar(State s, JsonObject req, User u) {
        List<JsonObject> cars = of(s.vehicles, u);
        JsonObject car = find(cars, Req.str(req, "vehicleId"));
        if (car == null) {
            return Answer.fail(400, "车辆不存在");
        }
        cars.remove(car);
        if ("1".equals(text(car, "isJobVehicle"))) {
            u.vehicleLicenceNo = null;
            if (!cars.isEmpty()) {
                cars.get(0).addProperty("isJobVehicle", "1");
                u.vehicleLicenceNo = text(cars.get(0), "vehicleLicenceNo");
            }
        }
        return Answer.ok(null, "解绑成功");
    }

    // {driverId} → BaseListBean of all the driver's routes, oldest first
    static Object lines(State s, JsonObject req, User u) {
        List<JsonObject> list = of(s.driverLines, u);
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.addProperty("pageNumber", 1);
        o.addProperty("pageSize", list.size());
        o.add("list", StubServer.GSON.toJsonTree(list));
        return Answer.ok(o);
    }

    // {driverId, startingPoint, startingPointSplit, endPoint, endPointSplit, back "true"/"false"}
    // → the new route; with back the return route is added too
    static Object addLine(State s, JsonObject req, User u) {
        String start = Req.str(req, "startingPoint");
        String end = Req.str(req, "endPoint");
        if (Req.empty(start) || Req.empty(end)) {
            return Answer.fail(400, "请选择始发地和目的地");
        }
        List<JsonObject> lines = of(s.driverLines, u);
        JsonObject line = line(s, u, start, Req.str(req, "startingPointSplit"), end, Req.str(req, "endPointSplit"));
        lines.add(line);
        if ("true".equals(Req.str(req, "back"))) {
            lines.add(line(s, u, end, Req.str(req, "endPointSplit"), start, Req.str(req, "startingPointSplit")));
        }
        return Answer.ok(line, "添加成功");
    }

    private static JsonObject line(State s, User u, String start, String startSplit, String end, String endSplit) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(s.driverLines.values()));
        o.addProperty("delFlag", "0");
        o.addProperty("createTime", AccountApi.now());
        o.addProperty("updateTime", AccountApi.now());
        o.addProperty("driverId", u.id);
        o.addProperty("startingPoint", start);
        o.addProperty("startingPointSplit", startSplit);
        o.addProperty("endPoint", end);
        o.addProperty("endPointSplit", endSplit);
        return o;
    }

    // {id} → the deleted route
    static Object deleteLine(State s, JsonObject req, User u) {
        JsonObject line = find(of(s.driverLines, u), Req.str(req, "id"));
        if (line == null) {
            return Answer.fail(400, "线路不存在");
        }
        of(s.driverLines, u).remove(line);
        return Answer.ok(line, "删除成功");
    }

    // {memberId, name, cardNum, bankName, bankAddress, idCard, tel} → the new card's id; a bound
    // card has state "0" (the list offers unbinding it)
    static Object addCard(State s, JsonObject req, User u) {
        for (String key : CARD_REQUIRED) {
            if (Req.empty(Req.str(req, key))) {
                return Answer.fail(400, "银行卡信息不完整: " + key);
            }
        }
        String number = Req.str(req, "cardNum").trim();
        if (!number.matches("\\d{12,19}")) {
            return Answer.fail(400, "银行卡号格式错误");
        }
        List<JsonObject> cards = of(s.bankCards, u);
        for (JsonObject c : cards) {
            if (number.equals(text(c, "cardNum"))) {
                return Answer.fail(400, "该银行卡已绑定");
            }
        }
        JsonObject c = req.deepCopy();
        c.remove("memberId");
        int id = nextId(s.bankCards.values());
        c.addProperty("id", id);
        c.addProperty("cardNum", number);
        c.addProperty("state", "0");
        c.addProperty("createTime", AccountApi.now());
        cards.add(c);
        return Answer.ok(String.valueOf(id), "绑定成功");
    }

    // {id} → the card is unbound
    static Object unbindCard(State s, JsonObject req, User u) {
        JsonObject card = find(of(s.bankCards, u), Req.str(req, "id"));
        if (card == null) {
            return Answer.fail(400, "银行卡不存在");
        }
        of(s.bankCards, u).remove(card);
        return Answer.ok(null, "解绑成功");
    }

    // {driverId, feedType, solve, pageNumber, pageSize, userType, memberId} → BaseListBean of the
    // driver's feedback, newest first. The screen lists every type and state (its rows show
    // complaints, handled items and the rating), so feedType and solve do not filter.
    static Object feedbackList(State s, JsonObject req, User u) {
        List<JsonObject> all = new ArrayList<>(of(s.feedback, u));
        Collections.reverse(all);
        return Answer.ok(Answer.listPage(all, req, 10, row -> row));
    }

    // {feedId, memberId, feedName, content, feedType, orderNo, uploadFile, uploadFileName, solve,
    // userType} → the stored item, already answered by the service desk
    static Object addFeedback(State s, JsonObject req, User u) {
        String content = Req.str(req, "content");
        String type = Req.str(req, "feedType");
        if (Req.empty(content)) {
            return Answer.fail(400, "反馈内容不能为空");
        }
        if (Req.empty(type)) {
            return Answer.fail(400, "请选择反馈类型");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(nextId(s.feedback.values())));
        f.addProperty("delFlag", "0");
        f.addProperty("createById", String.valueOf(u.id));
        f.addProperty("createTime", AccountApi.now());
        f.addProperty("userType", "2");
        f.addProperty("phone", u.userName);
        f.addProperty("feedName", Req.empty(Req.str(req, "feedName")) ? u.realName : Req.str(req, "feedName"));
        f.addProperty("content", content.trim());
        f.addProperty("feedType", type);
        f.addProperty("orderNo", Req.str(req, "orderNo"));
        f.addProperty("uploadFile", Req.str(req, "uploadFile"));
        f.addProperty("uploadFileName", Req.str(req, "uploadFileName"));
        f.addProperty("memberId", u.id);
        f.addProperty("solve", "0");
        f.addProperty("satisfied", NOT_RATED);
        of(s.feedback, u).add(f);
        answer(f);
        return Answer.ok(f, "提交成功");
    }

    /** The service desk's reply: the item is closed and waits for the driver's rating. */
    private static void answer(JsonObject f) {
        String order = text(f, "orderNo");
        f.addProperty("replyContent", "您好，您的" + text(f, "feedType")
                + (Req.empty(order) ? "" : "（订单" + order + "）") + "已处理，感谢您的反馈。");
        f.addProperty("solve", ANSWERED);
        f.addProperty("updateById", "0");
        f.addProperty("updateTime", AccountApi.now());
    }

    // {memberId, satisfied "1" yes / "0" no, replyContent, feedId, userType} → the reply is rated
    static Object rateReply(State s, JsonObject req, User u) {
        JsonObject f = find(of(s.feedback, u), Req.str(req, "feedId"));
        String satisfied = Req.str(req, "satisfied");
        if (f == null) {
            return Answer.fail(400, "反馈不存在");
        }
        if (!ANSWERED.equals(text(f, "solve"))) {
            return Answer.fail(400, "尚未回复，不能评价");
        }
        if (!NOT_RATED.equals(text(f, "satisfied"))) {
            return Answer.fail(400, "已评价");
        }
        if (!"0".equals(satisfied) && !"1".equals(satisfied)) {
            return Answer.fail(400, "评价参数错误");
        }
        f.addProperty("satisfied", "1".equals(satisfied) ? "1" : "2");
        return Answer.ok(null, "评价成功");
    }

    /** The driver's list in the map, created empty on first use. */
    static List<JsonObject> of(Map<Integer, List<JsonObject>> byDriver, User u) {
        return byDriver.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** Page pageNumber (from 1) of pageSize rows (10 when absent). */
    private static JsonArray page(List<JsonObject> all, JsonObject req) {
        return Answer.listPage(all, req, 10, row -> row).getAsJsonArray("list");
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id != null && id.trim().equals(text(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** One more than the highest id over all drivers' lists. */
    private static int nextId(Collection<List<JsonObject>> lists) {
        int max = 0;
        for (List<JsonObject> list : lists) {
            for (JsonObject o : list) {
                try {
                    max = Math.max(max, Integer.parseInt(text(o, "id")));
                } catch (NumberFormatException e) {
                    // not a number: does not count
                }
            }
        }
        return max + 1;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
