// Stand-in for the app's server: the PH system's export waybills of a driver, for the history
// screens: the list (the weighed waybills of the seed, ph "waybills", and the pre-registrations
// PhApi stored), one waybill's detail with its metering, and its weighbridge slips. Answers have
// the PH shape (PhApi.Result); the driver is known by the request's fields.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class PhHistoryApi {

    public static final String LIST = PhApi.PREFIX + "queuingSystems/AppGetForExportWaybillPage";
    public static final String DETAIL = PhApi.PREFIX + "queuingSystems/GetForExportWaybillById";
    public static final String SLIP = PhApi.PREFIX + "queuingSystems/GetElectronicByDriver";

    private PhHistoryApi() {
    }

    public static void register(Router r) {
        r.open(LIST, PhHistoryApi::list);
        r.open(DETAIL, PhHistoryApi::detail);
        r.open(SLIP, PhHistoryApi::slip);
    }

    // {billType, driverPhone} → the driver's export waybills (PhMissionBean), newest first
    static Object list(State s, JsonObject req, User none) {
        String phone = Req.str(req, "driverPhone");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : all(s)) {
            if (phone != null && phone.equals(Req.str(w, "driverPhone"))) {
                found.add(w);
            }
        }
        found.sort((a, b) -> String.valueOf(Req.str(b, "creationTime")).compareTo(String.valueOf(Req.str(a, "creationTime"))));
        return PhApi.Result.ok(new PhApi.Page(found));
    }

    // {id} → PhBillDetailBean: the waybill with its log (a pre-registration logs its creation)
    static Object detail(State s, JsonObject req, User none) {
        JsonObject w = find(s, Req.str(req, "id"));
        if (w == null) {
            return PhApi.Result.fail("运单不存在");
        }
        JsonObject o = w.deepCopy();
        if (!o.has("mtrlOrderNo") && o.has("orderNo")) {
            o.add("mtrlOrderNo", o.get("orderNo"));
        }
        if (!o.has("waybillLog")) {
            JsonArray log = new JsonArray();
            JsonObject created = new JsonObject();
            created.addProperty("id", 1);
            created.add("createDate", o.get("creationTime"));
            created.addProperty("content", "预登记成功");
            log.add(created);
            o.add("waybillLog", log);
        }
        return PhApi.Result.ok(o);
    }

    // {billId, type ("1" loaded, else empty), isAdmin, frequency ("1" the second weighing)}
    // → PoundDataBean of that weighing
    static Object slip(State s, JsonObject req, User none) {
        JsonObject w = find(s, Req.str(req, "billId"));
        if (w == null) {
            return PhApi.Result.fail("运单不存在");
        }
        boolean heavy = "1".equals(Req.str(req, "type"));
        boolean second = "1".equals(Req.str(req, "frequency"));
        JsonObject loaded = object(w, second ? "twoHeavyMetering" : "heavyMetering");
        JsonObject empty = object(w, second ? "twoEmptyCarMeasurement" : "emptyCarMeasurement");
        JsonObject weighing = heavy ? loaded : empty;
        if (weighing == null) {
            return PhApi.Result.fail("暂无磅单");
        }
        JsonObject o = new JsonObject();
        o.add("billId", w.get("id"));
        for (String key : new String[]{"forBillCode", "materialName", "receivingUnit", "forwardingUnit", "carNum",
                "mtrlOrderNo", "driverName", "driverPhone", "measurementType", "measurementTypeName"}) {
            if (w.has(key)) {
                o.add(key, w.get(key));
            }
        }
        String prefix = heavy ? "heavY_CAR_MEASURE_" : "emptY_CAR_MEASURE_";
        o.addProperty("type", heavy ? 1 : 0);
        o.addProperty("typeName", heavy ? "重车" : "空车");
        o.add("waybillNo", weighing.get("waybilL_NO"));
        o.add("weightNo", weighing.get("weighT_NO"));
        o.add("carMeasurePlaceDescr", weighing.get(prefix + "PLACE_DESCR"));
        o.add("carMeasureTime", weighing.get(prefix + "TIME"));
        o.add("carMeasureByDescr", weighing.get(prefix + "BY_DESCR"));
        o.add("emptY_CAR_SERIAL_NUMBER", weighing.get("seriaL_NUMBER"));
        o.add("emptY_CAR_REMARK", w.get("remark"));
        BigDecimal gross = loaded == null ? null : loaded.get("grosS_WT").getAsBigDecimal();
        BigDecimal tare = empty == null ? null : empty.get("tarE_WT").getAsBigDecimal();
        if (gross != null) {
            o.addProperty("grossWt", gross);
        }
        if (tare != null) {
            o.addProperty("tareWt", tare);
        }
        if (gross != null && tare != null) {
            o.addProperty("netWt", gross.subtract(tare));
        }
        return PhApi.Result.ok(o);
    }

    /** The weighed waybills of the seed, then the stored pre-registrations. */
    private static List<JsonObject> all(State s) {
        List<JsonObject> all = new ArrayList<>(PhApi.list(s, "waybills"));
        all.addAll(s.phWaybills);
        return all;
    }

    private static JsonObject find(State s, String id) {
        for (JsonObject w : all(s)) {
            if (id != null && id.equals(Req.str(w, "id"))) {
                return w;
            }
        }
        return null;
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
