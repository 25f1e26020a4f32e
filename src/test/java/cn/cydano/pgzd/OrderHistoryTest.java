/*
 * Drives the order-history screens under Robolectric against the shared State: the plain history
 * list and its paging, the order detail, rating a shipper, the three-kind list of
 * HistoryOrderActivityAA, and the TH and PH waybill, pound-slip and sign-for screens. Each test
 * gets a started, logged-in app from setUp. It edits State before building a screen, waits with
 * TestApp.waitFor for the screen's answer, then reads views or State. The row helpers force a
 * layout on the RecyclerView so view holders exist before a position is read. pick and hand push a
 * picture result into a screen's picture grid, and pick waits until the upload lands in
 * state.files.
 */
package cn.cydano.pgzd;

import static cn.cydano.pgzd.LoginTest.tap;
import static cn.cydano.pgzd.LoginTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cydano.pgzd.activity.EvaluateActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivityAA;
import cn.cydano.pgzd.activity.HistoryOrderDetailActivity;
import cn.cydano.pgzd.activity.OutDoorDetailActivity;
import cn.cydano.pgzd.activity.PhGongBillDetailActivity;
import cn.cydano.pgzd.activity.PhOtherBillDetailActivity;
import cn.cydano.pgzd.activity.PoundActivity;
import cn.cydano.pgzd.activity.THWayBillDetailActivity;
import cn.cydano.pgzd.activity.WayBillUpActivity;
import cn.cydano.pgzd.model.HistoryOrderListBean;
import cn.cydano.pgzd.model.OrderHistoryMultipleItem;
import cn.cydano.pgzd.model.THWayBillIngBean;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;
import stub.server.Mission;
import stub.server.State;

/** Order history, order detail, rating the shipper, and the TH and PH waybill screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    /**
     * State of the app started in setUp; tests edit its missions, waybills and tokens before a
     * screen loads, and read evaluations, files and phWaybills after it submits.
     */
    private State state;

    @Before
    public void setUp() {
        // login follows start so every request in a test carries a token; tests that clear
        // state.tokens call TestApp.login again to get one back.
        state = TestApp.start().state();
        TestApp.login();
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void theHistoryListsAFinishedOrder() {
        // Mission 103 unloaded, as the missions flow leaves it.
        Mission m = state.missionById(103);
        // Giving mission 103 an unloading volume and the SIGNED state makes it a finished order,
        // so the history holds three rows with 103 as the third.
        m.unloadingVolume = 28.4;
        m.state = Mission.SIGNED;
        HistoryOrderActivity history = openHistory(new Intent());
        // Rows come in this order; position 2 is mission 103, whose money and end place are read
        // next.
        assertEquals(List.of("ZC202405100005", "ZC202405200004", "ZC202405300003"), orderNums(history));
        assertEquals("￥760.0", rowText(history, 2, R.id.tv_order_money));
        assertEquals("浙江省杭州市滨江区", rowText(history, 2, R.id.tv_order_end1));

        // childId 0 taps the whole row, which opens the detail for the row's mission id as the
        // string extra "missionLid".
        tap(row(history, 2, 0));
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("missionLid"));
    }

    @Test
    public void theDetailShowsTheFinishedOrder() {
        // A driverCommentId of "0" marks an unrated order, which is why the rating block below
        // stays hidden.
        HistoryOrderDetailActivity detail = openDetail("104", "0");
        assertEquals("已签收", text(detail, R.id.detail_state));
        assertEquals("800.0元", text(detail, R.id.detail_money1));
        assertEquals("25.0吨", text(detail, R.id.detail_amount1));
        // The settlement line uses the unloaded 24.9 t, while the loaded 25.0 t feeds the amount
        // and loading fields.
        assertEquals("结算量24.9吨", text(detail, R.id.detail_amount2));
        assertEquals("25.0吨", text(detail, R.id.tv_loading_value));
        assertEquals("24.9吨", text(detail, R.id.tv_unloading_value));
        assertEquals("浙江省杭州市余杭区", text(detail, R.id.detail_sender_place3));
        assertEquals("9.6米", text(detail, R.id.detail_carLong));
        // Not rated yet: the rating block is hidden.
        TestApp.waitFor(() -> detail.findViewById(R.id.lly_evaluation).getVisibility() == View.GONE);
    }

    @Test
    public void aRatingIsStoredAndShownInTheDetail() {
        HistoryOrderActivity history = openHistory(new Intent());
        // Row 1 is order 104; its rating button starts EvaluateActivity with the order id as
        // "orderId".
        tap(row(history, 1, R.id.orderEvaluate));
        Intent ask = shadowOf(history).getNextStartedActivity();
        assertEquals("104", ask.getStringExtra("orderId"));
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class, ask).setup().get();
        assertEquals("富阳南方水泥有限公司", text(rate, R.id.shipperName));
        ((RatingBar) rate.findViewById(R.id.mineScoreRB)).setRating(4);
        type(rate, R.id.feedBackEt, "装货快，结算及时");
        pick(rate);
        tap(rate, R.id.tv_confirm_btn);
        TestApp.waitFor(rate::isFinishing);

        JsonObject rating = state.evaluations.get(0);
        assertEquals("4.0", rating.get("star").getAsString());
        assertEquals("ZC202405200004", rating.get("orderNum").getAsString());
        assertEquals("富阳南方水泥有限公司", rating.get("partySecondName").getAsString());
        // Removing the base URL and "files/" from the sent address leaves the key the upload was
        // stored under, so this checks the rated picture was really uploaded.
        assertTrue(state.files.containsKey(rating.get("uploadFile").getAsString().replace(state.baseUrl + "files/", "")));
        // The list reloads and hides the button; the detail shows the rating with its picture.
        TestApp.waitFor(() -> orderAt(history, 1).getDriverCommentId() == 1);
        assertEquals(View.GONE, row(history, 1, R.id.orderEvaluate).getVisibility());
        // Passing "1" as the comment id lets the detail load and show the rating block instead of
        // hiding it.
        HistoryOrderDetailActivity detail = openDetail("104", "1");
        TestApp.waitFor(() -> detail.findViewById(R.id.lly_evaluation).getVisibility() == View.VISIBLE);
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.mineScoreRB)).getRating(), 0);
        assertEquals("装货快，结算及时", text(detail, R.id.mineScoreContent));
        assertEquals(1, ((NineGridView) detail.findViewById(R.id.nineGridView)).getChildCount());
    }

    @Test
    public void pickingAnOrderForFeedbackReturnsItsNumber() {
        // With "source" set to "feedBack", a row tap returns the order number as a result instead
        // of opening the detail.
        HistoryOrderActivity history = openHistory(new Intent().putExtra("source", "feedBack"));
        tap(row(history, 1, 0));
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals("ZC202405200004", shadowOf(history).getResultIntent().getStringExtra("orderNo"));
        assertEquals(null, shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void theOtherVersionListsTheThreeKinds() {
        // A bill in billState 0 is added so the list holds a pre-registered PH row besides the two
        // finished PH bills.
        JsonObject preRegistered = new JsonObject();
        preRegistered.addProperty("id", 1);
        preRegistered.addProperty("forBillCode", "PH202406100001");
        preRegistered.addProperty("driverPhone", TestApp.PHONE);
        preRegistered.addProperty("measurementType", 5);
        preRegistered.addProperty("billState", 0);
        preRegistered.addProperty("billStateName", "预登记");
        preRegistered.addProperty("materialName", "废钢");
        preRegistered.addProperty("creationTime", "2024-06-10 09:00:00");
        state.phWaybills.add(preRegistered);
        HistoryOrderActivityAA aa = Robolectric.buildActivity(HistoryOrderActivityAA.class).setup().get();
        // The list is read only after the refresh indicator stops, which marks that all kinds have
        // loaded.
        TestApp.waitFor(() -> !((SwipeRefreshLayout) aa.findViewById(R.id.refreshLayout)).isRefreshing());

        List<?> items = adapter(aa).getData();
        int[] kinds = new int[items.size()];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = ((OrderHistoryMultipleItem) items.get(i)).getItemType();
        }
        // Kinds in list order: two TH rows (2), two PH rows (4, 4), one PH row of kind 3, then the
        // two mission orders (1). The added bill sits at position 2 with its menu hidden; bill 501
        // at position 4 shows the menu.
        assertArrayEquals(new int[]{2, 2, 4, 4, 3, 1, 1}, kinds);
        assertEquals("TH2024052801", rowText(aa, 1, R.id.tv_way_bill_code));
        assertEquals("出门净重：29.32吨", rowText(aa, 1, R.id.tv_net_weight));
        assertEquals("PH202406100001", rowText(aa, 2, R.id.tv_bill_code));
        assertEquals(View.GONE, row(aa, 2, R.id.rly_bottom_menu).getVisibility());
        assertEquals("PH202405180501", rowText(aa, 4, R.id.tv_way_bill_code));
        assertEquals(View.VISIBLE, row(aa, 4, R.id.rly_bottom_menu).getVisibility());
        assertEquals("ZC202405100005", rowText(aa, 5, R.id.tv_order_code));

        // Each kind opens its own screen: TH passes "billId" 303, PH kind 3 passes "billId" 501,
        // an order passes "missionLid" 105.
        assertEquals("303", opened(aa, 1, THWayBillDetailActivity.class).getStringExtra("billId"));
        assertEquals("501", opened(aa, 4, PhGongBillDetailActivity.class).getStringExtra("billId"));
        assertEquals("105", opened(aa, 5, HistoryOrderDetailActivity.class).getStringExtra("missionLid"));
    }

    @Test
    public void theOtherVersionAppendsTheNextThPageAlone() {
        List<JsonObject> waybills = state.th.get("waybills");
        // Ids 310 to 318 add nine copies of waybill 1 to the two already there, giving 11 TH rows.
        for (int id = 310; id < 319; id++) { // 11 finished TH waybills: a page of 10, then 1
            JsonObject copy = waybills.get(1).deepCopy();
            copy.addProperty("id", id);
            waybills.add(copy);
        }
        HistoryOrderActivityAA aa = Robolectric.buildActivity(HistoryOrderActivityAA.class).setup().get();
        // 14 rows = 10 TH from the first page, 2 PH and 2 orders.
        TestApp.waitFor(() -> adapter(aa).getData().size() == 14);
        // Binding the last position triggers the adapter's load-more, which fetches TH page 2.
        row(aa, 13, 0); // binding the last row asks for the next TH page
        TestApp.waitFor(() -> adapter(aa).getData().size() == 15);
        // After settling, the count staying at 15 shows the single-row page ended TH paging
        // without a further request.
        TestApp.settle();
        assertEquals(15, adapter(aa).getData().size());
        // The page-2 TH row is added at the end of the list, after the PH and order rows.
        assertEquals(2, ((OrderHistoryMultipleItem) adapter(aa).getData().get(14)).getItemType());
    }

    @Test
    public void aThWaybillShowsItsOutOfGateRecords() {
        Intent intent = new Intent().putExtra("billId", "303");
        THWayBillDetailActivity detail = Robolectric.buildActivity(THWayBillDetailActivity.class, intent).setup().get();
        // The status text appears only once the bill has loaded, so the other fields are read
        // after this wait.
        TestApp.waitFor(() -> "已出门".equals(text(detail, R.id.tv_status)));
        assertEquals("到达目的地后请操作确认送达", text(detail, R.id.tv_tips));
        assertEquals("FY2024052801", text(detail, R.id.tv_lading_num));
        assertEquals("2024-05-28 00:00:00至2024-05-30 23:59:59", text(detail, R.id.tv_pickup_period));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.lly_scheduling_record)).getChildCount());
        LinearLayout records = detail.findViewById(R.id.lly_out_door_info_list);
        assertEquals(2, records.getChildCount());
        assertEquals("14.68吨", ((TextView) records.getChildAt(0).findViewById(R.id.tv_weight)).getText().toString());

        // Each out-of-gate record has its own detail link; the first record's id "3031" is passed
        // as "id".
        tap(records.getChildAt(0).findViewById(R.id.tv_look_detail));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("3031", next.getStringExtra("id"));
        OutDoorDetailActivity items = Robolectric.buildActivity(OutDoorDetailActivity.class, next).setup().get();
        // The total of the record's items, 14.68, matches the weight shown on the record row.
        TestApp.waitFor(() -> "14.68".equals(text(items, R.id.tv_total)));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) items.findViewById(R.id.recycleView)).getAdapter()).getData().size());
    }

    @Test
    public void aPhWaybillShowsItsMeteringAndSlips() {
        HistoryOrderActivityAA aa = Robolectric.buildActivity(HistoryOrderActivityAA.class).setup().get();
        // Six rows without extra bills: 2 TH, 2 PH, 2 orders.
        TestApp.waitFor(() -> adapter(aa).getData().size() == 6);
        // 502 was weighed twice: the dialog asks which loaded slip.
        assertEquals("PH202405250502", rowText(aa, 2, R.id.tv_bill_code));
        // Bill 502 has two loaded weighings, so the heavy-slip button asks which one before
        // opening a slip.
        tap(row(aa, 2, R.id.tv_heavey_pound));
        Dialog which = ShadowDialog.getLatestDialog();
        assertEquals("请选择重车磅单", ((TextView) which.findViewById(R.id.tv_title)).getText().toString());
        tap(which.findViewById(R.id.radio1));
        tap(which.findViewById(R.id.tv_confirm));
        Intent next = shadowOf(aa).getNextStartedActivity();
        // Choosing radio1 sends frequency "1" to PoundActivity.
        assertEquals("1", next.getStringExtra("frequency"));
        PoundActivity slip = Robolectric.buildActivity(PoundActivity.class, next).setup().get();
        TestApp.waitFor(() -> "磅单号:BD2405250204".equals(text(slip, R.id.tv_pound_no)));
        // Gross 45.3 minus tare 15.1 gives the 30.2 net shown.
        assertEquals("45.3吨", text(slip, R.id.tv_total_weight));
        assertEquals("15.1吨", text(slip, R.id.tv_self_weight));
        assertEquals("30.2吨", text(slip, R.id.tv_clean_weight));

        Intent intent = new Intent().putExtra("billId", "501");
        PhGongBillDetailActivity detail = Robolectric.buildActivity(PhGongBillDetailActivity.class, intent).setup().get();
        // The sampling-point field doubles as the status text here and waits for "已完成" before the
        // rest is read.
        TestApp.waitFor(() -> "已完成".equals(text(detail, R.id.tv_detail_sampling_point)));
        assertEquals("宁波港矿石贸易有限公司", text(detail, R.id.tv_supplier_name));
        assertEquals("46.5吨", text(detail, R.id.grosS_WT));
        assertEquals("31.2吨", text(detail, R.id.neT_WT));
        assertEquals("原料取样点2", text(detail, R.id.samplinG_PLACE));
        // lly_root_2 stays hidden for bill 501, and three logistics entries are listed.
        assertEquals(View.GONE, detail.findViewById(R.id.lly_root_2).getVisibility());
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.lly_logistics_information)).getChildCount());

        // The screen for the other PH kind, which nothing starts, shows 502's exit ticket.
        PhOtherBillDetailActivity other = Robolectric.buildActivity(PhOtherBillDetailActivity.class,
                new Intent().putExtra("billId", "502")).setup().get();
        TestApp.waitFor(() -> "销售出门".equals(text(other, R.id.tv_out_type)));
        assertEquals("五轴", text(other, R.id.tv_motorcycle_type));
        assertEquals("15.2", text(other, R.id.tv_tarE_WT));
    }

    @Test
    public void aThWaybillIsSignedFor() {
        // The sign-for address is taken from the "currentAddress" value kept in Hawk.
        Hawk.put("currentAddress", "浙江省杭州市滨江区长河街道");
        JsonObject w = state.th.get("waybills").get(2);
        // The waybill is turned into a THWayBillIngBean through Gson and passed whole as the
        // "bill" extra.
        THWayBillIngBean bill = new Gson().fromJson(w, THWayBillIngBean.class);
        Intent intent = new Intent().putExtra("bill", bill);
        WayBillUpActivity up = Robolectric.buildActivity(WayBillUpActivity.class, intent).setup().get();
        assertEquals("TH2024052801", text(up, R.id.tv_way_bill_code));
        tap(up, R.id.tv_confirm_btn);
        // A first submit without a picture is refused by a toast and sends nothing.
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());

        pick(up);
        tap(up, R.id.tv_confirm_btn);
        TestApp.waitFor(up::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // Signing sets waybillState to 6, records the address and picture address in "signFor",
        // and puts the confirmation first in logisticsinfo.
        assertEquals(6, w.get("waybillState").getAsInt());
        JsonObject sign = w.getAsJsonObject("signFor");
        assertEquals("浙江省杭州市滨江区长河街道", sign.get("address").getAsString());
        assertTrue(state.files.containsKey(sign.get("ids").getAsString().replace(state.baseUrl + "files/", "")));
        assertEquals("司机已确认送达", w.getAsJsonArray("logisticsinfo").get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void aTileWithoutUploadIsDeletedAloneAndNoBillIsNoticed() {
        // Built without a "bill" extra, so the screen has no waybill to submit.
        WayBillUpActivity up = Robolectric.buildActivity(WayBillUpActivity.class).setup().get();
        pick(up);
        // A picture whose file is gone: its tile shows, its upload is skipped.
        LoginTest.clearTapGuards();
        // The file-less picture gets a tile at position 1 but no upload, so imgUrls keeps only the
        // first picture.
        hand(up, TestApp.pickedPictureWithoutFile(up));
        TestApp.settle();
        RecyclerView grid = up.findViewById(R.id.picRecyclerView);
        // Deleting tile 1 must leave the uploaded picture's entry; imgUrls still holding one
        // address shows only the file-less tile was removed.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del).performClick();
        assertEquals(1, ((Map<?, ?>) field(up, "imgUrls")).size());
        tap(up, R.id.tv_confirm_btn);
        // With pictures in hand, the missing waybill is what stops the submit.
        assertEquals("未获取到运单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHistoryAppendsItsSecondPageAndEndsOnAShortOne() {
        // Ids 201 to 212 add twelve copies of order 104 to the two finished orders already there,
        // so 14 orders load as a page of 10 and then 4.
        for (int id = 201; id < 213; id++) { // 14 finished orders: a page of 10, then 4
            Mission copy = new Gson().fromJson(new Gson().toJson(state.missionById(104)), Mission.class);
            copy.id = id;
            copy.orderNum = "ZC2024060100" + id;
            state.missions.add(copy);
        }
        HistoryOrderActivity history = openHistory(new Intent());
        List<String> firstPage = orderNums(history);
        assertEquals(10, firstPage.size());
        // A refused page 2 keeps the rows, and the last row asks for it again.
        Map<String, Integer> tokens = new HashMap<>(state.tokens);
        state.tokens.clear();
        row(history, 9, 0);
        TestApp.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failed page leaves the first ten rows untouched.
        assertEquals(firstPage, orderNums(history));
        state.tokens.putAll(tokens);
        // Rebinding is needed for the last row to trigger load-more again after the failure.
        adapter(history).notifyDataSetChanged();
        row(history, 9, 0); // binding the last row asks for page 2
        TestApp.waitFor(() -> orderNums(history).size() == 14);
        assertEquals(firstPage, orderNums(history).subList(0, 10));

        // The short page ended the list: more orders on the server bring no third page.
        state.missions.add(new Gson().fromJson(new Gson().toJson(state.missionById(201)), Mission.class));
        row(history, 13, 0);
        TestApp.settle();
        // The counter sits at 3 after pages 1 and 2 were loaded, showing the short page stopped
        // further requests.
        assertEquals(3, (int) field(history, "mNextRequestPage"));
        assertEquals(14, orderNums(history).size());
    }

    @Test
    public void anEmptyHistoryListsNothing() {
        // Removing every SIGNED and CONFIRMED mission leaves the history query with no rows.
        state.missions.removeIf(m -> m.state.equals(Mission.SIGNED) || m.state.equals(Mission.CONFIRMED));
        // Built directly because openHistory waits for rows that never come.
        HistoryOrderActivity history = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        // Each answer moves the screen to the next page.
        TestApp.waitFor(() -> (int) field(history, "mNextRequestPage") == 2);
        assertTrue(adapter(history).getData().isEmpty());
        assertEquals(0, adapter(history).getItemCount());
        // An empty answer is not an error, so no toast is shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRatingWithoutStarsIsRefused() {
        EvaluateActivity rate = rate104();
        ((RatingBar) rate.findViewById(R.id.mineScoreRB)).setRating(0);
        type(rate, R.id.feedBackEt, "一般");
        pick(rate);
        tap(rate, R.id.tv_confirm_btn);
        TestApp.waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state.evaluations.isEmpty());
        assertFalse(rate.isFinishing());
    }

    @Test
    public void aFailedUploadIsToldAndADeletedPictureTakesOnlyItsAddress() {
        EvaluateActivity rate = rate104();
        ((RatingBar) rate.findViewById(R.id.mineScoreRB)).setRating(5);
        // Cleared tokens make the first upload fail with the expired-login toast.
        state.tokens.clear();
        hand(rate, TestApp.pickedPicture(rate));
        TestApp.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.login();
        pick(rate);
        RecyclerView grid = rate.findViewById(R.id.picRecyclerView);
        // Deleting tile 0, the failed picture, must leave the later uploaded picture's address as
        // the one sent.
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        tap(rate, R.id.tv_confirm_btn);
        TestApp.waitFor(rate::isFinishing);
        String sent = state.evaluations.get(0).get("uploadFile").getAsString();
        assertTrue(state.files.containsKey(sent.replace(state.baseUrl + "files/", "")));
    }

    @Test
    public void aFailedRequestShowsTheEmptyViewThatRetries() {
        // Cleared tokens make the first list request fail.
        state.tokens.clear();
        HistoryOrderActivity history = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        TestApp.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A failed load leaves one item, the adapter's empty view, in place of rows.
        assertEquals(1, adapter(history).getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter(history).getItemViewType(0));

        TestApp.login();
        // The empty view's first child retries the load; after login it brings the two finished
        // orders.
        tap(((ViewGroup) row(history, 0, 0)).getChildAt(0));
        TestApp.waitFor(() -> adapter(history).getData().size() == 2);
    }

    // ---- helpers ----

    private static HistoryOrderActivity openHistory(Intent intent) {
        // Waits for rows, so it suits only histories that have at least one order.
        HistoryOrderActivity history = Robolectric.buildActivity(HistoryOrderActivity.class, intent).setup().get();
        TestApp.waitFor(() -> !adapter(history).getData().isEmpty());
        return history;
    }

    private HistoryOrderDetailActivity openDetail(String id, String commentId) {
        Intent intent = new Intent().putExtra("missionLid", id).putExtra("driverCommentId", commentId);
        HistoryOrderDetailActivity detail = Robolectric.buildActivity(HistoryOrderDetailActivity.class, intent).setup().get();
        // Waiting for the order number shows the detail has loaded before callers read other
        // fields.
        String orderNum = state.missionById(Integer.parseInt(id)).orderNum;
        TestApp.waitFor(() -> orderNum.equals(text(detail, R.id.detail_orderNum)));
        return detail;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity a) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter();
    }

    private static HistoryOrderListBean orderAt(HistoryOrderActivity history, int position) {
        // Casts to HistoryOrderListBean, so it fits only the plain history list.
        return (HistoryOrderListBean) adapter(history).getItem(position);
    }

    private static List<String> orderNums(HistoryOrderActivity history) {
        List<String> nums = new ArrayList<>();
        for (Object o : adapter(history).getData()) {
            nums.add(((HistoryOrderListBean) o).getOrderNum());
        }
        return nums;
    }

    /** The row's view with the id, or the row itself for id 0. */
    private static View row(Activity a, int position, int childId) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        // Measuring at 1080 by 8000 and laying out makes the list bind as many rows as fit, so
        // findViewHolderForAdapterPosition returns holders for them; binding the last row also
        // triggers load-more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    private static String rowText(Activity a, int position, int childId) {
        return ((TextView) row(a, position, childId)).getText().toString();
    }

    /** Taps the row and returns the screen it started. */
    private static Intent opened(Activity a, int position, Class<?> screen) {
        tap(row(a, position, 0));
        // Reads the next started intent and checks it targets the given screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the grid's add tile and hands back a new picture as the picker does; waits for its upload. */
    private void pick(Activity a) {
        // Counts stored files first, so the wait needs exactly one new upload.
        int files = state.files.size();
        hand(a, TestApp.pickedPicture(a));
        // The screen keeps the uploaded picture's address for its submit.
        TestApp.waitFor(() -> state.files.size() == files + 1 && field(a, "imgUrls").toString().contains(state.baseUrl));
    }

    /** Taps the grid's add tile and hands back the picture as the picker does. */
    private static void hand(Activity a, Intent picture) {
        RecyclerView grid = a.findViewById(R.id.picRecyclerView);
        // The last grid tile is the add tile; tapping its image starts the picker.
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv));
        ShadowActivity.IntentForResult picker;
        // Started intents with a negative request code are skipped until the picker's own request
        // is found.
        do {
            picker = shadowOf(a).getNextStartedActivityForResult();
        } while (picker != null && picker.requestCode < 0);
        // The picture is handed back as RESULT_OK on the picker's intent, as if chosen by the
        // user.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, picture);
    }

    private static EvaluateActivity rate104() {
        // Builds the rating screen for order 104 directly, with the shipper id and name the list
        // would pass.
        Intent intent = new Intent().putExtra("orderId", "104").putExtra("orderNum", "ZC202405200004")
                .putExtra("secondId", "0").putExtra("secondName", "富阳南方水泥有限公司");
        return Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    }

    private static Object field(Activity a, String name) {
        try {
            // getDeclaredField looks only at the screen's own class, not its superclasses; a
            // missing field becomes an AssertionError so the test fails.
            Field f = a.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
