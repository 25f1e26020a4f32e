// Stand-in for the app's server: what the server keeps about the driver's vehicle on the road:
// uploaded track points and the vehicle warnings.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public final class VehicleApi {

    public static final String SAVE_TRACK = "otms-basic-webapp/rest/basic/vehicleTrack/saveVehicleTrack";
    /** HomeApi's path; Retrofit resolves "/api/..." at the server root. */
    public static final String LAST_WARN = "api/otms-tms-order-webapp/rest/tms/tmsLoadingManage/ckhr/lastWarn";

    private VehicleApi() {
    }

    public static void register(Router r) {
        r.add(SAVE_TRACK, VehicleApi::saveTrack);
        r.add(LAST_WARN, VehicleApi::lastWarn);
    }

    // {memberId, latitude, longitude, address, billIds} → one more point of the driver's track
    static Object saveTrack(State s, JsonObject req, User u) {
        Double lat = Req.number(req, "latitude");
        Double lon = Req.number(req, "longitude");
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return Answer.fail(400, "经纬度错误");
        }
        State.TrackPoint p = new State.TrackPoint();
        p.latitude = lat;
        p.longitude = lon;
        p.address = Req.str(req, "address");
        p.billIds = Req.str(req, "billIds");
        p.time = AccountApi.now();
        s.tracks.computeIfAbsent(u.id, k -> new ArrayList<>()).add(p);
        return Answer.ok(null, "保存成功");
    }

    // ?vno=plate → the text of the vehicle's latest warning, or null data when it has none
    static Object lastWarn(State s, JsonObject req, User u) {
        String vno = Req.str(req, "vno");
        State.Warning latest = null;
        for (State.Warning w : s.warnings) {
            if (vno != null && vno.equals(w.vno)
                    && (latest == null || String.valueOf(w.time).compareTo(String.valueOf(latest.time)) >= 0)) {
                latest = w;
            }
        }
        return Answer.ok(latest == null ? null : latest.content);
    }
}
