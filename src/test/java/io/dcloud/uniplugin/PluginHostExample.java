/*
 * Runs the plug-in module the way a uni-app host would, but from a plain main method, and prints
 * what each call yields. main hands the nested Robolectric class to JUnitCore, which supplies an
 * Android application and Activity. Host.run then does the steps in host order: it runs the app
 * proxy's onCreate, attaches a WXSDKInstance to the module, and calls authAndOperate for start,
 * send and stop. It then calls initialMap, drains the main looper and prints the fired events.
 * Last, it calls openCloudFaceService with a callback that prints its answer.
 */
package io.dcloud.uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The plug-in's start: does what a uni-app host does (onCreate at app start, then each JS method
 * with a JSON object as JavaScript sends it) and prints what comes back. Android is Robolectric's.
 */
public class PluginHostExample {

    public static void main(String[] args) {
        // runClasses runs Host under its @RunWith runner and only collects failures, so their
        // traces are printed here rather than thrown.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's main looper thread never ends, so exit here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() {
            // The app-level onCreate runs first, as at host start, before any module method is
            // called.
            new RichAlert_AppProxy().onCreate(RuntimeEnvironment.getApplication());
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            FaceRecognitionFragment module = new FaceRecognitionFragment();
            // The module reads this instance field, and the events fired by initialMap are later
            // read back from it.
            module.mWXSDKInstance = new WXSDKInstance(page);

            // One note, SN1, is reused for all three authTypes, so start, send and stop all act on
            // the same shipping note.
            String note = "[{\"shippingNoteNumber\":\"SN1\",\"serialNumber\":\"0000\"}]";
            // The order matters: PluginTest shows that a send for a note that was never started is
            // refused.
            for (String authType : new String[]{"start", "send", "stop"}) {
                module.authAndOperate(JSONObject.parseObject("{\"shippingNoteInfos\":" + note
                        + ",\"vehicleLicenceNo\":\"浙A12345\",\"realName\":\"张三\",\"authType\":\"" + authType + "\"}"));
                System.out.println("authAndOperate " + authType + ": " + ShadowToast.getTextOfLatestToast()
                        + ", started notes " + LocationOpenApi.startedNotes()
                        + ", SN1 sent " + LocationOpenApi.sendCount("SN1") + "x");
            }

            module.initialMap(JSONObject.parseObject("{\"sendLatitude\":30.272295,\"sendLongitude\":120.135891,"
                    + "\"endLatitude\":30.272295,\"endLongitude\":120.481288}"));
            // Queued main-looper work runs here, so the events fired by initialMap are in the list
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (WXSDKInstance.GlobalEvent event : module.mWXSDKInstance.getFiredEvents()) {
                System.out.println("initialMap event " + event.getName() + ": " + event.getParams());
            }

            module.openCloudFaceService(JSONObject.parseObject("{\"order\":\"ORDER1\",\"nonceSign\":\"SIGN1\","
                    + "\"nonce\":\"NONCE1\",\"faceId\":\"FACE1\",\"userId\":\"USER1\"}"),
                    data -> System.out.println("openCloudFaceService callback: " + data));
        }
    }
}
