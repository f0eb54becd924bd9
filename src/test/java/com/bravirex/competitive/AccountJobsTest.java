/*
 * Robolectric tests that drive the account screens by clicking and typing into real views, then
 * check both the next started Intent and the server's state through direct endpoint calls. The
 * server's lastOtp returns each sent code so OTP screens can be completed. Shared holds the
 * signed-in user between steps, and sessionActive asks status_check whether a device still holds a
 * session, which is how login takeover, logout and password change are verified.
 */
package com.bravirex.competitive;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravirex.competitive.activity.Activity_Changepassword;
import com.bravirex.competitive.activity.Activity_ForgotPassword;
import com.bravirex.competitive.activity.Activity_NewPassword;
import com.bravirex.competitive.activity.Activity_Otp;
import com.bravirex.competitive.activity.Activity_coursefilter;
import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_password;
import com.bravirex.competitive.activity.Activity_profileUpdate;
import com.bravirex.competitive.activity.Activity_registration;
import com.bravirex.competitive.activity.Activty_Login;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Account jobs J01-J11, each from its start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {
    /**
     * Mobile number used by register and signIn in most tests; j02's second half, j03 and j04 use
     * other numbers to take the new-user path.
     */
    private static final String M = "9876543210";

    @Test
    public void j01_launcherAsksForTheMobileNumberOrOpensTheSavedSession() {
        // With no saved session, the login screen stays on the mobile field.
        Activty_Login login = start(Activty_Login.class, null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_mobile).getVisibility());
        assertTrue(shows(login, "Mobile number"));

        // Logout and password change leave this flag false; with it true, login forwards straight
        // to the dashboard, passes the data extra through unchanged, and finishes itself.
        Shared.setFirstTimeLaunch(true);
        Activty_Login again = start(Activty_Login.class, new Intent().putExtra("data", "{\"key\":\"msg\"}"));
        Intent next = nextStarted(again);
        assertEquals(Activity_dashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"key\":\"msg\"}", next.getStringExtra("data"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void j02_mobileNumberRoutesAKnownUserToPasswordAndANewOneToOtp() throws Exception {
        // register completes the OTP and user_reg calls directly, so only the number lookup goes
        // through the UI.
        register(M, "secret1");
        Intent known = enterMobile(start(Activty_Login.class, null), M);
        assertEquals(Activity_password.class.getName(), known.getComponent().getClassName());
        assertEquals(M, known.getStringExtra("mobile"));

        // An unknown number goes to OTP with reg true, which j03 shows leads on to registration.
        Intent fresh = enterMobile(start(Activty_Login.class, null), "8123456789");
        assertEquals(Activity_Otp.class.getName(), fresh.getComponent().getClassName());
        assertEquals("8123456789", fresh.getStringExtra("mobile"));
        assertTrue(fresh.getBooleanExtra("reg", false));
    }

    @Test
    public void j03_newNumberIsVerifiedByOtpWithResendAfterTheCountdown() {
        String mobile = "8123456789";
        Activity_Otp otp = start(Activity_Otp.class, new Intent().putExtra("mobile", mobile).putExtra("reg", true));
        // Waits for both the visible countdown and the server's record of the send before the code
        // is read.
        await(() -> otp.findViewById(R.id.timers).getVisibility() == View.VISIBLE);
        await(() -> server.lastOtp(mobile) != null);
        assertTrue(text(otp, R.id.timers).startsWith("Recent code in: "));
        assertEquals(View.GONE, otp.findViewById(R.id.resendOtp).getVisibility());

        // Idling the main looper for 61 seconds of simulated time runs the countdown out, hiding
        // the timer and leaving resend clickable.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, otp.findViewById(R.id.timers).getVisibility());
        otp.findViewById(R.id.resendOtp).performClick();
        await(() -> otp.findViewById(R.id.timers).getVisibility() == View.VISIBLE);

        // lastOtp now returns the code from the resend.
        enterCode(otp, server.lastOtp(mobile));
        Intent next = nextStarted(otp);
        assertEquals(Activity_registration.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
        assertEquals("OTP verified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j04_registerWithStateFromThePickerReturnsToLogin() throws Exception {
        String mobile = "7012345678";
        // The OTP is verified by direct calls, so the test starts on the registration form with
        // only the mobile extra.
        call("SendOtp/index.php", "mobile", mobile);
        call("regotpverifiy/index.php", "otp", server.lastOtp(mobile), "mobile", mobile);
        Activity_registration reg = start(Activity_registration.class, new Intent().putExtra("mobile", mobile));
        assertEquals(mobile, text(reg, R.id.et_rg_mobile));
        type(reg, R.id.et_rg_name, "Ravi");
        type(reg, R.id.et_rg_email, "ravi@example.com");
        type(reg, R.id.et_rg_password, "secret1");
        type(reg, R.id.et_rg_confpassword, "secret1");
        type(reg, R.id.et_rg_city, "Mysuru");
        reg.findViewById(R.id.et_rg_state).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(picker).contains("Select State"));
        // The picker lists 36 states and index 10 is Karnataka; performItemClick picks it as a tap
        // on that row would.
        assertEquals(36, picker.getListView().getAdapter().getCount());
        assertEquals("Karnataka", picker.getListView().getAdapter().getItem(10));
        picker.getListView().performItemClick(null, 10, 10);
        assertEquals("Karnataka", text(reg, R.id.et_rg_state));
        ((CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        reg.findViewById(R.id.submit_registration).performClick();

        Intent next = nextStarted(reg);
        assertEquals(Activty_Login.class.getName(), next.getComponent().getClassName());
        assertTrue(reg.isFinishing());
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // The stored state is checked on the server: logging in with the MD5 of the password gives
        // an auth_token that profile accepts.
        JSONObject login = call("user_login/index.php", "mobile", mobile, "password", md5("secret1"));
        assertEquals("Karnataka", call("profile/index.php", "auth_token", login.getString("auth_token"))
                .getString("state"));
    }

    @Test
    public void j05_passwordLoginTakesOverTheSessionOfAnotherDevice() throws Exception {
        register(M, "secret1");
        // Another device logs in first with mobile_check other-phone, so this login meets an
        // existing session.
        JSONObject other = call("user_login/index.php", "mobile", M, "password", md5("secret1"),
                "mobile_check", "other-phone");
        Activity_password pw = start(Activity_password.class, new Intent().putExtra("mobile", M));
        EditText field = pw.findViewById(R.id.et_lg_password);
        field.setText("secret1");
        // show_one toggles the field between plain text, with no transformation, and masked.
        pw.findViewById(R.id.show_one).performClick();
        assertNull(field.getTransformationMethod());
        pw.findViewById(R.id.show_one).performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        pw.findViewById(R.id.submit_submitotp).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog issue = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(issue).contains("Login Issues"));
        assertTrue(dialogText(issue).contains("You are logged in on another device"));
        // Accepting the Login Issues dialog takes the session over.
        issue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextStarted(pw);
        assertEquals(Activity_coursefilter.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha", Shared.getUserName());
        assertEquals(M, Shared.getUserMobile());
        assertEquals("asha@example.com", Shared.getUserEmail());
        // Shared.getUserid() is passed as auth_token, the same value check_status sends;
        // afterwards only this device's session remains active.
        assertTrue(sessionActive(new CommonHelper(pw).appSIngnature(), Shared.getUserid()));
        assertFalse(sessionActive("other-phone", other.getString("auth_token")));
    }

    @Test
    public void j06_chosenCategoryIsStoredAndTheDashboardOpensOnIt() throws Exception {
        // signIn leaves the flag set, so it is cleared first to show that choosing a category sets
        // it again.
        signIn(M, "secret1");
        Shared.setFirstTimeLaunch(false);
        Activity_coursefilter filter = start(Activity_coursefilter.class, null);
        // ll_two is the option stored as id 3 under the name Academic's Exam.
        filter.findViewById(R.id.ll_two).performClick();
        Intent next = nextStarted(filter);
        assertEquals("Academic's Exam", Shared.getSelectcoursname());
        assertEquals("3", Shared.getSelectcoursefilter());
        assertTrue(Shared.isFirstTimeLaunch());
        assertTrue(filter.isFinishing());
        Activity_dashboard home = start(Activity_dashboard.class, next);
        await(() -> shows(home, "Academic's Exam"));
    }

    @Test
    public void j07_forgottenPasswordIsResetByOtpAndTheNewOneLogsIn() throws Exception {
        register(M, "secret1");
        Activity_password pw = start(Activity_password.class, new Intent().putExtra("mobile", M));
        pw.findViewById(R.id.txt_forgotpass).performClick();
        Activity_ForgotPassword forgot = start(Activity_ForgotPassword.class, nextStarted(pw));
        type(forgot, R.id.et_forgotmobile, M);
        forgot.findViewById(R.id.btn_forgot).performClick();
        Intent toOtp = nextStarted(forgot);
        String code = server.lastOtp(M);  // the reset's SMS; the OTP screen's send and resend repeat it
        assertEquals(M, toOtp.getStringExtra("mobile"));
        assertFalse(toOtp.getBooleanExtra("reg", false));

        Activity_Otp otp = start(Activity_Otp.class, toOtp);
        await(() -> otp.findViewById(R.id.timers).getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.findViewById(R.id.resendOtp).performClick();
        await(() -> otp.findViewById(R.id.timers).getVisibility() == View.VISIBLE);
        // The resend toast names the number the code went to.
        assertEquals("OTP sent again to " + M, ShadowToast.getTextOfLatestToast());
        enterCode(otp, code);

        Activity_NewPassword fresh = start(Activity_NewPassword.class, nextStarted(otp));
        type(fresh, R.id.rt_new_pass, "fresh22");
        type(fresh, R.id.new_pass_conform, "fresh22");
        fresh.findViewById(R.id.new_pass_update).performClick();
        // Saving the new password lands on login, and the whole mobile-then-password path runs
        // again with fresh22.
        Activty_Login login = start(Activty_Login.class, nextStarted(fresh));
        Activity_password again = start(Activity_password.class, enterMobile(login, M));
        type(again, R.id.et_lg_password, "fresh22");
        again.findViewById(R.id.submit_submitotp).performClick();
        assertEquals(Activity_coursefilter.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals(M, Shared.getUserMobile());
    }

    @Test
    public void j08_logoutFromTheDrawerEndsTheSession() throws Exception {
        // The token from signIn is kept to check the server's session after logout.
        String token = signIn(M, "secret1");
        Activity_dashboard home = start(Activity_dashboard.class, null);
        settle();
        home.findViewById(R.id.txt_menu).performClick();
        home.findViewById(R.id.txt_nav_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(confirm).contains("Would you like to logout?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextStarted(home);
        assertEquals(Activty_Login.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(Shared.isFirstTimeLaunch());
        // Logout must end this device's session on the server, not only locally.
        assertFalse(sessionActive(new CommonHelper(home).appSIngnature(), token));
    }

    @Test
    public void j09_profileShowsTheAccountAndUploadsAPickedPhoto() throws Exception {
        signIn(M, "secret1");
        // These values come from register's fixed profile, Kerala and Kochi.
        Activity_dashboard home = openProfile();
        assertEquals("asha@example.com", text(home, R.id.txt_pemail));
        assertEquals(M, text(home, R.id.txt_pmobile));
        assertEquals("Kerala", text(home, R.id.txt_pstate));
        assertEquals("Kochi", text(home, R.id.txt_pcity));

        home.findViewById(R.id.txt_changephoto).performClick();
        Intent pick = nextStarted(home);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked content is served from a registered content URI backed by a cache file with
        // known bytes.
        byte[] photo = "picked photo bytes".getBytes(StandardCharsets.UTF_8);
        File file = new File(home.getCacheDir(), "picked.jpg");
        Files.write(file.toPath(), photo);
        Uri uri = Uri.parse("content://com.bravirex.photos/picked.jpg");
        shadowOf(home.getContentResolver()).registerInputStream(uri, Files.newInputStream(file.toPath()));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // The upload answer's image URL is stored as the profile picture, and fetching it back
        // must return exactly the bytes that were picked.
        await(() -> Shared.getUserProfile().contains("/uploads/"));
        assertEquals("Photo updated", ShadowToast.getTextOfLatestToast());
        try (InputStream in = new URL(Shared.getUserProfile()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // The drawer header image view carries its Glide target under this tag.
        Object drawer = home.findViewById(R.id.iv_userprofile)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The drawer header's Glide request (full size beside the thumbnail) is for the new photo.
        Object full = ReflectionHelpers.getField(drawer, "full");
        assertTrue(String.valueOf(full).contains("model=" + Shared.getUserProfile()));
    }

    @Test
    public void j10_updatedEmailStateAndCityShowAfterTheProfileReloads() throws Exception {
        signIn(M, "secret1");
        Activity_dashboard home = openProfile();
        home.findViewById(R.id.btn_editprofile).performClick();
        Intent edit = nextStarted(home);
        // Robolectric only records started Intents, so a copy of the recorded one starts the edit
        // screen.
        Activity_profileUpdate update = start(Activity_profileUpdate.class, new Intent(edit));
        assertEquals("asha@example.com", text(update, R.id.edit_emailidupdate));
        assertEquals("Kochi", text(update, R.id.edit_cityupdate));
        type(update, R.id.edit_emailidupdate, "asha.k@example.com");
        update.findViewById(R.id.edit_state_txtupdate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 10, 10);
        type(update, R.id.edit_cityupdate, "Mysuru");
        update.findViewById(R.id.update_profile).performClick();

        // On success the edit screen finishes with cond true in its result.
        await(update::isFinishing);
        ShadowActivity result = shadowOf(update);
        assertTrue(result.getResultIntent().getBooleanExtra("cond", false));
        // Handing that result back to the dashboard triggers the profile reload whose new values
        // are awaited below.
        shadowOf(home).receiveResult(edit, result.getResultCode(), result.getResultIntent());
        await(() -> text(home, R.id.txt_pcity).equals("Mysuru"));
        assertEquals("asha.k@example.com", text(home, R.id.txt_pemail));
        assertEquals("Karnataka", text(home, R.id.txt_pstate));
    }

    @Test
    public void j11_changedPasswordReplacesTheOldOne() throws Exception {
        signIn(M, "secret1");
        Activity_dashboard home = openProfile();
        home.findViewById(R.id.btn_changepassword).performClick();
        Activity_Changepassword change = start(Activity_Changepassword.class, nextStarted(home));
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_old_newpassword, "better22");
        type(change, R.id.et_old_newpasswordc, "better22");
        change.findViewById(R.id.btn_newpass).performClick();

        // A password change ends the session: login opens and the flag is cleared.
        assertEquals(Activty_Login.class.getName(), nextStarted(change).getComponent().getClassName());
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertFalse(Shared.isFirstTimeLaunch());
        // Both logins use this device's id, so the only difference is the password: the old one is
        // refused with "Wrong password" and the new one succeeds.
        String device = new CommonHelper(change).appSIngnature();
        assertEquals("Wrong password", call("user_login/index.php", "mobile", M, "password", md5("secret1"),
                "mobile_check", device).getString("message"));
        assertTrue(call("user_login/index.php", "mobile", M, "password", md5("better22"),
                "mobile_check", device).getBoolean("status"));
    }

    private void register(String mobile, String password) throws Exception {
        call("SendOtp/index.php", "mobile", mobile);
        call("regotpverifiy/index.php", "otp", server.lastOtp(mobile), "mobile", mobile);
        call("user_reg/index.php", "name", "Asha", "email", "asha@example.com", "mobile", mobile,
                "password", md5(password), "state", "Kerala", "city", "Kochi");
    }

    /**
     * True when status_check still accepts this device id with this token.
     */
    private boolean sessionActive(String device, String token) throws Exception {
        return call("status_check/index.php", "mob_id", device, "auth_token", token).getBoolean("status");
    }

    /**
     * Opens the profile from the drawer and waits until the name from register shows, so callers
     * see loaded data.
     */
    private Activity_dashboard openProfile() {
        Activity_dashboard home = start(Activity_dashboard.class, null);
        settle();
        home.findViewById(R.id.txt_menu).performClick();
        home.findViewById(R.id.txt_nav_profile).performClick();
        await(() -> home.findViewById(R.id.txt_pname) != null && text(home, R.id.txt_pname).equals("Asha"));
        return home;
    }

    /**
     * Returns the Intent the login screen started, without starting the activity.
     */
    private static Intent enterMobile(Activty_Login login, String mobile) {
        type(login, R.id.et_mobile, mobile);
        login.findViewById(R.id.btn_login).performClick();
        return nextStarted(login);
    }

    /**
     * One digit per box; the code must have at least six characters or substring throws.
     */
    private static void enterCode(Activity_Otp otp, String code) {
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int i = 0; i < 6; i++) type(otp, boxes[i], code.substring(i, i + 1));
        otp.findViewById(R.id.buttBT).performClick();
    }

    private static String md5(String plain) {
        // MD5 never touches the activity, so a helper with a null one can still hash.
        return new CommonHelper(null).MD5(plain);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins every text in the dialog's window, so title and message can be searched together.
     */
    private static String dialogText(AlertDialog dialog) {
        return String.join("\n", texts(dialog.getWindow().getDecorView()));
    }
}
