/*
 * Starts password recovery from a mobile number. validate checks the entered number locally, then
 * checkUser posts it to the forgot-password endpoint while a progress indicator is shown. On a
 * successful status, the auth token from the reply is saved through Shared.setUserid. The user
 * then moves to Activity_Otp, with the number passed as the "mobile" extra. GenericTextWatcher
 * clears the field error after each edit.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityForgotPasswordBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_ForgotPassword extends AppCompatActivity {

    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    private ActivityForgotPasswordBinding binding;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity__forgot_password);
    commonHelper = new CommonHelper(this);
    apiInterface = AppUtils.getdata();
    shared = new Shared(this);
    Shared.getSharedPreferences(this);
    init();
    }

    private void init(){
        // The watcher receives the view so afterTextChanged can switch on its id.
        binding.etForgotmobile.addTextChangedListener(new Activity_ForgotPassword.GenericTextWatcher(binding.etForgotmobile));

        binding.btnForgot.setOnClickListener(view -> {
            if (!validate()){
                return;
            }
            else {
                if(commonHelper.isNetworkConnected()){
                    checkUser();
                }else {
                    commonHelper.showSnack(findViewById(android.R.id.content));
                }
            }
        });
    }


    private void checkUser(){
        commonHelper.show();
        // The number is sent exactly as typed; validate checked the same untrimmed string.
        String mobile=binding.etForgotmobile.getText().toString();
        Call<ResponseBody> call = apiInterface.forgotPassword(mobile);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Error replies are read too, so a non-2xx response with a JSON body still
                    // shows the server's message.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    assert body != null;
                    byte[] byteData = body.bytes();
                    String data =new String(byteData);
                    if (commonHelper.JsonStatus(data)){
                        // The token is stored in the user-id slot of Shared, which
                        // Activity_NewPassword reads with getUserid when sending the new password,
                        // so this must happen before navigating on.
                        Shared.setUserid(commonHelper.Jsonauth_token(data));
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(data));
                        Intent i = new Intent(Activity_ForgotPassword.this,Activity_Otp.class);
                        // Clearing the task and finishing means Back from the OTP screen does not
                        // return here.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra("mobile", mobile);
                        startActivity(i);
                        finish();
                    }else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(data));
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



    /**
     * Checks stop at the first failure and focus the field. For example, "5123456789" fails on the
     * first digit, "98765" fails the length test and "9876543210" passes; there is no upper length
     * limit here.
     */
    private boolean validate() {
        Editable mobile = binding.etForgotmobile.getText();
        String mobileStr = mobile.toString();
        if (mobileStr.length() > 0) {
            // Only the first character is parsed, to test that the number starts with 6, 7, 8 or
            // 9.
            int number = Integer.parseInt(mobileStr.substring(0, 1));
            if (number != 6 && number != 7 && number != 8 && number != 9) {
                binding.etForgotmobile.requestFocus();
                binding.etForgotmobile.setError("Enter a valid mobile number ");
                return false;
            } else if (mobileStr.length() <= 9) {
                binding.etForgotmobile.requestFocus();
                binding.etForgotmobile.setError("Enter a valid 10 digits mobile number");
                return false;
            } else {
                binding.etForgotmobile.setError(null);
            }
        } else {
            binding.etForgotmobile.requestFocus();
            binding.etForgotmobile.setError("Enter mobile number ");
            return false;
        }

        return true;
    }

    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Fires after every change, so the error vanishes as soon as the user edits the number.
         */
        @Override
        public void afterTextChanged(Editable s) {

            switch (view.getId()) {
                case R.id.et_forgotmobile:
                    binding.etForgotmobile.setError(null);
                    break;

            }
        }
    }
}
