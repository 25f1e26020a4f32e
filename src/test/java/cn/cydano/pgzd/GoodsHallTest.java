/*
 * Tests the goods hall (TaskActivity) and the task detail (TaskDetailActivity) against the
 * StubServer State. The tests cover listing, grabbing, bidding within a price range, refusals, an
 * empty page, a failed load-more, the map route, the filter drop-down, and the calling, navigation
 * and exception-report intents. Each test starts the server and logs a driver in; many then set
 * driver.userAuthState to decide what the server allows. openHall and openDetail wait for the
 * screens to load. row scrolls the RecyclerView and idles so a view holder exists, and bid drives
 * the bottom quote dialog. task and missionsOfDriver read State back to check what grabs and bids
 * stored.
 */
package cn.cydano.pgzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.cydano.pgzd.activity.CertifyInfoActivity;
import cn.cydano.pgzd.activity.ExceptionActivity;
import cn.cydano.pgzd.activity.MissionDetailActivity;
import cn.cydano.pgzd.activity.TaskActivity;
import cn.cydano.pgzd.activity.TaskDetailActivity;
import cn.cydano.pgzd.adapter.TaskListAdapter;
import cn.cydano.pgzd.model.TaskBean;
import cn.cydano.pgzd.service.MapUtil;
import cn.cydano.pgzd.utils.UtilsCallPhone;
import cn.cydano.pgzd.widget.DropDownMenuR;
import stub.server.Mission;
import stub.server.State;
import stub.server.User;

@RunWith(RobolectricTestRunner.class)
public class GoodsHallTest {
    /**
     * Shared with the server: tests edit tasks in state.tasks and read state.missions after a
     * grab.
     */
    private State state;
    private User driver;

    @Before
    public void setUp() {
        state = TestApp.start().state();
        driver = TestApp.login();
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    /** Opens the hall and waits for its first page. */
    private TaskActivity openHall() {
        TaskActivity hall = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The first page counts as loaded once the SwipeRefreshLayout stops refreshing.
        TestApp.waitFor(() -> !((SwipeRefreshLayout) hall.findViewById(R.id.refreshLayout)).isRefreshing());
        return hall;
    }

    private static TaskListAdapter adapter(TaskActivity hall) {
        return (TaskListAdapter) ((RecyclerView) hall.findViewById(R.id.rv_list)).getAdapter();
    }

    private static List<Integer> ids(TaskActivity hall) {
        List<Integer> ids = new ArrayList<>();
        // Ids in adapter order, which is the on-screen order.
        for (TaskBean.ListBean t : adapter(hall).getData()) {
            ids.add(t.getId());
        }
        return ids;
    }

    private static View row(TaskActivity hall, int position) {
        RecyclerView list = hall.findViewById(R.id.rv_list);
        // Scrolling and then idling lays out the row so its holder is bound; a position that was
        // never laid out would give no holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject task(State state, int id) {
        for (JsonObject t : state.tasks) {
            if (t.get("id").getAsInt() == id) {
                return t;
            }
        }
        // Fails the test with the missing id instead of returning null.
        throw new AssertionError("no task " + id);
    }

    private List<Mission> missionsOfDriver() {
        List<Mission> out = new ArrayList<>();
        for (Mission m : state.missions) {
            if (m.driverId == driver.id) {
                out.add(m);
            }
        }
        return out;
    }

    /** Taps the quote button of a bidding row and submits the price in the bottom dialog. */
    private Dialog bid(TaskActivity hall, int position, String price) {
        row(hall, position).findViewById(R.id.tv_go_quote).performClick();
        // The quote button opens the bottom dialog, which becomes the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price_put)).setText(price);
        dialog.findViewById(R.id.tv_bottom_quote).performClick();
        return dialog;
    }

    @Test
    public void theHallListsTheSeededOpenTasksNewestFirst() {
        TaskActivity hall = openHall();
        // Newest first, 203, 202 and 201: row 1 (task 202) offers a grab and row 2 (task 201) a
        // quote.
        assertEquals(List.of(203, 202, 201), ids(hall));
        View grabRow = row(hall, 1);
        assertEquals("浙江省杭州市拱墅区", text(grabRow, R.id.tv_home_start));
        assertEquals("浙江省杭州市富阳区", text(grabRow, R.id.tv_home_end));
        assertEquals("抢单", text(grabRow, R.id.tv_go_quote));
        assertEquals("报价", text(row(hall, 2), R.id.tv_go_quote));
    }

    @Test
    public void grabbingMovesTheTaskToTheDriversMissions() {
        // With "1" the grab passes; anUncertifiedDriverIsRefusedAndPointedToTheBankAccount shows
        // the refusal for the seeded value.
        driver.userAuthState = "1";
        TaskActivity hall = openHall();
        int before = missionsOfDriver().size();
        row(hall, 1).findViewById(R.id.tv_go_quote).performClick();
        // First wait until the server has made the mission, then until the reload drops task 202
        // from the list.
        TestApp.waitFor(() -> missionsOfDriver().size() == before + 1);
        TestApp.waitFor(() -> !ids(hall).contains(202));

        // The mission added last is the grabbed one.
        Mission grabbed = state.missions.get(state.missions.size() - 1);
        assertEquals("HY202406050002", grabbed.orderNum);
        assertEquals(Mission.DISPATCHED, grabbed.state);
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(MissionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The mission detail gets the new mission's id as a string extra.
        assertEquals(String.valueOf(grabbed.id), next.getStringExtra("missionLid"));

        MissionDetailActivity detail = Robolectric.buildActivity(MissionDetailActivity.class, next).setup().get();
        TestApp.waitFor(() -> "HY202406050002".equals(text(detail.getWindow().getDecorView(), R.id.detail_orderNum)));
    }

    @Test
    public void aBidWithinTheRangeIsAccepted() {
        driver.userAuthState = "2";
        TaskActivity hall = openHall();
        bid(hall, 2, "50");
        TestApp.waitFor(() -> "报价50元成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first stored quote holds the amount as typed, "50".
        JsonObject quote = task(state, 201).getAsJsonArray("quotes").get(0).getAsJsonObject();
        assertEquals("50", quote.get("quoteAmount").getAsString());
        TestApp.waitFor(() -> !((SwipeRefreshLayout) hall.findViewById(R.id.refreshLayout)).isRefreshing());
        assertEquals(List.of(203, 202, 201), ids(hall));
        // After the reload task 201 stays in the list, but its button reads as quoted and no
        // longer takes clicks.
        assertEquals("已报价", text(row(hall, 2), R.id.tv_go_quote));
        assertFalse(row(hall, 2).findViewById(R.id.tv_go_quote).isClickable());
    }

    @Test
    public void aBidOutOfTheRangeIsRefused() {
        driver.userAuthState = "1";
        TaskActivity hall = openHall();
        // "." is not a number and asks for an amount; 60.5 is over the maximum and 44 is under the
        // range, while the previous test shows 50 accepted.
        Dialog dialog = bid(hall, 2, ".");
        assertEquals("请输入报价金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_price_put)).setText("60.5");
        dialog.findViewById(R.id.tv_bottom_quote).performClick();
        assertEquals("价格已超出最大报价", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_price_put)).setText("44");
        dialog.findViewById(R.id.tv_bottom_quote).performClick();
        assertEquals("价格不在区间内", ShadowToast.getTextOfLatestToast());
        // Each refusal leaves the dialog open.
        assertTrue(dialog.isShowing());
        // Idling first lets any posted request run before checking that no quote was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task(state, 201).has("quotes"));
    }

    @Test
    public void aTaskAlreadyTakenIsRefused() {
        driver.userAuthState = "1";
        TaskActivity hall = openHall();
        int before = missionsOfDriver().size();
        // Task 202 is marked taken on the server only after the list has loaded, so the row still
        // offers a grab.
        task(state, 202).addProperty("state", "1");
        row(hall, 1).findViewById(R.id.tv_go_quote).performClick();
        TestApp.waitFor(() -> "货源已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, missionsOfDriver().size());
        // Nothing is started after a refused grab.
        assertNull(shadowOf(hall).getNextStartedActivity());
    }

    @Test
    public void anUncertifiedDriverIsRefusedAndPointedToTheBankAccount() {
        TaskActivity hall = openHall();
        int before = missionsOfDriver().size();
        row(hall, 1).findViewById(R.id.tv_go_quote).performClick();
        TestApp.waitFor(() -> "用户还未认证".equals(ShadowToast.getTextOfLatestToast()));
        // The task stays open and the driver gets no new mission.
        assertEquals("0", task(state, 202).get("state").getAsString());
        assertEquals(before, missionsOfDriver().size());

        // The failed grab shows the open-bank hint; its link leads to the certification info.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_content);
        // Takes the first ClickableSpan in the hint's text and calls its onClick directly.
        ClickableSpan link = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0];
        link.onClick(content);
        assertEquals(CertifyInfoActivity.class.getName(),
                shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyPageShowsTheEmptyViewWhichReloads() {
        // Every task gets state "1", so the first page comes back empty.
        for (JsonObject t : state.tasks) {
            t.addProperty("state", "1");
        }
        TaskActivity hall = openHall();
        assertTrue(adapter(hall).getData().isEmpty());
        View empty = row(hall, 0);
        // With no data the adapter still has one item, the empty view, which is what row 0
        // returns.
        assertEquals(1, adapter(hall).getItemCount());

        task(state, 203).addProperty("state", "0");
        ((ViewGroup) empty).getChildAt(0).performClick();
        TestApp.waitFor(() -> ids(hall).equals(List.of(203)));
    }

    @Test
    public void aFailedLoadMoreKeepsTheLoadedRows() {
        // Seven copies of task 203 with ids 204 to 210, plus the three seeded tasks, make 10.
        for (int id = 204; id < 211; id++) { // 10 open tasks: a full first page
            JsonObject copy = task(state, 203).deepCopy();
            copy.addProperty("id", id);
            state.tasks.add(copy);
        }
        TaskActivity hall = openHall();
        assertEquals(10, ids(hall).size());
        // Stopping the server makes the page-2 request fail.
        TestApp.server.stop();
        row(hall, 9); // binding the last row asks for page 2
        TestApp.waitFor(() -> !((SwipeRefreshLayout) hall.findViewById(R.id.refreshLayout)).isRefreshing());
        // The failure keeps all 10 loaded rows.
        assertEquals(10, ids(hall).size());
    }

    @Test
    public void theDetailDrawsTheTruckRouteOnTheMap() {
        Intent intent = new Intent().putExtra("missionLid", "201").putExtra("sendOrderType", "1");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        // The route polyline shows up once the detail has loaded the task.
        TestApp.waitFor(() -> !map.getPolylines().isEmpty());

        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The route's first and last points are checked to within 1e-6.
        assertEquals(30.1853, line.get(0).latitude, 1e-6);
        assertEquals(120.264, line.get(0).longitude, 1e-6);
        assertEquals(30.4213, line.get(line.size() - 1).latitude, 1e-6);
        assertEquals(120.3, line.get(line.size() - 1).longitude, 1e-6);
        assertEquals("HY202406050001", text(detail.getWindow().getDecorView(), R.id.detail_orderNum));
        assertEquals("萧山经济技术开发区建设一路66号",
                text(detail.findViewById(R.id.lly_load_root), R.id.detail_sender_place2));
        assertEquals("东湖街道兴中路200号",
                text(detail.findViewById(R.id.lly_un_load_root), R.id.detail_sender_place2));
    }

    /** The drop-down's tab row, its popup window's list for the open tab. */
    private static TextView tab(DropDownMenuR menu, int index) {
        // The menu's first child is the tab row; index picks a tab within it.
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(index);
    }

    private static ListView openList(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup content's first child holds one ListView per tab.
        ViewGroup container = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        return (ListView) container.getChildAt(index);
    }

    @Test
    public void pickingAFilterSetsTheTabTextButTheListStaysUnfiltered() {
        TaskActivity hall = openHall();
        DropDownMenuR menu = hall.findViewById(R.id.dropDownMenu);
        tab(menu, 0).performClick();
        ListView terms = openList(0);
        // Position 2 of the first tab's list sets the tab text, closes the popup and colours that
        // entry #4076FF.
        terms.performItemClick(null, 2, 2);
        assertEquals("1个月", tab(menu, 0).getText().toString());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // getView rebuilds the row at position 2 so its text colour can be read.
        TextView picked = (TextView) terms.getAdapter().getView(2, null, terms);
        assertEquals(Color.parseColor("#4076FF"), picked.getCurrentTextColor());

        // TaskActivity sends every filter field empty: a reload after the pick still lists all open tasks.
        hall.urlData(true);
        TestApp.waitFor(() -> !((SwipeRefreshLayout) hall.findViewById(R.id.refreshLayout)).isRefreshing());
        assertEquals(List.of(203, 202, 201), ids(hall));

        // Closing a menu by tapping its tab again is a cancel: the tabs get their headers back.
        tab(menu, 1).performClick();
        tab(menu, 1).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Tab 0 shows its header "距离" again, even though a term was picked before.
        assertEquals("距离", tab(menu, 0).getText().toString());
    }

    /** Opens a task's detail and waits for it to be shown. */
    private TaskDetailActivity openDetail(int id, String sendOrderType) {
        Intent intent = new Intent().putExtra("missionLid", String.valueOf(id)).putExtra("sendOrderType", sendOrderType);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // The order number from State tells the wait when the detail has loaded this task.
        String orderNum = task(state, id).get("orderNum").getAsString();
        TestApp.waitFor(() -> orderNum.equals(text(detail.getWindow().getDecorView(), R.id.detail_orderNum)));
        return detail;
    }

    @Test
    public void grabbingFromTheDetailGivesTheTaskToTheDriver() {
        driver.userAuthState = "1";
        int before = missionsOfDriver().size();
        // Task 202 opened with sendOrderType "2" shows the grab button.
        TaskDetailActivity detail = openDetail(202, "2");
        assertEquals("抢单", text(detail.getWindow().getDecorView(), R.id.tv_confirm_btn));
        LoginTest.tap(detail, R.id.tv_confirm_btn);
        // Both the new mission on the server and the detail finishing must hold in one wait.
        TestApp.waitFor(() -> missionsOfDriver().size() == before + 1 && detail.isFinishing());

        Mission grabbed = state.missions.get(state.missions.size() - 1);
        assertEquals("HY202406050002", grabbed.orderNum);
        assertEquals("1", task(state, 202).get("state").getAsString());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MissionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(grabbed.id), next.getStringExtra("missionLid"));
    }

    @Test
    public void biddingFromTheDetailStoresTheBidWithinTheRange() {
        driver.userAuthState = "2";
        TaskDetailActivity detail = openDetail(203, "1");
        assertEquals("未报价", text(detail.getWindow().getDecorView(), R.id.tv_confirm_btn));
        LoginTest.tap(detail, R.id.tv_confirm_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Task 203's range reads 30.0 to 42.0. 42.5 is refused as over the maximum, and 38.50 is
        // accepted and stored with both decimals.
        assertEquals("30.0~42.0元", text(dialog.getWindow().getDecorView(), R.id.tv_price_range));
        ((EditText) dialog.findViewById(R.id.et_price_put)).setText(".");
        dialog.findViewById(R.id.tv_bottom_quote).performClick();
        assertEquals("请输入报价金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_price_put)).setText("42.5");
        dialog.findViewById(R.id.tv_bottom_quote).performClick();
        assertEquals("价格已超出最大报价", ShadowToast.getTextOfLatestToast());
        assertFalse(task(state, 203).has("quotes"));

        ((EditText) dialog.findViewById(R.id.et_price_put)).setText("38.50");
        dialog.findViewById(R.id.tv_bottom_quote).performClick();
        // The detail finishes after a successful bid.
        TestApp.waitFor(() -> detail.isFinishing());
        assertEquals("报价38.50元成功", ShadowToast.getTextOfLatestToast());
        assertEquals("38.50", task(state, 203).getAsJsonArray("quotes").get(0).getAsJsonObject()
                .get("quoteAmount").getAsString());

        TaskDetailActivity again = openDetail(203, "1");
        // Opened again, task 203 shows as quoted and its button no longer takes clicks.
        assertEquals("已报价", text(again.getWindow().getDecorView(), R.id.tv_confirm_btn));
        assertFalse(again.findViewById(R.id.tv_confirm_btn).isClickable());
    }

    @Test
    public void callingAPlaceDialsItsNumberOnceCallPhoneIsGranted() {
        TaskDetailActivity detail = openDetail(201, "1");
        View load = detail.findViewById(R.id.lly_load_root);
        load.findViewById(R.id.order_iv_call1).performClick();
        // Without the permission only the request for it starts.
        assertEquals(UtilsCallPhone.REQUEST_CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        assertNull(shadowOf(detail).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        load.findViewById(R.id.order_iv_call1).performClick();
        // With CALL_PHONE granted, each section's call button starts ACTION_CALL with that place's
        // number.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        detail.findViewById(R.id.lly_un_load_root).findViewById(R.id.order_iv_call1).performClick();
        assertEquals("tel:13900000006", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void navigationHandsThePlaceToTheInstalledMapApp() {
        TaskDetailActivity detail = openDetail(201, "1");
        View unload = detail.findViewById(R.id.lly_un_load_root);
        unload.findViewById(R.id.order_iv_map1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_from_camera).performClick();
        // The open_from_camera option is refused with a not-installed toast and starts nothing.
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        PackageInfo amap = new PackageInfo();
        amap.packageName = MapUtil.PN_GAODE_MAP;
        // Installing a package named MapUtil.PN_GAODE_MAP makes the open_album option carry that
        // map's label and start its intent.
        shadowOf(detail.getPackageManager()).installPackage(amap);
        unload.findViewById(R.id.order_iv_map1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("高德地图", text(dialog.getWindow().getDecorView(), R.id.open_album));
        dialog.findViewById(R.id.open_album).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MapUtil.PN_GAODE_MAP, view.getPackage());
        Uri uri = view.getData();
        assertEquals("amapuri", uri.getScheme());
        // The amapuri query takes the destination from the unloading place and has no start
        // coordinates.
        assertEquals("30.4213", uri.getQueryParameter("dlat"));
        assertEquals("120.3", uri.getQueryParameter("dlon"));
        assertEquals("东湖街道兴中路200号", uri.getQueryParameter("dname"));
        assertNull(uri.getQueryParameter("slat"));
    }

    @Test
    public void reportingAnExceptionOpensTheExceptionScreenForTheTask() {
        TaskDetailActivity detail = openDetail(201, "1");
        LoginTest.tap(detail, R.id.menu_right);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), next.getComponent().getClassName());
        // The exception screen gets the task id as orderId and its order number as waybillCode.
        assertEquals("201", next.getStringExtra("orderId"));
        assertEquals("HY202406050001", next.getStringExtra("waybillCode"));
    }
}
