// Stand-in for the app's server: the driver's loading lists (missions): list, detail, cancel,
// the ones on their way and the finished count and income.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MissionApi {

    private static final String BASE = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/";
    public static final String LIST = BASE + "findLoadingList";
    public static final String DETAIL = BASE + "getLoadingDetail";
    public static final String CANCEL = BASE + "cancelLoading";
    public static final String ON_THE_WAY = BASE + "getOnTheWayLoadingList";
    public static final String COMPLETED = BASE + "findQuantityCompletedByDriverId";

    /** Not yet signed for: the home list (isAppEexecuting=1). */
    static final Set<String> EXECUTING = states(Mission.DISPATCHED, Mission.TO_LOAD,
            Mission.TO_LOAD_AGAIN, Mission.LOADED, Mission.ARRIVED);
    /** The mission tab (isAppEexecuting=0): also the signed ones awaiting confirmation. */
    static final Set<String> CURRENT = states(Mission.DISPATCHED, Mission.TO_LOAD,
            Mission.TO_LOAD_AGAIN, Mission.LOADED, Mission.ARRIVED, Mission.SIGNED);
    /** Loaded and not yet signed for. */
    static final Set<String> ON_WAY = states(Mission.LOADED, Mission.ARRIVED);
    /** Finished: they count for the income. */
    static final Set<String> FINISHED = states(Mission.SIGNED, Mission.CONFIRMED);
    /** Cancelable: not loaded yet. */
    static final Set<String> CANCELABLE = states(Mission.DISPATCHED, Mission.TO_LOAD,
            Mission.TO_LOAD_AGAIN);

    private MissionApi() {
    }

    public static void register(Router r) {
        r.add(LIST, MissionApi::list);
        r.add(DETAIL, MissionApi::detail);
        r.add(CANCEL, MissionApi::cancel);
        r.add(ON_THE_WAY, (s, req, u) -> Answer.ok(views(s, missionsOf(s, u, ON_WAY))));
        r.add(COMPLETED, MissionApi::completed);
    }

    // {memberId, userType, isAppEexecuting, deliveryGoods, pageNumber, pageSize, state?}
    // → BaseListBean of OrderBean, newest first
    static Object list(State s, JsonObject req, User u) {
        String asked = Req.str(req, "state");
        Set<String> wanted;
        if (!Req.empty(asked)) {
            wanted = states(asked.split(","));
        } else if ("1".equals(Req.str(req, "isAppEexecuting"))) {
            wanted = EXECUTING;
        } else {
            wanted = CURRENT;
        }
        List<Mission> all = missionsOf(s, u, wanted);
        return Answer.ok(Answer.listPage(all, req, 10, m -> view(s, m)));
    }

    // {memberId, loadingListId} → MissionDetailBean
    static Object detail(State s, JsonObject req, User u) {
        Mission m = own(s, u, Req.integer(req, "loadingListId", -1));
        if (m == null) {
            return Answer.fail(404, "任务不存在");
        }
        return Answer.ok(view(s, m));
    }

    // {memberId, id, cancelRemark, origin} → the mission leaves the lists
    static Object cancel(State s, JsonObject req, User u) {
        Mission m = own(s, u, Req.integer(req, "id", -1));
        if (m == null) {
            return Answer.fail(404, "任务不存在");
        }
        if (Mission.CANCELLED.equals(m.state)) {
            return Answer.fail(400, "任务已取消");
        }
        if (!CANCELABLE.contains(m.state)) {
            return Answer.fail(400, "任务已装车，不能取消");
        }
        m.state = Mission.CANCELLED;
        m.cancelRemark = Req.str(req, "cancelRemark");
        m.cancelTime = AccountApi.now();
        return Answer.ok(null, "取消成功");
    }

    // {memberId} → {orderNum, driverAmount} over the finished missions, as text
    static Object completed(State s, JsonObject req, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNum", String.valueOf(missionsOf(s, u, FINISHED).size()));
        o.addProperty("driverAmount", incomeOf(s, u).toPlainString());
        return Answer.ok(o);
    }

    static double income(State s, User u) {
        return incomeOf(s, u).doubleValue();
    }

    private static BigDecimal incomeOf(State s, User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Mission m : missionsOf(s, u, FINISHED)) {
            sum = sum.add(BigDecimal.valueOf(m.driverAmount));
        }
        return sum;
    }

    /** The user's missions in the given states, newest (highest id) first. */
    static List<Mission> missionsOf(State s, User u, Set<String> wanted) {
        List<Mission> out = new ArrayList<>();
        for (Mission m : s.missions) {
            if (m.driverId == u.id && wanted.contains(m.state)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Integer.compare(b.id, a.id));
        return out;
    }

    /** The mission with this id if it is the user's. */
    static Mission own(State s, User u, int id) {
        Mission m = s.missionById(id);
        return m != null && m.driverId == u.id ? m : null;
    }

    static JsonArray views(State s, Collection<Mission> missions) {
        JsonArray a = new JsonArray();
        for (Mission m : missions) {
            a.add(view(s, m));
        }
        return a;
    }

    /**
     * The mission as the app's beans read it: its own fields plus the driver and the first
     * loading and unloading place at the top level.
     */
    static JsonObject view(State s, Mission m) {
        JsonObject o = StubServer.GSON.toJsonTree(m).getAsJsonObject();
        User driver = s.userById(m.driverId);
        if (driver != null) {
            o.addProperty("driver", driver.realName);
            o.addProperty("driverTel", driver.telephone);
        }
        if (!m.consignorInfoList.isEmpty()) {
            Mission.Consignor c = m.consignorInfoList.get(0);
            o.addProperty("sendRegionName", c.sendRegionName);
            o.addProperty("sendRegionCode", c.sendRegionCode);
            o.addProperty("sendAddress", c.sendAddress);
            o.addProperty("sendAddressTel", c.deliverTelPhone);
            o.addProperty("consignorLatitude", c.latitude);
            o.addProperty("consignorLongitude", c.longitude);
        }
        if (!m.consigneeInfoList.isEmpty()) {
            Mission.Consignee c = m.consigneeInfoList.get(0);
            o.addProperty("endRegionName", c.receiverRegionName);
            o.addProperty("endRegionCode", c.receiverRegionCode);
            o.addProperty("endAddress", c.receiverAddress);
            o.addProperty("receiveAddressTel", c.receiverTelPhone);
            o.addProperty("receiverTel", c.receiverTelPhone);
            o.addProperty("consigneeLatitude", c.latitude);
            o.addProperty("consigneeLongitude", c.longitude);
        }
        return o;
    }

    private static Set<String> states(String... states) {
        Set<String> set = new HashSet<>();
        for (String st : Arrays.asList(states)) {
            set.add(st.trim());
        }
        return set;
    }
}
