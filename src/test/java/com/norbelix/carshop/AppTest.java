package com.norbelix.carshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norbelix.carshop.activity.BasicLoginActivity;
import com.norbelix.carshop.global.GlobalData;

import dealer.DealerServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app under Robolectric against the dealer server stand-in, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * One server shared by every test in the JVM.
     */
    static final DealerServer SERVER = new DealerServer();
    static final String PHONE = "13800000000";

    static {
        try {
            // Port 0 asks for a free port. The property is set in the static block, so it is in
            // place before any test starts the app.
            System.setProperty("carshop.mainUrl", "http://127.0.0.1:" + SERVER.start(0) + "/app");
        } catch (Exception e) {
            // If the server cannot start, the class fails to load and no test runs.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServerAndToken() {
        // Each test starts with a single dealer and with no token in memory.
        SERVER.clear();
        SERVER.addDealer("dealer", "123456", PHONE, "张三");
        GlobalData.setAccessToken(null);
        GlobalData.setTokenBaseNo(null);
    }

    /** Starts the manifest's launcher activity as Android would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Uses whatever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Runs the main looper until no wait dialog shows, that is until every request has been answered. */
    static void await() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Requests finish on other threads, so the looper is idled after each wait. This polls up
        // to 300 times at 10 ms, about 3 s, then returns even if a dialog still shows; with no
        // dialog it returns after one idle.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        // performClick runs the listener synchronously, before await.
        activity.findViewById(id).performClick();
        await();
    }

    /** Logs in as the dealer with the password login; gives the class name of what it opened. */
    static String login(String password) throws InterruptedException {
        BasicLoginActivity login = start(BasicLoginActivity.class);
        type(login, R.id.et_username, "dealer");
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return next(login);
    }

    /** The class name of the activity that the given one started last, or null. */
    static String next(Activity activity) {
        // The intent returned is removed, so a second call does not give the same one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
