/*
 * Drives the LoginDeadActivity screen under Robolectric against a StubServer that TestApp starts
 * before each test and stops after it. Assertions cover what the screen did (toasts, the next
 * started activity, stored preferences) and what the server recorded (tokens, SMS codes). Each tap
 * resets the repeated-click timestamps by reflection, performs the click and idles the main
 * looper. Server replies arrive off the main thread, so results are polled with TestApp.waitFor or
 * waitForStart rather than checked right after the tap.
 */
package cn.cydano.pgzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.LoginDeadActivity;
import cn.cydano.pgzd.activity.MainActivity;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.utils.UtilsSharedPreferences;
import stub.server.State;
import stub.server.StubServer;

/** The login screen against the server stand-in: password login, SMS-code login, server address. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginDeadActivity activity;

    @Before
    public void setUp() {
        TestApp.start();
        // setup() takes the screen through create, start and resume so its views exist before a
        // test types into them; it runs after TestApp.start.
        activity = Robolectric.buildActivity(LoginDeadActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void passwordLoginStoresUserAndTokenAndOpensMain() {
        type(activity, R.id.userName, TestApp.PHONE);
        type(activity, R.id.passWord, TestApp.PASSWORD);
        tap(activity, R.id.login_tv);

        // The login reply comes back asynchronously, so the started intent is polled for instead
        // of read right after the tap.
        Intent next = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestApp.PHONE, AccountHelper.getUserInfo().getUserName());
        // The token the app kept must map, in the server's own state, to the same user, so it is
        // one the server issued and not just a stored value.
        assertEquals(TestApp.PHONE, TestApp.server.state().userByToken(AccountHelper.getToken()).userName);
        assertEquals(TestApp.PHONE, UtilsSharedPreferences.getString(activity, "userName"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        type(activity, R.id.userName, TestApp.PHONE);
        type(activity, R.id.passWord, "000000");
        tap(activity, R.id.login_tv);

        TestApp.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // isEmpty on the result means a refused login leaves a non-null, empty token behind.
        assertTrue(AccountHelper.getToken().isEmpty());
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutRequest() {
        tap(activity, R.id.login_tv);
        // This toast is read straight after the tap with no waiting, so the field check runs on
        // the main thread; with both fields empty, the phone check comes first.
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.userName, TestApp.PHONE);
        tap(activity, R.id.login_tv);
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No token on the server shows that neither refused tap sent a login request.
        assertTrue(TestApp.server.state().tokens.isEmpty());
    }

    @Test
    public void codeLoginWithTheSentCode() {
        String code = requestCode();
        type(activity, R.id.passWord, code);
        tap(activity, R.id.login_tv);

        Intent next = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(TestApp.server.state().userByToken(AccountHelper.getToken()));
    }

    @Test
    public void wrongCodeIsRefused() {
        String code = requestCode();
        // Picks a code sure to differ from the sent one: if the server sent 111111 the test types
        // 222222, otherwise 111111.
        type(activity, R.id.passWord, code.equals("111111") ? "222222" : "111111");
        tap(activity, R.id.login_tv);

        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void expiredCodeIsRefused() {
        String code = requestCode();
        // Backdates the stored code's expiry by one millisecond, so the typed code still matches
        // and only its age makes the server refuse it.
        TestApp.server.state().smsCodes.get(TestApp.PHONE).expiresAt = System.currentTimeMillis() - 1;
        type(activity, R.id.passWord, code);
        tap(activity, R.id.login_tv);

        TestApp.waitFor(() -> "验证码已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressOnLogoEditsServerAddress() {
        activity.findViewById(R.id.id_iv_login).performLongClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText address = dialog.getWindow().findViewById(R.id.id_et_url_adress);
        // The dialog opens pre-filled with the address of the server the app currently uses.
        assertEquals(TestApp.server.baseUrl(), address.getText().toString());

        // A second server receives the next login; the finally block stops it even when an
        // assertion fails.
        StubServer other = StubServer.start(0);
        try {
            address.setText(other.baseUrl());
            dialog.getWindow().findViewById(R.id.tv_confirm).performClick();
            idle();
            // Confirming stores the typed base address with "ph/" appended as the app's request
            // prefix.
            assertEquals(other.baseUrl() + "ph/", Constants.phSystemUrl);

            // The next login goes to the edited address.
            type(activity, R.id.userName, TestApp.PHONE);
            type(activity, R.id.passWord, TestApp.PASSWORD);
            tap(activity, R.id.login_tv);
            waitForStart(activity);
            // One token on the new server and none on the first show that the login went only to
            // the edited address.
            assertEquals(1, other.state().tokens.size());
            assertTrue(TestApp.server.state().tokens.isEmpty());
        } finally {
            other.stop();
        }
    }

    /** Switches to code mode, sends a code to the seeded phone and returns it as the server kept it. */
    private String requestCode() {
        // The mode flag is static in the screen, so the label tells which mode is on.
        TextView mode = activity.findViewById(R.id.yanZLogin);
        // Each tap on the label toggles the mode; at most two taps are tried until the label shows
        // the expected text, and the assertion below fails if it never does.
        for (int i = 0; i < 2 && !"密码登录".equals(mode.getText().toString()); i++) {
            tap(mode);
        }
        assertEquals("密码登录", mode.getText().toString());
        type(activity, R.id.userName, TestApp.PHONE);
        tap(activity, R.id.getYanZ);
        State state = TestApp.server.state();
        // Sending the code is asynchronous, so the test waits until the server holds a code for
        // the phone and reads its value from the server state.
        TestApp.waitFor(() -> state.smsCodes.containsKey(TestApp.PHONE));
        return state.smsCodes.get(TestApp.PHONE).code;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap as a user makes it: the repeated-tap guards of the previous tap (the app's and the picture
     * picker's, which outlive a test) are cleared first.
     */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        clearTapGuards();
        assertTrue(view.performClick());
        idle();
    }

    static void clearTapGuards() {
        try {
            for (Class<?> guard : new Class<?>[] {UtilsNetwork.class, DoubleUtils.class}) {
                // Each guard class keeps the time of its last accepted click in a private static
                // long named lastClickTime.
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                // Long.MIN_VALUE / 2 makes "now minus last click" huge without overflowing: now +
                // 2^62 stays below Long.MAX_VALUE, whereas subtracting Long.MIN_VALUE itself would
                // wrap to a negative interval.
                last.setLong(null, Long.MIN_VALUE / 2);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once instead of letting the tap
            // run into an uncleared guard.
            throw new AssertionError(e);
        }
    }

    static void idle() {
        // Runs every main-looper task due now, so UI work posted by a click is done before the
        // test reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent waitForStart(Activity activity) {
        // A one-element array lets the lambda keep what it polled: getNextStartedActivity removes
        // the intent it returns, so the value found by the successful poll cannot be asked for a
        // second time.
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
