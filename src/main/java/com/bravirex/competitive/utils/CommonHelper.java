package com.bravirex.competitive.utils;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.activity.Activty_Login;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Per-screen helper: progress dialog, messages, network state, readers for the server's status
 * keys (status, message, auth_token, image, status_code) and the session check. No method throws a
 * checked exception.
 */
public class CommonHelper {
    private static final String TAG = "CommonHelper";

    private final Activity activity;
    private Dialog progressDialog;

    public CommonHelper(Activity activity) {
        this.activity = activity;
    }

    /** Shows the blocking progress dialog; a second call while it shows does nothing. */
    public void show() {
        if (!isAlive() || (progressDialog != null && progressDialog.isShowing())) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = buildProgressDialog();
        }
        progressDialog.show();
    }

    /** Hides the progress dialog if it shows; safe after the activity has gone. */
    public void dismiss() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already removed with the activity.
            Log.w(TAG, "dismiss: " + e.getMessage());
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "No internet" snackbar on v, or on the activity's content when v is null. */
    public void showSnack(View v) {
        View anchor = v != null ? v : activity.findViewById(android.R.id.content);
        if (anchor == null) {
            ShowMesseage("No internet connection");
            return;
        }
        try {
            Snackbar.make(anchor, "No internet connection", Snackbar.LENGTH_LONG).show();
        } catch (RuntimeException e) {
            // No parent to hold a snackbar (view not in a window) or no Material-compatible theme.
            Log.w(TAG, "showSnack: " + e);
            ShowMesseage("No internet connection");
        }
    }

    public void ShowMesseage(String msg) {
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** "status" of a JSON object; false when it is missing or the text is not an object. */
    public boolean JsonStatus(String jsonObject) {
        JSONObject object = parse(jsonObject);
        return object != null && object.optBoolean("status", false);
    }

    public String JsonMessage(String jsonObject) {
        return readString(jsonObject, "message");
    }

    public String Jsonauth_token(String json) {
        return readString(json, "auth_token");
    }

    public String JsonImage(String json) {
        return readString(json, "image");
    }

    /** "status_code" as an int, 0 when absent. */
    public int Jsostatus_code(String json) {
        JSONObject object = parse(json);
        return object == null ? 0 : object.optInt("status_code", 0);
    }

    /** Lowercase 32-digit hex MD5 of the UTF-8 bytes, as the server stores passwords. */
    public String MD5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    /**
     * Device identity sent as mobile_check at login and as mob_id to status_check, so the server can
     * keep one device per session.
     */
    public String appSIngnature() {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null && !androidId.isEmpty() ? androidId : "unknown-device";
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public void alertBox(String msg) {
        if (!isAlive()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Asks status_check whether this device still holds the session. A false status logs out as
     * Activity_dashboard.logoutServer does and shows the server's message. Runs without the progress
     * dialog; network failures and answers arriving after the activity has gone are ignored.
     */
    public void check_status() {
        if (Shared.context == null) {
            new Shared(activity.getApplicationContext());
        }
        AppUtils.getdata().status_check(appSIngnature(), Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (!isAlive() || body == null) {
                    return;
                }
                try {
                    String string = new String(body.bytes());
                    if (parse(string) != null && !JsonStatus(string)) {
                        logout(JsonMessage(string));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The session is checked again after the next load.
                Log.w(TAG, "status_check failed: " + t.getMessage());
            }
        });
    }

    private void logout(String message) {
        dismiss();
        Shared.setFirstTimeLaunch(false);
        activity.finishAffinity();
        Intent intent = new Intent(activity, Activty_Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (!message.isEmpty()) {
            ShowMesseage(message);
        }
    }

    private boolean isAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private Dialog buildProgressDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("Please wait...");
        text.setTextColor(Color.BLACK);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String readString(String json, String key) {
        JSONObject object = parse(json);
        return object == null ? "" : object.optString(key, "");
    }

    /**
     * Runs the animator only while the view is in a window: cancelled when the view leaves it (as
     * when its screen closes), so the animator lets the view go, and started again when it comes back.
     */
    public static void runWhileAttached(View view, Animator animator) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
    }
}
