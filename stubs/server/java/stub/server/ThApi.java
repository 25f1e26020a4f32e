// Stand-in for the app's server: the TH (warehouse / KCB waybill) system at <base>th/, from the seed's
// th "waybills": a driver's finished waybills (out of the gate, 5, or delivered, 6), one waybill's
// detail with its out-of-gate records and their items, and the sign-for that confirms delivery
// (5 → 6). Answers have the PH/TH shape (PhApi.Result); the driver is known by the request's fields.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThApi {

    public static final String PREFIX = "th/api/";
    public static final String FINISHED = PREFIX + "KCBWaybillInfo/GetFinishWaybillByPhoneNum";
    public static final String DETAIL = PREFIX + "KCBWaybillInfo/GetWaybillDetailByCode";
    public static final String STUFF = PREFIX + "KCBWaybillInfo/GetStuffByWaybillProductId";
    public static final String SIGN_FOR = PREFIX + "KCBWaybill/SignFor";

    static final int OUT_OF_GATE = 5;
    static final int DELIVERED = 6;

    private ThApi() {
    }

    public static void register(Router r) {
        r.open(FINISHED, ThApi::finished);
        r.open(DETAIL, ThApi::detail);
        r.open(STUFF, ThApi::stuff);
        r.open(SIGN_FOR, ThApi::signFor);
    }

    // {phoneNum, maxResultCount, pageIndex} → a page of the driver's finished waybills (THWayBillFinishBean)
    static Object finished(State s, JsonObject req, User none) {
        String phone = Req.str(req, "phoneNum");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : waybills(s)) {
            int state = w.get("waybillState").getAsInt();
            if (phone != null && phone.equals(Req.str(w, "driverPhone")) && state >= OUT_OF_GATE) {
                found.add(w);
            }
        }
        int size = Math.max(1, Req.integer(req, "maxResultCount", 10));
        int page = Math.max(1, Req.integer(req, "pageIndex", 1));
        int from = Math.min(found.size(), (page - 1) * size);
        int to = Math.min(found.size(), from + size);
        PhApi.Page p = new PhApi.Page(new ArrayList<>(found.subList(from, to)));
        p.totalCount = found.size();
        return PhApi.Result.ok(p);
    }

    // {id} → KcbWayBillDetail
    static Object detail(State s, JsonObject req, User none) {
        JsonObject w = find(s, Req.str(req, "id"));
        if (w == null) {
            return PhApi.Result.fail("运单不存在");
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"waybillState", "queueNum", "waybillCode", "wareHouse", "isAssemble"}) {
            o.add(key, w.get(key));
        }
        JsonObject delivery = new JsonObject();
        for (String key : new String[]{"billCode", "carNum", "estimatedNum", "createName", "shippingType",
                "carrierName", "wareHouse", "startDate", "endDate"}) {
            delivery.add(key, w.get(key));
        }
        o.add("deliveryInfo", delivery);
        JsonObject queue = new JsonObject();
        queue.add("wareHouse", w.get("wareHouse"));
        queue.add("loadingPoint", w.get("loadingPoint"));
        queue.add("loadingPointString", w.get("loadingPoint"));
        queue.addProperty("numberStr", Req.str(w, "queueNum"));
        o.add("queueInfo", queue);
        o.add("prompt", array(w, "prompt"));
        o.add("logisticsinfo", array(w, "logisticsinfo"));
        JsonArray details = new JsonArray();
        for (JsonElement e : array(w, "waybillDetailList")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("contractItemCode", d.get("contractItemCode"));
            line.add("productName", d.get("prouctName"));
            line.add("shopSign", d.get("shopSign"));
            line.addProperty("spec", d.has("thick") ? d.get("thick").getAsString() + "mm" : "");
            line.add("weight", d.get("weight"));
            details.add(line);
        }
        o.add("waybillDetails", details);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(w, "outStackInfo")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("id", record.get("id"));
            line.add("waybillProductCode", record.get("waybillProductCode"));
            line.add("contractItemCode", record.get("contractItemCode"));
            BigDecimal weight = BigDecimal.ZERO;
            for (JsonElement item : array(record, "stuff")) {
                weight = weight.add(item.getAsJsonObject().get("weight").getAsBigDecimal());
            }
            line.addProperty("numberTotal", array(record, "stuff").size());
            line.addProperty("weightTotal", weight);
            out.add(line);
        }
        o.add("outStackInfo", out);
        return PhApi.Result.ok(o);
    }

    // {id} → the items of one out-of-gate record (CodeListDataBean)
    static Object stuff(State s, JsonObject req, User none) {
        String id = Req.str(req, "id");
        for (JsonObject w : waybills(s)) {
            for (JsonElement e : array(w, "outStackInfo")) {
                JsonObject record = e.getAsJsonObject();
                if (id != null && id.equals(Req.str(record, "id"))) {
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonElement item : array(record, "stuff")) {
                        items.add(item.getAsJsonObject());
                    }
                    return PhApi.Result.ok(new PhApi.Page(items));
                }
            }
        }
        return PhApi.Result.fail("出门记录不存在");
    }

    // {ids (the photos' addresses), id, phone, address, creatorUserId, creationName}
    // → the driver's waybill that left the gate is delivered
    static Object signFor(State s, JsonObject req, User none) {
        JsonObject w = find(s, Req.str(req, "id"));
        String phone = Req.str(req, "phone");
        if (w == null || phone == null || !phone.equals(Req.str(w, "driverPhone"))) {
            return PhApi.Result.fail("运单不存在");
        }
        int state = w.get("waybillState").getAsInt();
        if (state == DELIVERED) {
            return PhApi.Result.fail("运单已送达");
        }
        if (state != OUT_OF_GATE) {
            return PhApi.Result.fail("运单尚未出门");
        }
        if (Req.empty(Req.str(req, "ids"))) {
            return PhApi.Result.fail("请上传签收照片");
        }
        String now = AccountApi.now();
        JsonObject sign = new JsonObject();
        for (String key : new String[]{"ids", "address", "creatorUserId", "creationName"}) {
            sign.addProperty(key, Req.str(req, key));
        }
        sign.addProperty("time", now);
        w.add("signFor", sign);
        w.addProperty("waybillState", DELIVERED);
        w.addProperty("waybillStateVal", "已送达");
        JsonObject entry = new JsonObject();
        entry.addProperty("timeVal", now);
        entry.addProperty("msg", "司机已确认送达");
        JsonArray log = new JsonArray();
        log.add(entry);
        log.addAll(array(w, "logisticsinfo"));
        w.add("logisticsinfo", log);
        return PhApi.Result.ok(null);
    }

    private static List<JsonObject> waybills(State s) {
        List<JsonObject> l = s.th.get("waybills");
        return l == null ? Collections.emptyList() : l;
    }

    private static JsonObject find(State s, String id) {
        for (JsonObject w : waybills(s)) {
            if (id != null && id.equals(Req.str(w, "id"))) {
                return w;
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
