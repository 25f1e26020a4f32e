/*
 * Drives weighbridge pre-registration and the unit, material and contract pickers it starts, under
 * Robolectric against the shared State. A form is filled by tapping a grid cell, starting a
 * picker, running that picker as its own activity on the started intent, and feeding its result
 * back with receiveResult. The plate is typed on a popup keyboard, and a confirm dialog submits.
 * Tests check the bill stored in state.phWaybills and the EventBus actions caught by Events.
 * Events is registered in setUp and unregistered in tearDown. clickRow and shows find list rows by
 * exact text, after forcing a layout so the rows exist.
 */
package cn.cydano.pgzd;

import static cn.cydano.pgzd.LoginTest.tap;
import static cn.cydano.pgzd.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import cn.cydano.pgzd.activity.GoodListActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivityAA;
import cn.cydano.pgzd.activity.PreRegistrationActivity;
import cn.cydano.pgzd.activity.ReceiveUnitActivity;
import cn.cydano.pgzd.activity.SelectContracNoActivity;
import cn.cydano.pgzd.adapter.OrderIngMultipleItemAdapter;
import cn.cydano.pgzd.model.ContractNoBean;
import cn.cydano.pgzd.model.OrderHistoryMultipleItem;
import cn.cydano.pgzd.model.OrderMultipleItem;
import cn.cydano.pgzd.model.PhMissionBean;
import cn.cydano.pgzd.model.SRUnitBean;
import cn.cydano.pgzd.widget.LicensePlateUtils;
import module.learn.common.bean.Event;
import stub.server.State;

/** Weighbridge pre-registration and its unit, material and contract pickers against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PreRegistrationTest {

    /**
     * State of the app started in setUp; submitted pre-registrations land in its phWaybills list.
     */
    private State state;
    /**
     * One recorder per test; it must be unregistered from the default bus in tearDown, since that
     * bus outlives the test instance.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        state = TestApp.start().state();
        TestApp.login();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        TestApp.stop();
    }

    /** Fills the public form (厂际, 炼钢厂 → 热轧厂, 废钢, 标证除皮, 浙A12345) and submits it. */
    private static PreRegistrationActivity submitPublic() {
        PreRegistrationActivity pre = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        // Position 3 of the type grid selects the public form for 厂际.
        pickItem(pre, R.id.gv_type, 3); // 厂际

        Intent ask = tapAndGetStarted(pre, R.id.rly_send_g);
        // The sender picker is asked with type 1 and isInput false, so a sender must be chosen
        // from search results; the receiver uses type 2.
        assertEquals(1, ask.getIntExtra("type", 0));
        assertFalse(ask.getBooleanExtra("isInput", true));
        shadowOf(pre).receiveResult(ask, Activity.RESULT_OK, pickUnit(ask, "炼钢厂"));
        ask = tapAndGetStarted(pre, R.id.rly_receive_g);
        assertEquals(2, ask.getIntExtra("type", 0));
        shadowOf(pre).receiveResult(ask, Activity.RESULT_OK, pickUnit(ask, "热轧厂"));

        // 废钢 allows the standard tare (标证除皮), which 厂际 then offers as third method.
        ask = tapAndGetStarted(pre, R.id.rly_good_name_g);
        GoodListActivity goods = Robolectric.buildActivity(GoodListActivity.class, ask).setup().get();
        // The goods list starts with three materials.
        TestApp.waitFor(() -> rows(goods) == 3);
        clickRow(goods.findViewById(R.id.rv_list), "废钢");
        // The goods screen's own result intent is handed back to the form unchanged.
        shadowOf(pre).receiveResult(ask, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        // Position 2 picks the third method, offered only because 废钢 allows the standard tare.
        pickItem(pre, R.id.gv_measure_way_g, 2);

        typePlate(pre, R.id.rly_car_num_g, "浙", "A", "1", "2", "3", "4", "5");
        assertEquals("浙A12345", text(pre, R.id.tv_car_num_g));
        type(pre, R.id.et_remark_g, "上午到");

        tap(pre, R.id.btn_confirm_g);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog repeats the chosen method before the bill is sent.
        assertEquals("标证除皮", ((TextView) confirm.findViewById(R.id.tv_select_measure_type)).getText().toString());
        tap(confirm.findViewById(R.id.btn_confirm));

        // The form finishes only after the submit succeeds, so the bill is stored once this
        // returns.
        TestApp.waitFor(pre::isFinishing);
        return pre;
    }

    @Test
    public void publicPreRegistrationIsSubmitted() {
        submitPublic();
        assertEquals(1, state.phWaybills.size());
        JsonObject bill = state.phWaybills.get(0);
        assertEquals("炼钢厂", bill.get("forwardingUnit").getAsString());
        assertEquals("热轧厂", bill.get("receivingUnit").getAsString());
        assertEquals("废钢", bill.get("materialName").getAsString());
        assertEquals("WZ001", bill.get("materialCode").getAsString());
        assertEquals("浙A12345", bill.get("carNum").getAsString());
        // 5 and 3 follow from type position 3 and method position 2 chosen in submitPublic.
        assertEquals(5, bill.get("measurementType").getAsInt());
        assertEquals(3, bill.get("measurementMethod").getAsInt());
        assertEquals(TestApp.PHONE, bill.get("driverPhone").getAsString());
        assertEquals("上午到", bill.get("remark").getAsString());
        // Exactly one event is posted on success.
        assertEquals(1, events.actions.size());
        assertEquals("preRegisterSuccess", events.actions.get(0));
    }

    @Test
    public void aSubmittedPreRegistrationIsListedAmongThePhOrders() {
        submitPublic();
        // The bill code is assigned on the server side, so it is read from the stored bill.
        String billCode = state.phWaybills.get(0).get("forBillCode").getAsString();

        HistoryOrderActivityAA aa = Robolectric.buildActivity(HistoryOrderActivityAA.class).setup().get();
        // Rows are read only once the refresh indicator stops.
        TestApp.waitFor(() -> !((SwipeRefreshLayout) aa.findViewById(R.id.refreshLayout)).isRefreshing());
        RecyclerView list = aa.findViewById(R.id.recycleView);
        // The 1080 by 8000 layout binds the rows so a holder exists for the found position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<?> items = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int found = -1;
        for (int i = 0; i < items.size(); i++) {
            OrderHistoryMultipleItem item = (OrderHistoryMultipleItem) items.get(i);
            // PH rows are kinds 3 and 4; the loop keeps the last match.
            if ((item.getItemType() == 3 || item.getItemType() == 4)
                    && billCode.equals(item.getPhMissionBean().getForBillCode())) {
                found = i;
            }
        }
        assertTrue(billCode + " is not among the PH rows", found >= 0);
        View row = list.findViewHolderForAdapterPosition(found).itemView;
        assertTrue(shows(row, billCode));
        assertEquals("浙A12345", ((TextView) row.findViewById(R.id.tv_car_num)).getText().toString());
        assertEquals("废钢", ((TextView) row.findViewById(R.id.tv_three)).getText().toString());
    }

    @Test
    public void aLoadingPhBillOfAnotherUnitShowsItsOwnState() {
        PhMissionBean queued = new PhMissionBean();
        // The first bill is queued (state 2) with a queue number, the second is loading (state 1)
        // with its own status name.
        queued.setBillState(2);
        queued.setSeqId("A012");
        PhMissionBean loading = new PhMissionBean();
        loading.setBillState(1);
        loading.setBillStateName("待装车");
        loading.setReceivingUnit("热轧厂");
        OrderIngMultipleItemAdapter adapter = new OrderIngMultipleItemAdapter();
        adapter.setNewData(new ArrayList<>(List.of(new OrderMultipleItem(queued, 3), new OrderMultipleItem(loading, 3))));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // One kind-3 holder is bound to both rows in turn, as a recycled holder would be.
        BaseViewHolder holder = adapter.createViewHolder(list, 3);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1); // the holder taken again for the next row
        // The status must be the second row's own name, not text left behind by the queued row.
        assertEquals("待装车", ((TextView) holder.getView(R.id.tv_bill_status)).getText().toString());
    }

    @Test
    public void otherPreRegistrationIsSubmittedForTheContract() {
        PreRegistrationActivity pre = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        // Position 5 of the type grid shows the other form.
        pickItem(pre, R.id.gv_type, 5); // 废旧资源: the other form
        assertEquals(View.VISIBLE, pre.findViewById(R.id.root_other).getVisibility());

        Intent ask = tapAndGetStarted(pre, R.id.rly_select_contract_no_o);
        // Picking contract HT2024060002 fills the material from the contract.
        shadowOf(pre).receiveResult(ask, Activity.RESULT_OK, pickContract(ask, "HT2024060002"));
        assertEquals("螺纹钢", text(pre, R.id.tv_good_name_o));
        typePlate(pre, R.id.rly_car_num_o, "苏", "B", "6", "6", "6", "6", "6");
        // Axle position 1 is sent as motorcycleType "3".
        pickItem(pre, R.id.gv_axes_count, 1); // 三轴

        tap(pre, R.id.btn_confirm_o);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        TestApp.waitFor(pre::isFinishing);
        JsonObject bill = state.phWaybills.get(0);
        assertEquals("HT2024060002", bill.get("orderNo").getAsString());
        assertEquals("炼钢厂", bill.get("forwardingUnit").getAsString());
        assertEquals("余杭建工集团", bill.get("receivingUnit").getAsString());
        assertEquals("苏B66666", bill.get("carNum").getAsString());
        assertEquals(7, bill.get("measurementType").getAsInt());
        // Units come from the contract, and its loadType 2 is sent as measurementMethod 2.
        assertEquals(2, bill.get("measurementMethod").getAsInt()); // loadType 2: 先空后重
        assertEquals("3", bill.get("motorcycleType").getAsString());
        assertEquals("preRegisterSuccess", events.actions.get(0));
    }

    @Test
    public void thePlateKeyboardShownAgainTakesANewPlate() {
        PreRegistrationActivity pre = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        // The keyboard is built directly; each plate collected by the listener tells what one
        // showing produced.
        LicensePlateUtils keyboard = new LicensePlateUtils(pre, null);
        List<String> plates = new ArrayList<>();
        keyboard.setLicenseSelectedListener(plates::add);
        for (String plate : new String[]{"浙A12345", "苏B66666"}) {
            // Each showing creates a new popup, so the latest popup window is read each time.
            keyboard.showInParentUp(pre.findViewById(R.id.btn_confirm_g));
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            for (int i = 0; i < plate.length(); i++) {
                clickRow(shown.getContentView().findViewById(R.id.rv_license_chooser), plate.substring(i, i + 1));
            }
        }
        // Two complete plates show the second showing started empty instead of adding to the
        // first.
        assertEquals(List.of("浙A12345", "苏B66666"), plates);
    }

    @Test
    public void publicFormRefusesMissingUnitMaterialOrPlate() {
        PreRegistrationActivity pre = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        // Checks run in order: sender, receiver, material, plate; each toast appears only once the
        // fields before it are filled.
        tap(pre, R.id.btn_confirm_g);
        assertEquals("发货单位不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) pre.findViewById(R.id.et_send_unit_g)).setText("炼钢厂");
        tap(pre, R.id.btn_confirm_g);
        assertEquals("收货单位不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) pre.findViewById(R.id.et_receive_unit_g)).setText("热轧厂");
        tap(pre, R.id.btn_confirm_g);
        assertEquals("物资名称不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) pre.findViewById(R.id.et_good_name_g)).setText("焦炭");
        tap(pre, R.id.btn_confirm_g);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());

        // A refused form opens no confirm dialog and stores no bill.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(state.phWaybills.isEmpty());
    }

    @Test
    public void otherFormRefusesMissingContract() {
        PreRegistrationActivity pre = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        pickItem(pre, R.id.gv_type, 5);
        // Without a contract the other form stops at the contract check, before any dialog.
        tap(pre, R.id.btn_confirm_o);
        assertEquals("请选择合同号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unitIsSearchedByCodeAndReturned() {
        // isInput false hides the confirm button, so a unit can only be taken from search results.
        Intent ask = new Intent().putExtra("type", 2).putExtra("isInput", false);
        ReceiveUnitActivity screen = Robolectric.buildActivity(ReceiveUnitActivity.class, ask).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_confirm_btn).getVisibility());
        // The lowercase code "dw002" finds the unit coded DW002.
        type(screen, R.id.et_search, "dw002");
        tap(screen, R.id.tv_search);
        TestApp.waitFor(() -> rows(screen) == 1);
        clickRow(screen.findViewById(R.id.rv_list), "热轧厂");

        // A row tap returns the whole unit as the serializable extra "unit".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SRUnitBean unit = (SRUnitBean) shadowOf(screen).getResultIntent().getSerializableExtra("unit");
        assertEquals("热轧厂", unit.getOrgName());
        assertEquals("DW002", unit.getOrG_CODE());
    }

    @Test
    public void typedUnitIsReturnedWhenInputIsAllowed() {
        // With isInput true, the typed name is returned as a unit by the confirm button without
        // any search.
        Intent ask = new Intent().putExtra("type", 1).putExtra("isInput", true);
        ReceiveUnitActivity screen = Robolectric.buildActivity(ReceiveUnitActivity.class, ask).setup().get();
        type(screen, R.id.et_search, "滨江机械制造有限公司");
        tap(screen, R.id.tv_confirm_btn);

        SRUnitBean unit = (SRUnitBean) shadowOf(screen).getResultIntent().getSerializableExtra("unit");
        assertEquals("滨江机械制造有限公司", unit.getOrgName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyUnitSearchIsRefused() {
        Intent ask = new Intent().putExtra("type", 1).putExtra("isInput", true);
        ReceiveUnitActivity screen = Robolectric.buildActivity(ReceiveUnitActivity.class, ask).setup().get();
        // An empty search and an empty confirm give different toasts, and the screen stays open.
        tap(screen, R.id.tv_search);
        assertEquals("请输入单位名称或编码", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.tv_confirm_btn);
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void materialIsSearchedAndReturned() {
        GoodListActivity screen = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        // All three materials are listed before any search; "焦" narrows them to one.
        TestApp.waitFor(() -> rows(screen) == 3);
        type(screen, R.id.et_search, "焦");
        tap(screen, R.id.tv_search);
        TestApp.waitFor(() -> rows(screen) == 1);
        clickRow(screen.findViewById(R.id.rv_list), "焦炭");

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SRUnitBean material = (SRUnitBean) shadowOf(screen).getResultIntent().getSerializableExtra("unit");
        assertEquals("WZ003", material.getOrG_CODE());
        // 焦炭 comes back with isOutOfSkin false.
        assertFalse(material.isOutOfSkin());
    }

    @Test
    public void contractIsSearchedAndReturned() {
        SelectContracNoActivity screen = Robolectric.buildActivity(SelectContracNoActivity.class).setup().get();
        // Typing in tv_send_unit filters the two contracts to one without tapping search.
        TestApp.waitFor(() -> rows(screen) == 2);
        type(screen, R.id.tv_send_unit, "热轧");
        TestApp.waitFor(() -> rows(screen) == 1);
        clickRow(screen.findViewById(R.id.rv_list), "HT2024060001");

        ContractNoBean contract = (ContractNoBean) shadowOf(screen).getResultIntent().getSerializableExtra("contractNo");
        assertEquals("热轧卷板", contract.getProName());
        // HT2024060001 carries loadType 1.
        assertEquals(1, contract.getLoadType());
    }

    /** Records the EventBus actions posted while a test runs. */
    public static class Events {
        /**
         * Actions are kept in the order they are posted.
         */
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            // Only the event's action string is kept.
            actions.add(event.getAction());
        }
    }

    private static Intent tapAndGetStarted(Activity activity, int id) {
        // Returns the intent the tap started, which callers pass on to the picker and to
        // receiveResult.
        tap(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the unit picker the caller asked for, searches the name and returns its result. */
    private static Intent pickUnit(Intent ask, String name) {
        // The picker is built on the form's own intent, so it sees the type and isInput extras the
        // form set.
        ReceiveUnitActivity screen = Robolectric.buildActivity(ReceiveUnitActivity.class, ask).setup().get();
        type(screen, R.id.et_search, name);
        tap(screen, R.id.tv_search);
        // Waits until the search has rows before picking the one showing the name.
        TestApp.waitFor(() -> rows(screen) > 0);
        clickRow(screen.findViewById(R.id.rv_list), name);
        return shadowOf(screen).getResultIntent();
    }

    private static Intent pickContract(Intent ask, String number) {
        // The contract list loads on start, so no search is needed before picking.
        SelectContracNoActivity screen = Robolectric.buildActivity(SelectContracNoActivity.class, ask).setup().get();
        TestApp.waitFor(() -> rows(screen) > 0);
        clickRow(screen.findViewById(R.id.rv_list), number);
        return shadowOf(screen).getResultIntent();
    }

    /** Types a plate on the keyboard the screen shows above its bottom. */
    private static void typePlate(Activity activity, int id, String... keys) {
        // Tapping the plate field opens the keyboard popup; keys are clicked in order as single
        // characters.
        tap(activity, id);
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (String key : keys) {
            clickRow(keyboard.getContentView().findViewById(R.id.rv_license_chooser), key);
        }
    }

    private static void pickItem(Activity activity, int gridId, int position) {
        GridView grid = activity.findViewById(gridId);
        // Item clicks go through the grid's listener with the child view at that position, so the
        // position must be among its laid-out children.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Counts the adapter's items, which the list may hold before any layout.
        return list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps the row showing the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Height is AT_MOST 10000 so the list measures to its content, then it is laid out at that
        // height so every row becomes a child to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Only laid-out children are searched; a row that was not laid out cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                tap(row);
                return;
            }
        }
        // No matching row fails the test instead of silently tapping nothing.
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // A match needs the whole text to be equal; the search goes depth-first through nested
        // groups.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
