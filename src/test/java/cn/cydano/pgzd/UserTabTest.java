/*
 * Runs MainActivity against a fresh StubServer per test, with the seeded driver logged in, and
 * works on the user tab page. Tests change the driver record the server state returned, post a
 * "refreshUserInfo" event, and then use TestApp.waitFor. That call runs the main looper until the
 * tab's views or AccountHelper show the new values, because answers arrive on other threads. Other
 * tests cover menu navigation behind the certification check and a failed request to a stopped
 * server. They also cover a 401 without a token, a fragment view rebuilt by detach and attach, the
 * hotline and agreement, and an avatar upload through PictureSelector.
 */
package cn.cydano.pgzd;

import static cn.cydano.pgzd.MainScreenTest.USER;
import static cn.cydano.pgzd.MainScreenTest.assertStarts;
import static cn.cydano.pgzd.MainScreenTest.click;
import static cn.cydano.pgzd.MainScreenTest.nextStarted;
import static cn.cydano.pgzd.MainScreenTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelectorActivity;
import com.orhanobut.hawk.Hawk;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.AboutActivity;
import cn.cydano.pgzd.activity.BankCardActivity;
import cn.cydano.pgzd.activity.CarListActivity;
import cn.cydano.pgzd.activity.CertifyInfoActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.activity.InvoiceActivity;
import cn.cydano.pgzd.activity.MainActivity;
import cn.cydano.pgzd.activity.PreRegistrationActivity;
import cn.cydano.pgzd.activity.SettingActivity;
import cn.cydano.pgzd.activity.UsualRouteActivity;
import cn.cydano.pgzd.adapter.MainViewPagerAdapter;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.activity.feedback.FeedBackActivity;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.logic.model.CarrierModel;
import cn.cydano.pgzd.logic.model.MemberIdModel;
import cn.cydano.pgzd.retrofit.ApiResult;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import module.learn.common.bean.Event;
import module.learn.common.utils.EventBusUtils;
import stub.server.FileApi;
import stub.server.User;

/** The user tab against the server stand-in: profile, income, avatar, hotline, agreement and menu. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {
    /**
     * Kept so tearDown can take the activity through its whole lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Root view of the user page; reassigned when the fragment's view is rebuilt so text() reads
     * the live views.
     */
    private View tab;
    /**
     * Object from the server state's lookup; tests change its fields and then make the tab fetch
     * the profile again.
     */
    private User driver;

    @Before
    public void setUp() {
        // Order matters: login uses TestApp.server, and both run before the activity is built so
        // its first requests carry the token.
        TestApp.start();
        driver = TestApp.login();
        MainScreenTest.grantLocation();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tab = page(activity, USER);
        // Profile shown: the certification dialog of the uncertified driver is up by now.
        TestApp.waitFor(() -> "张建国".equals(text(R.id.tv_driver)));
    }

    @After
    public void tearDown() {
        // The activity is destroyed before TestApp.stop shuts the server and clears Hawk.
        controller.pause().stop().destroy();
        TestApp.stop();
    }

    /**
     * Reads from whatever view tab currently holds; the id must name a TextView or the cast fails.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileIncomeAndOrderCount() {
        // Score of the seeded driver as first loaded.
        assertEquals("4.8", text(R.id.mineScoreTv));
        // The bar shows the score in half stars: 3.5 of 5 after a lower score arrives.
        driver.examinationScore = 3.5;
        // The event makes the tab request the profile again; the new value shows only after the
        // answer arrives.
        EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
        TestApp.waitFor(() -> "3.5".equals(text(R.id.mineScoreTv)));
        // A delta of 0 requires the exact rating 3.5.
        assertEquals(3.5f, ((RatingBar) tab.findViewById(R.id.mineScoreRB)).getRating(), 0);
        // Missions 104 (800) and 105 (1200) are finished.
        TestApp.waitFor(() -> "2".equals(text(R.id.mineOrderTv)));
        assertEquals("2000.00", text(R.id.tv_total_income));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        // Parallel arrays: entries[i] must open screens[i], so both keep the same length and
        // order.
        int[] entries = {R.id.mine_orders, R.id.list_item, R.id.mine_carList, R.id.mine_carRoute,
                R.id.mine_setting, R.id.mine_about_us, R.id.mine_bankcard, R.id.rly_pre_registration,
                R.id.iv_certify};
        Class<?>[] screens = {HistoryOrderActivity.class, InvoiceActivity.class, CarListActivity.class,
                UsualRouteActivity.class, SettingActivity.class, AboutActivity.class, BankCardActivity.class,
                PreRegistrationActivity.class, DriverCertificatyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            assertStarts(activity, screens[i]);
        }

        // Not certified: no feedback yet.
        click(tab.findViewById(R.id.id_ll_feedback));
        // The check toast shows and no screen is started.
        assertEquals("您还未进行认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        // A profile without a state counts as not certified too.
        driver.userAuthState = null;
        EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
        // Waiting for the cached profile to hold the null state ensures the next click sees it.
        TestApp.waitFor(() -> AccountHelper.getUserShowInfo().getUserAuthState() == null);
        // Clearing the toast proves the assertion below sees a new toast, not the one from the
        // first click.
        ShadowToast.reset();
        click(tab.findViewById(R.id.id_ll_feedback));
        assertEquals("您还未进行认证", ShadowToast.getTextOfLatestToast());

        // Certified meanwhile: a refresh of the profile opens the certificate and the feedback.
        driver.userAuthState = "2";
        EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
        TestApp.waitFor(() -> "2".equals(AccountHelper.getUserShowInfo().getUserAuthState()));
        click(tab.findViewById(R.id.iv_certify));
        Intent certificate = nextStarted(activity);
        assertEquals(CertifyInfoActivity.class.getName(), certificate.getComponent().getClassName());
        // The certificate screen receives the auth state as the stateVerify extra.
        assertEquals("2", certificate.getStringExtra("stateVerify"));
        click(tab.findViewById(R.id.id_ll_feedback));
        assertStarts(activity, FeedBackActivity.class);
    }

    @Test
    public void aRequestToAStoppedServerEndsInTheScreensFailurePath() {
        // Collects exceptions that no thread caught; the previous handler is restored in finally
        // so later tests are unaffected.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // Only the server is stopped, so the token and client setup stay and the request fails
            // at connection time.
            TestApp.server.stop();
            // Reset so waitFor waits for a toast raised by this failure.
            ShadowToast.reset();
            // The certificate screen of the tab asks by Retrofit whether the driver is a carrier.
            CertifyInfoActivity certificate = Robolectric.buildActivity(CertifyInfoActivity.class,
                    new Intent().putExtra("stateVerify", "2")).setup().get();
            TextView carrier = certificate.findViewById(R.id.id_btn_tobe_carrier);
            TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The failure toast must not start with "canceled", the button keeps its first text,
            // and no thread threw uncaught.
            assertFalse(ShadowToast.getTextOfLatestToast().startsWith("canceled"));
            assertEquals("申请成为平台直接承运人", carrier.getText().toString());
            assertTrue(uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aRequestBeforeATokenIsStoredGetsTheServersAnswer() throws Exception {
        // With no token in Hawk, the dynamic header adds no TOKEN, so the server rejects the
        // request.
        Hawk.delete("token");
        // execute() runs the call synchronously on the test thread, so no looper wait is needed.
        ApiResult<CarrierModel> answer = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class)
                .getCarrierUserAuthByDriverId(new MemberIdModel(String.valueOf(driver.id), "2")).execute().body();
        // The 401 is read from the body's code field.
        assertEquals(401, answer.getCode());
    }

    @Test
    public void aTabWhoseViewIsBuiltAgainStillTakesEvents() {
        // The user fragment is taken from the pager adapter's list at index USER.
        Fragment user = ((MainViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.tab_pager)).getAdapter())
                .getFragments().get(USER);
        // commitNow applies each transaction at once; detach and attach tear down and recreate the
        // view, so tab must be read again from getView.
        user.getParentFragmentManager().beginTransaction().detach(user).commitNow();
        user.getParentFragmentManager().beginTransaction().attach(user).commitNow();
        tab = user.getView();
        driver.examinationScore = 3.5;
        EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
        TestApp.waitFor(() -> "3.5".equals(text(R.id.mineScoreTv)));
    }

    @Test
    public void theVersionEntrySaysWhenThereIsNoUpdate() {
        // The server reports no newer version, so the tab shows its up-to-date toast.
        click(tab.findViewById(R.id.mine_version_update));
        TestApp.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHotlineIsCalledAndTheAgreementShown() {
        // CALL_PHONE is granted first so the click can start the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(tab.findViewById(R.id.mine_call_phone));
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000000", call.getDataString());

        click(tab.findViewById(R.id.id_tv_agreement));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        WebView web = dialog.findViewById(R.id.dialogWeb);
        // The agreement text is loaded from the app's assets into the dialog's WebView.
        assertEquals("file:///android_asset/dealText.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheAvatar() throws Exception {
        // The avatar click opens a dialog of choices; clickText finds the album option by its text
        // anywhere in that dialog's view tree.
        click(tab.findViewById(R.id.iv_circle));
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        // The picker is started for a result; passing its intent to receiveResult lets Robolectric
        // match the request code.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The returned PNG is uploaded and the profile is then updated with the file's URL.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, TestApp.pickedPicture(activity));

        TestApp.waitFor(() -> driver.headPath != null);
        String prefix = TestApp.server.baseUrl() + FileApi.PREFIX;
        // headPath is the base URL plus FileApi.PREFIX plus a key; that key must exist in the
        // server's file map, proving the upload reached it.
        assertTrue(driver.headPath.startsWith(prefix));
        assertTrue(TestApp.server.state().files.containsKey(driver.headPath.substring(prefix.length())));
        TestApp.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cached user info must hold the same path as the server record.
        assertEquals(driver.headPath, AccountHelper.getUserInfo().getHeadPath());
    }

    /**
     * Walks the view tree depth first and clicks TextViews whose text matches exactly; a match
     * ends the loop of the group that holds it.
     */
    private static void clickText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                click(child);
                return;
            } else if (child instanceof ViewGroup) {
                clickText((ViewGroup) child, text);
            }
        }
    }
}
