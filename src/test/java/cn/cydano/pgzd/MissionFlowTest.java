/*
 * Runs a mission from dispatch through loading and unloading to signing, plus exception reports
 * and the detail screen's extras, against the stub server's shared State. Each test starts the app
 * and logs a driver in, then drives real activities through Robolectric and checks both the
 * screens and the missions the server stored. Helpers open the detail screen and wait for its
 * load, follow its delayed start of the goods form, type into the form's last goods row, and
 * answer picture pickers with a picked image while waiting for its upload. Tap guards must be
 * cleared with pause() before each repeated tap, or the second tap is ignored.
 */
package cn.cydano.pgzd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alct.mdp.MDPLocationCollectionManager;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.king.zxing.util.CodeUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import cn.cydano.pgzd.activity.ExceptionActivity;
import cn.cydano.pgzd.activity.GoodsLoadActivity;
import cn.cydano.pgzd.activity.LookPicActivity;
import cn.cydano.pgzd.activity.MissionDetailActivity;
import cn.cydano.pgzd.service.MapUtil;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;
import io.dcloud.uniplugin.helper.LocationHelper;
import stub.server.Mission;
import stub.server.State;
import stub.server.User;

@RunWith(RobolectricTestRunner.class)
public class MissionFlowTest {
    /**
     * The stub server's live data; tests edit missions and files in it directly and read back what
     * the app sent.
     */
    private State state;
    private User driver;

    /**
     * Runs before every test, so each one starts from a fresh server, a logged-in driver and a
     * stored auth record keyed by that driver's id.
     */
    @Before
    public void setUp() {
        state = TestApp.start().state();
        driver = TestApp.login();
        // What the splash and the main screen leave behind (the logistics SDK started, a located phone),
        // and a certified driver, whose ID card the load screen registers with that SDK.
        MDPLocationCollectionManager.initialize(RuntimeEnvironment.getApplication(), "alct-key");
        // The stored place and coordinates stand for the located phone; the auth record below
        // gives the driver's ID card and name.
        Hawk.put("currentAddress", "浙江省杭州市西湖区转塘街道");
        Hawk.put("bd_latitude", 30.2597);
        Hawk.put("bd_longitude", 120.13);
        JsonObject auth = new JsonObject();
        auth.addProperty("idCard", "330106198001010011");
        auth.addProperty("enterpriseName", driver.realName);
        state.userAuths.put(driver.id, auth);
    }

    /**
     * The order matters: the looper is idled first, then the app is stopped, and then both
     * location SDK stubs are reset so no shipment or note leaks into the next test.
     */
    @After
    public void tearDown() {
        // Lets Butter Knife's click debounce (one flag for all screens) turn back on before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.stop();
        MDPLocationCollectionManager.reset();
        LocationOpenApi.reset();
    }

    /**
     * Reads the shown text of any TextView by id; a ClassCastException here means the id points at
     * another kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the detail screen for a mission id, passed as a string extra. It returns only once the
     * order number the screen shows matches the server's, which proves the detail request has
     * answered.
     */
    private MissionDetailActivity openDetail(int id) {
        Intent intent = new Intent().putExtra("missionLid", String.valueOf(id));
        MissionDetailActivity detail = Robolectric.buildActivity(MissionDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> state.missionById(id).orderNum.equals(text(detail, R.id.detail_orderNum)));
        return detail;
    }

    /** Opens the detail, taps load (or unload) and opens the form it starts after its half second. */
    private GoodsLoadActivity openForm(int id, int button) {
        // The detail screen finishes itself and starts the form after a delay, so the looper is
        // run 600 ms forward before the started intent is read and built into a live form.
        MissionDetailActivity detail = openDetail(id);
        detail.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(detail.isFinishing());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsLoadActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsLoadActivity.class, next).setup().get();
    }

    /** Types the weight of the (only) goods row: loaded weight, or signed weight when unloading. */
    private static void typeWeight(GoodsLoadActivity form, String weight) {
        // In the last row, weight is the last cell (one from the end) and quantity the one before
        // it (two from the end).
        typeInLastRow(form, 1, weight);
    }

    /** Types the quantity of the (only) goods row: loaded quantity, or signed quantity when unloading. */
    private static void typeQuantity(GoodsLoadActivity form, String quantity) {
        typeInLastRow(form, 2, quantity);
    }

    /**
     * Takes the table's last child as the goods row and counts cells from the row's end, so
     * fromEnd 1 is its last EditText.
     */
    private static void typeInLastRow(GoodsLoadActivity form, int fromEnd, String text) {
        TableLayout table = form.findViewById(R.id.id_table);
        TableRow row = (TableRow) table.getChildAt(table.getChildCount() - 1);
        ((EditText) row.getChildAt(row.getChildCount() - fromEnd)).setText(text);
    }

    /**
     * The amount view's second child is the EditText that shows the amount the form derives from
     * the typed weight.
     */
    private static String amount(GoodsLoadActivity form) {
        return ((EditText) ((ViewGroup) form.findViewById(R.id.amount_view)).getChildAt(1)).getText().toString();
    }

    /**
     * True when no dialog that was ever shown is still showing; used to tell that an upload's
     * progress dialog has closed.
     */
    private static boolean noDialogShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Lets a second tap pass: the picker ignores a start within 800 ms, submit a tap within 1 s. */
    private static void pause() {
        LoginTest.clearTapGuards();
    }

    /** The picker the tap started, if any (plain starts are also listed, without a request code). */
    private static ShadowActivity.IntentForResult started(Activity a) {
        // Idles the main looper first so that a start posted by the tap has already been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Entries with a negative request code are plain starts; they are skipped, and the first
        // entry with a request code, or null, is returned.
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(a).getNextStartedActivityForResult();
        } while (next != null && next.requestCode < 0);
        return next;
    }

    /** Taps, waits for the picker it starts and hands back a new picture as the library does; waits for the upload. */
    private void pick(Activity a, View tap) {
        // The file count before the tap; the wait below needs exactly one new stored file and no
        // open dialog.
        int files = state.files.size();
        hand(a, tap, TestApp.pickedPicture(a));
        TestApp.waitFor(() -> state.files.size() == files + 1 && noDialogShowing());
    }

    /** Taps, waits for the picker it starts and hands back the picture, without waiting for an upload. */
    private static void hand(Activity a, View tap, Intent picture) {
        pause();
        tap.performClick();
        // A one-element array lets the lambda hand out the picker it found, since a local it
        // captures cannot be reassigned.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        TestApp.waitFor(() -> (picker[0] = started(a)) != null);
        // Answers the picker's own intent with RESULT_OK and the picture, as the picture library
        // would.
        shadowOf(a).receiveResult(picker[0].intent, Activity.RESULT_OK, picture);
    }

    /** Taps the delete mark of the grid's picture at the position. */
    private static void unpick(Activity a, int position) {
        // Finds the view holder at the position and clicks its delete mark; idling lets the grid's
        // change settle before the next step.
        RecyclerView grid = a.findViewById(R.id.picRecyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View addPictureButton(Activity a) {
        // The grid's last item holds the add button; idling first makes sure its holder is bound,
        // or the lookup would return null.
        RecyclerView grid = a.findViewById(R.id.picRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv);
    }

    /** Whether the address is one the server serves, with the bytes it keeps. */
    private boolean served(String url) {
        // Only addresses under the server's files path count; null or any other address gives
        // false without a request.
        String prefix = state.baseUrl + "files/";
        if (url == null || !url.startsWith(prefix)) {
            return false;
        }
        // Fetches the address over HTTP and compares its bytes with those the server stored under
        // the name after the prefix. It is true only if they match and are not empty; an I/O
        // failure becomes an AssertionError.
        try (InputStream in = new URL(url).openStream()) {
            byte[] kept = state.files.get(url.substring(prefix.length()));
            assertArrayEquals(kept, in.readAllBytes());
            return kept.length > 0;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the content text of the newest dialog; the id must exist in it, so callers wait for
     * that first.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_content)).getText().toString();
    }

    /**
     * Mission 101 starts dispatched; executing it moves it to TO_LOAD, and the detail screen then
     * shows the load button.
     */
    @Test
    public void executingMakesTheMissionReadyToLoad() {
        Mission m = state.missionById(101);
        MissionDetailActivity detail = openDetail(101);
        assertEquals("已调度", text(detail, R.id.detail_state));
        detail.findViewById(R.id.tv_confirm_dao).performClick();
        // The label changes only after the server answers, so the test waits on it before checking
        // the stored state.
        TestApp.waitFor(() -> "待装车".equals(text(detail, R.id.detail_state)));
        assertEquals(Mission.TO_LOAD, m.state);
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm_btn1).getVisibility());
    }

    /**
     * Mission 102 is ready to load; a full load form, with weight, quantity, both required photos,
     * one extra picture and a remark, sets it to LOADED.
     */
    @Test
    public void loadingWithWeightsAndPhotosPutsTheMissionOnTheWay() {
        Mission m = state.missionById(102);
        GoodsLoadActivity form = openForm(102, R.id.tv_confirm_btn1);
        assertEquals("装载量", text(form, R.id.tv_real_count_tip));
        typeWeight(form, "35.5");
        typeQuantity(form, "12");
        // The amount field follows the typed weight: 35.5 typed gives 35.5 shown.
        assertEquals("35.5", amount(form));
        pick(form, form.findViewById(R.id.id_iv_order_id));
        pick(form, form.findViewById(R.id.id_iv_one_car_photo));
        // The extra picture is added through the grid's add button, not a fixed image view.
        pick(form, addPictureButton(form));
        ((EditText) form.findViewById(R.id.goodLoadtips)).setText("已加固");
        pause();
        form.findViewById(R.id.tv_confirm_btn).performClick();
        // The form finishes only after the server accepted the load, so both conditions are waited
        // for together.
        TestApp.waitFor(() -> Mission.LOADED.equals(m.state) && form.isFinishing());

        assertEquals(35.5, m.loadingVolume, 1e-9);
        assertEquals(35.5, m.goodsDetailList.get(0).loadingWeight, 1e-9);
        assertEquals(12, m.goodsDetailList.get(0).loadingQuantity, 1e-9);
        assertTrue(served(m.codeFileUpload));
        assertTrue(served(m.loadingPhotoPath));
        assertTrue(served(m.loadingOtherPhotoPath));
        // After loading, the stored going order id holds 102, and the national location API has a
        // started note under the mission's order number.
        assertEquals("102", Hawk.get("goingOrderId"));
        assertTrue(LocationOpenApi.startedNotes().contains("ZC202406010002"));

        // Reopening the detail screen shows the new state, the 35.5 weight with its ton unit, the
        // remark and the unload button in place of the load button.
        MissionDetailActivity detail = openDetail(102);
        assertEquals("运输中", text(detail, R.id.detail_state));
        assertEquals("35.5吨", text(detail, R.id.tv_loading_value));
        assertEquals("备注:已加固", text(detail, R.id.tv_loading_remark));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm_btn2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm_btn1).getVisibility());
    }

    @Test
    public void unloadingSignsTheMissionAndReportsItToThePlatforms() {
        // Mission 103 is on the way; unloading signs it.
        Mission m = state.missionById(103);
        // The national report its loading started.
        ShippingNoteInfo note = new ShippingNoteInfo();
        // The national location API needs a started note for the order, so the test starts one as
        // loading would have; unloading must then end it.
        note.setShippingNoteNumber(m.orderNum);
        LocationHelper.authAndOperate(RuntimeEnvironment.getApplication(), new ShippingNoteInfo[]{note},
                m.vehicleLicenceNo, "start", driver.realName);
        // The unload button opens the same form with the unloading label.
        GoodsLoadActivity form = openForm(103, R.id.tv_confirm_btn2);
        assertEquals("卸货量", text(form, R.id.tv_real_count_tip));
        // Waits for the form to register the driver's ID card with the logistics SDK; unloading
        // reports to that SDK too.
        TestApp.waitFor(() -> MDPLocationCollectionManager.registeredIdentity() != null);
        typeWeight(form, "28.4");
        typeQuantity(form, "11");
        pick(form, form.findViewById(R.id.id_iv_order_id));
        pick(form, form.findViewById(R.id.id_iv_one_car_photo));
        pause();
        form.findViewById(R.id.tv_confirm_btn).performClick();
        TestApp.waitFor(() -> Mission.SIGNED.equals(m.state) && form.isFinishing());

        // The signed weight and quantity land both on the mission and on its goods row.
        assertEquals(28.4, m.unloadingVolume, 1e-9);
        assertEquals(28.4, m.goodsDetailList.get(0).unloadingWeight, 1e-9);
        assertEquals(11, m.goodsDetailList.get(0).unloadingQuantity, 1e-9);
        assertTrue(served(m.photoPath));
        assertTrue(served(m.unloadingPhotoPath));
        // Unloading clears the going order id to an empty string.
        assertEquals("", Hawk.get("goingOrderId"));
        // The logistics SDK stub must see the shipment at the POD step with exactly one unloading
        // image and one receipt image, and the national note must no longer be started.
        assertEquals(MDPLocationCollectionManager.Step.POD, MDPLocationCollectionManager.shipmentStep(m.orderNum));
        assertEquals(1, MDPLocationCollectionManager.unloadImageCount(m.orderNum));
        assertEquals(1, MDPLocationCollectionManager.podImageCount(m.orderNum));
        assertFalse(LocationOpenApi.startedNotes().contains(m.orderNum));

        // Reopening the detail screen shows the signed state and weight and the button that signed
        // missions offer.
        MissionDetailActivity detail = openDetail(103);
        assertEquals("已签收", text(detail, R.id.detail_state));
        assertEquals("28.4吨", text(detail, R.id.tv_unloading_value));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm_btn22).getVisibility());
    }

    /**
     * A filled exception report for mission 103 is stored on the server with its type, reason and
     * picture.
     */
    @Test
    public void anExceptionIsStored() {
        Intent intent = new Intent().putExtra("orderId", "103").putExtra("waybillCode", "ZC202405300003");
        ExceptionActivity screen = Robolectric.buildActivity(ExceptionActivity.class, intent).setup().get();
        ViewGroup types = screen.findViewById(R.id.exceptGroup);
        // Tapping the third type button gives type id 3: position 2 maps to "3" in the stored
        // report.
        types.getChildAt(2).performClick();
        pick(screen, addPictureButton(screen));
        ((EditText) screen.findViewById(R.id.bottomEdit)).setText("GPS信号中断两小时");
        pause();
        screen.findViewById(R.id.tv_confirm_btn).performClick();
        // Waits for exactly one stored report and the screen finishing, which together prove the
        // server accepted it.
        TestApp.waitFor(() -> state.abnormals.size() == 1 && screen.isFinishing());

        JsonObject report = state.abnormals.get(0);
        assertEquals("103", report.get("waybillId").getAsString());
        assertEquals("ZC202405300003", report.get("waybillCode").getAsString());
        assertEquals("3", report.get("abnormalTypeId").getAsString());
        assertEquals("轨迹异常", report.get("abnormalTypeName").getAsString());
        assertEquals("GPS信号中断两小时", report.get("abnormalReason").getAsString());
        assertTrue(served(report.get("pictureUrl").getAsString()));
    }

    /**
     * The report needs an uploaded picture address. Submitting while the picture shows but its
     * upload has not answered is refused, and so is submitting after the picture is deleted.
     */
    @Test
    public void anExceptionWaitsForTheAddressOfAPictureItStillShows() {
        Intent intent = new Intent().putExtra("orderId", "103").putExtra("waybillCode", "ZC202405300003");
        ExceptionActivity screen = Robolectric.buildActivity(ExceptionActivity.class, intent).setup().get();
        ((ViewGroup) screen.findViewById(R.id.exceptGroup)).getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.bottomEdit)).setText("超时两小时");
        int files = state.files.size();
        // hand() does not wait for the upload, so the submit below runs before the server has
        // stored the file.
        hand(screen, addPictureButton(screen), TestApp.pickedPicture(screen));
        pause();
        screen.findViewById(R.id.tv_confirm_btn).performClick(); // before the upload answers
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
        TestApp.waitFor(() -> state.files.size() == files + 1 && noDialogShowing());
        // Deleting the only picture, after its upload finished, must leave the report without a
        // picture again.
        unpick(screen, 0);
        ShadowToast.reset();
        pause();
        screen.findViewById(R.id.tv_confirm_btn).performClick();
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
        // After settling, no report reached the server.
        TestApp.settle();
        assertTrue(state.abnormals.isEmpty());
    }

    /**
     * Mission 101 has no slip, so the look button only shows a toast and starts nothing.
     */
    @Test
    public void theSlipsShowInNineGrids() {
        MissionDetailActivity none = openDetail(101);
        none.findViewById(R.id.rly_look_pic).performClick();
        assertEquals("暂无码单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());

        Mission m = state.missionById(103);
        // Two one-byte files are served, and their addresses are joined by a comma in the
        // mission's slip field.
        state.files.put("slip1.png", new byte[]{1});
        state.files.put("slip2.png", new byte[]{2});
        m.codeFileUpload = state.baseUrl + "files/slip1.png," + state.baseUrl + "files/slip2.png";
        MissionDetailActivity detail = openDetail(103);
        detail.findViewById(R.id.rly_look_pic).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The whole comma-joined string is passed on as the loadingPic extra; the picture screen
        // splits it into two cells in the first grid and leaves the second grid empty.
        assertEquals(m.codeFileUpload, next.getStringExtra("loadingPic"));
        LookPicActivity pics = Robolectric.buildActivity(LookPicActivity.class, next).setup().get();
        assertEquals(2, ((NineGridView) pics.findViewById(R.id.nineGridView1)).getChildCount());
        assertEquals(0, ((NineGridView) pics.findViewById(R.id.nineGridView2)).getChildCount());
    }

    /**
     * The weight is checked against the rated load before the photo picker opens: 41 typed against
     * 40 rated gives an overload of 1 ton, and no picker starts.
     */
    @Test
    public void anOverloadIsRefusedBeforeThePhoto() {
        GoodsLoadActivity form = openForm(102, R.id.tv_confirm_btn1);
        typeWeight(form, "41");
        form.findViewById(R.id.id_iv_order_id).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_content) != null);
        assertEquals("超载1吨，核定载重40吨", dialogText());
        assertNull(started(form));
    }

    /**
     * Text that is not yet a number, such as "." or "-", leaves the amount empty instead of
     * failing.
     */
    @Test
    public void aPartialNumberIsNotRead() {
        GoodsLoadActivity load = openForm(102, R.id.tv_confirm_btn1);
        typeWeight(load, ".");
        typeQuantity(load, "-");
        assertEquals("", amount(load));
        // On the unload form a partial value is also ignored, and typing a full 28.4 afterwards
        // shows 28.4.
        GoodsLoadActivity unload = openForm(103, R.id.tv_confirm_btn2);
        typeWeight(unload, ".");
        typeQuantity(unload, ".");
        typeWeight(unload, "28.4");
        assertEquals("28.4", amount(unload));
    }

    /**
     * Mission 102 is loaded with one picture handed back without a file, and so never uploaded,
     * plus one uploaded picture. The first grid picture is then deleted.
     */
    @Test
    public void aDeletedPictureLeavesTheOthersUploaded() {
        Mission m = state.missionById(102);
        GoodsLoadActivity form = openForm(102, R.id.tv_confirm_btn1);
        typeWeight(form, "35.5");
        pick(form, form.findViewById(R.id.id_iv_order_id));
        pick(form, form.findViewById(R.id.id_iv_one_car_photo));
        hand(form, addPictureButton(form), TestApp.pickedPictureWithoutFile(form));
        pick(form, addPictureButton(form));
        unpick(form, 0);
        pause();
        form.findViewById(R.id.tv_confirm_btn).performClick();
        // After the deletion the remaining uploaded picture still gives a served extra-photo
        // address.
        TestApp.waitFor(() -> Mission.LOADED.equals(m.state));
        assertTrue(served(m.loadingOtherPhotoPath));
    }

    /**
     * The picker start comes after the overload check, so clearing the server's tokens at that
     * moment only makes the upload fail; the form must show the expired-login toast.
     */
    @Test
    public void aFailedPhotoUploadIsTold() {
        GoodsLoadActivity form = openForm(102, R.id.tv_confirm_btn1);
        typeWeight(form, "35.5");
        pause();
        addPictureButton(form).performClick();
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        TestApp.waitFor(() -> (picker[0] = started(form)) != null);
        state.tokens.clear(); // the overload check passed; the upload is refused
        shadowOf(form).receiveResult(picker[0].intent, Activity.RESULT_OK, TestApp.pickedPicture(form));
        TestApp.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * With no weight typed, both the photo tap and submit are refused with the empty-weight toast,
     * and no picker starts.
     */
    @Test
    public void anEmptyWeightIsRefused() {
        GoodsLoadActivity form = openForm(102, R.id.tv_confirm_btn1);
        form.findViewById(R.id.id_iv_order_id).performClick();
        assertEquals("装货量不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(started(form));
        ShadowToast.reset();
        pause();
        form.findViewById(R.id.tv_confirm_btn).performClick();
        assertEquals("装货量不能为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With only the order photo, submit is refused for the missing person-and-car photo; the
     * mission stays TO_LOAD and the form stays open.
     */
    @Test
    public void aMissingPhotoIsRefused() {
        Mission m = state.missionById(102);
        GoodsLoadActivity form = openForm(102, R.id.tv_confirm_btn1);
        typeWeight(form, "36");
        pick(form, form.findViewById(R.id.id_iv_order_id));
        pause();
        form.findViewById(R.id.tv_confirm_btn).performClick();
        assertEquals("人车合照不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Mission.TO_LOAD, m.state);
        assertFalse(form.isFinishing());
    }

    /**
     * Mission 101 is still dispatched, so the server refuses the load. The form shows its dialog
     * and stays open, no slip address is stored and no national note starts.
     */
    @Test
    public void loadingBeforeExecutingIsRefused() {
        Mission m = state.missionById(101);
        GoodsLoadActivity form = openForm(101, R.id.tv_confirm_btn1);
        typeWeight(form, "30");
        pick(form, form.findViewById(R.id.id_iv_order_id));
        pick(form, form.findViewById(R.id.id_iv_one_car_photo));
        pause();
        form.findViewById(R.id.tv_confirm_btn).performClick();
        // Waits for a showing dialog whose content view exists, so that dialogText() can read it.
        TestApp.waitFor(() -> !noDialogShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_content) != null);
        assertEquals("请先执行任务再装货", dialogText());
        assertEquals(Mission.DISPATCHED, m.state);
        assertNull(m.codeFileUpload);
        assertFalse(form.isFinishing());
        assertTrue(LocationOpenApi.startedNotes().isEmpty());
    }

    /**
     * The route for mission 102 is drawn as a polyline; it ends at 30.309, 120.4813, the same
     * point navigation hands out for the unloading place.
     */
    @Test
    public void theDetailDrawsTheTruckRouteOnTheMap() {
        MissionDetailActivity detail = openDetail(102);
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        TestApp.waitFor(() -> !map.getPolylines().isEmpty());
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(30.0497, line.get(0).latitude, 1e-6);
        assertEquals(119.96, line.get(0).longitude, 1e-6);
        assertEquals(30.309, line.get(line.size() - 1).latitude, 1e-6);
        assertEquals(120.4813, line.get(line.size() - 1).longitude, 1e-6);
    }

    /**
     * The QR dialog's bitmap is 400 by 400 pixels and decodes to the amount text; its close button
     * hides the dialog.
     */
    @Test
    public void thePaymentCodeShowsAQrBitmap() {
        // The payment code is offered once the goods arrived: here on a signed mission.
        MissionDetailActivity detail = openDetail(104);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_tv_money_code).getVisibility());
        // Goes through LoginTest.tap, the shared tap helper, to open the payment code dialog.
        LoginTest.tap(detail, R.id.id_tv_money_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.id_iv_code)).getDrawable()).getBitmap();
        assertEquals(400, code.getWidth());
        assertEquals(400, code.getHeight());
        assertEquals(" {money:\"3000\"}", CodeUtils.parseQRCode(code));
        dialog.findViewById(R.id.id_iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * With the unloading place's latitude removed, the map button shows a no-address toast and
     * opens no chooser dialog.
     */
    @Test
    public void aPlaceWithoutPositionOffersNoNavigation() {
        state.missionById(102).consigneeInfoList.get(0).latitude = null;
        MissionDetailActivity detail = openDetail(102);
        detail.findViewById(R.id.lly_un_load_root).findViewById(R.id.order_iv_map1).performClick();
        assertEquals("未获取到地址", ShadowToast.getTextOfLatestToast());
        assertTrue(noDialogShowing());
    }

    /**
     * The top-right menu starts the exception screen with the mission's id and order number as
     * extras.
     */
    @Test
    public void theExceptionLinkOpensTheReportForTheMission() {
        MissionDetailActivity detail = openDetail(102);
        LoginTest.tap(detail, R.id.menu_right);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("orderId"));
        assertEquals("ZC202406010002", next.getStringExtra("waybillCode"));
    }

    /**
     * With the call permission granted, each place's call button dials that place's number.
     */
    @Test
    public void callAndNavigationHandThePlacesToThePhoneAndTheMapApp() {
        MissionDetailActivity detail = openDetail(102);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View load = detail.findViewById(R.id.lly_load_root);
        View unload = detail.findViewById(R.id.lly_un_load_root);
        load.findViewById(R.id.order_iv_call1).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());
        unload.findViewById(R.id.order_iv_call1).performClick();
        assertEquals("tel:13900000004", shadowOf(detail).getNextStartedActivity().getDataString());

        // Installing a package under the map app's name lets the navigation dialog offer it; the
        // dialog's open_album button picks it here.
        PackageInfo amap = new PackageInfo();
        amap.packageName = MapUtil.PN_GAODE_MAP;
        shadowOf(detail.getPackageManager()).installPackage(amap);
        unload.findViewById(R.id.order_iv_map1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_album).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MapUtil.PN_GAODE_MAP, view.getPackage());
        // The view intent targets that package, and its query carries the unloading place's
        // latitude, longitude and name.
        Uri uri = view.getData();
        assertEquals("30.309", uri.getQueryParameter("dlat"));
        assertEquals("120.4813", uri.getQueryParameter("dlon"));
        assertEquals("浙江省杭州市钱塘区", uri.getQueryParameter("dname"));
    }
}
