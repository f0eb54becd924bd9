/*
 * Runs the live class and purchase flows J22 to J28 under Robolectric. Each test signs in a user,
 * sometimes records a payment or chat message first through call, and starts the activity under
 * test. It then waits until the server's answer shows on screen. Started intents are fed to the
 * next activity, so list to stream, details to payment and notes to PDF view follow the app's own
 * chain. The static helpers batch, rows, sees, row, forgetFileProviderRoots and text are shared
 * with LiveRulesTest. sees and row lay views out at 1080x4000, because list rows exist only after
 * layout.
 */
package com.bravirex.competitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_liveclassDetails;
import com.bravirex.competitive.activity.Activity_myCourseDetails;
import com.bravirex.competitive.activity.Activity_payment;
import com.bravirex.competitive.activity.Activity_pdfview;
import com.bravirex.competitive.activity.Activity_stream;
import com.bravirex.competitive.download.DownloadActivity;
import com.bravirex.competitive.fragment.Frag_subcourse;
import com.bravirex.competitive.utils.Constants;
import com.bravirex.competitive.utils.Shared;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Live classes and purchases, J22-J28, each from its start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends AppTest {

    @Test
    public void j22_liveClassesListPlaysOpenRowsAndLocksTheOthers() throws Exception {
        signIn("9876500022", "secret22");
        Activity_dashboard home = start(Activity_dashboard.class, null);
        // Three routes must reach the same live class list: the dashboard button, purchase_course,
        // and a push payload whose key is "live".
        home.findViewById(R.id.btn_liveclass).performClick();
        await(() -> shows(home, "6 Live Classes"));
        Activity_dashboard bar = start(Activity_dashboard.class, null);
        bar.findViewById(R.id.purchase_course).performClick();
        await(() -> shows(bar, "6 Live Classes"));
        Activity_dashboard push = start(Activity_dashboard.class, new Intent().putExtra("data", "{\"key\":\"live\"}"));
        await(() -> shows(push, "6 Live Classes"));

        row(push, R.id.rv_liveclass, 1).performClick();  // 9302, live "2", batch not bought
        assertEquals("Unlock Videos Please Purchase For Play Videos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(push).getNextStartedActivity());
        row(push, R.id.rv_liveclass, 0).performClick();  // 9301, free live class "3"
        Intent play = nextStarted(push);
        assertEquals(Activity_stream.class.getName(), play.getComponent().getClassName());
        // A live row starts the stream with "live" true, and the stream then shows its chat panel.
        assertTrue(play.getBooleanExtra("live", false));
        Activity_stream stream = start(Activity_stream.class, play);
        assertTrue(shows(stream, "Live: Ratio and proportion"));
        assertEquals(View.VISIBLE, stream.findViewById(R.id.ll_chat).getVisibility());
    }

    @Test
    public void j23_liveChatLoadsEarlierMessagesAndShowsASentOne() throws Exception {
        String token = signIn("9876500023", "secret23");
        // The message is posted before the stream opens, so the stream must load it as an earlier
        // message. The field name "messsage" is sent as the server expects it.
        call("InsertMessage/index.php", "auth_token", token, "messsage", "Good morning", "live_class_video_id", "9301");
        Activity_stream stream = start(Activity_stream.class, new Intent().putExtra("live", true)
                .putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, "9301").putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, "Kc5rT1vMh9Q"));
        // Chat lines read "name: message". After sending, the earlier line must still be present
        // alongside the new one.
        await(() -> sees(stream, "Asha: Good morning"));
        ((EditText) stream.findViewById(R.id.et_message)).setText("Is it recorded?");
        stream.findViewById(R.id.btn_send).performClick();
        await(() -> sees(stream, "Asha: Is it recorded?"));
        assertTrue(sees(stream, "Asha: Good morning"));
    }

    @Test
    public void j24_batchDetailsShowClassesNotesAndTheBuyOfferOrTheBoughtContent() throws Exception {
        String token = signIn("9876500024", "secret24");
        // batch(0) has its videos and notes removed, so the classes and notes shown must come from
        // the server. Without "purchased" the ll_three tab stays hidden.
        Activity_liveclassDetails offer = start(Activity_liveclassDetails.class,
                new Intent().putExtra("object", batch(0).toString()));
        await(() -> sees(offer, "Recorded: Time and work"));
        assertEquals(View.GONE, offer.findViewById(R.id.ll_three).getVisibility());
        assertTrue(shows(offer, "Maths live batch") && shows(offer, "7:00 AM - 8:00 AM"));
        // ll_two shows the notes, and ll_one goes back to the offer with its price.
        offer.findViewById(R.id.ll_two).performClick();
        await(() -> sees(offer, "Averages notes"));
        offer.findViewById(R.id.ll_one).performClick();
        await(() -> shows(offer, "Now in ₹ 999"));
        // Buy now opens a popup dialog. Its decor view is searched for the name, duration, old
        // price and new price.
        offer.findViewById(R.id.txt_bunnow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View popup = dialog.getWindow().getDecorView();
        assertTrue(texts(popup).containsAll(java.util.Arrays.asList("Maths live batch", "Duration: 3 months", "1499", "Now in ₹ 999")));
        // Make payment starts Activity_payment with price "999" and tbl_id "61", and it finishes
        // the details screen.
        dialog.findViewById(R.id.make_paymnet).performClick();
        Intent pay = nextStarted(offer);
        assertEquals(Activity_payment.class.getName(), pay.getComponent().getClassName());
        assertEquals("999", pay.getStringExtra("price"));
        assertEquals("61", pay.getStringExtra("tbl_id"));
        assertTrue(offer.isFinishing());

        // The payment is recorded against combined_id 61 with an empty an_subsubject_id, so only
        // the batch counts as bought. With "purchased" true the screen then shows ll_three and
        // hides ll_one.
        call("InsertPaymnetDetails/index.php", "payment_id", "pay_t24", "auth_token", token, "an_subsubject_id", "", "combined_id", "61");
        Activity_liveclassDetails mine = start(Activity_liveclassDetails.class,
                new Intent().putExtra("object", batch(0).toString()).putExtra("purchased", true));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_three).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_one).getVisibility());
        await(() -> sees(mine, "Live: Averages"));
        mine.findViewById(R.id.ll_four).performClick();
        await(() -> sees(mine, "Ratio worksheet"));
    }

    @Test
    public void j25_purchasedCoursesOpenTheirSubCoursesAndMyLiveClassesTheirDetails() throws Exception {
        String token = signIn("9876500025", "secret25");
        // One payment carries both sub-subject 21 and batch 61, so the purchased course list and
        // the my live list each get a row.
        call("InsertPaymnetDetails/index.php", "payment_id", "pay_t25", "auth_token", token, "an_subsubject_id", "21", "combined_id", "61");
        Activity_dashboard home = start(Activity_dashboard.class, null);
        home.findViewById(R.id.btn_purchasedcourse).performClick();
        await(() -> sees(home, "Quantitative Aptitude") && sees(home, "R. Sharma"));
        assertTrue(shows(home, "SSC CGL") && shows(home, "Maths live batch"));

        row(home, R.id.rv_mylive, 0).performClick();
        Intent details = nextStarted(home);
        assertEquals(Activity_myCourseDetails.class.getName(), details.getComponent().getClassName());
        Activity_myCourseDetails course = start(Activity_myCourseDetails.class, details);
        await(() -> sees(course, "Live: Averages"));
        assertTrue(shows(course, "Maths live batch"));

        // A purchased course row replaces the top fragment with Frag_subcourse and sets the Shared
        // purchased flag.
        row(home, R.id.rv_purchased, 0).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fram_add) instanceof Frag_subcourse
                && sees(home, "English Language"));
        assertTrue(Shared.getpurchased());
    }

    @Test
    public void j26_payShowsThePurchaseAndTheUnpaidGatewayUnlocksNothing() throws Exception {
        String token = signIn("9876500026", "secret26");
        // The price and tbl_id extras fill the title and the amount shown.
        Activity_payment pay = start(Activity_payment.class, new Intent().putExtra("price", "999").putExtra("tbl_id", "61"));
        assertTrue(shows(pay, "Live class batch") && shows(pay, "₹ 999"));
        pay.findViewById(R.id.btn_pay).performClick();
        // The payment gateway does not complete, so the status text reports failure and the
        // activity stays open. The server's My_classVideos query for batch 61 still answers with
        // status false.
        await(() -> shows(pay, "Payment did not go through"));
        assertFalse(pay.isFinishing());
        assertFalse(rows(server.url(), "My_classVideos/index.php", "auth_token", token, "live_class_id", "61")
                .getJSONObject(0).getBoolean("status"));
    }

    @Test
    public void j27_notesRowDownloadsThePdfAndHandsItToAViewer() throws Exception {
        signIn("9876500027", "secret27");
        // Clearing FileProvider's cached roots runs before the PDF screen builds a content URI
        // from this test's directories.
        forgetFileProviderRoots();
        Activity_liveclassDetails offer = start(Activity_liveclassDetails.class,
                new Intent().putExtra("object", batch(0).toString()));
        offer.findViewById(R.id.ll_two).performClick();
        await(() -> sees(offer, "Ratio worksheet"));
        // The first notes row starts Activity_pdfview with "file" and "file_size". That screen
        // downloads into its cache directory, then starts an ACTION_VIEW for application/pdf whose
        // last URI segment names the cached file.
        row(offer, R.id.rv_notspdf, 0).performClick();
        Intent open = nextStarted(offer);
        Activity_pdfview pdf = start(Activity_pdfview.class, open);
        Intent viewer = nextStarted(pdf);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        byte[] bytes = Files.readAllBytes(new File(pdf.getCacheDir(), viewer.getData().getLastPathSegment()).toPath());
        // The saved length must equal the declared file_size, and the first four bytes must be the
        // PDF header.
        assertEquals(Long.parseLong(open.getStringExtra("file_size")), bytes.length);
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("Downloading...\n100 %", text(pdf, R.id.txtProgressPercent));

        // A URL the server has no file for ends in a "Download failed" text, and no viewer is
        // started.
        Activity_pdfview missing = start(Activity_pdfview.class,
                new Intent().putExtra("file", server.url() + "notes/999.pdf").putExtra("file_size", "1000"));
        await(() -> text(missing, R.id.txtProgressPercent).startsWith("Download failed"));
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void j28_downloadsListOpenAndDeleteSavedVideos() throws Exception {
        signIn("9876500028", "secret28");
        // Two 64-byte files in the app's files directory are listed in Shared as a JSON array of
        // name and url, the form the downloads screen reads.
        File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Ratios_9301.mp4");
        File second = new File(first.getParentFile(), "Averages_9302.mp4");
        Files.write(first.toPath(), new byte[64]);
        Files.write(second.toPath(), new byte[64]);
        Shared.setVideodata(new JSONArray().put(new JSONObject().put("name", first.getName()).put("url", first.getPath()))
                .put(new JSONObject().put("name", second.getName()).put("url", second.getPath())).toString());
        Activity_dashboard home = start(Activity_dashboard.class, null);
        home.findViewById(R.id.txt_nav_download).performClick();
        DownloadActivity downloads = start(DownloadActivity.class, nextStarted(home));
        assertTrue(sees(downloads, "Ratios") && sees(downloads, "Averages"));

        // A row tap shows the VideoView and points it at that row's path.
        row(downloads, R.id.rv_download, 0).performClick();
        VideoView player = downloads.findViewById(R.id.video_download);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(first.getPath(), shadowOf(player).getVideoPath());

        // Deleting the playing first video: later taps must reach the rows that moved up.
        row(downloads, R.id.rv_download, 0).findViewById(R.id.img_overflow).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete, and settle lets it finish before the file, the
        // player and the saved list are checked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(View.GONE, player.getVisibility());
        JSONArray saved = new JSONArray(Shared.getVideodata());
        assertEquals(1, saved.length());
        assertEquals(second.getPath(), saved.getJSONObject(0).getString("url"));
        assertTrue(sees(downloads, "Averages"));
        assertFalse(sees(downloads, "Ratios"));
        // After the delete, position 0 is the second video, so a tap there must play the second
        // path.
        row(downloads, R.id.rv_download, 0).performClick();
        assertEquals(second.getPath(), shadowOf(player).getVideoPath());
    }

    // ---- helpers shared with LiveRulesTest ----

    /** A live batch of stubs/seed.json as Userlive_classlist gives it (without its videos and notes). */
    static JSONObject batch(int index) throws Exception {
        // Reads the seed file relative to the working directory and picks liveBatches[index].
        // videos and notes are removed so screens must fetch them.
        JSONObject batch = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8))
                .getJSONArray("liveBatches").getJSONObject(index);
        batch.remove("videos");
        batch.remove("notes");
        return batch;
    }

    /** A form POST whose answer is a JSON array. */
    static JSONArray rows(String base, String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields are name and value pairs, so an odd count throws at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(base + path).post(form.build()).build();
        // try-with-resources closes the response. A body that is not a JSON array throws
        // JSONException.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONArray(response.body().string());
        }
    }

    /** Lays the screen out (rows of lists exist only then) and looks for the text. */
    static boolean sees(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // A height of 4000 lays out more rows than a 1920 screen would, so text in lower rows can
        // be found.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return shows(activity, text);
    }

    /** The view of a list's row, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling to the position before layout binds a row far down the list. If it is still
        // unbound, the assert fails naming the position.
        list.scrollToPosition(position);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** FileProvider caches its roots in a static map, but each test has its own data directory. */
    static void forgetFileProviderRoots() throws Exception {
        // Reaches FileProvider's private static field sCache by reflection. Emptying it makes the
        // next URI lookup rebuild its roots from the current test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
