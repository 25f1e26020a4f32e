/*
 * Covers registration, password recovery, settings, changing the login and withdrawal passwords,
 * and the voice switch under Robolectric. TestApp starts the app and its server state before each
 * test and stops them after. Tests reach a screen either from the login screen through
 * openFromLogin or by building it directly, and fill fields with LoginTest's helpers. They then
 * check the users and SMS codes in the server state and the values in pgzd_config. Screens that
 * need a code call sendCode, which taps the get-code button and reads the code recorded for that
 * phone.
 */
package cn.cydano.pgzd;

import static cn.cydano.pgzd.LoginTest.tap;
import static cn.cydano.pgzd.LoginTest.type;
import static cn.cydano.pgzd.LoginTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.ForgetUserActivity;
import cn.cydano.pgzd.activity.LoginDeadActivity;
import cn.cydano.pgzd.activity.RegisterActivity;
import cn.cydano.pgzd.activity.SetNewsActivity;
import cn.cydano.pgzd.activity.SetPwdActivity;
import cn.cydano.pgzd.activity.SetPwdDepositActivity;
import cn.cydano.pgzd.activity.SetPwdLoginActivity;
import cn.cydano.pgzd.activity.SettingActivity;
import cn.cydano.pgzd.logic.model.DriverVerifyModel;
import cn.cydano.pgzd.model.UserShowInfo;
import stub.server.State;
import stub.server.User;

/** Registration, forgotten password, settings and the password screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The phone number the registration tests use. The refusal test asserts that no user exists
     * for it afterward.
     */
    private static final String NEW_PHONE = "13900000001";

    private State state;

    @Before
    public void setUp() {
        state = TestApp.start().state();
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void registerCreatesTheDriverAndReturnsToLogin() {
        RegisterActivity register = openFromLogin(R.id.registerBtn, RegisterActivity.class);
        type(register, R.id.userName, NEW_PHONE);
        // The code is requested first and then typed into the passWord field, which takes the
        // verification code on this screen.
        type(register, R.id.passWord, sendCode(register, NEW_PHONE));
        type(register, R.id.et_real_name, "张三");
        type(register, R.id.et_new_password, "abc123");
        type(register, R.id.et_again_password, "abc123");
        tap(register, R.id.tv_confirm_btn);

        // The screen finishes once registration is accepted, and the stored user carries the typed
        // password and name.
        TestApp.waitFor(register::isFinishing);
        User user = state.userByPhone(NEW_PHONE);
        assertEquals("abc123", user.password);
        assertEquals("张三", user.realName);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusesDifferentPasswords() {
        RegisterActivity register = openFromLogin(R.id.registerBtn, RegisterActivity.class);
        type(register, R.id.userName, NEW_PHONE);
        type(register, R.id.passWord, "123456");
        type(register, R.id.et_new_password, "abc123");
        type(register, R.id.et_again_password, "abc124");
        tap(register, R.id.tv_confirm_btn);

        // The mismatch between abc123 and abc124 is refused with a toast, the screen stays open,
        // and no user is created.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertNull(state.userByPhone(NEW_PHONE));
    }

    @Test
    public void forgetPasswordSetsTheNewLoginPassword() {
        ForgetUserActivity forget = openFromLogin(R.id.forgetWord, ForgetUserActivity.class);
        type(forget, R.id.userName, TestApp.PHONE);
        type(forget, R.id.passWord, sendCode(forget, TestApp.PHONE));
        type(forget, R.id.et_new_password, "654321");
        type(forget, R.id.et_again_password, "654321");
        tap(forget, R.id.tv_confirm_btn);

        TestApp.waitFor(forget::isFinishing);
        assertEquals("654321", state.userByPhone(TestApp.PHONE).password);
    }

    @Test
    public void forgetPasswordRefusesBadPhoneAndEmptyCode() {
        ForgetUserActivity forget = Robolectric.buildActivity(ForgetUserActivity.class).setup().get();
        // A seven-digit number fails the phone check first. With the right phone, the empty code
        // is the next refusal, and the stored password is unchanged.
        type(forget, R.id.userName, "1380000");
        tap(forget, R.id.tv_confirm_btn);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.userName, TestApp.PHONE);
        tap(forget, R.id.tv_confirm_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(TestApp.PASSWORD, state.userByPhone(TestApp.PHONE).password);
    }

    @Test
    public void settingsOpenPasswordAndMessageScreensAndLogOut() {
        TestApp.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.setting_pwd);
        // getNextStartedActivity returns the starts in order and removes each one, so the two
        // asserts check the first and then the second screen started.
        assertEquals(SetPwdActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting, R.id.setting_msg);
        assertEquals(SetNewsActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // Both caches are filled with a value first, so the logout can be shown to clear them.
        UserShowInfo shown = new UserShowInfo();
        shown.setRealName("张建国");
        AccountHelper.updateUserShowInfoCache(shown);
        DriverVerifyModel draft = new DriverVerifyModel();
        draft.setVinNo("浙A12345");
        AccountHelper.updateDriverVerifyModelCache(draft);

        tap(setting, R.id.tv_confirm_btn);
        assertFalse(AccountHelper.isLogin());
        // Nothing of this driver is left for the next one to log in.
        assertNull(AccountHelper.getUserShowInfo().getRealName());
        assertNull(AccountHelper.getDriverVerifyModel().getVinNo());
        // The started activity is checked only after 300 ms of looper time. CLEAR_TASK means the
        // login screen replaces the whole task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginDeadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void changeLoginPasswordWithTheOldOne() {
        User user = TestApp.login();
        SetPwdLoginActivity screen = Robolectric.buildActivity(SetPwdLoginActivity.class,
                new Intent().putExtra("jumpType", "Login")).setup().get();
        type(screen, R.id.et_old_password, TestApp.PASSWORD);
        type(screen, R.id.et_new_password, "654321");
        type(screen, R.id.et_again_password, "654321");
        tap(screen, R.id.tv_confirm_btn);

        Intent next = waitForStart(screen);
        // A successful change logs out and starts the login screen, and the server holds the new
        // password.
        assertEquals(LoginDeadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("654321", user.password);
        assertFalse(AccountHelper.isLogin());
        // Only a hash of the new password is kept, and it still refuses the same password again.
        assertFalse(prefs(screen).getString("passWord", "").contains("654321"));
        SetPwdLoginActivity again = Robolectric.buildActivity(SetPwdLoginActivity.class,
                new Intent().putExtra("jumpType", "Login")).setup().get();
        type(again, R.id.et_old_password, "654321");
        type(again, R.id.et_new_password, "654321");
        type(again, R.id.et_again_password, "654321");
        tap(again, R.id.tv_confirm_btn);
        assertEquals("新密码与原密码相同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeLoginPasswordRefusesWrongOldOne() {
        User user = TestApp.login();
        SetPwdLoginActivity screen = Robolectric.buildActivity(SetPwdLoginActivity.class,
                new Intent().putExtra("jumpType", "Login")).setup().get();
        type(screen, R.id.et_old_password, "000000");
        type(screen, R.id.et_new_password, "654321");
        type(screen, R.id.et_again_password, "654321");
        tap(screen, R.id.tv_confirm_btn);

        // The refusal is awaited. The password then stays the same and no screen is started.
        TestApp.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(TestApp.PASSWORD, user.password);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void setWithdrawalPasswordWithSmsCode() {
        User user = TestApp.login();
        SetPwdDepositActivity screen = Robolectric.buildActivity(SetPwdDepositActivity.class,
                new Intent().putExtra("jumpType", "PayeeDeposit")).setup().get();
        type(screen, R.id.passWord, sendCode(screen, TestApp.PHONE));
        type(screen, R.id.et_new_password, "888888");
        type(screen, R.id.et_again_password, "888888");
        tap(screen, R.id.tv_confirm_btn);

        // Only depositPassword changes and the login password stays the same. The stored
        // preference must become non-empty without containing the plain new password.
        TestApp.waitFor(() -> "888888".equals(user.depositPassword));
        assertEquals(TestApp.PASSWORD, user.password);
        TestApp.waitFor(() -> !prefs(screen).getString("passWord", "").isEmpty());
        assertFalse(prefs(screen).getString("passWord", "").contains("888888"));
    }

    @Test
    public void voiceSwitchIsStoredAndShownAgain() {
        // Two rounds are run. The first expects the switch off and turns it on; the second expects
        // it on, as stored by round one, and turns it off. Each round checks the YIN preference
        // and a freshly built screen.
        for (boolean on : new boolean[]{true, false}) {
            SetNewsActivity news = Robolectric.buildActivity(SetNewsActivity.class).setup().get();
            // The setting_msg view is hidden on this screen.
            assertEquals(View.GONE, news.findViewById(R.id.setting_msg).getVisibility());
            SwitchButton voice = news.findViewById(R.id.switch_button_one);
            assertEquals(!on, voice.isChecked());
            voice.toggle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(on, prefs(news).getBoolean("YIN", !on));
            // Opened again, the screen shows the stored state.
            SwitchButton again = Robolectric.buildActivity(SetNewsActivity.class).setup().get()
                    .findViewById(R.id.switch_button_one);
            assertEquals(on, again.isChecked());
        }
    }

    /**
     * The app's preference file. The tests read the stored password and the voice flag from it.
     */
    private static SharedPreferences prefs(Activity screen) {
        return screen.getSharedPreferences("pgzd_config", Context.MODE_PRIVATE);
    }

    /** Opens the login screen, taps the given view and starts the screen it asked for. */
    private <T extends Activity> T openFromLogin(int id, Class<T> screen) {
        // A fresh login screen is built each time. The intent it started is reused, so the target
        // screen gets whatever extras the login screen put in it.
        LoginDeadActivity login = Robolectric.buildActivity(LoginDeadActivity.class).setup().get();
        tap(login, id);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps the screen's get-code button and returns the code the server sent to phone. */
    private String sendCode(Activity screen, String phone) {
        tap(screen, R.id.tvGetCode);
        // Waits until state.smsCodes has an entry for this phone, then returns that entry's code.
        // Codes sent to other phones don't end the wait.
        TestApp.waitFor(() -> state.smsCodes.containsKey(phone));
        return state.smsCodes.get(phone).code;
    }
}
