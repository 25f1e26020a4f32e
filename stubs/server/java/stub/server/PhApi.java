// Stand-in for the app's server: the PH (queuing / weighbridge) system at <base>ph/. It searches
// the units, materials and contracts of the seed and stores pre-registered waybills. Its answers
// have the PH shape {success, result, error:{code, message}}; it knows the driver by the fields
// of the request, not by the TOKEN header.
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class PhApi {

    public static final String PREFIX = "ph/api/services/app/";
    public static final String SEARCH_UNIT = PREFIX + "queuingSystems/AppSearchUnit";
    public static final String SEARCH_MATERIAL = PREFIX + "queuingSystems/AppSearchMaterial";
    public static final String SEARCH_CONTRACT = PREFIX + "chumen/SearchChumenContract";
    public static final String CREATE_WAYBILL = PREFIX + "queuingSystems/AppCreateForExportWaybill";

    /** The "other" measurement type: a waybill against a contract. */
    static final int TYPE_CONTRACT = 7;

    private PhApi() {
    }

    public static void register(Router r) {
        r.open(SEARCH_UNIT, (s, req, u) -> search(list(s, "units"), Req.str(req, "filter")));
        r.open(SEARCH_MATERIAL, (s, req, u) -> search(list(s, "materials"), Req.str(req, "filter")));
        r.open(SEARCH_CONTRACT, PhApi::searchContract);
        r.open(CREATE_WAYBILL, PhApi::createWaybill);
    }

    /** The PH envelope. */
    public static class Result {
        public boolean success;
        public Object result;
        public Error error;
        public boolean unAuthorizedRequest;

        public static Result ok(Object result) {
            Result r = new Result();
            r.success = true;
            r.result = result;
            return r;
        }

        public static Result fail(String message) {
            Result r = new Result();
            r.error = new Error();
            r.error.message = message;
            return r;
        }
    }

    public static class Error {
        public int code;
        public String message;
        public String details;
    }

    /** A page of a PH list. */
    public static class Page {
        public int totalCount;
        public List<JsonObject> items;

        Page(List<JsonObject> items) {
            this.totalCount = items.size();
            this.items = items;
        }
    }

    static List<JsonObject> list(State s, String name) {
        List<JsonObject> l = s.ph.get(name);
        return l == null ? Collections.emptyList() : l;
    }

    // {filter} → the units or materials whose name or code contains it; an empty filter gives all
    static Object search(List<JsonObject> all, String filter) {
        String f = filter == null ? "" : filter.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all) {
            if (contains(Req.str(o, "orgName"), f) || contains(Req.str(o, "orG_CODE"), f)) {
                found.add(o);
            }
        }
        return Result.ok(new Page(found));
    }

    // {contractCode, goodsName, unit} → the contracts matching every non-empty field (unit: the sender)
    static Object searchContract(State s, JsonObject req, User none) {
        String code = lower(Req.str(req, "contractCode"));
        String goods = lower(Req.str(req, "goodsName"));
        String unit = lower(Req.str(req, "unit"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list(s, "contracts")) {
            if (contains(Req.str(c, "number"), code) && contains(Req.str(c, "proName"), goods)
                    && contains(Req.str(c, "sender"), unit)) {
                found.add(c);
            }
        }
        return Result.ok(new Page(found));
    }

    // the pre-registration form → a new waybill kept in phWaybills; result: its bill code
    static Object createWaybill(State s, JsonObject req, User none) {
        int type = Req.integer(req, "measurementType", 0);
        int method = Req.integer(req, "measurementMethod", 0);
        if (Req.empty(Req.str(req, "driverPhone"))) {
            return Result.fail("司机信息不能为空");
        }
        if (type < 1 || type > TYPE_CONTRACT) {
            return Result.fail("计量类型错误");
        }
        if (method < 1 || method > 5) {
            return Result.fail("请选择计量方式");
        }
        if (Req.empty(Req.str(req, "forwardingUnit"))) {
            return Result.fail("发货单位不能为空");
        }
        if (Req.empty(Req.str(req, "receivingUnit"))) {
            return Result.fail("收货单位不能为空");
        }
        if (Req.empty(Req.str(req, "materialName"))) {
            return Result.fail("物资名称不能为空");
        }
        if (Req.empty(Req.str(req, "carNum"))) {
            return Result.fail("请输入车牌号");
        }
        if (type == TYPE_CONTRACT) {
            String orderNo = Req.str(req, "orderNo");
            boolean known = false;
            for (JsonObject c : list(s, "contracts")) {
                known |= orderNo != null && orderNo.equals(Req.str(c, "number"));
            }
            if (!known) {
                return Result.fail("合同号不存在");
            }
            int axles = Req.integer(req, "motorcycleType", 0);
            if (axles < 2 || axles > 6) {
                return Result.fail("请选择车轴数");
            }
        }
        long id = 1;
        for (JsonObject w : s.phWaybills) {
            id = Math.max(id, w.get("id").getAsLong() + 1);
        }
        JsonObject w = req.deepCopy();
        w.addProperty("id", id);
        w.addProperty("forBillCode", "PH" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", id));
        w.addProperty("measurementType", type);
        w.addProperty("measurementMethod", method);
        w.addProperty("billState", 0);
        w.addProperty("billStateName", "预登记");
        w.addProperty("creationTime", AccountApi.now());
        s.phWaybills.add(w);
        return Result.ok(Req.str(w, "forBillCode"));
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }

    private static boolean contains(String value, String part) {
        return part.isEmpty() || (value != null && value.toLowerCase().contains(part));
    }
}
