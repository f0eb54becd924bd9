/*
 * Drives the account screens in Robolectric against the PortalServer that AppTest starts for each
 * test, and asserts that each failed input check or server refusal leaves the user where they
 * were. Each test opens screens with start and fills fields with type. It reads field errors
 * through press and error, which click a button and then read the EditText error at once, before
 * any server reply. Server answers arrive later, so tests wait with await for a given toast or
 * dialog, or call settle before asserting that no next activity was started. Some tests call
 * signIn first so that Shared holds a session, and the last test points AppUtils.Url at a path
 * that answers with an error status.
 */
package com.bravirex.competitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.NetwokSetup.RetrofitClients;
import com.bravirex.competitive.activity.Activity_Changepassword;
import com.bravirex.competitive.activity.Activity_ForgotPassword;
import com.bravirex.competitive.activity.Activity_NewPassword;
import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_Otp;
import com.bravirex.competitive.activity.Activity_password;
import com.bravirex.competitive.activity.Activity_profileUpdate;
import com.bravirex.competitive.activity.Activity_registration;
import com.bravirex.competitive.activity.Activty_Login;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules, checks and failure branches under the account jobs J01-J11. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AppTest {
    /**
     * The mobile number used for OTP, registration and sign-in; signIn registers it on the server,
     * so the login and session tests can find it.
     */
    private static final String M = "9876543210";

    @Test
    public void mobileNumberChecksOnLauncherAndForgotScreen() {
        // Both screens apply the same number rules, so one loop checks them; each row of ids pairs
        // a screen's number field with its submit button, in the same order as screens.
        Activity[] screens = {start(Activty_Login.class, null), start(Activity_ForgotPassword.class, null)};
        int[][] ids = {{R.id.et_mobile, R.id.btn_login}, {R.id.et_forgotmobile, R.id.btn_forgot}};
        for (int s = 0; s < 2; s++) {
            // The three cases are empty input, ten digits starting with 5 (expected to be refused
            // as invalid) and nine digits (refused for length).
            assertEquals("Enter mobile number ", submit(screens[s], ids[s], ""));
            assertEquals("Enter a valid mobile number ", submit(screens[s], ids[s], "5123456789"));
            assertEquals("Enter a valid 10 digits mobile number", submit(screens[s], ids[s], "912345678"));
            // Settling first lets any queued start run, so the null check below cannot pass only
            // because the start had not happened yet.
            settle();
            assertNull(shadowOf(screens[s]).getNextStartedActivity());
        }
        // A well-formed number nobody registered: the reset screen shows the server's refusal and stays.
        assertNull(submit(screens[1], ids[1], "9123456789"));
        await(() -> "No account with this mobile number or email".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screens[1]).getNextStartedActivity());
    }

    @Test
    public void registrationChecksStopBeforeTheServer() {
        Activity_registration reg = start(Activity_registration.class, new Intent().putExtra("mobile", M));
        int submit = R.id.submit_registration;
        // Each press reports one field, so the form is filled step by step to reach the checks in
        // order: name, email format ("ravi@" fails), city with state already set, then password
        // match.
        assertEquals("Enter Your Name", press(reg, submit, R.id.et_rg_name));
        type(reg, R.id.et_rg_name, "Ravi");
        type(reg, R.id.et_rg_email, "ravi@");
        assertEquals("Enter Your email id", press(reg, submit, R.id.et_rg_email));
        type(reg, R.id.et_rg_email, "ravi@example.com");
        type(reg, R.id.et_rg_state, "Goa");
        assertEquals("Enter City Name", press(reg, submit, R.id.et_rg_city));
        type(reg, R.id.et_rg_city, "Panaji");
        type(reg, R.id.et_rg_password, "secret1");
        type(reg, R.id.et_rg_confpassword, "secret2");
        assertEquals("Enter password  and conform password wrong", press(reg, submit, R.id.et_rg_confpassword));
        type(reg, R.id.et_rg_confpassword, "secret1");
        // With every field valid but the box unticked, the refusal is a dialog, not a field error,
        // so dialogText reads it.
        reg.findViewById(submit).performClick();
        assertTrue(dialogText().contains("Please Select terms and conditions"));
        // Server replies in this test show up as toasts, so no toast after settling means the form
        // sent nothing.
        settle();
        assertNull(ShadowToast.getLatestToast());

        // Ticked but the number was never verified by OTP: the server's message, and the form stays.
        ((CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        reg.findViewById(submit).performClick();
        await(() -> "Verify this mobile number by OTP first".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void otpBoxesAndWrongCodeKeepTheUserOnTheOtpScreen() {
        // The "reg" extra opens the OTP screen for registration; opening it makes the server issue
        // a code, which is awaited through lastOtp.
        Activity_Otp otp = start(Activity_Otp.class, new Intent().putExtra("mobile", M).putExtra("reg", true));
        await(() -> server.lastOtp(M) != null);
        type(otp, R.id.editText1, "1");
        type(otp, R.id.editText2, "2");
        // Only the first two boxes are filled, so the press stops at the third box's error.
        assertEquals("Please Enter Third Key", press(otp, R.id.buttBT, R.id.editText3));
        // Picks a code that is sure to differ from the issued one: if the server issued 000000 the
        // test sends 111111, otherwise 000000.
        String wrong = server.lastOtp(M).equals("000000") ? "111111" : "000000";
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        // Box i gets character i of the six-character code.
        for (int i = 0; i < 6; i++) type(otp, boxes[i], wrong.substring(i, i + 1));
        otp.findViewById(R.id.buttBT).performClick();
        await(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void loginFailuresFollowTheStatusCode() throws Exception {
        // Registers M with secret1, so the wrong password below reaches the server's
        // wrong-password branch and not the unknown-number one.
        signIn(M, "secret1");
        Activity_password pw = start(Activity_password.class, new Intent().putExtra("mobile", M));
        // An empty password is caught on the device, before any request.
        assertEquals("Enter password", press(pw, R.id.submit_submitotp, R.id.et_lg_password));
        // 404: wrong password, a "Login Issues" dialog with the server's message.
        type(pw, R.id.et_lg_password, "wrong12");
        pw.findViewById(R.id.submit_submitotp).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(dialogText().contains("Login Issues"));
        assertTrue(dialogText().contains("Wrong password"));
        assertNull(shadowOf(pw).getNextStartedActivity());
        // 403: no mobile number reached the server; its message is shown as a toast.
        Activity_password none = start(Activity_password.class, null);
        type(none, R.id.et_lg_password, "secret1");
        none.findViewById(R.id.submit_submitotp).performClick();
        await(() -> "Enter your mobile number and password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void resetAndChangePasswordChecks() throws Exception {
        // Started with no extras; only the local checks are exercised, and none of them reach the
        // server.
        Activity_NewPassword fresh = start(Activity_NewPassword.class, null);
        int update = R.id.new_pass_update;
        assertEquals("Please Enter password.", press(fresh, update, R.id.rt_new_pass));
        type(fresh, R.id.rt_new_pass, "fresh22");
        assertEquals("Please Enter confirm password.", press(fresh, update, R.id.new_pass_conform));
        type(fresh, R.id.new_pass_conform, "fresh23");
        assertEquals("New Password and confirm Password do not matched.", press(fresh, update, R.id.new_pass_conform));

        // Changing the password needs a session, which signIn stores in Shared.
        signIn(M, "secret1");
        Activity_Changepassword change = start(Activity_Changepassword.class, null);
        int go = R.id.btn_newpass;
        // One press marks all three empty fields, so the other two errors are read without
        // pressing again.
        assertEquals("Can't Empty", press(change, go, R.id.et_old_password));
        assertEquals("Can't Empty", error(change, R.id.et_old_newpassword));
        assertEquals("Can't Empty", error(change, R.id.et_old_newpasswordc));
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_old_newpassword, "secret1");
        type(change, R.id.et_old_newpasswordc, "secret2");
        // Old equals new and new differs from confirm, so a single press sets both errors.
        assertEquals("old Password and new password can't be same.", press(change, go, R.id.et_old_newpassword));
        assertEquals("New password and confirm password do not matched", error(change, R.id.et_old_newpasswordc));
        // Wrong old password: the server's message; the user stays signed in here.
        type(change, R.id.et_old_password, "wrong12");
        type(change, R.id.et_old_newpassword, "secret2");
        change.findViewById(go).performClick();
        await(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(change).getNextStartedActivity());
        // signIn set this flag as the signed-in mark; it staying true shows the refusal did not
        // log the user out.
        assertTrue(Shared.isFirstTimeLaunch());
    }

    @Test
    public void profileUpdateChecksAndBackReturnNoChange() throws Exception {
        signIn(M, "secret1");
        // The screen fills its fields from this "json" extra.
        String json = "{\"name\":\"Asha\",\"email\":\"asha@example.com\",\"state\":\"Kerala\",\"city\":\"Kochi\"}";
        Activity_profileUpdate update = start(Activity_profileUpdate.class, new Intent().putExtra("json", json));
        type(update, R.id.edit_emailidupdate, "asha.example.com");
        assertEquals("Enter Your email id", press(update, R.id.update_profile, R.id.edit_emailidupdate));
        type(update, R.id.edit_emailidupdate, "asha@example.com");
        // With the email fixed, clearing the city makes it the next failing check.
        type(update, R.id.edit_cityupdate, "");
        assertEquals("Enter City Name", press(update, R.id.update_profile, R.id.edit_cityupdate));
        update.findViewById(R.id.iv_backupdate).performClick();
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The default passed here is true, so this passes only if the screen set "cond" to false
        // explicitly.
        assertFalse(shadowOf(update).getResultIntent().getBooleanExtra("cond", true));
        // The server's profile still has the old city, so neither failed edit was sent.
        assertEquals("Kochi", call("profile/index.php", "auth_token", Shared.getUserid()).getString("city"));
    }

    @Test
    public void sessionCheckLogsOutOnlyASessionTheServerEnded() throws Exception {
        signIn(M, "secret1");
        // With a live session, the screen's session check starts nothing and keeps the signed-in
        // flag.
        Activity_Changepassword live = start(Activity_Changepassword.class, null);
        settle();
        assertNull(shadowOf(live).getNextStartedActivity());
        assertTrue(Shared.isFirstTimeLaunch());

        // The user logs in on another device, which ends this device's session.
        call("user_loginNew/index.php", "mobile", M, "password", new CommonHelper(null).MD5("secret1"),
                "mobile_check", "other-phone");
        Activity_Changepassword ended = start(Activity_Changepassword.class, null);
        // nextStarted waits for the session check's answer, which sends the user to the login
        // screen.
        Intent next = nextStarted(ended);
        assertEquals(Activty_Login.class.getName(), next.getComponent().getClassName());
        assertTrue(ended.isFinishing());
        assertFalse(Shared.isFirstTimeLaunch());
        assertEquals("Your session has ended. Please log in again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorStatusAnswersLeaveEachScreenAsItWas() throws Exception {
        // The shared Retrofit field is cleared together with the URL change, the same pairing
        // startServer uses.
        AppUtils.Url = server.url() + "images/";  // the stand-in answers every call here with HTTP 404
        RetrofitClients.retrofit = null;
        // One intent carries every extra any of the screens reads; each screen gets its own copy.
        Intent extras = new Intent().putExtra("mobile", M).putExtra("reg", true)
                .putExtra("json", "{\"name\":\"Asha\",\"email\":\"asha@example.com\",\"state\":\"Kerala\",\"city\":\"Kochi\"}");
        // Each row holds the activity class and its button id, then pairs of field id and text to
        // type; the profile row types nothing because the "json" extra fills its form.
        Object[][] screens = {{Activty_Login.class, R.id.btn_login, R.id.et_mobile, M},
                {Activity_ForgotPassword.class, R.id.btn_forgot, R.id.et_forgotmobile, M},
                {Activity_password.class, R.id.submit_submitotp, R.id.et_lg_password, "secret1"},
                {Activity_NewPassword.class, R.id.new_pass_update, R.id.rt_new_pass, "fresh22", R.id.new_pass_conform, "fresh22"},
                {Activity_profileUpdate.class, R.id.update_profile},
                {Activity_Otp.class, R.id.buttBT, R.id.editText1, "1", R.id.editText2, "2", R.id.editText3, "3",
                        R.id.editText4, "4", R.id.editText5, "5", R.id.editText6, "6"},
                {Activity_registration.class, R.id.submit_registration, R.id.et_rg_name, "Ravi", R.id.et_rg_email,
                        "ravi@example.com", R.id.et_rg_state, "Goa", R.id.et_rg_city, "Panaji", R.id.et_rg_password,
                        "secret1", R.id.et_rg_confpassword, "secret1"}};
        for (Object[] s : screens) {
            // start calls setClass on the intent it is given, so a copy keeps the shared extras
            // intent untouched.
            Activity screen = start((Class<? extends Activity>) s[0], new Intent(extras));
            // Waits for any dialog the screen shows on opening to close before typing, so no
            // answer lands after the screen is left.
            loaded();
            for (int i = 2; i < s.length; i += 2) type(screen, (int) s[i], (String) s[i + 1]);
            // Registration also needs the terms box ticked to get past its dialog check.
            if (screen instanceof Activity_registration) ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(true);
            screen.findViewById((int) s[1]).performClick();
            loaded();
            settle();
            // The message names the class, so a failure shows which screen moved on.
            assertNull(s[0].toString(), shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        }
        // Sets the signed-in flag directly, so the dashboard opens without a real session.
        Shared.setFirstTimeLaunch(true);
        Activity_dashboard home = start(Activity_dashboard.class, null);
        loaded();
        // Opens the menu, taps logout and confirms in the dialog that follows.
        home.findViewById(R.id.txt_menu).performClick();
        home.findViewById(R.id.txt_nav_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loaded();
        settle();
        assertFalse(home.isFinishing());
        // A logout answered with an error status leaves the dashboard open and the flag set.
        assertTrue(Shared.isFirstTimeLaunch());
    }

    /** Types the text into the screen's number field, presses its button and returns the field's error. */
    private static String submit(Activity screen, int[] ids, String mobile) {
        type(screen, ids[0], mobile);
        // Returns null when the field shows no error, as happens when the number passes the local
        // checks.
        return press(screen, ids[1], ids[0]);
    }

    private static String press(Activity screen, int button, int field) {
        screen.findViewById(button).performClick();
        return error(screen, field);
    }

    private static String error(Activity screen, int field) {
        CharSequence error = ((EditText) screen.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    private static String dialogText() {
        // Joins every visible text in the latest dialog's window, so a single search covers both
        // the title and the message.
        return String.join("\n", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
