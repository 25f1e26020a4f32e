/*
 * Robolectric tests that drive the module's JS-facing methods with JSON built the way JavaScript
 * sends it. Each test starts from setUp: it clears LocationOpenApi's state, runs the app proxy's
 * onCreate and attaches a fresh WXSDKInstance to a new module. The report and face helpers build
 * the arguments. The tests then check the toast text, LocationOpenApi's started notes and send
 * counts, the global events fired on the instance, and the answers handed to the face-check
 * callback.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.hdgq.locationlib.LocationOpenApi;
import com.taobao.weex.WXSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private FaceRecognitionFragment module;
    private WXSDKInstance instance;

    @Before
    public void setUp() {
        // LocationOpenApi is used only through static calls, so without this reset the notes
        // started in one test would show in the next.
        LocationOpenApi.reset();
        new RichAlert_AppProxy().onCreate(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        instance = new WXSDKInstance(page);
        module = new FaceRecognitionFragment();
        module.mWXSDKInstance = instance;
    }

    /** The authAndOperate argument as JavaScript sends it. */
    private static JSONObject report(String authType, String... noteNumbers) {
        StringBuilder notes = new StringBuilder();
        for (String number : noteNumbers) {
            // A comma goes only between items: ("SN1", "SN2") gives two objects joined by one
            // comma, and no numbers gives an empty array.
            notes.append(notes.length() == 0 ? "" : ",").append("{\"shippingNoteNumber\":\"").append(number)
                    .append("\",\"serialNumber\":\"0000\",\"startLatitude\":30.27,\"startLongitude\":120.13}");
        }
        return JSONObject.parseObject("{\"shippingNoteInfos\":[" + notes + "],\"vehicleLicenceNo\":\"浙A12345\","
                + "\"realName\":\"张三\",\"authType\":\"" + authType + "\"}");
    }

    /**
     * Only faceId varies; the empty id in aFailedFaceCheckAnswers500 is what makes the check fail.
     */
    private static JSONObject face(String faceId) {
        return JSONObject.parseObject("{\"order\":\"ORDER1\",\"nonceSign\":\"SIGN1\",\"nonce\":\"NONCE1\","
                + "\"faceId\":\"" + faceId + "\",\"userId\":\"USER1\"}");
    }

    @Test
    public void authAndOperateStartsSendsAndStopsTheNotesGiven() {
        module.authAndOperate(report("start", "SN1", "SN2"));
        assertEquals(new HashSet<>(Arrays.asList("SN1", "SN2")), LocationOpenApi.startedNotes());
        assertEquals("部网定位start成功", ShadowToast.getTextOfLatestToast());

        // Only SN1 is sent, so SN2 stays started but its send count stays 0.
        module.authAndOperate(report("send", "SN1"));
        assertEquals(1, LocationOpenApi.sendCount("SN1"));
        assertEquals(0, LocationOpenApi.sendCount("SN2"));

        // Stopping both notes must leave the started set empty, not just smaller.
        module.authAndOperate(report("stop", "SN1", "SN2"));
        assertTrue(LocationOpenApi.startedNotes().isEmpty());
        assertEquals("部网定位stop成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownAuthTypeOnlyAuthorises() {
        // "pause" is none of start, send or stop, so the call authorises but starts nothing, and
        // the toast is the authorisation text.
        module.authAndOperate(report("pause", "SN1"));
        assertTrue(LocationOpenApi.isAuthorised());
        assertTrue(LocationOpenApi.startedNotes().isEmpty());
        assertEquals("部网定位授权成功.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSendForANoteNotStartedIsRefused() {
        module.authAndOperate(report("start", "SN1"));
        // SN9 was never started, so the send is refused and the toast starts with the failure text
        // followed by CODE_NOT_STARTED.
        module.authAndOperate(report("send", "SN9"));
        assertEquals(0, LocationOpenApi.sendCount("SN9"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("部网定位send失败,失败异常" + LocationOpenApi.CODE_NOT_STARTED));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void initialMapSendsTheTruckRouteAsAGlobalEvent() {
        module.initialMap(JSONObject.parseObject("{\"sendLatitude\":30.0,\"sendLongitude\":120.0,"
                + "\"endLatitude\":31.0,\"endLongitude\":121.0}"));
        // Without draining the main looper, the event may not have fired yet when the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, instance.getFiredEvents().size());
        WXSDKInstance.GlobalEvent event = instance.getFiredEvents().get(0);
        assertEquals("polylineChangeResult", event.getName());
        // The "result" param is cast unchecked and copied into a list; its first and last points
        // must equal the send and end coordinates.
        List<LatLng> route = new ArrayList<>((List<LatLng>) event.getParams().get("result"));
        assertTrue(route.size() > 2);
        assertEquals(new LatLng(30.0, 120.0), route.get(0));
        assertEquals(new LatLng(31.0, 121.0), route.get(route.size() - 1));
        // Every point must stay between the two endpoint latitudes, here 30.0 to 31.0.
        for (LatLng point : route) {
            assertTrue(point.latitude >= 30.0 && point.latitude <= 31.0);
        }
    }

    @Test
    public void aCompleteFaceCheckAnswers200() {
        List<Object> answers = new ArrayList<>();
        // answers::add records each callback call, so the size check proves the callback is
        // answered exactly once.
        module.openCloudFaceService(face("FACE1"), answers::add);
        assertEquals(1, answers.size());
        JSONObject answer = (JSONObject) answers.get(0);
        assertEquals(200, answer.getIntValue("code"));
        assertEquals("验证成功", answer.getString("message"));
    }

    @Test
    public void aFailedFaceCheckAnswers500() {
        List<Object> answers = new ArrayList<>();
        module.openCloudFaceService(face(""), answers::add);
        assertEquals(1, answers.size());
        JSONObject answer = (JSONObject) answers.get(0);
        assertEquals(500, answer.getIntValue("code"));
        assertEquals("验证失败", answer.getString("message"));
    }
}
