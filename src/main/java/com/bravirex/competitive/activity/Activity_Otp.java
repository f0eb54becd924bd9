/*
 * Lets the user enter and verify a six-part one-time code sent to the mobile number passed in the
 * "mobile" extra. On creation it requests a code if the network is up, and text watchers move
 * focus between the six fields as they fill or empty. The submit button validates and joins the
 * fields, then the "reg" extra picks the check. Registration verifies against the mobile number
 * and opens the registration screen. Any other flow verifies against the stored user id and opens
 * the new-password screen. Each successful send or resend starts a one-minute countdown that hides
 * the resend link until it ends.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityOtpBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Otp extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the most recently started countdown so that stopCountDownTimer and onDestroy can
     * cancel it; it stays null until a send or resend succeeds.
     */
    private CountDownTimer countDownTimer;

    public ActivityOtpBinding binding;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    /**
     * The six code fields, wired in inti; onClick joins their text in order from key_1 to key_6 to
     * form the submitted code.
     */
    public EditText key_1, key_2, key_3, key_4, key_5, key_6;
    /**
     * Taken from the "mobile" extra, then used for SendOtp and regotpverifiy and passed on to the
     * registration screen.
     */
    private String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity__otp);
        commonHelper = new CommonHelper(this);
        // Shared is constructed with this context before its static getUserid is read in the
        // verification and resend calls.
        new Shared(this);
        apiInterface = AppUtils.getdata();

        mobile = getIntent().getStringExtra("mobile");
        // Each word character that has at least four more after it becomes X, so "9876543210"
        // becomes "XXXXXX3210". A missing "mobile" extra makes mobile null and this call throws.
        String maskedMobile = mobile.replaceAll("\\w(?=\\w{4})", "X");
        Log.e("@@@@@@@@", "@@@@@@@@" + mobile + "+++++++++++++" + maskedMobile);
        // Watchers are attached before any input, so focus movement works from the first
        // keystroke.
        inti();

        binding.buttBT.setOnClickListener(this);
        binding.resendOtp.setOnClickListener(this);
        binding.buttBT.setOnClickListener(this);

        // The first code is requested only when connected; otherwise a snackbar is shown and
        // nothing is sent until resend is tapped.
        if (commonHelper.isNetworkConnected()) {
            sendOtp();
        } else {
            commonHelper.showSnack(findViewById(android.R.id.content));
        }

    }

    /**
     * Shows the progress dialog and requests a code for mobile through SendOtp in every flow. On a
     * true status it shows the server message and starts the countdown; otherwise it only shows
     * the message.
     */
    private void sendOtp() {
        commonHelper.show();
        apiInterface.SendOtp(mobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Uses the error body for non-2xx replies, so the server's JSON status and
                    // message are still read and shown on failure responses.
                    ResponseBody responseBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    byte[] bytes = responseBody.bytes();
                    // Decodes with the platform default charset before the JSON status and message
                    // are read.
                    String s = new String(bytes);
                    if (commonHelper.JsonStatus(s)) {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                        startCountDownTimer();
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                    }

                } catch (IOException e) {
                    // A read failure is only logged; the dialog is already dismissed and no
                    // message appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only closes the dialog; no message is shown and the
                // countdown does not start.
                commonHelper.dismiss();
            }
        });
    }

    /**
     * Binds the six fields and gives each a watcher. Text entered moves focus forward, and
     * emptying a field moves it back, enabling the target field before focusing it.
     */
    private void inti() {
        key_1 = binding.editText1;
        key_2 = binding.editText2;
        key_3 = binding.editText3;
        key_4 = binding.editText4;
        key_5 = binding.editText5;
        key_6 = binding.editText6;
        key_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing in the first field moves to the second; there is no backward step because
                // no field comes before it.
                if (key_1.getText().toString().length() > 0) {
                    key_2.setEnabled(true);
                    key_2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        key_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on any change: non-empty text moves focus to key_3, while deleting the text
                // returns focus to key_1. The next three watchers follow the same pattern one
                // field along.
                if (key_2.getText().toString().length() > 0) {
                    key_3.setEnabled(true);
                    key_3.requestFocus();
                } else {
                    key_1.setEnabled(true);
                    key_1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        key_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (key_3.getText().toString().length() > 0) {
                    key_4.setEnabled(true);
                    key_4.requestFocus();
                } else {
                    key_2.setEnabled(true);
                    key_2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        key_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (key_4.getText().toString().length() > 0) {
                    key_5.setEnabled(true);
                    key_5.requestFocus();
                } else {
                    key_3.setEnabled(true);
                    key_3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        key_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (key_5.getText().toString().length() > 0) {
                    key_6.setEnabled(true);
                    key_6.requestFocus();
                } else {
                    key_4.setEnabled(true);
                    key_4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        key_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The last field has no forward step; it only sends focus back to key_5 once it is
                // emptied.
                if (key_6.getText().toString().length() <= 0) {
                    key_5.setEnabled(true);
                    key_5.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Resend needs no validation, while submit first requires all six fields filled and then a
        // network connection.
        switch (view.getId()) {
            case R.id.resendOtp:
                resendVerificationCode();
                break;
            case R.id.buttBT:
                // keyvalidation has already set an error on the first empty field, so nothing is
                // sent.
                if (!keyvalidation()) {
                    return;
                }
                if (commonHelper.isNetworkConnected()) {
                    // With fields holding 1, 2, 3, 4, 5, 6 the submitted code is "123456".
                    String otp = key_1.getText().toString() + key_2.getText().toString() +
                            key_3.getText().toString() + key_4.getText().toString() +
                            key_5.getText().toString() + key_6.getText().toString();

                    verifiyotp(otp);
                } else {
                    commonHelper.showSnack(findViewById(android.R.id.content));
                }
                break;
        }
    }

    private void verifiyotp(String otp) {
        commonHelper.show();
        // The "reg" extra defaults to false, so without it the user-id flow is used.
        boolean reg = getIntent().getBooleanExtra("reg", false);
        if (reg) {
            // Registration flow sends the code together with the mobile number. On success it
            // opens the registration screen, carrying the same number in its "mobile" extra.
            apiInterface.regotpverifiy(otp, mobile).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    commonHelper.dismiss();
                    try {
                        ResponseBody responseBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                        byte[] bytes = responseBody.bytes();
                        String s = new String(bytes);
                        if (commonHelper.JsonStatus(s)) {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                            Intent intent = new Intent(Activity_Otp.this, Activity_registration.class);
                            // The flags ask for existing activities to be cleared, and finish()
                            // also removes this screen, so back does not return to code entry.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("mobile", Activity_Otp.this.mobile);
                            startActivity(intent);
                            finish();
                        } else {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    commonHelper.dismiss();
                }
            });
        } else {
            // Non-registration flow checks the code against the user id from Shared; on success it
            // opens the new-password screen without passing any extras.
            apiInterface.otpVerfiy(Shared.getUserid(), otp).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    commonHelper.dismiss();
                    try {
                        ResponseBody responseBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                        byte[] bytes = responseBody.bytes();
                        String s = new String(bytes);
                        if (commonHelper.JsonStatus(s)) {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                            Intent intent = new Intent(Activity_Otp.this, Activity_NewPassword.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                        }

                    } catch (IOException e) {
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

    /**
     * Repeats the send for the current flow: SendOtp with mobile for registration, resendOtp with
     * the stored user id otherwise. Only a true status restarts the countdown.
     */
    private void resendVerificationCode() {
        commonHelper.show();
        boolean reg = getIntent().getBooleanExtra("reg", false);
        if (reg) {
            apiInterface.SendOtp(mobile).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    commonHelper.dismiss();
                    try {
                        ResponseBody responseBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                        byte[] bytes = responseBody.bytes();
                        String s = new String(bytes);
                        if (commonHelper.JsonStatus(s)) {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                            startCountDownTimer();
                        } else {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    commonHelper.dismiss();
                }
            });
        } else {
            // This branch identifies the user by the stored id rather than by mobile.
            apiInterface.resendOtp(Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    commonHelper.dismiss();
                    try {
                        ResponseBody responseBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                        byte[] bytes = responseBody.bytes();
                        String s = new String(bytes);
                        if (commonHelper.JsonStatus(s)) {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                            startCountDownTimer();
                        } else {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(s));
                        }
                    } catch (IOException e) {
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

    // Checks that all six OTP fields are filled
    private boolean keyvalidation() {
        // Checks run in field order and return at the first empty field, so only that one field
        // shows an error at a time.
        if (key_1.getText().toString().equals("")) {
            key_1.setError("Please Enter First Key");
            return false;
        }
        if (key_2.getText().toString().equals("")) {
            key_2.setError("Please Enter Second Key");
            return false;
        }
        if (key_3.getText().toString().equals("")) {
            key_3.setError("Please Enter Third Key");
            return false;
        }
        if (key_4.getText().toString().equals("")) {
            key_4.setError("Please Enter Fourth Key");
            return false;
        }
        if (key_5.getText().toString().equals("")) {
            key_5.setError("Please Enter Fifth Key");
            return false;
        }
        if (key_6.getText().toString().equals("")) {
            key_6.setError("Please Enter Sixth Key");
            return false;
        }
        return true;
    }

    // Start count down timer for OTP request limit
    private void startCountDownTimer() {
        binding.timers.setVisibility(View.VISIBLE);
        binding.resendOtp.setVisibility(View.GONE);
        // Runs for 60000 ms with a tick about every 1000 ms; the timer label stays visible and the
        // resend link hidden until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick writes the remaining time as mm:ss, counting down toward 00:00.
                binding.timers.setText("Recent code in: " + hmsTimeFormatter(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Reaching zero restores the resend link and hides the label through the same path
                // used for manual stopping.
                stopCountDownTimer();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep updating this finished screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // Stop count down timer
    public void stopCountDownTimer() {
        // The null check lets this run even before any countdown has been created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.timers.setVisibility(View.GONE);
        binding.resendOtp.setVisibility(View.VISIBLE);
    }

    // Formats the remaining time as mm:ss
    public String hmsTimeFormatter(long milliSeconds) {
        // Hours are subtracted from the minutes and minutes from the seconds, so each part wraps:
        // 59000 ms gives "00:59", 60000 ms gives "01:00".
        String hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
        return hms;
    }

}
