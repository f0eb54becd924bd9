/*
 * Second login step: takes the mobile number from the "mobile" extra, asks for a password and
 * signs in. The submit button checks that a password was typed and that the network is up. login
 * then sends the mobile, the MD5 of the password, the stored token, the app signature and the
 * device name. A successful reply stores the session and profile in Shared and opens
 * Activity_coursefilter. A reply whose status code is 401 offers a retry through login_again,
 * which calls a second endpoint with the same data. The eye icon toggles between masked and plain
 * password text.
 */
package com.bravirex.competitive.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityMobileBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_password extends AppCompatActivity {

    private ActivityMobileBinding binding;

    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    /**
     * Mobile number passed in by the previous screen; sent unchanged with both login calls.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile);
        apiInterface = AppUtils.getdata();
        commonHelper = new CommonHelper(this);
        new Shared(this);
        mobile = getIntent().getStringExtra("mobile");



        binding.submitSubmitotp.setOnClickListener(v -> {
            // Validation runs before the network check, so an empty field shows its error even
            // when offline.
            if (!validate()) return;
            if (commonHelper.isNetworkConnected()) {
                login();
            } else commonHelper.showSnack(findViewById(android.R.id.content));
        });

        binding.showOne.setOnClickListener(v -> {
            // isShowPassword_one holds the current mode. It starts false, so the first tap reveals
            // the text and the next one masks it again.
            if (isShowPassword_one) {
                binding.etLgPassword.setTransformationMethod(new PasswordTransformationMethod());
                binding.showOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_passhide));
                // Keeps the cursor at the end of the text after the display switch.
                binding.etLgPassword.setSelection(Objects.requireNonNull(binding.etLgPassword.getText()).length());
                isShowPassword_one = false;
            } else {
                // A null transformation method shows the characters as typed.
                binding.etLgPassword.setTransformationMethod(null);
                binding.showOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_passshow));
                binding.etLgPassword.setSelection(Objects.requireNonNull(binding.etLgPassword.getText()).length());
                isShowPassword_one = true;
            }
        });


        binding.txtForgotpass.setOnClickListener(v -> {
            Intent intent = new Intent(this, Activity_ForgotPassword.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

    }

    private boolean isShowPassword_one = false;

    private boolean validate() {
        boolean valid = true;
        String password = Objects.requireNonNull(binding.etLgPassword.getText()).toString();
        // Only emptiness is checked; any non-empty text, spaces included, passes.
        if (password.length() == 0) {
            binding.etLgPassword.setError("Enter password");
            valid = false;
        } else {
            binding.etLgPassword.setError(null);
        }
        return valid;
    }

    private void onLoginSuccess() {
        // Opens the course filter screen with clear-top and clear-task flags. finish removes this
        // screen, so back from the next one does not return here.
        Intent intent = new Intent(this, Activity_coursefilter.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void login() {
        // The progress indicator stays up until onResponse or onFailure dismisses it.
        commonHelper.show();

        String passoword = Objects.requireNonNull(binding.etLgPassword.getText()).toString();
        // The password is sent only as its MD5 digest, the same form login_again sends.
        apiInterface.Login(mobile, commonHelper.MD5(passoword), Shared.getToken(),
                commonHelper.appSIngnature(), commonHelper.getDeviceName())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        commonHelper.dismiss();
                        try {
                            // Reads the body on HTTP success and the error body otherwise, so the
                            // server's JSON status and message are handled whatever the HTTP code.
                            String responce = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                            // JsonStatus decides success; on failure the numeric status code
                            // inside the JSON chooses the handling.
                            if (commonHelper.JsonStatus(responce)) {
                                commonHelper.ShowMesseage(commonHelper.JsonMessage(responce));
                                JSONObject jsonObject = new JSONObject(responce);
                                // The auth token from the reply is stored as the user id.
                                // Activity_payment sends Shared.getUserid() when it records a
                                // payment, so it sends this token.
                                Shared.setUserid(commonHelper.Jsonauth_token(responce));
                                Shared.setUserProfile(commonHelper.JsonImage(responce));

                                // getString throws if name, email or mobile is missing. The catch
                                // then stops before onLoginSuccess, leaving the token and image
                                // already saved.
                                Shared.setUserName(jsonObject.getString("name"));
                                Shared.setUserEmail(jsonObject.getString("email"));
                                Shared.setUserMobile(jsonObject.getString("mobile"));
                                onLoginSuccess();
                            } else {
                                // 401 asks whether to log in again: yes calls login_again and no
                                // just closes the dialog. 403 shows the message through
                                // ShowMesseage and 404 shows it in a dialog. Any other code shows
                                // nothing.
                                if (commonHelper.Jsostatus_code(responce) == 401) {
                                    new AlertDialog.Builder(Activity_password.this)
                                            .setTitle("Login Issues")
                                            .setMessage(commonHelper.JsonMessage(responce))
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    login_again();
                                                }
                                            })
                                            .setNegativeButton(android.R.string.no, null).show();
                                } else if (commonHelper.Jsostatus_code(responce) == 403) {
                                    commonHelper.ShowMesseage(commonHelper.JsonMessage(responce));
                                } else if (commonHelper.Jsostatus_code(responce) == 404) {
                                    new AlertDialog.Builder(Activity_password.this)
                                            .setTitle("Login Issues")
                                            .setMessage(commonHelper.JsonMessage(responce))
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure only hides the progress; no message is shown and the
                        // user can submit again.
                        commonHelper.dismiss();
                    }
                });
    }

    /**
     * Same request as login but sent to Login_new, and reached only from the 401 dialog. It reads
     * the field again, so it sends whatever password is there when yes is tapped.
     */
    private void login_again() {
        commonHelper.show();
        String passoword = Objects.requireNonNull(binding.etLgPassword.getText()).toString();
        apiInterface.Login_new(mobile, commonHelper.MD5(passoword), Shared.getToken(),
                commonHelper.appSIngnature(), commonHelper.getDeviceName())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        commonHelper.dismiss();
                        try {
                            String responce = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                            // On a false status nothing is shown, and the user stays on this
                            // screen with the dialog gone.
                            if (commonHelper.JsonStatus(responce)) {
                                JSONObject jsonObject = new JSONObject(responce);
                                Shared.setUserid(commonHelper.Jsonauth_token(responce));
                                Shared.setUserProfile(commonHelper.JsonImage(responce));

                                Shared.setUserName(jsonObject.getString("name"));
                                Shared.setUserEmail(jsonObject.getString("email"));
                                Shared.setUserMobile(jsonObject.getString("mobile"));

                                commonHelper.ShowMesseage(commonHelper.JsonMessage(responce));

                                onLoginSuccess();
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        commonHelper.dismiss();
                    }
                });
    }


}
