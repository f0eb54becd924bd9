/*
 * Drives the dashboard through Robolectric with clicks on its navigation views, back presses and
 * new intents that carry a "data" extra. After each step it checks which fragment
 * getCurrentFragment reports, how many instances of a fragment the manager holds and how deep the
 * back stack is. The third test first sets Shared's course filter and user id, then waits for the
 * toasts, empty-state views and started activities that follow. The helpers click and top are
 * shared by all three tests: click waits through loaded before the next step, and top returns the
 * view of whatever fragment sits in fram_add.
 */
package com.bravirex.competitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activty_Login;
import com.bravirex.competitive.utils.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The dashboard's back-stack rules, its "data" payloads and the empty answers of J29/J30. */
@RunWith(RobolectricTestRunner.class)
public class NavigationRulesTest extends AppTest {

    @Test
    public void backStackPopsOneReturnsHomeAndReusesOpenScreens() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        click(home, R.id.txt_notification);
        click(home, R.id.txt_nav_aboutus);
        click(home, R.id.txt_notification);
        assertEquals("Frag_notification", home.getCurrentFragment());
        // Three clicks, but notifications was opened twice, so the expectation is a single
        // Frag_notification and only two back-stack entries, not three.
        assertEquals(1, count(home, "Frag_notification"));
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());

        click(home, R.id.purchase_course);
        // The second purchase_course click must not add a copy: exactly one Frag_homelive is
        // expected afterwards.
        click(home, R.id.purchase_course);
        assertEquals("Frag_homelive", home.getCurrentFragment());
        assertEquals(1, count(home, "Frag_homelive"));

        click(home, R.id.txt_nav_contactus);
        click(home, R.id.txt_liveclass);
        // Going home after contact us and live class must cut the back stack down to one entry
        // instead of letting it grow.
        click(home, R.id.ll_home);
        assertEquals("Frag_home", home.getCurrentFragment());
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());

        click(home, R.id.txt_notification);
        // iv_backnoti is the notification screen's own back arrow; after it the home tab icon must
        // again be created from ic_home_select.
        top(home).findViewById(R.id.iv_backnoti).performClick();
        idle();
        assertEquals("Frag_home", home.getCurrentFragment());
        assertEquals(R.drawable.ic_home_select,
                shadowOf(((ImageView) home.findViewById(R.id.iv_home)).getDrawable()).getCreatedFromResId());

        // The first back press on home keeps Frag_home and must not finish the activity.
        home.onBackPressed();
        assertEquals("Frag_home", home.getCurrentFragment());
        // The second press comes 2100 ms after the first, and the activity must still not finish;
        // by then two toasts in all are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void dataPayloadOpensItsScreenAndIgnoresUnknownKeysAndBadJson() throws Exception {
        // The launch payload is cut-off JSON, yet the dashboard must still open on Frag_home.
        ActivityController<Activity_dashboard> controller = dashboard("{\"key\":");
        Activity_dashboard home = controller.get();
        assertEquals("Frag_home", home.getCurrentFragment());
        // payloads and screens pair by index: an unknown key value, a missing key, non-JSON text
        // and a null extra all stay on Frag_home, while "LIVE" and "Msg" open the live and
        // notification screens.
        String[] payloads = {"{\"key\":\"offer\"}", "{\"title\":\"no key\"}", "not json", null,
                "{\"key\":\"LIVE\"}", "{\"key\":\"Msg\"}"};
        String[] screens = {"Frag_home", "Frag_home", "Frag_home", "Frag_home", "Frag_homelive", "Frag_notification"};
        for (int i = 0; i < payloads.length; i++) {
            // newIntent delivers each payload to the same activity, so every case starts from the
            // screen the previous one left.
            controller.newIntent(new Intent().putExtra("data", payloads[i]));
            idle();
            // The payload is the failure message, so a failed case names its input; for the null
            // entry the message is null.
            assertEquals(payloads[i], screens[i], home.getCurrentFragment());
        }
        // A fresh dashboard launched with lowercase "live" covers the launch path as well as
        // onNewIntent.
        assertEquals("Frag_homelive", dashboard("{\"key\":\"live\"}").get().getCurrentFragment());
    }

    @Test
    public void emptyAnswersShowTheEmptyStateOrTheServersMessage() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        // With the course filter set to "2", online tests must end in the "No courses found"
        // toast, and quizelist must be left without an adapter.
        Shared.setSelectcoursefilter("2");
        top(home).findViewById(R.id.online_test).performClick();
        await(() -> "No courses found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Frag_onlineTest", home.getCurrentFragment());
        assertNull(((RecyclerView) top(home).findViewById(R.id.quizelist)).getAdapter());

        home.onBackPressed();
        // With a user id the server has no session for, the notification screen must show no_noti,
        // leave rv_noti without an adapter and start Activty_Login.
        Shared.setUserid("session-ended-elsewhere");
        click(home, R.id.txt_notification);
        await(() -> top(home).findViewById(R.id.no_noti).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) top(home).findViewById(R.id.rv_noti)).getAdapter());
        assertEquals(Activty_Login.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Clicks and lets the screen's load finish, so no answer arrives after it is popped. */
    private static void click(Activity_dashboard home, int id) {
        home.findViewById(id).performClick();
        loaded();
    }

    private static View top(Activity_dashboard home) {
        // requireView throws IllegalStateException when the fragment in fram_add has no view, so
        // call this only after the screen has been created.
        return home.getSupportFragmentManager().findFragmentById(R.id.fram_add).requireView();
    }

    private static int count(Activity_dashboard home, String name) {
        int n = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Counts by simple class name over the fragments the manager holds now, so a screen
            // that was popped and destroyed no longer counts.
            if (f.getClass().getSimpleName().equals(name)) n++;
        }
        return n;
    }
}
