/*
 * Exercises MainActivity under Robolectric against the StubServer that TestApp starts and logs
 * into before each test, with location permissions granted. Tests build the screen through
 * startMain, reach its tab pages with page, list and row, read the list adapters' OrderBean ids
 * and await asynchronous replies with TestApp.waitFor or TestApp.settle. Server data is changed
 * through state() before or during a test to show the app new missions, lapsed tokens or version
 * offers. Private fields of HomeFragment and ProgressButton are read by reflection, and tearDown
 * takes down a still-live screen before resetting LocationOpenApi and stopping TestApp.
 */
package cn.cydano.pgzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.bottomtab.view.MainBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import cn.cydano.pgzd.activity.HelpActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.activity.MainActivity;
import cn.cydano.pgzd.activity.TTTTActivity;
import cn.cydano.pgzd.activity.TaskActivity;
import cn.cydano.pgzd.adapter.MainViewPagerAdapter;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.model.OrderBean;
import cn.cydano.pgzd.ui.dialog.UpdateVersionDialog;
import cn.cydano.pgzd.ui.fragment.BuyerLiveGoodsDialog;
import cn.cydano.pgzd.ui.fragment.HomeFragment;
import cn.cydano.pgzd.ui.fragment.MainDialogFragment;
import cn.cydano.pgzd.utils.ApkUtil;
import cn.cydano.pgzd.widget.ProgressButton;
import module.learn.common.bean.Event;
import module.learn.common.utils.EventBusUtils;
import stub.server.Mission;
import stub.server.State;
import stub.server.StubServer;

/** The main screen against the server stand-in: its tabs' missions, cancel, dialogs and background work. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Page indices shared by the view pager and the bottom tab bar, whose children are in the same
     * order.
     */
    static final int HOME = 0;
    static final int MISSIONS = 1;
    static final int USER = 2;

    /**
     * Kept so tests can drive pause, stop, restart and destroy; it stays null when a test never
     * builds the main screen and is set back to null by a test that destroys the screen itself.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.login();
        grantLocation();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Only a screen still alive is taken through pause, stop and destroy, and it is taken
            // down before the server stops.
            controller.pause().stop().destroy();
        }
        // LocationOpenApi keeps static state such as its send counts, so it is reset after every
        // test.
        LocationOpenApi.reset();
        TestApp.stop();
    }

    private State state() {
        return TestApp.server.state();
    }

    private void startMain() {
        // setup() runs create, start and resume, so the tab fragments and their first requests are
        // under way when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The view of tab page i of the main screen. */
    static View page(MainActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.tab_pager);
        Fragment fragment = ((MainViewPagerAdapter) pager.getAdapter()).getFragments().get(i);
        return fragment.getView();
    }

    /** Clicks and lets the main looper run (Butter Knife takes one click per looper turn). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(MainActivity activity, Class<?> screen) {
        Intent next = nextStarted(activity);
        // The message names the expected screen when nothing was started at all.
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private RecyclerView list(int tab) {
        return page(activity, tab).findViewById(R.id.rv_list);
    }

    @SuppressWarnings("unchecked")
    private List<Integer> ids(int tab) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data rather than rows on screen, so ids include rows that were never
        // laid out; the raw cast is needed because the adapter is typed only as
        // RecyclerView.Adapter.
        for (OrderBean bean : ((BaseQuickAdapter<OrderBean, ?>) list(tab).getAdapter()).getData()) {
            ids.add(bean.getId());
        }
        return ids;
    }

    private void waitForIds(int tab, Integer... expected) {
        // Passes only when the whole list equals the expected ids in order; with no ids given it
        // waits for an empty list.
        TestApp.waitFor(() -> ids(tab).equals(Arrays.asList(expected)));
    }

    /** The row view of the data position (the home list has its header row first). */
    private View row(int tab, int position) {
        RecyclerView rv = list(tab);
        // The home adapter puts its header at position 0, so data position 2 on HOME is adapter
        // position 3, while on the mission tab the two are equal.
        int adapterPosition = position + (tab == HOME ? 1 : 0);
        rv.scrollToPosition(adapterPosition);
        // Scrolling lays the row out only once the looper runs; idling 100 ms of looper time also
        // lets short delayed layout work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(adapterPosition);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which this
        // turns into a clear failure.
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    private void selectTab(int tab) {
        MainBottomTabLayout tabs = activity.findViewById(R.id.main_bottom_tablayout);
        click(tabs.getChildAt(tab));
        // Checks that the tap really switched the pager, not just the tab bar.
        assertEquals(tab, ((ViewPager) activity.findViewById(R.id.tab_pager)).getCurrentItem());
    }

    @Test
    public void homeTabShowsExecutingMissionsAndTheVehicleWarning() {
        State.Warning warning = new State.Warning();
        warning.vno = "浙A12345";
        warning.content = "疲劳驾驶预警";
        warning.time = "2024-06-01 10:00:00";
        state().warnings.add(warning);

        startMain();
        // Home lists 103, 102 and 101, newest first, while 104 appears only on the mission tab.
        waitForIds(HOME, 103, 102, 101);
        TextView hint = page(activity, HOME).findViewById(R.id.id_tv_drive_hint);
        TestApp.waitFor(() -> "疲劳驾驶预警".equals(hint.getText().toString()));
        // Once the rows are in, the pull-to-refresh spinner must have stopped.
        assertFalse(((SwipeRefreshLayout) page(activity, HOME).findViewById(R.id.swipe_refresh)).isRefreshing());
    }

    @Test
    public void homeHeaderOpensGoodsHallHelpAndAllMissions() {
        startMain();
        View home = page(activity, HOME);
        click(home.findViewById(R.id.homeGrab));
        assertStarts(activity, TaskActivity.class);

        click(home.findViewById(R.id.iv_help));
        Intent help = nextStarted(activity);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen is built from the captured intent, so whatever it reads from that intent
        // is exercised too.
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertEquals("帮助", ((TextView) helpScreen.findViewById(R.id.tv_title)).getText().toString());
        WebView page = helpScreen.findViewById(R.id.dialogWeb);
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());

        click(home.findViewById(R.id.lly_to_all_mission));
        // The all-missions link must move both the pager and the bottom bar's selection to the
        // mission tab.
        assertEquals(MISSIONS, ((ViewPager) activity.findViewById(R.id.tab_pager)).getCurrentItem());
        MainBottomTabLayout tabs = activity.findViewById(R.id.main_bottom_tablayout);
        assertEquals(MISSIONS, tabs.getSelectedPosition());
    }

    @Test
    public void missionTabShowsCurrentMissionsAndLinksToHistory() {
        startMain();
        selectTab(MISSIONS);
        // The mission tab lists all four missions of the driver, 104 included.
        waitForIds(MISSIONS, 104, 103, 102, 101);
        click(page(activity, MISSIONS).findViewById(R.id.tv_history_order));
        assertStarts(activity, HistoryOrderActivity.class);
    }

    /** Copies of the driver's signed mission 104 (on the mission tab, not on home) under new ids. */
    private void addMissions(int firstId, int count) {
        // Ids run from firstId to firstId + count - 1; (201, 11) adds 201 through 211.
        for (int id = firstId; id < firstId + count; id++) {
            // The JSON round trip yields a separate copy, so setting its id and order number
            // leaves mission 104 unchanged.
            Mission copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(state().missionById(104)), Mission.class);
            copy.id = id;
            // Each copy gets its own order number built from its id.
            copy.orderNum = "ZC2024060100" + id;
            state().missions.add(copy);
        }
    }

    @Test
    public void theMissionTabLoadsItsSecondPageAndThenEnds() {
        addMissions(201, 11); // 15 current missions: a page of 10, then 5
        startMain();
        selectTab(MISSIONS);
        // The first page holds the ten newest ids, 211 down to 202.
        waitForIds(MISSIONS, 211, 210, 209, 208, 207, 206, 205, 204, 203, 202);

        // Binding the last row asks for page 2, whose rows follow page 1's.
        row(MISSIONS, 9);
        // The five rows of page 2 (201, then 104 to 101) follow page 1's ten, making 15 in all.
        waitForIds(MISSIONS, 211, 210, 209, 208, 207, 206, 205, 204, 203, 202, 201, 104, 103, 102, 101);

        // The short page ended the list: more missions on the server bring no third request.
        List<Integer> shown = ids(MISSIONS);
        addMissions(301, 20);
        // Rebinding rows gives the list the chance to ask for another page if it were still open.
        list(MISSIONS).getAdapter().notifyDataSetChanged();
        row(MISSIONS, shown.size() - 1);
        // TestApp.settle lets any request the rebind caused finish before the ids are compared.
        TestApp.settle();
        assertEquals(shown, ids(MISSIONS));
    }

    @Test
    public void aFailedLaterPageKeepsTheRowsAndIsAskedForAgain() {
        addMissions(201, 11);
        for (int id = 201; id <= 211; id++) {
            // Dispatched copies also show on home, so both tabs start with a full first page of
            // ten.
            state().missionById(id).state = Mission.DISPATCHED; // on the home tab too
        }
        startMain();
        Integer[] first = {211, 210, 209, 208, 207, 206, 205, 204, 203, 202};
        waitForIds(HOME, first);
        waitForIds(MISSIONS, first);
        // The login lapses: both second pages are refused, and the rows stay.
        Map<String, Integer> tokens = new HashMap<>(state().tokens);
        // With the token map empty, every request that needs a login is refused.
        state().tokens.clear();
        row(HOME, 9);
        row(MISSIONS, 9);
        TestApp.settle();
        // Both tabs keep their ten rows instead of being cleared by the failed page.
        assertEquals(10, ids(HOME).size());
        assertEquals(10, ids(MISSIONS).size());

        state().tokens.putAll(tokens);
        for (int tab : new int[]{HOME, MISSIONS}) {
            // Rebinding the last row makes each tab ask for page 2 again now that the tokens are
            // back.
            list(tab).getAdapter().notifyDataSetChanged();
            row(tab, 9);
        }
        // Home's page 2 holds 201, 103, 102 and 101 but not 104, while the mission tab's also
        // holds 104.
        waitForIds(HOME, 211, 210, 209, 208, 207, 206, 205, 204, 203, 202, 201, 103, 102, 101);
        waitForIds(MISSIONS, 211, 210, 209, 208, 207, 206, 205, 204, 203, 202, 201, 104, 103, 102, 101);
    }

    @Test
    public void theWarningPollStopsWithTheScreenAndStartsAgainOnReturn() {
        startMain();
        Fragment home = ((MainViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.tab_pager)).getAdapter()).getFragments().get(HOME);
        // The poll's executor is created asynchronously once the screen is up, so the test waits
        // for the field to be set.
        TestApp.waitFor(() -> poll(home) != null);
        ExecutorService first = poll(home);
        controller.pause().stop();
        // Stopping the screen must shut the executor down.
        assertTrue(first.isShutdown());

        controller.restart().resume();
        // Returning to the screen replaces the executor; the old one is told apart by identity and
        // the new one must be live.
        TestApp.waitFor(() -> poll(home) != first);
        assertFalse(poll(home).isShutdown());
    }

    /** The home tab's 60 s warning poller. */
    private static ExecutorService poll(Fragment home) {
        try {
            Field field = HomeFragment.class.getDeclaredField("mThreadPoolExecutor");
            field.setAccessible(true);
            return (ExecutorService) field.get(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cancelWithARemarkOnTheHomeTabRemovesTheMission() {
        startMain();
        waitForIds(HOME, 103, 102, 101);
        // Data position 2 on home is mission 101, the third of 103, 102, 101; tapping its
        // tv_home_type view opens the cancel dialog.
        click(row(HOME, 2).findViewById(R.id.tv_home_type));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.goodLoadtips)).setText("车辆故障");
        // Confirming sends the cancel with the remark typed into the dialog.
        click(dialog.findViewById(R.id.tv_bottom_quote));

        waitForIds(HOME, 103, 102);
        // The server keeps the mission as cancelled together with the typed remark.
        Mission cancelled = state().missionById(101);
        assertEquals(Mission.CANCELLED, cancelled.state);
        assertEquals("车辆故障", cancelled.cancelRemark);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelWithAReasonOnTheMissionTabRemovesTheMission() {
        startMain();
        selectTab(MISSIONS);
        waitForIds(MISSIONS, 104, 103, 102, 101);
        // Data position 3 on the mission tab is mission 101, the last of 104 down to 101.
        click(row(MISSIONS, 3).findViewById(R.id.tv_home_type));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.goodLoadtips)).setText("货主取消");
        click(dialog.findViewById(R.id.tv_bottom_quote));

        waitForIds(MISSIONS, 104, 103, 102);
        assertEquals(Mission.CANCELLED, state().missionById(101).state);
        assertEquals("货主取消", state().missionById(101).cancelRemark);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCancelKeepsTheMission() {
        startMain();
        selectTab(MISSIONS);
        waitForIds(MISSIONS, 104, 103, 102, 101);
        click(row(MISSIONS, 3).findViewById(R.id.tv_home_type));
        // Loaded meanwhile: the server answers result=false.
        state().missionById(101).state = Mission.LOADED;
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_quote));

        TestApp.waitFor(() -> "任务已装车，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Mission.LOADED, state().missionById(101).state);
        // A refused cancel leaves all four rows in place.
        assertEquals(Arrays.asList(104, 103, 102, 101), ids(MISSIONS));
    }

    @Test
    public void failedRequestsStopTheSpinnerAndShowTheEmptyView() {
        startMain();
        selectTab(MISSIONS);
        waitForIds(MISSIONS, 104, 103, 102, 101);
        waitForIds(HOME, 103, 102, 101);
        // With the server stopped, every later request fails.
        TestApp.server.stop();
        // Another screen reports a change: both lists ask again and fail.
        EventBusUtils.sendEvent(new Event<>("signInSuccess"));

        // The mission list empties after its failed request.
        waitForIds(MISSIONS);
        SwipeRefreshLayout homeRefresh = page(activity, HOME).findViewById(R.id.swipe_refresh);
        TestApp.waitFor(() -> !homeRefresh.isRefreshing());
        // Home keeps its earlier rows after its failed request, unlike the mission tab.
        assertEquals(Arrays.asList(103, 102, 101), ids(HOME));
        RecyclerView.Adapter<?> adapter = list(MISSIONS).getAdapter();
        // The only item left on the mission tab is the adapter's empty view.
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void aDriverWithoutMissionsGetsEmptyLists() {
        for (Mission m : state().missions) {
            // Setting every mission's driverId to 0 takes them all away from the logged-in driver.
            m.driverId = 0;
        }
        startMain();
        selectTab(MISSIONS);
        // With no ids to wait for, the stopped home spinner marks the end of loading.
        TestApp.waitFor(() -> !((SwipeRefreshLayout) page(activity, HOME).findViewById(R.id.swipe_refresh)).isRefreshing());
        assertEquals(0, ids(HOME).size());
        assertEquals(0, ids(MISSIONS).size());
    }

    @Test
    public void theUncertifiedDriverIsAskedToCertify() {
        startMain();
        // The certification dialog is added to the fragment manager under the tag "tag" only after
        // the server's reply is handled, so the test polls for it.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("tag") != null);
        BuyerLiveGoodsDialog dialog = (BuyerLiveGoodsDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        // Back from the background, the dialog still has its two pages.
        controller.pause().stop().restart().resume();
        assertEquals(2, ((ViewPager) dialog.requireView().findViewById(R.id.guide_ViewPager)).getAdapter().getCount());
        View firstPage = dialog.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("实名认证", ((TextView) firstPage.findViewById(R.id.dialog_name)).getText().toString());

        // Confirming opens DriverCertificatyActivity and removes the dialog fragment.
        click(firstPage.findViewById(R.id.tv_confirm_btn));
        assertStarts(activity, DriverCertificatyActivity.class);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void theOtherVersionsTwoPageScreenShowsItsPagesAndCloses() {
        TTTTActivity screen = Robolectric.buildActivity(TTTTActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        // Only the MainDialogFragment pages are counted; the manager may hold other fragments too.
        pages.removeIf(f -> !(f instanceof MainDialogFragment));
        assertEquals(2, pages.size());
        for (Fragment p : pages) {
            // A positive width shows each page was measured and laid out, not only added.
            assertTrue(p.getView().getWidth() > 0);
        }
        View first = pages.get(0).getView();
        assertEquals("实名认证", ((TextView) first.findViewById(R.id.dialog_name)).getText().toString());
        ((ViewPager) screen.findViewById(R.id.guide_ViewPager)).setCurrentItem(1);
        ImageView dot2 = screen.findViewById(R.id.iv_guide2);
        // Moving to page 2 switches the second indicator dot to the selected image.
        assertEquals(R.mipmap.guide_point_select, shadowOf(dot2.getDrawable()).getCreatedFromResId());
        click(first.findViewById(R.id.dialog_close));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCertifiedDriverIsNotAsked() {
        state().userByPhone(TestApp.PHONE).userAuthState = "1";
        startMain();
        TextView driver = page(activity, USER).findViewById(R.id.tv_driver);
        // The driver's name on the user tab shows that the user reply was handled, so a
        // certification dialog would already have been added.
        TestApp.waitFor(() -> "张建国".equals(driver.getText().toString()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    /**
     * forced goes to appForceUpdate: 0 offers an optional update, 1 a forced one, and version "99"
     * is shown as "V99".
     */
    private void offer(int forced) {
        State.AppVersion version = new State.AppVersion();
        version.appNewVersion = "99";
        version.appForceUpdate = forced;
        version.appUpdateDescription = "修复已知问题";
        state().appVersion = version;
    }

    private UpdateVersionDialog waitForUpdateDialog() {
        // The latest dialog may be of another type or already closed, so both conditions are
        // required.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateVersionDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUpdateOfferShowsTheDialogAndAForcedOneHidesItsClose() {
        // The user is marked certified, so the update dialog is the latest one shown.
        state().userByPhone(TestApp.PHONE).userAuthState = "1";
        offer(0);
        startMain();
        UpdateVersionDialog dialog = waitForUpdateDialog();
        assertEquals("V99", ((TextView) dialog.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        View close = dialog.findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        click(close);
        assertFalse(dialog.isShowing());

        // The user tab's version entry asks again; now the update is forced.
        offer(1);
        click(page(activity, USER).findViewById(R.id.mine_version_update));
        // Waits for a new dialog instance, since the closed one stays the latest until another is
        // shown.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(View.GONE, waitForUpdateDialog().findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void acceptingTheUpdateDownloadsTheApk() throws Exception {
        state().userByPhone(TestApp.PHONE).userAuthState = "1";
        // These bytes are not a valid package, so the app's package check fails after the
        // download.
        byte[] apk = "not really an apk".getBytes("UTF-8");
        state().files.put("app-release.apk", apk);
        offer(0);
        // Write permission is granted so the download can be saved to disk.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startMain();
        UpdateVersionDialog dialog = waitForUpdateDialog();
        click(dialog.findViewById(R.id.pb_update));

        TestApp.waitFor(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        // The download lands at download/app.apk under the app's disk cache path and must match
        // the served bytes exactly.
        File saved = new File(ApkUtil.getDiskCachePath(activity) + "/download/app.apk");
        assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
        assertFalse(dialog.isShowing());
        // An unverified package is not handed to the installer.
        assertNull(nextStarted(activity));
    }

    @Test
    public void theDownloadBarSpansTheRangeFromItsMinimum() throws Exception {
        // The button is built straight from an empty attribute set, with no layout or activity.
        ProgressButton button = new ProgressButton(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        button.setLayoutParams(new ViewGroup.LayoutParams(300, 40));
        // Measured and drawn at exactly 300 by 40 px, so the progress drawable's bounds are set
        // during draw.
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        button.setMinProgress(20);
        button.setProgress(60);
        button.draw(new Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)));
        Field bar = ProgressButton.class.getDeclaredField("mDrawableProgress");
        bar.setAccessible(true);
        // The expected bar width of 150 px is half of the 300 px view.
        assertEquals(150, ((Drawable) bar.get(button)).getBounds().width());
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void setPosition(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix stamped with the current time is set as the last known location for the app to
        // read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void theTrackIsUploadedEvery35sWhileABillIsOnItsWay() {
        setPosition(30.25, 120.17);
        startMain();
        // Advances the looper clock by 35 s, the upload interval the test name gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));

        // The upload is read back from the server's tracks, recorded under 1001.
        TestApp.waitFor(() -> state().tracks.containsKey(1001));
        State.TrackPoint point = state().tracks.get(1001).get(0);
        assertEquals(30.25, point.latitude, 1e-9);
        assertEquals(120.17, point.longitude, 1e-9);
        // The point lists only bill 103 in its billIds.
        assertEquals("103", point.billIds);
        assertFalse(point.address.isEmpty());
        // The user tab's location checkbox shows that positioning is running.
        assertTrue(((CheckBox) page(activity, USER).findViewById(R.id.id_cb_location_status)).isChecked());
    }

    @Test
    public void noPositionIsTakenOnceTheMainScreenIsGone() {
        setPosition(30.25, 120.17);
        startMain();
        // Both Hawk keys are written once the first fix is taken.
        TestApp.waitFor(() -> Hawk.get("latitude") != null && Hawk.get("bd_latitude") != null);
        controller.pause().stop().destroy();
        controller = null;
        // The keys are deleted after the screen is destroyed; two minutes of looper time then
        // pass, and any timer still taking positions would write them back.
        Hawk.delete("latitude");
        Hawk.delete("bd_latitude");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(Hawk.get("latitude"));
        assertNull(Hawk.get("bd_latitude"));
    }

    @Test
    public void withoutAPositionNothingIsUploaded() {
        startMain();
        // 36 s is just past the 35 s upload interval, yet with no fix the server gets no track
        // point and the checkbox stays unchecked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        assertFalse(state().tracks.containsKey(1001));
        assertFalse(((CheckBox) page(activity, USER).findViewById(R.id.id_cb_location_status)).isChecked());
    }

    /** A bill whose loading started the national-platform report of its shipping note. */
    private Mission reportedBill(int id) {
        Mission bill = state().missionById(id);
        // goingOrderId in Hawk names the bill being reported.
        Hawk.put("goingOrderId", String.valueOf(id));
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber(bill.orderNum);
        OnResultListener ignore = new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        };
        // Calls auth and then start with one shipping note numbered by the bill's order number;
        // both result listeners ignore their outcome.
        LocationOpenApi.auth(RuntimeEnvironment.getApplication(), "id", "secret", "sender", "release", ignore);
        LocationOpenApi.start(RuntimeEnvironment.getApplication(), bill.vehicleLicenceNo, "张建国", "", new ShippingNoteInfo[]{note}, ignore);
        return bill;
    }

    @Test
    public void theNationalPlatformGetsAReportAfter5MinutesWhileTheBillIsOnItsWay() {
        Mission onWay = reportedBill(103);
        startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // LocationOpenApi counts the reports sent per order number; after five minutes of looper
        // time exactly one is expected.
        TestApp.waitFor(() -> LocationOpenApi.sendCount(onWay.orderNum) == 1);
        // The bill stays recorded as the one being reported.
        assertEquals("103", Hawk.get("goingOrderId"));
    }

    @Test
    public void aLoadStartsTheNationalReportWithoutARestart() {
        startMain();
        // Loaded while the main screen runs: the form stores the bill and posts its event.
        Mission loaded = reportedBill(103);
        // The load event arrives while the screen already runs, so the report must begin without a
        // restart.
        EventBusUtils.sendEvent(new Event<>("loadGoodSuccess", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        TestApp.waitFor(() -> LocationOpenApi.sendCount(loaded.orderNum) == 1);
    }

    @Test
    public void allowingLocationOnTheFirstRunStartsIt() {
        // Location is denied at first so the screen must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        setPosition(30.25, 120.17);
        startMain();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The screen asks with request code 112, and no position is taken before the answer.
        assertEquals(112, asked.requestCode);
        assertNull(Hawk.get("latitude"));

        grantLocation();
        // Delivers the user's answer granting both permissions the screen asked for.
        activity.onRequestPermissionsResult(112, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestApp.waitFor(() -> Hawk.get("latitude") != null);
        // The stored latitude equals the GPS fix set above.
        assertEquals(30.25, (double) Hawk.get("latitude"), 1e-9);
    }

    @Test
    public void aSignedBillIsDroppedFromTheReport() {
        Mission signed = reportedBill(103);
        // The bill is signed on the server before the screen starts.
        signed.state = Mission.SIGNED;
        startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // After five minutes the screen clears goingOrderId to an empty string, and no report for
        // that bill is sent.
        TestApp.waitFor(() -> "".equals(Hawk.get("goingOrderId")));
        assertEquals(0, LocationOpenApi.sendCount(signed.orderNum));
    }
}
