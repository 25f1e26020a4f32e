/*
 * Drives the splash screen from a clean state and checks which screen it opens. Each test clears
 * the Hawk store, then builds BeforeLoginActivity and runs the main looper past its delay. It
 * reads the isAccept and isFirstIn flags that the splash and guide write to the "FirstLogin"
 * preferences. Those flags and a token in Hawk choose the route. With nothing accepted, the
 * agreement dialog shows. After acceptance the guide opens, and a finished guide leads to
 * LoginDeadActivity. A stored token leads to MainActivity.
 */
package cn.cydano.pgzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alct.mdp.MDPLocationCollectionManager;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.BeforeLoginActivity;
import cn.cydano.pgzd.activity.GuideActivity;
import cn.cydano.pgzd.activity.LoginDeadActivity;
import cn.cydano.pgzd.activity.MainActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The same preferences file the app writes its flags to, so tests can seed flags before the
     * splash starts and read them after clicks.
     */
    private SharedPreferences sp;

    @Before
    public void setUp() {
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("FirstLogin", Context.MODE_PRIVATE);
        // Hawk is initialised before deleteAll, and clearing it removes any token an earlier test
        // stored, which would otherwise send the splash to the main screen.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    @After
    public void tearDown() {
        // The acceptance test asserts isInitialized, so the manager is reset here to keep that
        // state from reaching the next test.
        MDPLocationCollectionManager.reset();
    }

    private BeforeLoginActivity startSplash() {
        // setup() takes the activity through create, start and resume, and idling afterwards runs
        // work posted during creation before the test looks for dialogs.
        BeforeLoginActivity activity = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the splash's 2 s delay pass and returns the screen it started. */
    private Intent nextAfterDelay(BeforeLoginActivity activity) {
        // The extra 100 ms ensures a delay of exactly 2000 ms has fired; getNextStartedActivity
        // gives null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheAgreementAndDecliningCloses() {
        BeforeLoginActivity activity = startSplash();
        // No flags are stored, so the latest dialog is the agreement.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.id_tv_content)).getText().toString();
        assertTrue(text.contains("《"));

        // Declining must finish the splash, write no acceptance (the default false is read back)
        // and start no screen.
        dialog.findViewById(R.id.id_tv_no).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(sp.getBoolean("isAccept", false));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acceptingStartsTheSdksAndLeadsToTheGuide() {
        BeforeLoginActivity activity = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_yes).performClick();

        assertTrue(sp.getBoolean("isAccept", false));
        // Acceptance also sets up the HTTP process singleton and the location SDK, both asserted
        // before the delay runs.
        assertNotNull(HttpRequestProcess.getInstance());
        assertTrue(MDPLocationCollectionManager.isInitialized());
        assertEquals(GuideActivity.class.getName(), nextAfterDelay(activity).getComponent().getClassName());
    }

    @Test
    public void theGuideLeadsOnAndIsNotShownAgain() {
        // isAccept is seeded so the guide can be built directly without the agreement dialog.
        sp.edit().putBoolean("isAccept", true).commit();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_ViewPager);
        // The confirm button is pressed on the last page; idling lets the page change settle
        // first.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginDeadActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The default of true is passed so that a missing key fails the assertion; the guide must
        // write false.
        assertFalse(sp.getBoolean("isFirstIn", true));

        // With both flags now stored, the splash skips the guide and goes straight to
        // LoginDeadActivity.
        BeforeLoginActivity splash = startSplash();
        assertEquals(LoginDeadActivity.class.getName(), nextAfterDelay(splash).getComponent().getClassName());
    }

    @Test
    public void aStoredTokenLeadsToTheMainScreen() throws Exception {
        // Both flags are set so only the token decides the route.
        sp.edit().putBoolean("isAccept", true).putBoolean("isFirstIn", false).commit();
        Hawk.put("token", "stored-token");
        // A new process: no account holder yet, so the splash's init is the first.
        Field account = AccountHelper.class.getDeclaredField("instances");
        account.setAccessible(true);
        account.set(null, null);
        BeforeLoginActivity splash = startSplash();
        assertEquals(MainActivity.class.getName(), nextAfterDelay(splash).getComponent().getClassName());
        assertEquals("stored-token", AccountHelper.getToken());
    }
}
