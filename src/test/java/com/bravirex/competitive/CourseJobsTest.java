/*
 * Drives the app's course screens end to end under Robolectric. Each test signs in, opens the
 * dashboard, walks one user path by tapping rows and clicking views, and checks the texts, lists,
 * started intents and Shared settings that result. The static helpers at the bottom carry the
 * shared state and order. begin stores the sign-in token and server base URL in static fields, and
 * rows reads them later, so begin must run first. list waits until a given fragment is on top with
 * its list adapter set, then lays the list out so its rows have view holders. tap and click idle
 * the main looper so each click's effects are in place before the next assertion.
 */
package com.bravirex.competitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_payment;
import com.bravirex.competitive.activity.Activity_stream;
import com.bravirex.competitive.carouselview.CarouselAdapter;
import com.bravirex.competitive.carouselview.CarouselView;
import com.bravirex.competitive.fragment.Frag_freevideo;
import com.bravirex.competitive.fragment.Frag_home;
import com.bravirex.competitive.fragment.Frag_ourcourse;
import com.bravirex.competitive.fragment.Frag_search;
import com.bravirex.competitive.fragment.Frag_subcourse;
import com.bravirex.competitive.fragment.Frag_subcourseName;
import com.bravirex.competitive.fragment.Frag_subcoursevideo;
import com.bravirex.competitive.fragment.Frag_teacher;
import com.bravirex.competitive.fragment.Frag_viewAll;
import com.bravirex.competitive.utils.Constants;
import com.bravirex.competitive.utils.Shared;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Course jobs J12-J21, each from its start on the dashboard against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest extends AppTest {

    @Test
    public void j12_homeGreetsSwitchesCategoryPagesBannersAndRecommends() throws Exception {
        Activity_dashboard d = begin(this);
        assertEquals("Hii. Asha\nWhat would you like to learn today ?",
                ((TextView) d.findViewById(R.id.txt_username)).getText().toString());
        // list waits for the home fragment's recommended list to get an adapter, so these three
        // titles come from the first server answer and not from an empty list.
        RecyclerView recommended = list(d, Frag_home.class, R.id.rv_recomend);
        assertEquals(Arrays.asList("Percentage - part 1", "Successive change", "Profit percent"), texts(recommended));

        CarouselView carousel = d.findViewById(R.id.carousel_view);
        assertEquals(3, ((CarouselAdapter<?>) carousel.getAdapter()).getPageCount());
        LinearLayoutManager pages = (LinearLayoutManager) carousel.getLayoutManager();
        // The first fully shown banner page is recorded before advancing the main looper's clock
        // by four seconds; the carousel must then have moved exactly one page forward.
        int first = pages.findFirstCompletelyVisibleItemPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(first + 1, pages.findFirstCompletelyVisibleItemPosition());

        Spinner category = d.findViewById(R.id.sp_category);
        assertEquals("Competitive's Exam", category.getSelectedItem());
        // Choosing the second category reloads home; the recommended list is laid out again on
        // every poll so rows bound from the new answer have views to read.
        category.setSelection(1);
        await(() -> texts(lay(recommended)).contains("Equations in one variable"));
        // The choice is kept in Shared as the category's filter id and name, and the carousel now
        // holds that category's two banners.
        assertEquals("3", Shared.getSelectcoursefilter());
        assertEquals("Academic's Exam", Shared.getSelectcoursname());
        assertEquals(2, ((CarouselAdapter<?>) carousel.getAdapter()).getPageCount());
    }

    @Test
    public void j13_recommendedVideoPlaysInTheStreamScreen() throws Exception {
        Activity_dashboard d = begin(this);
        // Tapping the first recommended row only records a started intent; nextStarted returns it
        // and start launches the stream screen from it, since Robolectric does not launch it by
        // itself.
        tap(list(d, Frag_home.class, R.id.rv_recomend), 0);
        Activity_stream stream = start(Activity_stream.class, nextStarted(d));
        assertEquals("Percentage - part 1", ((TextView) stream.findViewById(R.id.txt_live_title)).getText().toString());
        // The WebView's shadow records the last URL the stream screen loaded, which must be the
        // embed address of the tapped video.
        assertEquals("https://www.youtube.com/embed/pQ7tB2xLm0A",
                shadowOf((WebView) stream.findViewById(R.id.webview_player)).getLastLoadedUrl());
        assertEquals(View.GONE, stream.findViewById(R.id.ll_chat).getVisibility());
    }

    @Test
    public void j14_searchListsBatchesOpensTheirSubCoursesAndClears() throws Exception {
        Activity_dashboard d = begin(this);
        // Four typed letters are enough to start a search; list waits until the search screen's
        // results have an adapter.
        click(d, R.id.btn_search);
        EditText field = view(d, R.id.edit_search);
        field.setText("perc");
        RecyclerView found = list(d, Frag_search.class, R.id.rv_serachproduct);
        assertEquals(Arrays.asList("SSC CGL", "Quantitative Aptitude", "Percentage"), texts(found));
        // Tapping the first result opens the sub-course screen titled with that batch's course
        // name.
        tap(found, 0);
        RecyclerView subCourses = list(d, Frag_subcourse.class, R.id.rv_subcourse);
        assertEquals("SSC CGL", text(d, R.id.txt_subcoursename));
        assertEquals(Arrays.asList("Quantitative Aptitude", "English Language"), texts(subCourses));

        // Back from the sub-course screen must land on search again, not home, so search stays on
        // the back stack while the sub-course screen is shown.
        click(d, R.id.iv_subcourseback);
        assertTrue(top(d) instanceof Frag_search);
        // The field empties at once, but the result list hides only after the cleared text is
        // handled, hence the await.
        click(d, R.id.iv_clearsearch);
        assertEquals("", field.getText().toString());
        await(() -> view(d, R.id.rv_serachproduct).getVisibility() == View.GONE);
    }

    @Test
    public void j15_coursesOfTheCategoryOpenTheirSubCourses() throws Exception {
        Activity_dashboard d = begin(this);
        click(d, R.id.btn_ourcourse);
        RecyclerView courses = list(d, Frag_ourcourse.class, R.id.rv_competive);
        // The header joins the number of listed courses, here 2, with the category name chosen on
        // home.
        assertEquals("2 Competitive's Exam", text(d, R.id.txt_allcourse));
        assertEquals(Arrays.asList("SSC CGL", "Bank PO"), texts(courses));
        tap(courses, 1);
        assertEquals(Arrays.asList("Reasoning Ability"), texts(list(d, Frag_subcourse.class, R.id.rv_subcourse)));
        assertEquals("Bank PO", text(d, R.id.txt_subcoursename));
    }

    @Test
    public void j16_subCoursesOfACourseOpenTheirSubjects() throws Exception {
        Activity_dashboard d = begin(this);
        // Opens the sub-course screen directly with the first row of the courselist answer for id
        // 1, the same JSON row the course list would hand on.
        post(d, "sub_course", rows("courselist", "id", "1").getJSONObject(0).toString());
        RecyclerView subCourses = list(d, Frag_subcourse.class, R.id.rv_subcourse);
        assertEquals(Arrays.asList("Quantitative Aptitude", "English Language"), texts(subCourses));
        tap(subCourses, 1);
        // The subject screen reuses the id rv_subcourse in its own layout, so list tells the two
        // screens apart by fragment class.
        assertEquals(Arrays.asList("Grammar"), texts(list(d, Frag_subcourseName.class, R.id.rv_subcourse)));
        assertEquals("English Language", text(d, R.id.txt_subcoursename));
    }

    @Test
    public void j17_subjectsAndBuyNowListOfASubCourse() throws Exception {
        Activity_dashboard d = begin(this);
        post(d, "sub_courseName", rows("subCourselist", "subject_id", "11").getJSONObject(0).toString());
        RecyclerView subjects = list(d, Frag_subcourseName.class, R.id.rv_subcourse);
        assertEquals("Quantitative Aptitude", text(d, R.id.txt_subcoursename));
        assertEquals(Arrays.asList("Percentage", "Profit and Loss"), texts(subjects));

        // Buy now swaps the subject list for the plan list inside the same screen; each plan row
        // shows its length and price with the rupee sign.
        click(d, R.id.buy_now);
        RecyclerView plans = view(d, R.id.rv_subcoursebuy);
        assertEquals(View.GONE, subjects.getVisibility());
        assertEquals(Arrays.asList("6 months - \u20B9499", "12 months - \u20B9899"), texts(lay(plans)));
        // Tapping the 12-month plan passes that plan's row as JSON in the data extra; id 202
        // identifies it.
        tap(plans, 1);
        Intent pay = nextStarted(d);
        assertEquals("202", new JSONObject(pay.getStringExtra("data")).getString("id"));
        Activity_payment payment = start(Activity_payment.class, pay);
        assertTrue(shows(payment, "12 months"));
        assertTrue(shows(payment, "\u20B9 899"));

        // The course tab brings the subject list back, and tapping a subject opens its teachers
        // with the free-video flag set to "1", against "0" on the free-video path of the next
        // test.
        click(d, R.id.txt_course);
        assertEquals(View.VISIBLE, subjects.getVisibility());
        tap(subjects, 0);
        assertEquals(Arrays.asList("R. Sharma", "N. Verma"), texts(list(d, Frag_teacher.class, R.id.rv_iv_teachername)));
        assertEquals("1", Shared.getFreevideo());
    }

    @Test
    public void j18_freeVideosOfASubCourseLeadToTheTeachers() throws Exception {
        Activity_dashboard d = begin(this);
        post(d, "sub_courseName", rows("subCourselist", "subject_id", "11").getJSONObject(0).toString());
        // Called only to wait until the subject screen is ready before its free-video button is
        // clicked.
        list(d, Frag_subcourseName.class, R.id.rv_subcourse);
        click(d, R.id.freevideo);
        RecyclerView subjects = list(d, Frag_freevideo.class, R.id.rv_freevideos);
        assertEquals(Arrays.asList("Percentage", "Profit and Loss"), texts(subjects));
        tap(subjects, 1);
        assertEquals(Arrays.asList("R. Sharma"), texts(list(d, Frag_teacher.class, R.id.rv_iv_teachername)));
        // The teacher screen's header is the tapped subject's name followed by "Your Teacher".
        assertEquals("Profit and Loss Your Teacher", text(d, R.id.txt_subjectename));
        assertEquals("0", Shared.getFreevideo());
    }

    @Test
    public void j19_teachersOfASubjectOpenTheirVideos() throws Exception {
        Activity_dashboard d = begin(this);
        // Opens the teacher screen with the subCourselistName row for subject 21, as the subject
        // list would.
        post(d, "teacher", rows("subCourselistName", "subject_id", "21").getJSONObject(0).toString());
        RecyclerView teachers = list(d, Frag_teacher.class, R.id.rv_iv_teachername);
        assertEquals("Percentage Your Teacher", text(d, R.id.txt_subjectename));
        assertEquals(Arrays.asList("R. Sharma", "N. Verma"), texts(teachers));
        tap(teachers, 1);
        await(() -> top(d) instanceof Frag_subcoursevideo);
        assertEquals("N. Verma", text(d, R.id.txt_subcoursevideoname));
    }

    @Test
    public void j20_videoAndNotesTabsOfATeacherOpenATopic() throws Exception {
        Activity_dashboard d = begin(this);
        // The free-video flag is set before opening, as the subject path leaves it, since the
        // screen reads it from Shared.
        Shared.setFreevideo("1");
        post(d, "sub_coursevideo", rows("subCourselistTeacher", "subjectname_id", "31").getJSONObject(0).toString());
        RecyclerView videos = list(d, Frag_subcoursevideo.class, R.id.rv_coursevideos);
        RecyclerView notes = list(d, Frag_subcoursevideo.class, R.id.rv_coursenotes);
        TabLayout tabs = view(d, R.id.tab_layout);
        assertEquals("Videos", tabs.getTabAt(0).getText().toString());
        assertEquals("Notes", tabs.getTabAt(1).getText().toString());
        // Each topic row lays out its name, a View all link, then for each of its videos a
        // duration followed by a title; notes rows show each note's title and its text, so the
        // flat lists hold both topics in this order.
        assertEquals(Arrays.asList("Percentage basics", "View all", "16:07", "Percentage - part 1", "17:14",
                "Percentage - part 2", "18:21", "Percentage shortcuts", "Successive percentage", "View all",
                "19:28", "Successive change", "20:35", "Population and depreciation"), texts(lay(videos)));
        assertEquals(Arrays.asList("Percentage basics", "View all", "Percentage formulas", "Percent, fraction and decimal table",
                "Successive percentage", "View all", "Successive change notes", "a + b + ab/100"), texts(lay(notes)));

        // View all of the first video topic is clicked through its view holder, which exists only
        // because list laid the list out.
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_viewall).performClick();
        await(() -> top(d) instanceof Frag_viewAll);
        assertEquals("Percentage basics", text(d, R.id.txt_topicname));
        click(d, R.id.iv_viewallback);
        // The notes list is laid out again after coming back, so its holders exist; its topic name
        // opens the same view-all screen for the second topic.
        lay(notes);
        notes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_topicname).performClick();
        await(() -> top(d) instanceof Frag_viewAll);
        assertEquals("Successive percentage", text(d, R.id.txt_topicname));
    }

    @Test
    public void j21_allVideosOfATopicPlayFreeOnesAndUnlockAfterPurchase() throws Exception {
        Activity_dashboard d = begin(this);
        Shared.setFreevideo("1");
        // The first topic of teacher 41 under subject 21 and subject name 31, fetched as the
        // free-video list would ask for it.
        String topic = rows("subCourselistVideo", "an_subsubject_teacher_id", "41",
                "an_subsubject_id", "21", "an_subsubjectname_id", "31", "free_video", "1").getJSONObject(0).toString();
        post(d, "view_all", topic);
        RecyclerView videos = list(d, Frag_viewAll.class, R.id.rv_viewall);
        assertEquals(Arrays.asList("Percentage - part 1", "Percentage - part 2", "Percentage shortcuts"), texts(videos));
        tap(videos, 0);
        Activity_stream stream = start(Activity_stream.class, nextStarted(d));
        assertEquals("https://www.youtube.com/embed/pQ7tB2xLm0A",
                shadowOf((WebView) stream.findViewById(R.id.webview_player)).getLastLoadedUrl());

        // The second video is locked before purchase: a toast explains why and no activity starts.
        tap(videos, 1);
        assertEquals("Unlock Videos Please Purchase For Play Videos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());

        // Records a purchase of subject 21 for the signed-in user directly on the server; the
        // answer must report status true.
        assertTrue(call("InsertPaymnetDetails/index.php", "payment_id", "pay_1", "auth_token", token,
                "an_subsubject_id", "21", "combined_id", "").getBoolean("status"));
        // Going back and reopening the topic fetches the list again, so the unlock comes from the
        // new server answer.
        click(d, R.id.iv_viewallback);
        post(d, "view_all", topic);
        tap(list(d, Frag_viewAll.class, R.id.rv_viewall), 1);
        // The play intent carries the second video's id and title in the extras the stream screen
        // reads.
        Intent play = nextStarted(d);
        assertEquals("kR3vN8wYc1E", play.getStringExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID));
        assertEquals("Percentage - part 2", play.getStringExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME));
    }

    // ---- helpers, also used by CourseRulesTest ----

    static String token, base;

    /** Signs a user in, starts the dashboard and waits for home's first answer. */
    static Activity_dashboard begin(AppTest test) throws Exception {
        // The token is kept for rows and for purchase calls made from CourseRulesTest; base is the
        // URL prefix rows builds its endpoints on.
        token = test.signIn("9876543210", "secret1");
        base = test.server.url();
        Activity_dashboard d = start(Activity_dashboard.class, null);
        // Home counts as ready once the recommended list has an adapter, so callers see its first
        // answer.
        await(() -> ((RecyclerView) d.findViewById(R.id.rv_recomend)).getAdapter() != null);
        return d;
    }

    /** The fragment on top of the dashboard's stack. */
    static Fragment top(FragmentActivity a) {
        // The dashboard swaps its screens inside fram_add, so the fragment found there is the one
        // on top.
        return a.getSupportFragmentManager().findFragmentById(R.id.fram_add);
    }

    static <V extends View> V view(FragmentActivity a, int id) {
        // The id is looked up only in the top fragment's view: requireView throws while that
        // fragment has no view, and the result is null when the id is not in it, which click
        // relies on.
        return top(a).requireView().findViewById(id);
    }

    /** Waits for screen cls on top with its list id filled, and lays the list out. */
    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> cls, int id) {
        // The class is checked before the cast, since the previous screen may still be on top with
        // a different view under the same id.
        await(() -> cls.isInstance(top(a)) && top(a).getView() != null
                && ((RecyclerView) view(a, id)).getAdapter() != null);
        RecyclerView rv = view(a, id);
        lay(rv);
        return rv;
    }

    static <V extends View> V lay(V v) {
        // Measures and lays out exactly 480 by 4000 pixels, tall enough for every row of these
        // short lists to get a view holder; without a layout pass findViewHolderForAdapterPosition
        // can return null.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        return v;
    }

    /** Taps row pos of the list as the user does. */
    static void tap(RecyclerView rv, int pos) {
        lay(rv);
        // performClick runs the row's listener at once; idling then runs what it posted, such as
        // fragment transactions and started requests.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the top screen, or else of the dashboard itself. */
    static void click(FragmentActivity a, int id) {
        // A null result means the id is not on the top screen, so ids of the dashboard's own bars
        // fall back to the activity's views.
        View v = view(a, id);
        (v != null ? v : a.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(FragmentActivity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** A list answer of the stand-in to the user, fetched as a second client (rows a screen posts on). */
    static JSONArray rows(String endpoint, String... fields) throws Exception {
        // fields come as name and value pairs, so ("subject_id", "11") posts auth_token and
        // subject_id=11 to base + "subCourselist/index.php"; an odd count would read past the
        // array.
        FormBody.Builder form = new FormBody.Builder().add("auth_token", token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(base + endpoint + "/index.php").post(form.build()).build();
        // A separate OkHttpClient fetches the answer, and try-with-resources closes the response
        // once its body is parsed as a JSON array.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONArray(response.body().string());
        }
    }
}
