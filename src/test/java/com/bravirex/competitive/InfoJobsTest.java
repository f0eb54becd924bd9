/*
 * Drives the dashboard and its info screens under Robolectric: the online test chain,
 * notifications, contact, about, share, terms and privacy, and drawer and bottom bar navigation.
 * Each test builds a dashboard and clicks views in the fragment at the top of fram_add through top
 * and tap. It then checks the fragment name the activity reports, the intents it started, its
 * toasts and the shadows' recorded state. list waits until the top screen's RecyclerView has an
 * adapter, and row lays a list out at 1080x1920 so its view holders exist before a click. The main
 * looper is idled or moved on by fixed durations so dialogs, fragment transactions, the drawer
 * slide and back-press timing settle before each assertion.
 */
package com.bravirex.competitive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_quizInstruction;
import com.bravirex.competitive.activity.Activity_startquiz;
import com.bravirex.competitive.activity.Activity_terms;
import com.bravirex.competitive.fragment.Frag_contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Tests and info jobs J29-J35, each from the dashboard against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends AppTest {

    /**
     * Payload whose key is "msg". Passed as the "data" extra, either at launch or through
     * newIntent, it makes the dashboard show Frag_notification, as j30 asserts.
     */
    private static final String MSG = "{\"key\":\"msg\"}";

    @Test
    public void j29_onlineTestChainAndQuizInstructions() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        tap(home, R.id.online_test);
        // Reading the count only after list returns matters: the adapter is checked for existence
        // inside list, so the two rows are counted from the answer and not from an empty screen.
        RecyclerView courses = list(home, R.id.quizelist);
        assertEquals("Frag_onlineTest", home.getCurrentFragment());
        assertEquals(2, courses.getAdapter().getItemCount());
        assertTrue(texts(row(courses, 1)).contains("Bank PO"));
        // The first course row opens the sub-course screen, whose list is then awaited the same
        // way as the course list.
        row(courses, 0).performClick();
        RecyclerView subs = list(home, R.id.rv_subcourse);
        assertEquals("Frag_subcoursetest", home.getCurrentFragment());
        assertTrue(texts(top(home).requireView()).containsAll(
                Arrays.asList("SSC CGL", "Quantitative Aptitude", "English Language")));

        // Each row of buttons is one way in, subject-wise or test series. Column 0 is the dialog
        // button that opens the way's first screen, and columns 1 to 3 are buttons on that screen.
        // The screens table uses the same positions, so screens[way][i] is the fragment expected
        // after buttons[way][i].
        int[][] buttons = {{R.id.btn_subjectwise, R.id.btn_freetopic, R.id.btn_singletopic, R.id.btn_fulltopic},
                {R.id.btn_testseries, R.id.btn_freetestseries, R.id.btn_singletestseries, R.id.btn_fulltestseries}};
        String[][] screens = {{"Frag_subj_test", "Frag_topic_test", "Frag_topic_test", "Frag_fulltopic_test"},
                {"Frag_testseries", "Frag_free_testseries", "Frag_free_testseries", "Frag_full_testseries"}};
        // Each pass starts and ends on Frag_subcoursetest, so the second way begins from the same
        // state as the first.
        for (int way = 0; way < 2; way++) {
            row(subs, 1).performClick();
            // Clicking sub-course row 1 raises a dialog, and getLatestDialog returns it without
            // needing a reference from the fragment.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[way][0]).performClick();
            // Idling lets the dismissal and the fragment transaction run before the dialog and the
            // screen name are checked.
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(screens[way][0], home.getCurrentFragment());
            // The tapped row's data travels on as the "data" argument, so the new screen's
            // argument must contain that row's name.
            assertTrue(top(home).requireArguments().getString("data").contains("English Language"));
            for (int i = 1; i < 4; i++) {
                tap(home, buttons[way][i]);
                assertEquals(screens[way][i], home.getCurrentFragment());
                // Back from each sub-screen must return to the way's first screen, otherwise the
                // next inner tap would look for its button in the wrong fragment.
                home.onBackPressed();
                assertEquals(screens[way][0], home.getCurrentFragment());
            }
            // This second back is what leaves the sub-course list on top for the next pass's
            // row(subs, 1).
            home.onBackPressed();
            assertEquals("Frag_subcoursetest", home.getCurrentFragment());
        }

        // The instruction screen is started on its own with an "object" JSON extra, and its
        // quiz_name must be shown.
        Activity_quizInstruction quiz = start(Activity_quizInstruction.class,
                new Intent().putExtra("object", "{\"quiz_name\":\"Percentage mock 1\",\"id\":\"71\"}"));
        assertTrue(shows(quiz, "Percentage mock 1"));
        quiz.findViewById(R.id.btn_startquiz).performClick();
        // The intent the start button fired is then fed to start, so Activity_startquiz runs with
        // exactly the extras it was given.
        Intent next = nextStarted(quiz);
        assertEquals(Activity_startquiz.class.getName(), next.getComponent().getClassName());
        assertTrue(shows(start(Activity_startquiz.class, next), "Quiz"));
    }

    @Test
    public void j30_notificationsFromTheBottomBarAndFromThePayload() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        // The notification entry lives on the activity's bottom bar, so it is found on the
        // activity rather than through tap on the top fragment.
        home.findViewById(R.id.txt_notification).performClick();
        RecyclerView rows = list(home, R.id.rv_noti);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The first row's texts in order are its title, its date and its description.
        assertEquals(Arrays.asList("New batch for SSC CGL", "2024-05-01",
                "Maths live batch starts Monday at 7 am."), texts(row(rows, 0)));
        // A row starts collapsed to one line. The first tap sets maxLines to Integer.MAX_VALUE and
        // turns the arrow up, and a second tap collapses it back to 1.
        assertEquals(1, description(rows).getMaxLines());
        row(rows, 0).performClick();
        assertEquals(Integer.MAX_VALUE, description(rows).getMaxLines());
        assertEquals(R.drawable.ic_baseline_keyboard_arrow_up_24,
                icon(row(rows, 0).findViewById(R.id.iv_key_down)));
        row(rows, 0).performClick();
        assertEquals(1, description(rows).getMaxLines());

        // The payload is tried both at launch and, on an activity already running with no payload,
        // through newIntent. Both paths must reach the same screen with its 3 rows.
        assertEquals("Frag_notification", dashboard(MSG).get().getCurrentFragment());
        ActivityController<Activity_dashboard> running = dashboard(null);
        running.newIntent(new Intent().putExtra("data", MSG));
        idle();
        assertEquals("Frag_notification", running.get().getCurrentFragment());
        assertEquals(3, list(running.get(), R.id.rv_noti).getAdapter().getItemCount());
    }

    @Test
    public void j30_notificationsLeftBeforeTheirAnswer() throws Exception {
        ActivityController<Activity_dashboard> running = dashboard(null);
        running.get().findViewById(R.id.txt_notification).performClick();
        // Running the pending transactions puts the notifications fragment in place, so its
        // request is under way before the activity is torn down.
        running.get().getSupportFragmentManager().executePendingTransactions();
        running.pause().stop().destroy();
        loaded();
    }

    @Test
    public void j31_contactUsByWhatsAppCallAndMail() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        home.findViewById(R.id.txt_nav_contactus).performClick();
        idle();
        assertEquals("Frag_contact", home.getCurrentFragment());
        // With no chat app installed, the first contact row only shows a toast and starts no
        // activity.
        tap(home, R.id.ll_one);
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Registering a PackageInfo under that package name in the shadow package manager makes
        // the same tap start an ACTION_VIEW intent instead.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(home.getPackageManager()).installPackage(whatsApp);
        tap(home, R.id.ll_one);
        Intent chat = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+91 5550100001", chat.getDataString());

        tap(home, R.id.ll_two);
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100002", call.getDataString());

        tap(home, R.id.ll_mail);
        // The mail row starts a chooser, so the ACTION_SEND intent sits in its EXTRA_INTENT extra,
        // as Intent.createChooser wraps it.
        Intent mail = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@coaching-site.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void j32_aboutUsLoadsItsPageAndBackReturns() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        home.findViewById(R.id.txt_nav_aboutus).performClick();
        idle();
        assertEquals("Frag_aboutus", home.getCurrentFragment());
        // The WebView shadow records the last URL passed to loadUrl, so the page check needs no
        // network.
        WebView page = top(home).requireView().findViewById(R.id.webview_about);
        assertEquals("http://coaching-site.example/about_us.html", shadowOf(page).getLastLoadedUrl());
        tap(home, R.id.iv_bak_aboutus);
        assertEquals("Frag_home", home.getCurrentFragment());
    }

    @Test
    public void j33_shareTheAppFromTheDrawer() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        home.findViewById(R.id.txt_nav_share).performClick();
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.bravirex.competitive"));
    }

    @Test
    public void j34_termsAndPrivacyPagesByTheirKey() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        // items and pages run in parallel. Each drawer item starts Activity_terms with "key" set
        // to its page, and that key builds the loaded URL as page plus ".html".
        int[] items = {R.id.txt_nav_terms, R.id.txt_nav_privacy};
        String[] pages = {"terms", "privacy"};
        for (int i = 0; i < 2; i++) {
            home.findViewById(items[i]).performClick();
            Intent next = nextStarted(home);
            assertEquals(Activity_terms.class.getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getStringExtra("key"));
            Activity_terms terms = start(Activity_terms.class, next);
            assertEquals("http://coaching-site.example/" + pages[i] + ".html",
                    shadowOf((WebView) terms.findViewById(R.id.webview_terms)).getLastLoadedUrl());
            // The back icon finishes the terms activity rather than replacing its page.
            terms.findViewById(R.id.iv_back_terms).performClick();
            assertTrue(terms.isFinishing());
        }
    }

    @Test
    public void j35_drawerBottomBarBackAndDoubleBackToExit() throws Exception {
        Activity_dashboard home = dashboard(null).get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The menu opens the drawer at the END edge. Without animate the slide would not finish,
        // and isDrawerOpen would still be false.
        tap(home, R.id.txt_menu);
        animate(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // Back with the drawer open closes the drawer and does not leave the screen.
        home.onBackPressed();
        animate(home);
        assertFalse(drawer.isDrawerVisible(GravityCompat.END));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        // bar, screens and icons run in parallel. icons[i] holds the expected home, courses and
        // notification drawables after a click on bar[i], with exactly one "select" icon per row.
        int[] bar = {R.id.txt_liveclass, R.id.txt_notification, R.id.ll_home};
        String[] screens = {"Frag_ourcourse", "Frag_notification", "Frag_home"};
        int[][] icons = {{R.drawable.ic_home_unselect, R.drawable.ic_live_select, R.drawable.ic_notification_unselect},
                {R.drawable.ic_home_unselect, R.drawable.ic_live_unselect, R.drawable.ic_notification_select},
                {R.drawable.ic_home_select, R.drawable.ic_live_unselect, R.drawable.ic_notification_unselect}};
        for (int i = 0; i < 3; i++) {
            home.findViewById(bar[i]).performClick();
            loaded();
            assertEquals(screens[i], home.getCurrentFragment());
            assertArrayEquals(icons[i], barIcons(home));
        }
        // Stacks courses and then notifications over home, so the two back presses below have two
        // screens to walk back through.
        home.findViewById(R.id.txt_liveclass).performClick();
        loaded();
        home.findViewById(R.id.txt_notification).performClick();
        loaded();
        // i takes 0 and then 2. The first back shows Frag_ourcourse (screens[0]), and the second
        // shows Frag_home (screens[2]).
        for (int i = 0; i < 3; i += 2) {  // back lights the icon of the screen it returns to
            home.onBackPressed();
            assertEquals(screens[i], home.getCurrentFragment());
            assertArrayEquals(icons[i], barIcons(home));
        }

        // Contact, about and contact again. The count below checks that reopening contact leaves a
        // single Frag_contact in the fragment manager, not a second copy.
        for (int id : new int[]{R.id.txt_nav_contactus, R.id.txt_nav_aboutus, R.id.txt_nav_contactus}) {
            home.findViewById(id).performClick();
            idle();
        }
        assertEquals("Frag_contact", home.getCurrentFragment());
        int contacts = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof Frag_contact) contacts++;
        assertEquals(1, contacts);
        // Returning home first, because the exit check below runs from the home screen.
        home.findViewById(R.id.ll_home).performClick();
        idle();

        // The first back on home only warns with a toast. A second press 1500 ms later still
        // counts as the double press and finishes the activity.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The bottom bar's home, courses and notifications icons. */
    private static int[] barIcons(Activity_dashboard home) {
        // Order is home, courses, notifications, the same as the columns of the icons table.
        return new int[]{icon(home.findViewById(R.id.iv_home)), icon(home.findViewById(R.id.iv_ourcourse)),
                icon(home.findViewById(R.id.iv_notification))};
    }

    /**
     * Fragment currently in the fram_add container. tap, list and the argument checks all go
     * through it.
     */
    private static Fragment top(Activity_dashboard home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fram_add);
    }

    /** Clicks a view of the screen on top and lets the navigation happen. */
    private static void tap(Activity_dashboard home, int id) {
        // Idling after the click lets any fragment transaction or dialog it triggered run before
        // the caller checks the screen.
        top(home).requireView().findViewById(id).performClick();
        idle();
    }

    /** The top screen's list once its answer has arrived. */
    private static RecyclerView list(Activity_dashboard home, int id) {
        // A one-element array lets the lambda store the view it found. The condition holds only
        // once the view exists and has an adapter.
        RecyclerView[] found = new RecyclerView[1];
        await(() -> (found[0] = top(home).requireView().findViewById(id)) != null && found[0].getAdapter() != null);
        return found[0];
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no rows until measured and laid out. Without this step
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Row 0 is laid out again on every call, so the view returned reflects the latest click.
     */
    private static TextView description(RecyclerView rows) {
        return row(rows, 0).findViewById(R.id.tv_noti_description);
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons compare
        // against R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Draws the window while the clock runs, so the drawer's slide settles. */
    private static void animate(Activity_dashboard home) {
        // 60 steps of 16 ms move the clock about 960 ms. Drawing the decor view at each step lets
        // the drawer's scroll computation advance the slide.
        View decor = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }
}
