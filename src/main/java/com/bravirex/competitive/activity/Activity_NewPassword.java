/*
 * Sets a new password after recovery. Valid checks the password and confirmation fields, then
 * newPassword sends Shared.getUserid together with the confirmation passed through
 * commonHelper.MD5. The click handler validates first and checks connectivity second, and only
 * then starts the asynchronous request, which shows a progress indicator until a reply or failure
 * arrives. A successful status sends the user to the login screen with the task cleared, and each
 * field's watcher removes that field's error as soon as its text changes.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityNewPasswordBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_NewPassword extends AppCompatActivity {

    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    private ActivityNewPasswordBinding binding;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity__new_password);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();
        shared = new Shared(this);
        Shared.getSharedPreferences(this);
        init();
    }

    private void init(){

        binding.rtNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears on every keystroke, so an error set by Valid lasts only until the next
                // edit of this field.
                binding.rtNewPass.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.newPassConform.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.newPassConform.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.newPassUpdate.setOnClickListener(view -> {
            if (!Valid()){
                return;
            }else {
                if (commonHelper.isNetworkConnected()) {
                    newPassword();
                } else {
                    commonHelper.showSnack(findViewById(android.R.id.content));
                }
            }

        });
    }

    /**
     * Stops at the first failing check and focuses that field, so only one error shows at a time.
     * Values are not trimmed, so "abc " and "abc" count as different and fail the match.
     */
    private boolean Valid(){

        String password = binding.rtNewPass.getText().toString();
        String conformPass = binding.newPassConform.getText().toString();
        if (password.isEmpty()){
            binding.rtNewPass.requestFocus();
            binding.rtNewPass.setError("Please Enter password.");
            return false;
        }else{
            binding.rtNewPass.setError(null);
        }
        if (conformPass.isEmpty()){
            binding.newPassConform.requestFocus();
            binding.newPassConform.setError("Please Enter confirm password.");
            return false;
        }else {
            binding.newPassConform.setError(null);
        }

        // Both fields are non-empty by this point, so the comparison always runs. For example,
        // "secret1" and "secret2" put the mismatch error on the confirm field.
        if (password.length()>0 && conformPass.length()>0){
            if(!password.equals(conformPass)){
                binding.newPassConform.requestFocus();
                binding.newPassConform.setError("New Password and confirm Password do not matched.");
                return false;
            }else {
                binding.newPassConform.setError(null);
            }
        }
        return true;
    }

    private void newPassword(){
        commonHelper.show();
        // The confirmation field is sent; Valid has already required it to equal the password
        // field exactly.
        Editable PWord = binding.newPassConform.getText();
        assert PWord != null;
        String newPassword = PWord.toString();
        // The user id comes from Shared, where Activity_ForgotPassword stores the token returned
        // by its request.
        Call<ResponseBody> call = apiInterface.NewPassword(Shared.getUserid(), commonHelper.MD5(newPassword));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Error bodies are parsed as well, so a failing status from the server still
                    // shows its message.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    assert body != null;
                    byte[] byteData = body.bytes();
                    String data = new String(byteData);
                    if (commonHelper.JsonStatus(data)) {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(data));
                        // This runs only on a successful status. With the task cleared and this
                        // activity finished, Back from the login screen cannot return to this
                        // screen.
                        Intent i = new Intent(Activity_NewPassword.this, Activty_Login.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(data));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Transport failures only hide the progress indicator; the fields keep their
                // values for another attempt.
                commonHelper.dismiss();
            }
        });
    }
}
