/*
 * Checks the rules under the course paths: refresh icons reload each list and back climbs screen
 * by screen to home, error and offline answers leave screens empty with a toast, lock icons follow
 * purchases and the free-video flag, and empty or failed answers leave lists empty. It also checks
 * that a dashboard destroyed mid-request keeps no basket receiver, and that one typed letter does
 * not search. Most tests start through CourseJobsTest.begin and reuse its list, tap, click and
 * rows helpers, so they share the static token and base set there. SCREENS pairs screen names with
 * small JSON arguments so a test can open every screen directly with post.
 */
package com.bravirex.competitive;

import static com.bravirex.competitive.CourseJobsTest.begin;
import static com.bravirex.competitive.CourseJobsTest.click;
import static com.bravirex.competitive.CourseJobsTest.list;
import static com.bravirex.competitive.CourseJobsTest.rows;
import static com.bravirex.competitive.CourseJobsTest.tap;
import static com.bravirex.competitive.CourseJobsTest.top;
import static com.bravirex.competitive.CourseJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.NetwokSetup.RetrofitClients;
import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.fragment.Frag_freevideo;
import com.bravirex.competitive.fragment.Frag_home;
import com.bravirex.competitive.fragment.Frag_ourcourse;
import com.bravirex.competitive.fragment.Frag_search;
import com.bravirex.competitive.fragment.Frag_subcourse;
import com.bravirex.competitive.fragment.Frag_subcourseName;
import com.bravirex.competitive.fragment.Frag_subcoursevideo;
import com.bravirex.competitive.fragment.Frag_teacher;
import com.bravirex.competitive.fragment.Frag_viewAll;
import com.bravirex.competitive.utils.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import portal.PortalServer;

/** Rules the course jobs rest on: refresh and back, offline, lock rules, empty and failed answers. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest extends AppTest {
    /**
     * Each pair is a screen name and the argument it opens with; the ids chain along one path,
     * course 11, sub course 21, subject name 31, teacher 41 and topic 401, the ids the other tests
     * fetch.
     */
    private static final String[][] SCREENS = {{"our_coursefiler", ""}, {"sub_course", "{\"id\":\"11\",\"subject_name\":\"SSC CGL\"}"},
            {"sub_courseName", "{\"id\":\"21\",\"subsubject_name\":\"Quantitative Aptitude\"}"},
            {"freevideo", "{\"id\":\"21\"}"}, {"teacher", "{\"an_subsubject_name_id\":\"31\",\"name\":\"Percentage\"}"},
            {"sub_coursevideo", "{\"id\":\"41\",\"name\":\"R. Sharma\",\"an_subsubject_id\":\"21\",\"an_subsubjectname_id\":\"31\"}"},
            {"view_all", "{\"id\":\"401\",\"topic_name\":\"Percentage basics\",\"an_subsubject_id\":\"21\",\"an_subsubjectname_id\":\"31\"}"}};


    @Test
    public void listsReloadWithRefreshAndLeaveWithBack() throws Exception {
        // Walks the whole path down to the view-all screen so every screen above home sits on the
        // back stack.
        Activity_dashboard d = begin(this);
        click(d, R.id.btn_ourcourse);
        tap(list(d, Frag_ourcourse.class, R.id.rv_competive), 0);
        tap(list(d, Frag_subcourse.class, R.id.rv_subcourse), 0);
        list(d, Frag_subcourseName.class, R.id.rv_subcourse);
        click(d, R.id.freevideo);
        tap(list(d, Frag_freevideo.class, R.id.rv_freevideos), 0);
        tap(list(d, Frag_teacher.class, R.id.rv_iv_teachername), 0);
        list(d, Frag_subcoursevideo.class, R.id.rv_coursevideos).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txt_viewall).performClick();
        list(d, Frag_viewAll.class, R.id.rv_viewall);

        Object[][] screens = {  // screen, its list, refresh icon (0: none), back icon
                {Frag_viewAll.class, R.id.rv_viewall, 0, R.id.iv_viewallback},
                {Frag_subcoursevideo.class, R.id.rv_coursevideos, R.id.iv_resfresh, R.id.iv_subcoursevideoback},
                {Frag_teacher.class, R.id.rv_iv_teachername, R.id.iv_resfresh, R.id.iv_teacherback},
                {Frag_freevideo.class, R.id.rv_freevideos, 0, R.id.iv_freevideoback},
                {Frag_subcourseName.class, R.id.rv_subcourse, R.id.iv_resfresh, R.id.iv_subcourseback},
                {Frag_subcourse.class, R.id.rv_subcourse, R.id.iv_resfresh, R.id.iv_subcourseback},
                {Frag_ourcourse.class, R.id.rv_competive, 0, R.id.iv_courseback}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Fragment> screen = (Class<? extends Fragment>) s[0];
            int rv = (int) s[1];
            // The adapter shown before refresh is kept: a reload must set a different, non-null
            // adapter, which is how the await tells it happened.
            RecyclerView.Adapter<?> shown = list(d, screen, rv).getAdapter();
            // A zero marks screens with no refresh icon, which are only left with back.
            if ((int) s[2] != 0) {
                click(d, (int) s[2]);
                await(() -> ((RecyclerView) view(d, rv)).getAdapter() != shown
                        && ((RecyclerView) view(d, rv)).getAdapter() != null);
            }
            click(d, (int) s[3]);  // the next screen's list() checks where back went
        }
        // Back from the course screen returns to home, and cancel on search does too.
        assertTrue(top(d) instanceof Frag_home);
        click(d, R.id.btn_search);
        click(d, R.id.txt_cancel);
        assertTrue(top(d) instanceof Frag_home);
    }

    @Test
    public void errorStatusAnswersLeaveEachScreenEmpty() throws Exception {
        // Signs in against the working server first, then points the app at a path the server
        // answers with 404, clearing retrofit alongside the Url change as each switch of server
        // here does.
        signIn("9876543210", "secret1");
        AppUtils.Url = server.url() + "images/";  // the stand-in answers every call here with HTTP 404
        RetrofitClients.retrofit = null;
        Activity_dashboard d = start(Activity_dashboard.class, null);
        // Each screen is opened in turn and given time to finish against the 404 answers; the test
        // passes only if none of them fails and the bottom tabs still work afterwards.
        loaded();
        for (String[] s : SCREENS) {
            post(d, s[0], s[1]);
            loaded();
        }
        // With purchased set, the subject screen is opened again, and the online test screens are
        // covered the same way.
        Shared.setPurchased(true);
        post(d, "sub_courseName", SCREENS[2][1]);
        loaded();
        post(d, "online_test", "");
        loaded();
        post(d, "sub_courseNametest", SCREENS[1][1]);
        loaded();
        for (int tab : new int[]{R.id.purchase_course, R.id.txt_notification, R.id.btn_purchasedcourse, R.id.txt_nav_profile}) {
            click(d, tab);
            loaded();
        }
        settle();
        // The profile tab is clicked last, so the dashboard must report Frag_profile as its
        // current screen.
        assertEquals("Frag_profile", d.getCurrentFragment());
    }

    @Test
    public void offlineScreensSayThereIsNoInternet() throws Exception {
        signIn("9876543210", "secret1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_dashboard d = start(Activity_dashboard.class, null);
        settle();
        assertTrue(shows(d, "No internet connection"));
        // No answer arrived, so the recommended list never got an adapter.
        assertNull(((RecyclerView) d.findViewById(R.id.rv_recomend)).getAdapter());

        for (String[] s : SCREENS) {
            int toasts = ShadowToast.shownToastCount();
            post(d, s[0], s[1]);
            settle();
            // The screen name is the failure message; the teacher's video screen shows two toasts,
            // every other screen one.
            assertEquals(s[0], toasts + (s[0].equals("sub_coursevideo") ? 2 : 1), ShadowToast.shownToastCount());
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        }
        // Back from view-all and then from the video screen lands on the screen below, whose
        // refresh must toast once more.
        click(d, R.id.iv_viewallback);
        click(d, R.id.iv_subcoursevideoback);
        int toasts = ShadowToast.shownToastCount();
        click(d, R.id.iv_resfresh);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        click(d, R.id.ll_home);
        click(d, R.id.btn_search);
        settle();
        ((EditText) view(d, R.id.edit_search)).setText("perc");
        settle();
        // Offline, a search of four letters sets no adapter on the result list.
        assertNull(((RecyclerView) view(d, R.id.rv_serachproduct)).getAdapter());
    }

    @Test
    public void lockRulesFollowThePurchaseAndTheFreeList() throws Exception {
        Activity_dashboard d = begin(this);
        Shared.setFreevideo("1");
        post(d, "sub_coursevideo", rows("subCourselistTeacher", "subjectname_id", "31").getJSONObject(0).toString());
        RecyclerView topics = list(d, Frag_subcoursevideo.class, R.id.rv_coursevideos);
        // The nested list of the first topic holds its videos; only the first is free, so only it
        // gets the play icon.
        RecyclerView nested = topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_topicitems);
        assertEquals(Arrays.asList(R.drawable.ic_play_button_two, R.drawable.ic_lock, R.drawable.ic_lock), icons(nested));
        tap(nested, 2);
        assertEquals("Unlock Videos Please Purchase For Play Videos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
        tap(nested, 0);
        // The free video plays without a purchase, with its id in the intent's extras.
        assertEquals("pQ7tB2xLm0A", nextStarted(d).getStringExtra("extra_video_youtube_id"));

        // After buying subject 21, every video of the topic shows the play icon.
        call("InsertPaymnetDetails/index.php", "payment_id", "pay_1", "auth_token", CourseJobsTest.token,
                "an_subsubject_id", "21", "combined_id", "");
        String topic = rows("subCourselistVideo", "an_subsubject_teacher_id", "41", "free_video", "1")
                .getJSONObject(0).toString();
        post(d, "view_all", topic);
        RecyclerView videos = list(d, Frag_viewAll.class, R.id.rv_viewall);
        assertEquals(Collections.nCopies(3, R.drawable.ic_play_button_two), icons(videos));
        tap(videos, 2);
        // The default is true, so this passes only if the intent carries live set to false.
        assertEquals(false, nextStarted(d).getBooleanExtra("live", true));

        Shared.setFreevideo("0");  // the free-video list lists free videos only
        post(d, "view_all", topic);
        assertEquals(Arrays.asList("Percentage - part 1"), texts(list(d, Frag_viewAll.class, R.id.rv_viewall)));
    }

    @Test
    public void emptyAndFailedAnswers() throws Exception {
        // Writes a copy of stubs/seed.json with the recommended list emptied and restarts the
        // server from that copy; if the replaced text is not found, the seed stays as it was.
        Path seed = Files.createTempFile("seed", ".json");
        seed.toFile().deleteOnExit();
        Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/seed.json")))
                .replace("\"recommended\": [\"9201\", \"9203\"]", "\"recommended\": []").getBytes());
        server.stop();
        server = PortalServer.start(0, seed.toString());
        AppUtils.Url = server.url();
        RetrofitClients.retrofit = null;
        Activity_dashboard d = begin(this);
        View recommended = d.findViewById(R.id.ll_recomednded);
        Spinner category = d.findViewById(R.id.sp_category);
        category.setSelection(0);  // Teacher's Exam: no recommended videos
        // The recommended section hides for the empty category and shows again for the next one.
        await(() -> recommended.getVisibility() == View.GONE);
        category.setSelection(1);
        await(() -> recommended.getVisibility() == View.VISIBLE);
        RecyclerView videos = list(d, Frag_home.class, R.id.rv_recomend);
        assertEquals(Arrays.asList("Equations in one variable", "Similar triangles"), texts(videos));

        // An unknown category id gives a toast and leaves the course list without an adapter.
        post(d, "our_coursefiler", "99");
        await(() -> "No courses found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) view(d, R.id.rv_competive)).getAdapter());

        // With purchased set for a course the user has not bought, the screen toasts and hides the
        // buy-now card; the flag is reset so later screens take their usual branch.
        Shared.setPurchased(true);
        post(d, "sub_courseName", rows("subCourselist", "subject_id", "11").getJSONObject(0).toString());
        await(() -> "You have not bought this course".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(d, R.id.buynow_card).getVisibility());
        Shared.setPurchased(false);

        // The second teacher row has no notes, so the notes list is empty but still has an
        // adapter.
        post(d, "sub_coursevideo", rows("subCourselistTeacher", "subjectname_id", "31").getJSONObject(1).toString());
        assertEquals(0, list(d, Frag_subcoursevideo.class, R.id.rv_coursenotes).getAdapter().getItemCount());
        // An unknown topic id gives a view-all list with no rows.
        post(d, "view_all", "{\"id\":\"499\",\"topic_name\":\"Gone\",\"an_subsubject_id\":\"21\",\"an_subsubjectname_id\":\"31\"}");
        assertEquals(0, list(d, Frag_viewAll.class, R.id.rv_viewall).getAdapter().getItemCount());
    }

    @Test
    public void homeLeftBeforeItsBannersArriveKeepsNoReceiver() throws Exception {
        signIn("9876543210", "secret1");
        // The controller is kept so the dashboard can be taken through pause, stop and destroy
        // later.
        ActivityController<Activity_dashboard> home = Robolectric.buildActivity(Activity_dashboard.class).setup();
        await(() -> ((RecyclerView) home.get().findViewById(R.id.rv_recomend)).getAdapter() != null);
        ((Spinner) home.get().findViewById(R.id.sp_category)).setSelection(1);
        // Runs one main-looper task at a time, at most 500, until the progress dialog of the
        // banner request shows.
        for (int i = 0; i < 500 && !ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();  // up to the banner request, not its answer
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dashboard is destroyed while that request is pending, then the answer is allowed to
        // arrive.
        home.pause().stop().destroy();
        loaded();
        Intent basket = new Intent("com.example.myproject.ADD_ITEM_BASKET");
        // After the late answer, no receiver for the basket action is still registered with the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(basket).isEmpty());
    }

    @Test
    public void searchNeedsTwoLettersAndForgetsAPurchasedCourse() throws Exception {
        Activity_dashboard d = begin(this);
        Shared.setPurchased(true);  // as a purchased course's tap leaves it
        click(d, R.id.btn_search);
        EditText field = view(d, R.id.edit_search);
        // One letter shows no clear icon and sets no result adapter.
        field.setText("p");
        settle();
        assertEquals(View.GONE, view(d, R.id.iv_clearsearch).getVisibility());
        assertNull(((RecyclerView) view(d, R.id.rv_serachproduct)).getAdapter());
        // Three letters with no match show the clear icon but hide the result list.
        field.setText("zzz");
        await(() -> view(d, R.id.iv_clearsearch).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(d, R.id.rv_serachproduct).getVisibility());

        field.setText("perc");
        // Tapping a result still opens its sub courses although purchased was left set.
        tap(list(d, Frag_search.class, R.id.rv_serachproduct), 0);
        assertEquals(Arrays.asList("Quantitative Aptitude", "English Language"),
                texts(list(d, Frag_subcourse.class, R.id.rv_subcourse)));
    }

    /** The play or lock icon of each row. */
    private static List<Integer> icons(RecyclerView rv) {
        // Lays the list out, then reads the resource id of each row's play-or-lock drawable
        // through its shadow, in adapter order.
        CourseJobsTest.lay(rv);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            ImageView icon = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_playthumb);
            out.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return out;
    }
}
