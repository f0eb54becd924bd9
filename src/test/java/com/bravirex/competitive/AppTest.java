/*
 * Base class for the account and dashboard tests. Before each test it starts a PortalServer,
 * points AppUtils.Url at it and builds Shared over the application; after each test it stops the
 * server. The looper helpers differ in how long they wait: idle runs the main looper once, settle
 * runs it for about a third of a second, and await repeats until a condition holds or ten seconds
 * pass. loaded waits for the latest dialog to close. start, type, texts and shows build and read
 * screens, while call, signIn and dashboard talk to the server directly and copy the login answer
 * into Shared.
 */
package com.bravirex.competitive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bravirex.competitive.activity.Activity_dashboard;

import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.NetwokSetup.RetrofitClients;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import portal.PortalServer;

/**
 * Base of the job tests: a fresh stand-in server for each test, the app pointed at it, and helpers
 * that wait for the server's answers on the main looper.
 */
public abstract class AppTest {
    protected PortalServer server;

    @Before
    public void startServer() throws IOException {
        server = PortalServer.start(0, null);
        AppUtils.Url = server.url();
        RetrofitClients.retrofit = null;
        // Builds Shared over the Robolectric application before any test or screen uses its static
        // accessors.
        new Shared(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void await(BooleanSupplier condition) {
        // Each round runs the looper, then checks the condition, then sleeps 10 ms so network
        // threads can post their answers; an answer posted in the last round still counts.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of carrying
                // on.
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen on top has its answer, so that leaving it drops no answer on a removed screen. */
    protected static void loaded() {
        idle();
        // Also holds when no dialog was ever shown.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * JUnit builds a new instance for each test, so this flag limits sign-in to once per test.
     */
    private boolean signedIn;

    /** Signs in once per test and starts the dashboard, with the "data" extra when given. */
    protected ActivityController<Activity_dashboard> dashboard(String data) throws Exception {
        if (!signedIn) {
            signIn("9876500011", "secret11");
            signedIn = true;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_dashboard.class);
        if (data != null) intent.putExtra("data", data);
        // setup takes the activity through create, start and resume before the settle.
        ActivityController<Activity_dashboard> controller = Robolectric.buildActivity(Activity_dashboard.class, intent).setup();
        settle();
        return controller;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets answers already on their way arrive. */
    protected static void settle() {
        // Thirty rounds of idle and a 10 ms sleep is roughly 300 ms; unlike await it has no
        // condition and never fails.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        // With an intent, setClass retargets it to cls, so callers can pass a bare Intent holding
        // only extras; the caller's intent is changed in place.
        ActivityController<A> controller = intent == null ? Robolectric.buildActivity(cls)
                : Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
        return controller.setup().get();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda keep the intent, which getNextStartedActivity
        // removes from its queue once returned.
        await(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Every visible text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Screens that are hidden or gone are skipped, and so are all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so blank inputs still report the hint they
            // show.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static boolean shows(Activity activity, String text) {
        // Matches by substring, so part of a longer text is enough.
        for (String t : texts(activity.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /** Posts a navigation item the way the dashboard's fragments do. */
    protected static void post(FragmentActivity activity, String keyword, String data) {
        Item item = new Item();
        item.setBack(false);
        item.setIsKeyWork(keyword);
        item.setData(data);
        // Selecting the item on the activity's ViewmodelUse reaches the same observers the
        // fragments use; the idle lets them run.
        ViewModelProviders.of(activity).get(ViewmodelUse.class).select(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form POST to the stand-in, as a second client would send it. */
    protected JSONObject call(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate name and value, so "a", "1", "b", "2" becomes a=1&b=2.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        // Runs synchronously on the test thread; try-with-resources closes the response after its
        // body is parsed as a JSON object.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the stand-in and signs this device in, as the login screens leave it. */
    protected String signIn(String mobile, String password) throws Exception {
        // Built over a plain Activity to produce the MD5 hash and appSIngnature value the app
        // sends.
        CommonHelper helper = new CommonHelper(Robolectric.buildActivity(Activity.class).get());
        // The steps follow the app's order: send an OTP, verify with the code the server recorded,
        // register, then log in; the server refuses registration for numbers not verified by OTP.
        call("SendOtp/index.php", "mobile", mobile);
        call("regotpverifiy/index.php", "otp", server.lastOtp(mobile), "mobile", mobile);
        call("user_reg/index.php", "name", "Asha", "email", "asha@example.com", "mobile", mobile,
                "password", helper.MD5(password), "state", "Kerala", "city", "Kochi", "token", "",
                "mobile_check", helper.appSIngnature(), "device_name", "test");
        JSONObject login = call("user_login/index.php", "mobile", mobile, "password", helper.MD5(password),
                "token", "", "mobile_check", helper.appSIngnature(), "device_name", "test");
        // Copies the login answer into Shared the way the login screens leave it;
        // setFirstTimeLaunch(true) is the signed-in flag the session tests check.
        Shared.setUserid(login.getString("auth_token"));
        Shared.setUserName(login.getString("name"));
        Shared.setUserMobile(mobile);
        Shared.setUserProfile(login.getString("image"));
        Shared.setSelectcoursname("Competitive's Exam");
        Shared.setSelectcoursefilter("1");
        Shared.setFirstTimeLaunch(true);
        return login.getString("auth_token");
    }
}
