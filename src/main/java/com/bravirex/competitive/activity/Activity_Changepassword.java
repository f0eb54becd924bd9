/*
 * Lets a signed-in user replace their password. Three fields (current, new and confirm) are
 * checked locally. Both passwords then go through commonHelper.MD5 and are sent with
 * Shared.getUserid() to the change-password endpoint. The click handler runs Valid first and
 * checks connectivity second, and only then calls UpdatePassword, which shows a progress indicator
 * until the asynchronous reply arrives. A successful status clears the first-launch flag in Shared
 * and restarts at the login screen with the back stack cleared, while TextWater removes stale
 * field errors as the user types.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityChangepasswordBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Changepassword extends AppCompatActivity {

    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    private ActivityChangepasswordBinding binding;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity__changepassword);
        commonHelper = new CommonHelper(Activity_Changepassword.this);
        apiInterface = AppUtils.getdata();
        shared = new Shared(Activity_Changepassword.this);
        Shared.getSharedPreferences(Activity_Changepassword.this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        commonHelper.check_status();
    }

    private void init(){
        // Each field gets its own TextWater, but every instance clears errors on all three fields,
        // so typing in any box clears every error whose field already has text.
        binding.etOldPassword.addTextChangedListener(new TextWater());
        binding.etOldNewpassword.addTextChangedListener(new TextWater());
        binding.etOldNewpasswordc.addTextChangedListener(new TextWater());

        binding.btnNewpass.setOnClickListener(view -> {
            // Nothing is sent unless every check passes, and the connectivity check happens only
            // after validation succeeds.
            if(!Valid()){
                return;
            }else {
                if (commonHelper.isNetworkConnected()) {
                    UpdatePassword();
                } else {
                    commonHelper.showSnack(findViewById(android.R.id.content));
                }
            }
        });
    }

    private boolean Valid() {
        String oldPass = binding.etOldPassword.getText().toString().trim();
        String newPass = binding.etOldNewpassword.getText().toString().trim();
        String confirmPass = binding.etOldNewpasswordc.getText().toString().trim();

        // All checks run even after a failure, so every field shows its error at once; a later
        // check may overwrite an earlier message on the same field.
        boolean valid = true;
        if (oldPass.length() == 0) {
            valid = false;
            binding.etOldPassword.setError("Can't Empty");
        } else {
            binding.etOldPassword.setError(null);
        }

        if (newPass.length() == 0) {
            valid = false;
            binding.etOldNewpassword.setError("Can't Empty");
        } else {
            binding.etOldNewpassword.setError(null);
        }

        if (confirmPass.length() == 0) {
            valid = false;
            binding.etOldNewpasswordc.setError("Can't Empty");
        } else {
            binding.etOldNewpasswordc.setError(null);
        }

        // The fields are compared only when both are non-empty, so an empty field keeps its "Can't
        // Empty" error. For example, new "abc1" and confirm "abc2" put the mismatch error on the
        // confirm field.
        if (newPass.length() > 0 && confirmPass.length() > 0) {
            if (newPass.equals(confirmPass)) {
                binding.etOldNewpasswordc.setError(null);
            } else {
                valid = false;
                binding.etOldNewpasswordc.setError("New password and confirm password do not matched");
            }
        }

        // This check runs after the empty checks, so its message replaces the cleared state on the
        // new-password field. Old "pass1" with new "pass1" fails here even when the confirm field
        // matches.
        if (oldPass.length() > 0 && newPass.length() > 0) {
            if (oldPass.equals(newPass)) {
                valid = false;
                binding.etOldNewpassword.setError("old Password and new password can't be same.");
            }
        }
        return valid;
    }

    private void UpdatePassword() {
        commonHelper.show();
        String oldPassword = commonHelper.MD5(binding.etOldPassword.getText().toString().trim());
        // The new password is read from the confirm field; Valid has already required it to equal
        // the trimmed new-password field, so both give the same value.
        String NewPassword = commonHelper.MD5(binding.etOldNewpasswordc.getText().toString().trim());

        Call<ResponseBody> call = apiInterface.changePassword(oldPassword, NewPassword, Shared.getUserid());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                commonHelper.dismiss();
                // Non-2xx replies are not parsed, so the user only sees the progress indicator
                // disappear.
                if (response.isSuccessful()) {
                    try {
                        assert response.body() != null;
                        byte[] byteData = response.body().bytes();
                        String data = new String(byteData);
                        if (commonHelper.JsonStatus(data)) {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(data));
                            // Clears the first-launch flag before leaving. The cleared task plus
                            // finishAffinity leaves the login screen as the only activity in this
                            // task.
                            Shared.setFirstTimeLaunch(false);
                            Intent i = new Intent(Activity_Changepassword.this, Activty_Login.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            ActivityCompat.finishAffinity(Activity_Changepassword.this);
                        } else {
                            commonHelper.ShowMesseage(commonHelper.JsonMessage(data));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Transport failures only hide the progress indicator; no message is shown.
                commonHelper.dismiss();
            }
        });
    }
        /**
         * Runs in beforeTextChanged, so it sees the text before the current edit. Typing the first
         * character into an empty field does not clear that field's error until the next
         * keystroke.
         */
        public class TextWater implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (binding.etOldPassword.getText().toString().trim().length() > 0) {
                    binding.etOldPassword.setError(null);
                }
                if (binding.etOldNewpassword.getText().toString().trim().length() > 0) {
                    binding.etOldNewpassword.setError(null);
                }
                // Unlike the other two, this length is taken without trim, so spaces alone count
                // as text and clear the confirm field's error.
                if (binding.etOldNewpasswordc.getText().toString().length() > 0) {
                    binding.etOldNewpasswordc.setError(null);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }
