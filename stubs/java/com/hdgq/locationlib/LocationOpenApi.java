// Stand-in for the national freight platform's location report SDK (LocationOpenApi). A small working
// replacement that keeps its state in this process and sends nothing over the network: init remembers
// the application; auth succeeds when appId, appSecurity and enterpriseSenderCode are all non-empty
// and marks the process authorised (a failed auth clears it); start, after auth, records each shipping
// note number as started; send and stop refuse the call when a note was not started; stop removes the
// notes, send counts the sends per note and keeps the time of the last one. Every call answers at once
// on the calling thread. The static accessors at the end let a test read the state back.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationOpenApi {

    public static final String CODE_AUTH_PARAMS = "100001";
    public static final String CODE_NOT_AUTHORISED = "100002";
    public static final String CODE_NO_NOTES = "100003";
    public static final String CODE_NOT_STARTED = "100004";

    private static Application application;
    private static boolean authorised;
    // Started notes by shipping note number, in start order.
    private static final Map<String, ShippingNoteInfo> STARTED = new LinkedHashMap<>();
    private static final Map<String, Integer> SEND_COUNTS = new HashMap<>();
    private static final Map<String, Long> LAST_SEND_TIMES = new HashMap<>();

    public static void init(Application app) {
        application = app;
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        if (isEmpty(appId) || isEmpty(appSecurity) || isEmpty(enterpriseSenderCode)) {
            authorised = false;
            listener.onFailure(CODE_AUTH_PARAMS, "appId, appSecurity and enterpriseSenderCode are required");
            return;
        }
        authorised = true;
        listener.onSuccess(new ArrayList<>());
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        String[] error = check(shippingNoteInfos, false);
        if (error != null) {
            listener.onFailure(error[0], error[1]);
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            STARTED.put(info.getShippingNoteNumber(), info);
        }
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        String[] error = check(shippingNoteInfos, true);
        if (error != null) {
            listener.onFailure(error[0], error[1]);
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            STARTED.remove(info.getShippingNoteNumber());
        }
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        List<ShippingNoteInfo> list = shippingNoteInfos == null
                ? new ArrayList<>() : new ArrayList<>(Arrays.asList(shippingNoteInfos));
        String[] error = check(shippingNoteInfos, true);
        if (error != null) {
            listener.onFailure(error[0], error[1], list);
            return;
        }
        long now = System.currentTimeMillis();
        for (ShippingNoteInfo info : shippingNoteInfos) {
            String number = info.getShippingNoteNumber();
            Integer count = SEND_COUNTS.get(number);
            SEND_COUNTS.put(number, count == null ? 1 : count + 1);
            LAST_SEND_TIMES.put(number, now);
        }
        listener.onSuccess(list);
    }

    /**
     * Returns {code, message} when the call must be refused, else null. Nothing is changed before
     * every note has passed.
     */
    private static String[] check(ShippingNoteInfo[] shippingNoteInfos, boolean mustBeStarted) {
        if (!authorised) {
            return new String[]{CODE_NOT_AUTHORISED, "not authorised, call auth first"};
        }
        if (shippingNoteInfos == null || shippingNoteInfos.length == 0) {
            return new String[]{CODE_NO_NOTES, "no shipping note given"};
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            if (info == null || isEmpty(info.getShippingNoteNumber())) {
                return new String[]{CODE_NO_NOTES, "shipping note number is empty"};
            }
            if (mustBeStarted && !STARTED.containsKey(info.getShippingNoteNumber())) {
                return new String[]{CODE_NOT_STARTED, "shipping note " + info.getShippingNoteNumber() + " was not started"};
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- state, for tests ----

    public static Application application() {
        return application;
    }

    public static boolean isAuthorised() {
        return authorised;
    }

    /** Numbers of the notes started and not yet stopped, in start order. */
    public static Set<String> startedNotes() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(STARTED.keySet()));
    }

    /** How many times the note was sent; 0 if never. */
    public static int sendCount(String shippingNoteNumber) {
        Integer count = SEND_COUNTS.get(shippingNoteNumber);
        return count == null ? 0 : count;
    }

    /** Time (ms) of the note's last send, or 0 if never sent. */
    public static long lastSendTime(String shippingNoteNumber) {
        Long time = LAST_SEND_TIMES.get(shippingNoteNumber);
        return time == null ? 0 : time;
    }

    /** Forgets everything, as a fresh process would. */
    public static void reset() {
        application = null;
        authorised = false;
        STARTED.clear();
        SEND_COUNTS.clear();
        LAST_SEND_TIMES.clear();
    }
}
