/*
 * Collects a new user's details, validates them and registers the account with the server. The
 * mobile number is prefilled from the "mobile" intent extra, and state names for the picker come
 * from the district.json asset. Text watchers clear a field's error as the user types, while
 * validate sets the error and focus on the first bad field. On submit, validate runs, then the
 * network is checked, then register sends the form with the password passed through
 * commonHelper.MD5. A success status opens the login screen and finishes this one.
 */
package com.bravirex.competitive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityRegistrationBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_registration extends AppCompatActivity implements View.OnClickListener {
    private ActivityRegistrationBinding binding;
    private CommonHelper commonHelper;
    private ApiInterface apiInterface;
    /**
     * May be null if the extra is absent; setText then leaves the mobile field empty, and validate
     * asks for a number.
     */
    private String mobile;
    private String[] statelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        commonHelper = new CommonHelper(this);
        new Shared(this);
        apiInterface = AppUtils.getdata();
        mobile = getIntent().getStringExtra("mobile");
        init();
    }

    private void init() {
        binding.btnRgSignin.setOnClickListener(this);
        binding.submitRegistration.setOnClickListener(this);
        binding.etRgState.setOnClickListener(this);
        binding.etRgName.addTextChangedListener(new GenericTextWatcher(binding.etRgName));
        binding.etRgEmail.addTextChangedListener(new GenericTextWatcher(binding.etRgEmail));
        binding.etRgMobile.addTextChangedListener(new GenericTextWatcher(binding.etRgMobile));
        binding.etRgPassword.addTextChangedListener(new GenericTextWatcher(binding.etRgPassword));
        binding.etRgState.addTextChangedListener(new GenericTextWatcher(binding.etRgState));
        binding.etRgCity.addTextChangedListener(new GenericTextWatcher(binding.etRgCity));
        binding.etRgMobile.setText(mobile);
        // If the asset can't be read or parsed, statelist stays null; if an element lacks "state",
        // the later entries stay null.
        String data = null;
        try {
            data = AssetJSONFile("district.json", Activity_registration.this);
            JSONArray jsonarray = new JSONArray(data);
            statelist = new String[jsonarray.length()];
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                statelist[i] = jsonObject.getString("state");
            }
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rg_signin:
                Intent j = new Intent(this, Activty_Login.class);
                // Opens login with these flags but does not call finish here, unlike the success
                // path in register.
                j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(j);

                break;

            case R.id.et_rg_state:
                popupstate();

                break;

            case R.id.submit_registration:
                // The snackbar only appears for a form that passed validation but has no
                // connection.
                if (validate()) {
                    if (commonHelper.isNetworkConnected())
                        register();
                    else
                        commonHelper.showSnack(findViewById(android.R.id.content));
                }

                break;
        }
    }

    private void popupstate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select State");
        // Index i is the tapped row of statelist. Setting the text also fires the state watcher,
        // which clears that field's error.
        builder.setItems(statelist, (dialogInterface, i) -> {
            binding.etRgState.setText(statelist[i]);
        });
        builder.create().show();

    }

    private void register() {
        commonHelper.show();
        String name = Objects.requireNonNull(binding.etRgName.getText()).toString();
        String mobile = Objects.requireNonNull(binding.etRgMobile.getText()).toString();
        String email = Objects.requireNonNull(binding.etRgEmail.getText()).toString();
        String password = Objects.requireNonNull(binding.etRgPassword.getText()).toString();
        String city = Objects.requireNonNull(binding.etRgCity.getText()).toString();
        String state = Objects.requireNonNull(binding.etRgState.getText()).toString();
        // The password goes out only as the result of commonHelper.MD5. The confirm field and the
        // checkbox are checked in validate and are not sent.
        apiInterface.Registration(name, email, mobile, commonHelper.MD5(password), state, city, Shared.getToken(), commonHelper.appSIngnature(), commonHelper.getDeviceName()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // On a non-2xx reply the error body is read so the server's message still
                    // reaches the user. A null body throws NullPointerException, which the
                    // IOException catch does not cover.
                    String res = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    if (commonHelper.JsonStatus(res)) {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(res));
                        Intent j = new Intent(Activity_registration.this, Activty_Login.class);
                        j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(j);
                        // finish removes the form, so back does not return to it after a
                        // successful registration.
                        finish();
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(res));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only hides the progress; the failure is neither logged nor shown.
                commonHelper.dismiss();
            }
        });
    }

    /**
     * Sizes the buffer from available() and fills it with one read, then decodes with the platform
     * default charset. An IOException from open or read goes to the caller.
     */
    public static String AssetJSONFile(String filename, Context context) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();
        return new String(formArray);
    }

    /**
     * Clears the error of the watched field after each edit, so a message from validate doesn't
     * linger once the user starts fixing it.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            // Matches on the watched view's id. The mobile field is watched but has no case, so
            // its error stays until validate runs again. The confirm-password field has no watcher
            // at all.
            switch (view.getId()) {
                case R.id.et_rg_name:
                    binding.etRgName.setError(null);
                    break;
                case R.id.et_rg_password:
                    binding.etRgPassword.setError(null);
                    break;
                case R.id.et_rg_email:
                    binding.etRgEmail.setError(null);
                    break;
                case R.id.et_rg_city:
                    binding.etRgCity.setError(null);
                    break;
                case R.id.et_rg_state:
                    binding.etRgState.setError(null);
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Checks name, mobile, email, state, city, password, confirm password, matching passwords and
     * the terms checkbox, in that order, and stops at the first failure.
     */
    private boolean validate() {
        String name = Objects.requireNonNull(binding.etRgName.getText()).toString();
        String mobile = Objects.requireNonNull(binding.etRgMobile.getText()).toString();
        String email = Objects.requireNonNull(binding.etRgEmail.getText()).toString();
        String password = Objects.requireNonNull(binding.etRgPassword.getText()).toString();
        String conformpassword = Objects.requireNonNull(binding.etRgConfpassword.getText()).toString();
        String city = Objects.requireNonNull(binding.etRgCity.getText()).toString();
        String state = Objects.requireNonNull(binding.etRgState.getText()).toString();
        if (name.isEmpty()) {
            binding.etRgName.setError("Enter Your Name");
            binding.etRgName.requestFocus();
            return false;
        } else {
            binding.etRgName.setError(null);
        }
        if (mobile.length() > 0) {
            // The first character must parse as a digit; a leading non-digit makes
            // Integer.parseInt throw NumberFormatException, which is not caught.
            int firstvalue = Integer.parseInt(mobile.substring(0, 1));
            // For example, "5123456789" fails here because it starts with 5, "98765" passes this
            // test but fails the length check below, and "9876543210" passes both. Nothing here
            // rejects more than 10 digits.
            if (!((firstvalue == 6) || (firstvalue == 7) || (firstvalue == 8) || (firstvalue == 9))) {
                binding.etRgMobile.requestFocus();
                binding.etRgMobile.setError("Enter a valid mobile number ");
                return false;
            } else if (mobile.length() <= 9) {
                binding.etRgMobile.requestFocus();
                binding.etRgMobile.setError("Enter a valid 10 digits mobile number");
                return false;
            } else {
                binding.etRgMobile.setError(null);
            }
        } else {
            binding.etRgMobile.requestFocus();
            binding.etRgMobile.setError("Enter mobile number ");
            return false;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etRgEmail.setError("Enter Your email id");
            binding.etRgEmail.requestFocus();
            return false;
        } else {
            binding.etRgEmail.setError(null);
        }
        if (state.isEmpty()) {
            binding.etRgState.setError("Select State");
            binding.etRgState.requestFocus();
            return false;
        } else {
            binding.etRgState.setError(null);
        }
        if (city.isEmpty()) {
            binding.etRgCity.setError("Enter City Name");
            binding.etRgCity.requestFocus();
            return false;
        } else {
            binding.etRgCity.setError(null);
        }
        // Only length is checked, so six characters of any kind, such as "123456", pass.
        if (password.length() < 6) {
            binding.etRgPassword.requestFocus();
            binding.etRgPassword.setError("Enter password at least 6 digits");
            return false;
        } else {
            binding.etRgPassword.setError(null);
        }
        if (conformpassword.length() < 6) {
            binding.etRgConfpassword.requestFocus();
            binding.etRgConfpassword.setError("Enter password at least 6 digits");
            return false;
        } else {
            binding.etRgConfpassword.setError(null);
        }
        // A mismatch sets the error on the confirm field without moving focus, unlike the checks
        // above.
        if (!password.equals(conformpassword)) {
            binding.etRgConfpassword.setError("Enter password  and conform password wrong");
            return false;
        }
        // The checkbox is checked last, so its alert shows only after every field is valid.
        if (!binding.checkBox.isChecked()) {
            commonHelper.alertBox("Please Select terms and conditions");
            return false;
        }
        return true;
    }

    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter and one of @#$%^&+=,
     * no whitespace, and at least 4 characters. For example, "Ab1@" matches, "ab1@" fails for lack
     * of an uppercase letter, and "Ab1 @" fails on the space.
     */
    public boolean isValidPassword(String password) {
        String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }
}
