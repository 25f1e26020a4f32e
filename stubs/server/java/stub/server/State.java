// Stand-in for the app's server: everything the stand-in server knows, in plain collections.
// A new State is read from the seed (seed.json) at each start; tests may read and change it
// between requests (the server locks it while it answers one).
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    /** Base address the server answers at, e.g. "http://127.0.0.1:8089/" (set at start). */
    public String baseUrl;

    public List<User> users = new ArrayList<>();
    /** token → user id. */
    public Map<String, Integer> tokens = new HashMap<>();
    /** phone → the last code sent to it. */
    public Map<String, SmsCode> smsCodes = new HashMap<>();
    public List<Mission> missions = new ArrayList<>();
    /** driver id → the track points it uploaded, oldest first. */
    public Map<Integer, List<TrackPoint>> tracks = new HashMap<>();
    public List<Warning> warnings = new ArrayList<>();
    /** The version the server offers; null means no newer version. */
    public AppVersion appVersion;
    /** Uploaded files by name, served at <base>files/<name>. */
    public Map<String, byte[]> files = new LinkedHashMap<>();

    // Data of later areas, kept in the app's JSON shapes.
    /** Open shipper tasks of the goods hall (TaskBean / TaskDetailBean fields). */
    public List<JsonObject> tasks = new ArrayList<>();
    /** Dictionary code → entries {id, name}. */
    public Map<String, List<JsonObject>> dictionaries = new LinkedHashMap<>();
    /**
     * PH system: "units", "materials" (SRUnitBean), "contracts" (ContractNoBean), "waybills" (weighed
     * export waybills: PhMissionBean and PhBillDetailBean fields plus driverPhone and creationTime).
     */
    public Map<String, List<JsonObject>> ph = new LinkedHashMap<>();
    /** PH system: pre-registered waybills (the request's fields plus id, forBillCode, billState...). */
    public List<JsonObject> phWaybills = new ArrayList<>();
    /**
     * TH system: "waybills" (THWayBillIngBean fields plus driverPhone, startDate, endDate, prompt,
     * logisticsinfo, and outStackInfo whose records list their "stuff" (CodeListDataBean)).
     */
    public Map<String, List<JsonObject>> th = new LinkedHashMap<>();
    /** Driver id → the certification record (DriverVerifyModel fields plus state "1"/"2"/"3"). */
    public Map<Integer, JsonObject> userAuths = new LinkedHashMap<>();
    /** Driver id → the driver as the platform's direct carrier (CarrierModel fields). */
    public Map<Integer, JsonObject> carriers = new LinkedHashMap<>();
    /** Driver id → the bank account opened for that carrier. */
    public Map<Integer, JsonObject> carrierAccounts = new LinkedHashMap<>();
    /** Bank branches a driver may name as the opening bank {bankName, unionLineNumber}. */
    public List<JsonObject> bankBranches = new ArrayList<>();
    /** Exceptions the drivers reported (the request's fields plus id, driverId, createTime). */
    public List<JsonObject> abnormals = new ArrayList<>();
    /** The drivers' ratings of the shippers, one per order (id, orderId, driverId, star, content, uploadFile...). */
    public List<JsonObject> evaluations = new ArrayList<>();

    /** Driver id → its vehicles (CarDriveBean fields, isJobVehicle "1" for the main one, plus the bind form). */
    public Map<Integer, List<JsonObject>> vehicles = new LinkedHashMap<>();
    /** Driver id → its frequent routes (UsualRouteBean fields). */
    public Map<Integer, List<JsonObject>> driverLines = new LinkedHashMap<>();
    /** Driver id → its bank cards (BankCardBean fields plus the bind form). */
    public Map<Integer, List<JsonObject>> bankCards = new LinkedHashMap<>();
    /** Driver id → its feedback (FeedBackBean fields), oldest first. */
    public Map<Integer, List<JsonObject>> feedback = new LinkedHashMap<>();

    public User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.userName)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public Mission missionById(int id) {
        for (Mission m : missions) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** A code sent by SMS; valid until expiresAt (epoch ms). */
    public static class SmsCode {
        public String code;
        public long expiresAt;
    }

    /** One uploaded position of a driver. */
    public static class TrackPoint {
        public double latitude;
        public double longitude;
        public String address;
        public String billIds;
        public String time;
    }

    /** A warning about a vehicle, e.g. from its monitoring box. */
    public static class Warning {
        public String vno;
        public String content;
        public String time;
    }

    /** A newer version of the app; appNewVersion is a version code ("12"). */
    public static class AppVersion {
        public String appNewVersion;
        public int appForceUpdate;
        public String appUpdateDescription;
        public String appUrl;
        public int minOsVersion;
    }
}
