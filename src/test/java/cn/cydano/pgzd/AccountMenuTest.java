/*
 * Drives the account menu screens under Robolectric against the server state that TestApp starts.
 * Each test builds an activity, taps and types through LoginTest's helpers, and follows the
 * activity it started with open or started. Results are handed back with giveBack or pick, and the
 * tests check both the lists on screen and the vehicles, routes, cards, invoices and feedback the
 * server state holds. setUp starts the app and logs a driver in before each test. tearDown stops
 * it and resets MDPLocationCollectionManager. Row lookups lay the RecyclerView out first so that
 * view holders exist.
 */
package cn.cydano.pgzd;

import static cn.cydano.pgzd.LoginTest.idle;
import static cn.cydano.pgzd.LoginTest.tap;
import static cn.cydano.pgzd.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Location;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cydano.pgzd.activity.AboutActivity;
import cn.cydano.pgzd.activity.BankCardActivity;
import cn.cydano.pgzd.activity.BankCardAddActivity;
import cn.cydano.pgzd.activity.CarListActivity;
import cn.cydano.pgzd.activity.CarListAddActivity;
import cn.cydano.pgzd.activity.ChoiceCarActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.activity.InvoiceActivity;
import cn.cydano.pgzd.activity.UsualRouteActivity;
import cn.cydano.pgzd.activity.UsualRouteAddActivity;
import cn.cydano.pgzd.activity.feedback.FeedBackActivity;
import cn.cydano.pgzd.activity.feedback.FeedBackAddkActivity;
import cn.cydano.pgzd.utils.ApkUtil;
import cn.cydano.pgzd.utils.Constants;
import stub.server.State;
import stub.server.User;

/** The account menu's screens (vehicles, routes, bank cards, invoices, about, feedback) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    /**
     * The running app's server-side state. The tests read the vehicles, files, tokens, route
     * lines, bank cards and feedback from it directly, and some change it.
     */
    private State state;
    /**
     * The logged-in driver. Its id keys every per-driver map in state, and its vehicleLicenceNo
     * shows which vehicle is the working one.
     */
    private User driver;

    @Before
    public void setUp() {
        state = TestApp.start().state();
        driver = TestApp.login();
    }

    @After
    public void tearDown() {
        TestApp.stop();
        // Resetting here keeps the invoice confirmations that signShipment and the invoice test
        // make from carrying over into a later test.
        MDPLocationCollectionManager.reset();
    }

    @Test
    public void addListSetMainAndUnbindAVehicle() {
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        // The driver starts with one vehicle. Waiting for that single row means the first page has
        // been answered before anything is tapped.
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 1);
        tap(list, R.id.iv_add_car);
        CarListAddActivity add = open(list, CarListAddActivity.class);

        fillVehicleForm(add, "浙B67890");
        tap(add, R.id.cert_carLong);
        ChoiceCarActivity choice = open(add, ChoiceCarActivity.class);
        ViewGroup types = choice.findViewById(R.id.flowLayout1);
        ViewGroup lengths = choice.findViewById(R.id.flowLayout2);
        // The chooser fills its two flow layouts from a request. Waiting for 4 type children and 5
        // length children means the answer has arrived, and only then are the second type and the
        // third length tapped.
        TestApp.waitFor(() -> types.getChildCount() == 4 && lengths.getChildCount() == 5);
        tap(types.getChildAt(1));
        tap(lengths.getChildAt(2));
        tap(choice, R.id.tv_confirm_btn);
        giveBack(add, choice);
        // The chosen type name and length are shown joined in one field. The server record later
        // stores lenId 3 and typeId H02 for these picks.
        assertEquals("重型厢式货车9.6", text(add, R.id.cert_carLong));
        int[] slots = {R.id.cert_up_ll1, R.id.cert_up_ll2, R.id.cert_up_ll3, R.id.cert_up_ll4};
        // Each of the four photo slots opens the photo sheet. After each pick, the test waits for
        // the matching private field to become non-null, read by reflection; i = 0 waits for
        // pathData1 and i = 3 waits for pathData4.
        for (int i = 0; i < slots.length; i++) {
            tap(add, slots[i]);
            pick(add);
            String slot = "pathData" + (i + 1);
            TestApp.waitFor(() -> field(add, slot) != null);
        }
        tap(add, R.id.tv_confirm_btn);
        // The add screen finishes only once the form has been accepted. giveBack then passes its
        // result to the list, which is expected to reload to two rows.
        TestApp.waitFor(add::isFinishing);
        giveBack(list, add);

        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 2);
        assertEquals("浙B67890", rowText(list, 1, R.id.tv_car_code));
        assertEquals("设为作业车辆", rowText(list, 1, R.id.tv_car_do));
        JsonObject added = vehicles().get(1);
        assertEquals("3", added.get("lenId").getAsString());
        assertEquals("H02", added.get("typeId").getAsString());
        for (String photo : new String[]{"drivingPath", "drivingHomepagePath", "drivingSidePagePath",
                "drivingSubPagePath"}) {
            String url = added.get(photo).getAsString();
            // Each stored photo URL must end in a file name the server holds. The part after the
            // last '/' is looked up in state.files, and the URL is the failure message.
            assertTrue(url, state.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }

        // Making the new vehicle the working vehicle updates the driver record, and the two rows
        // swap their labels.
        tap(row(list, 1, R.id.tv_car_do));
        TestApp.waitFor(() -> "浙B67890".equals(driver.vehicleLicenceNo));
        TestApp.waitFor(() -> "作业车辆".equals(rowText(list, 1, R.id.tv_car_do)));
        assertEquals("设为作业车辆", rowText(list, 0, R.id.tv_car_do));

        // Unbinding row 0, the vehicle the driver started with, leaves only the new one, both on
        // screen and on the server.
        tap(row(list, 0, R.id.tv_car_bind));
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 1);
        assertEquals("浙B67890", rowText(list, 0, R.id.tv_car_code));
        assertEquals(1, vehicles().size());
    }

    @Test
    public void theLastVehicleIsNotUnbound() {
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 1);
        tap(row(list, 0, R.id.tv_car_bind));
        // With only one vehicle listed, unbinding is answered with a toast, and the server list
        // keeps its single vehicle.
        assertEquals("至少应有一辆车", ShadowToast.getTextOfLatestToast());
        assertEquals(1, vehicles().size());
    }

    @Test
    public void aVehicleWithoutItsPhotosIsRefused() {
        CarListAddActivity add = Robolectric.buildActivity(CarListAddActivity.class).setup().get();
        fillVehicleForm(add, "浙B67890");
        ((TextView) add.findViewById(R.id.cert_carLong)).setText("9.6");
        tap(add, R.id.cert_up_ll1);
        // The picked picture has no file behind it, so no photo is stored for the first slot, and
        // confirming stops at the photo check with a toast that names that photo.
        pick(add, TestApp.pickedPictureWithoutFile(add)); // nothing uploaded
        tap(add, R.id.tv_confirm_btn);
        assertEquals("行驶证车辆照", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, vehicles().size());
    }

    @Test
    public void theVehicleListAppendsItsSecondPage() {
        // Ids 100 through 110 add 11 copies to the one existing vehicle, giving 12. With pages of
        // 10, the first load shows 10 rows and page 2 holds the remaining 2.
        for (int id = 100; id < 111; id++) { // 12 vehicles: a page of 10, then 2
            JsonObject copy = vehicles().get(0).deepCopy();
            copy.addProperty("id", id);
            vehicles().add(copy);
        }
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 10);
        // A refused page 2 keeps the rows, and the last row asks for it again.
        Map<String, Integer> tokens = new HashMap<>(state.tokens);
        state.tokens.clear();
        // row lays the list out and binds position 9, the last row, which is what asks for the
        // next page.
        row(list, 9, R.id.tv_car_code);
        TestApp.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, rows(list, R.id.recycleView));
        state.tokens.putAll(tokens);
        // Rebinding the rows makes the last row bind again, now with valid tokens.
        listOf(list).getAdapter().notifyDataSetChanged();
        row(list, 9, R.id.tv_car_code); // binding the last row asks for page 2
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 12);
    }

    @Test
    public void addAndDeleteARoute() {
        UsualRouteActivity list = Robolectric.buildActivity(UsualRouteActivity.class).setup().get();
        // loaded waits for the refresh spinner to stop, which means the first route request has
        // been answered.
        TestApp.waitFor(() -> loaded(list));
        tap(list, R.id.iv_add_car);
        UsualRouteAddActivity add = open(list, UsualRouteAddActivity.class);
        // Confirming an empty form is stopped at the start-point check.
        tap(add, R.id.tv_confirm_btn);
        assertEquals("请选择始发地", ShadowToast.getTextOfLatestToast());

        tap(add, R.id.routeAddStart);
        // Positions 0, 0, 2 pick the first province, the first city and the third county. The
        // start field then shows the three names joined with '-'.
        pickAddress(0, 0, 2);
        tap(add, R.id.routeAddEnd);
        pickAddress(1, 0, 2);
        assertEquals("浙江省-杭州市-西湖区", text(add, R.id.routeAddStart));
        assertEquals("320106", text(add, R.id.routeAddEndCode));
        SwitchButton back = add.findViewById(R.id.routeAddFlag);
        back.setChecked(true);
        // Idling the main looper for a second runs whatever the switch posted, and the switch must
        // still be checked afterward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(back.isChecked());
        tap(add, R.id.tv_confirm_btn);
        TestApp.waitFor(add::isFinishing);
        giveBack(list, add);

        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 2);
        assertEquals("江苏省-南京市-鼓楼区", rowText(list, 0, R.id.routeEnd));
        assertEquals("浙江省-杭州市-西湖区", rowText(list, 1, R.id.routeEnd));
        // Deleting a route asks for confirmation in an AndroidX AlertDialog, and tapping its
        // positive button carries the delete out.
        tap(row(list, 1, R.id.routeDel));
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 1);
        // One route remains both in the list and in state.driverLines, and it is identified by its
        // start code.
        assertEquals(1, state.driverLines.get(driver.id).size());
        assertEquals("330106", state.driverLines.get(driver.id).get(0).get("startingPointSplit").getAsString());
    }

    @Test
    public void bindAndUnbindABankCard() {
        BankCardActivity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestApp.waitFor(() -> loaded(list));
        tap(list, R.id.iv_add_car);
        BankCardAddActivity add = open(list, BankCardAddActivity.class);
        // fillCardForm types the number before the other fields and idles the looper in between.
        fillCardForm(add, "6222021234567890123");
        tap(add, R.id.tv_confirm_btn);
        TestApp.waitFor(add::isFinishing);
        giveBack(list, add);

        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 1);
        assertEquals("中国工商银行", rowText(list, 0, R.id.cards_bank));
        // The 19-digit number is shown masked: the first 4 digits, then two groups of four stars
        // in place of digits 5 to 12, then the last 7 digits split 4 and 3.
        assertEquals("6222 **** **** 7890 123", rowText(list, 0, R.id.cards_number));
        tap(row(list, 0, R.id.cards_unbind));
        // Unbinding the only card empties both the list and the driver's card list on the server.
        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 0);
        assertTrue(state.bankCards.get(driver.id).isEmpty());
    }

    @Test
    public void anEmptyCardNumberIsRefused() {
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        fillCardForm(add, "");
        tap(add, R.id.tv_confirm_btn);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // state.bankCards has no entry at all for the driver, not even an empty list.
        assertNull(state.bankCards.get(driver.id));
    }

    @Test
    public void confirmAnInvoiceOfASignedShipment() {
        // The shipment is registered, unloaded and signed first. The invoice screen then lists one
        // invoice, whose code is the shipment code with a DI prefix.
        signShipment("HY202406050001");
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        TestApp.waitFor(() -> rows(screen, R.id.rv_list) == 1);
        assertEquals("发票编号：DIHY202406050001", rowText(screen, 0, R.id.tv_invoice_code));
        tap(screen, R.id.btn_submit);
        assertEquals("请选择发票", ShadowToast.getTextOfLatestToast());

        // Checking row 0's box selects the invoice, and the next submit confirms it with
        // MDPLocationCollectionManager.
        tap(row(screen, 0, R.id.cb_left));
        tap(screen, R.id.btn_submit);
        assertTrue(MDPLocationCollectionManager.isInvoiceConfirmed("DIHY202406050001"));
        tap(screen, R.id.btn_submit); // still listed: the service refuses a second confirmation
        assertEquals("no unconfirmed invoice DIHY202406050001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreement() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version must be non-empty, so that an empty version cannot match an empty text view.
        String version = ApkUtil.getVersionName(about);
        assertFalse(version.isEmpty());
        assertEquals(version, text(about, R.id.tv_version));
        tap(about, R.id.tv_lincence);
        // The licence link opens a dialog holding a WebView. Its shadow reports the asset page the
        // WebView loaded.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.dialogWeb);
        assertEquals("file:///android_asset/dealText.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sendAComplaintWithAPhotoAndRateTheReply() {
        FeedBackActivity list = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TestApp.waitFor(() -> loaded(list));
        tap(list, R.id.iv_add_car);
        FeedBackAddkActivity add = open(list, FeedBackAddkActivity.class);
        // Confirming with no content is refused with a toast, and the add screen stays open.
        tap(add, R.id.id_tv_confirm);
        TestApp.waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        tap(add, R.id.id_tv_tousu);
        tap(add, R.id.id_tv_order_no);
        // The order picker is started with source feedBack. The test answers it directly with an
        // order number as its result.
        Intent orders = started(add, HistoryOrderActivity.class);
        assertEquals("feedBack", orders.getStringExtra("source"));
        shadowOf(add).receiveResult(orders, Activity.RESULT_OK,
                new Intent().putExtra("orderNo", "HY202406050001"));
        tap(add, R.id.id_iv_feedback);
        pick(add);
        // mFeedBackUrl is a private field of the add screen, read by reflection. It must be
        // non-null before sending, and later it must equal the uploadFile the server stored.
        TestApp.waitFor(() -> field(add, "mFeedBackUrl") != null);
        type(add, R.id.id_et_feedback_content, "卸货地址与运单不符");
        tap(add, R.id.id_tv_confirm);
        TestApp.waitFor(add::isFinishing);

        TestApp.waitFor(() -> rows(list, R.id.recycleView) == 1);
        // The server's first feedback record for the driver must hold the type, order number and
        // photo the form sent. The list row shows that record's state and reply.
        JsonObject sent = state.feedback.get(driver.id).get(0);
        assertEquals("问题投诉", sent.get("feedType").getAsString());
        assertEquals("HY202406050001", sent.get("orderNo").getAsString());
        assertEquals(field(add, "mFeedBackUrl"), sent.get("uploadFile").getAsString());
        assertEquals(View.VISIBLE, row(list, 0, R.id.id_ll_order_no).getVisibility());
        assertEquals("已办结", rowText(list, 0, R.id.id_tv_state));
        assertEquals(sent.get("replyContent").getAsString(), rowText(list, 0, R.id.id_tv_rely_content));

        // Rating opens a dialog. Its yes option stores satisfied = 1 on the server record, after
        // which the row hides its rating button.
        tap(row(list, 0, R.id.id_tv_judge));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_yes));
        TestApp.waitFor(() -> "1".equals(sent.get("satisfied").getAsString()));
        TestApp.waitFor(() -> row(list, 0, R.id.id_tv_judge).getVisibility() == View.GONE);
    }

    // ---- helpers ----

    private List<JsonObject> vehicles() {
        // Returns the list state holds for this driver. Adding to it changes what the server
        // lists, as the paging test does.
        return state.vehicles.get(driver.id);
    }

    /**
     * Fills every vehicle text field except the length field and the photos. The three date fields
     * are set with setText instead of being typed.
     */
    private static void fillVehicleForm(CarListAddActivity add, String plate) {
        type(add, R.id.carCode, plate);
        type(add, R.id.carOwner, "张建国");
        type(add, R.id.carOwnerAge, "3");
        type(add, R.id.carType, "重型厢式货车");
        type(add, R.id.carJiaCode, "LFV2A21K8D3001234");
        type(add, R.id.carBandType, "解放牌CA5250");
        type(add, R.id.carHowUse, "货运");
        type(add, R.id.carMotor, "E1234567");
        ((TextView) add.findViewById(R.id.carStartDate)).setText("2021-03-01");
        ((TextView) add.findViewById(R.id.carSendDate)).setText("2021-03-05");
        ((TextView) add.findViewById(R.id.carEndDate)).setText("2027-03-01");
        type(add, R.id.carAxle, "3");
        type(add, R.id.cert_carWei, "18");
    }

    private static void fillCardForm(BankCardAddActivity add, String number) {
        type(add, R.id.card_et_name, "张建国");
        type(add, R.id.card_et_code, number);
        // Idling after the card number runs anything the number field posted before the bank name
        // is typed.
        idle();
        type(add, R.id.card_et_bank, "中国工商银行");
        type(add, R.id.card_et_card, "330106198001011234");
        type(add, R.id.cardPhone, "13800000000");
    }

    /** As GoodsLoadActivity does at unloading: register, unload and sign the shipment with alct. */
    private static void signShipment(String code) {
        // Each MDP call reports to its own listener, which fills one slot of ok. The assertion
        // right after the third call needs all three to have succeeded by the time they return, so
        // the manager must answer synchronously here.
        MDPLocationCollectionManager.initialize(RuntimeEnvironment.getApplication(), Constants.alct560);
        Identity id = new Identity();
        id.setAppIdentity("YOUR_APP_IDENTITY");
        id.setAppKey("YOUR_APP_KEY");
        id.setEnterpriseCode("YOUR_ENTERPRISE_CODE");
        id.setDriverIdentity("330106198001011234");
        Goods goods = new Goods();
        goods.setGoodsName("钢材");
        goods.setQuantity(2);
        boolean[] ok = new boolean[3];
        MDPLocationCollectionManager.register(RuntimeEnvironment.getApplication(), id, done(ok, 0));
        MDPLocationCollectionManager.unload(RuntimeEnvironment.getApplication(), code, "YOUR_ENTERPRISE_CODE",
                new Location(), done(ok, 1));
        MDPLocationCollectionManager.sign(RuntimeEnvironment.getApplication(), code, "YOUR_ENTERPRISE_CODE",
                new Location(), Collections.singletonList(goods), done(ok, 2));
        assertTrue(ok[0] && ok[1] && ok[2]);
    }

    /**
     * onSuccess sets slot i, and onFailure leaves it false, so any failure shows up as the failed
     * assertion in signShipment.
     */
    private static OnResultListener done(boolean[] ok, int i) {
        return new OnResultListener() {
            @Override
            public void onSuccess() {
                ok[i] = true;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        };
    }

    /** Builds the activity started last (by host), from the intent it was started with. */
    private static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = started(host, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity started last, which must be of the given class. */
    private static Intent started(Activity host, Class<?> type) {
        // getNextStartedActivity takes the recorded intent off the queue, so each start can be
        // checked once. With nothing started, intent is null and the next line throws.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the finished child's result to the host that started it. */
    private static void giveBack(Activity host, Activity child) {
        // Robolectric matches the child's starting intent to the request the host made. The result
        // code and data come from whatever the child set before finishing.
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /** Chooses "相册" in the photo sheet and hands the file back as PictureSelector's result. */
    private static void pick(Activity host) {
        pick(host, TestApp.pickedPicture(host));
    }

    private static void pick(Activity host, Intent picture) {
        // The photo sheet is the latest dialog. Its option is found by its text in the window's
        // view tree, and the selector's result is delivered directly with the given intent.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(withText(sheet.getWindow().getDecorView(), "相册"));
        Intent selector = started(host, PictureSelectorActivity.class);
        shadowOf(host).receiveResult(selector, Activity.RESULT_OK, picture);
        idle();
    }

    /** Picks province, city and county by position in the address picker's three lists. */
    private static void pickAddress(int... positions) {
        for (int p : positions) {
            // Each level's dialog appears only after the previous level is clicked, so every
            // position waits for a showing AlertDialog. Clicking an item must close that level.
            TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog level = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(level).clickOnItem(p);
            idle();
            assertFalse(level.isShowing());
        }
    }


    private static int rows(Activity a, int listId) {
        // Counts the adapter's data, not the laid-out views, so rows that are off screen are
        // included.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData().size();
    }

    /** The list's request has been answered. */
    private static boolean loaded(Activity a) {
        return !((SwipeRefreshLayout) a.findViewById(R.id.refreshLayout)).isRefreshing();
    }

    private static View row(Activity a, int position, int childId) {
        RecyclerView list = listOf(a);
        // Measuring and laying out at 1080 by 4000 pixels makes the list create and bind view
        // holders. Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A position that has no laid-out holder makes this line throw.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId);
    }

    private static String rowText(Activity a, int position, int childId) {
        return ((TextView) row(a, position, childId)).getText().toString();
    }

    private static RecyclerView listOf(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        // Screens name their list either recycleView or rv_list. The invoice screen uses rv_list,
        // and the others use recycleView.
        return list != null ? list : a.findViewById(R.id.rv_list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View withText(View root, String text) {
        // Searches depth first and returns the first TextView whose text equals the given string,
        // or null if there is none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so the field must be declared
            // there. Any reflection failure becomes an AssertionError that fails the test.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
