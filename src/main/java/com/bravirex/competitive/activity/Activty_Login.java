package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityActitivtyLoginBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. A user who has logged in and chosen a category goes straight to the dashboard; anyone
 * else enters a mobile number, which usercheck routes to the password screen (known number) or to
 * OTP verification before registering (new number).
 */
public class Activty_Login extends AppCompatActivity {

    private ActivityActitivtyLoginBinding binding;
    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later screen reads the static Shared getters, so it is set up before anything else.
        shared = new Shared(this);
        if (Shared.isFirstTimeLaunch()) {
            Intent intent = new Intent(this, Activity_dashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A notification tap hands its payload on to the dashboard.
            String data = getIntent().getStringExtra("data");
            if (data != null) {
                intent.putExtra("data", data);
            }
            startActivity(intent);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_actitivty__login);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();

        binding.btnLogin.setOnClickListener(v -> {
            if (!validate()) return;
            if (commonHelper.isNetworkConnected()) {
                checkUser();
            } else commonHelper.showSnack(findViewById(android.R.id.content));
        });
    }

    private void checkUser() {
        commonHelper.show();
        String mobile = Objects.requireNonNull(binding.etMobile.getText()).toString();
        apiInterface.usercheck(mobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                if (!response.isSuccessful()) {
                    return;  // an error status says nothing about the number; the user may try again
                }
                try {
                    String responce = new String(Objects.requireNonNull(response.body()).bytes());
                    // status true = a registered number; false = a new one that must be verified.
                    Intent intent;
                    if (commonHelper.JsonStatus(responce)) {
                        intent = new Intent(Activty_Login.this, Activity_password.class);
                    } else {
                        intent = new Intent(Activty_Login.this, Activity_Otp.class);
                        intent.putExtra("reg", true);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                    finish();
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

    /** Same rules and messages as Activity_ForgotPassword. */
    private boolean validate() {
        String mobileStr = Objects.requireNonNull(binding.etMobile.getText()).toString();
        if (mobileStr.length() > 0) {
            char first = mobileStr.charAt(0);
            if (first < '6' || first > '9') {
                binding.etMobile.requestFocus();
                binding.etMobile.setError("Enter a valid mobile number ");
                return false;
            } else if (mobileStr.length() <= 9) {
                binding.etMobile.requestFocus();
                binding.etMobile.setError("Enter a valid 10 digits mobile number");
                return false;
            } else {
                binding.etMobile.setError(null);
            }
        } else {
            binding.etMobile.requestFocus();
            binding.etMobile.setError("Enter mobile number ");
            return false;
        }
        return true;
    }
}
