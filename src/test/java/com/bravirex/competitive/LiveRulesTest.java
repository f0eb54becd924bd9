/*
 * Checks the rules the live and purchase flows rest on: which rows play and which lock, when a
 * payment is refused, how screens react to refusals, empty answers and HTTP errors, and how a PDF
 * download reports failure and progress. It reuses LiveJobsTest's static helpers for seed batches,
 * direct form posts, row lookup and text reading. The last test uploads a 64 KiB file through the
 * photo upload. It then records every progress text the PDF screen shows, through a TextWatcher
 * added before the download runs.
 */
package com.bravirex.competitive;

import static com.bravirex.competitive.LiveJobsTest.batch;
import static com.bravirex.competitive.LiveJobsTest.row;
import static com.bravirex.competitive.LiveJobsTest.rows;
import static com.bravirex.competitive.LiveJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.NetwokSetup.RetrofitClients;
import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_liveclassDetails;
import com.bravirex.competitive.activity.Activity_payment;
import com.bravirex.competitive.activity.Activity_pdfview;
import com.bravirex.competitive.activity.Activity_stream;
import com.bravirex.competitive.utils.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The rules the live and purchase jobs rest on: locks, refused payments, failed answers and downloads. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest extends AppTest {

    @Test
    public void liveRowsPlayOrLockByLiveClassAndPaymentUserCodes() throws Exception {
        String token = signIn("9876500101", "secret01");
        // Recording a payment for batch 61 only makes that batch's live and recorded rows
        // playable, while batch 62's row stays locked.
        call("InsertPaymnetDetails/index.php", "payment_id", "pay_r1", "auth_token", token, "an_subsubject_id", "", "combined_id", "61");
        Activity_dashboard live = start(Activity_dashboard.class, new Intent().putExtra("data", "{\"key\":\"live\"}"));
        await(() -> shows(live, "6 Live Classes"));
        // Rows: 9301 free "3", 9302 live "2" and 9303 recorded "1" of the bought batch 61, 9304 live "2" of batch 62.
        assertEquals(R.drawable.ic_play_button_two, icon(row(live, R.id.rv_liveclass, 1)));
        assertEquals(R.drawable.ic_lock, icon(row(live, R.id.rv_liveclass, 3)));

        // Row 1 is live and starts the stream with "live" true. Row 2 is recorded, so its intent
        // has no "live" extra and the stream hides the chat panel.
        row(live, R.id.rv_liveclass, 1).performClick();
        assertTrue(nextStarted(live).getBooleanExtra("live", false));
        row(live, R.id.rv_liveclass, 2).performClick();
        Intent recorded = nextStarted(live);
        assertFalse(recorded.hasExtra("live"));
        assertEquals(View.GONE, start(Activity_stream.class, recorded).findViewById(R.id.ll_chat).getVisibility());
        row(live, R.id.rv_liveclass, 3).performClick();
        assertEquals("Unlock Videos Please Purchase For Play Videos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void paymentWithoutPriceRefusedOrderOrUnpaidPlanBuysNothing() throws Exception {
        String token = signIn("9876500102", "secret02");
        // With no price extra the pay button starts disabled.
        assertFalse(start(Activity_payment.class, new Intent()).findViewById(R.id.btn_pay).isEnabled());

        // Price "0" is refused with a toast, and the payment status text stays empty.
        Activity_payment zero = start(Activity_payment.class, new Intent().putExtra("price", "0").putExtra("tbl_id", "61"));
        zero.findViewById(R.id.btn_pay).performClick();
        await(() -> "Enter a valid amount".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(zero, R.id.txt_paystatus));

        // A buy_now row of a sub-course, as Adapter_BuyNow hands it on.
        Activity_payment plan = start(Activity_payment.class, new Intent().putExtra("data",
                "{\"id\":\"201\",\"plan\":\"6 months\",\"price\":\"499\",\"an_subsubject_id\":\"21\"}"));
        // A plan passed as "data" shows its plan and price. After the failed gateway, both
        // purchasedbatch and Userlive_classlist still answer with status false for this user.
        assertTrue(shows(plan, "6 months") && shows(plan, "₹ 499"));
        plan.findViewById(R.id.btn_pay).performClick();
        await(() -> shows(plan, "Payment did not go through"));
        assertFalse(rows(server.url(), "purchasedbatch/index.php", "auth_token", token).getJSONObject(0).getBoolean("status"));
        assertFalse(rows(server.url(), "Userlive_classlist/index.php", "auth_token", token).getJSONObject(0).getBoolean("status"));
    }

    @Test
    public void refusedAndEmptyAnswersShowTheirMessage() throws Exception {
        signIn("9876500103", "secret03");
        // batch(2) has closed admissions, so buy now is hidden and the notes tab answers with a
        // toast.
        Activity_liveclassDetails closed = start(Activity_liveclassDetails.class, new Intent().putExtra("object", batch(2).toString()));
        await(() -> shows(closed, "Admissions for this batch are closed"));
        assertEquals(View.GONE, closed.findViewById(R.id.txt_bunnow).getVisibility());
        closed.findViewById(R.id.ll_two).performClick();
        await(() -> ShadowToast.showedToast("No notes for this batch"));

        // "purchased" true without a recorded payment makes the server refuse, which shows as a
        // toast.
        start(Activity_liveclassDetails.class, new Intent().putExtra("object", batch(1).toString()).putExtra("purchased", true));
        await(() -> ShadowToast.showedToast("You have not bought this batch"));

        Activity_dashboard home = start(Activity_dashboard.class, null);
        home.findViewById(R.id.btn_purchasedcourse).performClick();
        // With nothing bought, the purchased screen shows one toast for courses and one for live
        // classes.
        await(() -> ShadowToast.showedToast("No purchased course") && ShadowToast.showedToast("No live classes bought yet"));
    }

    @Test
    public void errorStatusAnswersLeaveEachScreenAsItWas() throws Exception {
        signIn("9876500105", "secret05");
        AppUtils.Url = server.url() + "images/";  // the stand-in answers every call here with HTTP 404
        // Url and retrofit are both reset, so the requests below hit the error path. The test only
        // checks that nothing finishes or throws.
        RetrofitClients.retrofit = null;
        // The unbought details open notes through ll_two, and the bought details through ll_four.
        for (boolean purchased : new boolean[]{false, true}) {
            Activity_liveclassDetails details = start(Activity_liveclassDetails.class,
                    new Intent().putExtra("object", batch(0).toString()).putExtra("purchased", purchased));
            loaded();
            details.findViewById(purchased ? R.id.ll_four : R.id.ll_two).performClick();
            loaded();
        }
        Activity_payment pay = start(Activity_payment.class, new Intent().putExtra("price", "999").putExtra("tbl_id", "61"));
        pay.findViewById(R.id.btn_pay).performClick();
        loaded();
        Activity_stream stream = start(Activity_stream.class, new Intent().putExtra("live", true)
                .putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, "9301").putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, "Kc5rT1vMh9Q"));
        loaded();
        ((TextView) stream.findViewById(R.id.et_message)).setText("Is it recorded?");
        stream.findViewById(R.id.btn_send).performClick();
        loaded();
        settle();
        assertFalse(pay.isFinishing() || stream.isFinishing());
    }

    @Test
    public void failedDownloadSaysSoAndLeavesNoFile() throws Exception {
        int closedPort;
        // ServerSocket on port 0 picks a free loopback port. It is closed at once, so the download
        // connects to a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        Activity_pdfview pdf = start(Activity_pdfview.class, new Intent()
                .putExtra("file", "http://127.0.0.1:" + closedPort + "/APIs/notes/511.pdf").putExtra("file_size", "800"));
        await(() -> text(pdf, R.id.txtProgressPercent).startsWith("Download failed"));
        assertEquals(View.GONE, pdf.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(pdf).getNextStartedActivity());
        // A failed download must leave no .pdf file in the cache directory.
        assertEquals(0, pdf.getCacheDir().list((dir, name) -> name.endsWith(".pdf")).length);
    }

    @Test
    public void downloadProgressReadsDownloadedBytesNotTheTotal() throws Exception {
        // A file larger than one read (the notes PDFs are not), put on the stand-in through the photo upload.
        byte[] big = new byte[64 * 1024];
        // The file starts with the 9-byte "%PDF-1.4\n" header and is zeros after it.
        System.arraycopy("%PDF-1.4\n".getBytes(), 0, big, 0, 9);
        String token = signIn("9876500104", "secret04");
        LiveJobsTest.forgetFileProviderRoots();
        // A multipart form with auth_token and an image part. The JSON answer's "image" field
        // gives the URL of the stored file.
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("auth_token", token)
                .addFormDataPart("image", "big.pdf", RequestBody.create(big, MediaType.get("application/pdf"))).build();
        String url;
        try (okhttp3.Response response = new OkHttpClient().newCall(
                new Request.Builder().url(server.url() + "Imageuploadserver/").post(upload).build()).execute()) {
            url = new JSONObject(response.body().string()).getString("image");
        }
        // Read the other way round, every text would show the whole file from the first one on.
        List<String> known = progress(url, String.valueOf(big.length));
        // The last text must read 100 %. The first is stripped to its digits and must be below
        // 100, for example "Downloading...\n25 %" gives 25.
        assertEquals("Downloading...\n100 %", known.get(known.size() - 1));
        assertTrue(known.get(0), Integer.parseInt(known.get(0).replaceAll("\\D", "")) < 100);
        // A file_size of "-1" switches to a size readout: 65536 bytes over 1024 gives "64.00 KB".
        // The first text recorded does not end in KB yet.
        List<String> unknown = progress(url, "-1");
        assertEquals("Downloading...\n64.00 KB", unknown.get(unknown.size() - 1));
        assertFalse(unknown.get(0).endsWith("KB"));
    }

    /** Downloads url in Activity_pdfview and gives every progress text it showed. */
    private static List<String> progress(String url, String fileSize) {
        // Built from an explicit intent carrying the URL and the declared size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_pdfview.class)
                .putExtra("file", url).putExtra("file_size", fileSize);
        // Only created: the progress callbacks wait on the main looper until the watcher is on.
        Activity_pdfview pdf = Robolectric.buildActivity(Activity_pdfview.class, intent).create().get();
        List<String> shown = new ArrayList<>();
        ((TextView) pdf.findViewById(R.id.txtProgressPercent)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // The returned intent is not used. The list is returned only after this call.
        nextStarted(pdf);
        return shown;
    }

    private static int icon(View row) {
        // Reads the resource id of the row's play thumbnail, so locked and playable rows compare
        // against R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_playthumb)).getDrawable()).getCreatedFromResId();
    }
}
