/*
 * Lets a user edit the email, state and city of an existing profile and send them to the server.
 * The current values arrive as a JSON string in the "json" intent extra. init fills the fields
 * from it and keeps the name, which is sent back unchanged. State names for the picker come from
 * the district.json asset. Tapping update runs validate, then checks the network, then update
 * posts the form; a success status finishes with "cond" true, while back navigation finishes with
 * "cond" false.
 */
package com.bravirex.competitive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityProfileUpdateBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_profileUpdate extends AppCompatActivity implements View.OnClickListener {
    private ActivityProfileUpdateBinding binding;
    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    /**
     * Parsed copy of the "json" extra; stays null if that string is not valid JSON.
     */
    private JSONObject jsonObject = null;
    /**
     * One state name per element of the district.json array; null if the asset can't be read or
     * parsed.
     */
    private String[] statelist;
    /**
     * Taken from the incoming JSON, not from any field, so update always resends the name the
     * screen was opened with.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_update);
        commonHelper = new CommonHelper(this);
        new Shared(this);
        apiInterface = AppUtils.getdata();
        init();
        String data = null;
        // Each array element must have a "state" string; if one lacks it, the loop stops there and
        // the later entries of statelist stay null.
        try {
            data = AssetJSONFile("district.json", Activity_profileUpdate.this);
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

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes the bytes
     * with the platform default charset.
     */
    public static String AssetJSONFile(String filename, Context context) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();
        return new String(formArray);
    }

    private void init() {
        try {
            // Only JSONException is caught, so a missing "json" extra ends onCreate with a
            // NullPointerException.
            String json = Objects.requireNonNull(getIntent().getStringExtra("json"));
            jsonObject = new JSONObject(json);
            // Listeners are attached only once the JSON parses. If a later key such as "email" is
            // missing, the fields after it stay empty, but the listeners are already set.
            binding.ivBackupdate.setOnClickListener(this);
            binding.editStateTxtupdate.setOnClickListener(this);
            binding.updateProfile.setOnClickListener(this);
            name = jsonObject.getString("name");
            binding.editEmailidupdate.setText(jsonObject.getString("email"));
            binding.editStateTxtupdate.setText(jsonObject.getString("state"));
            binding.editCityupdate.setText(jsonObject.getString("city"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        onBackFunction(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backupdate:
                onBackFunction(false);
                break;
            case R.id.update_profile:
                // Validation runs before the network check, so field errors show even when
                // offline.
                if (!validate())
                    return;
                if (commonHelper.isNetworkConnected())
                    update();
                else
                    commonHelper.showSnack(findViewById(android.R.id.content));
                break;
            case R.id.edit_state_txtupdate:
                popupstate();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        commonHelper.check_status();
    }

    private void update() {
        commonHelper.show();
        String email = Objects.requireNonNull(binding.editEmailidupdate.getText()).toString();
        String state = Objects.requireNonNull(binding.editStateTxtupdate.getText()).toString();
        String city = Objects.requireNonNull(binding.editCityupdate.getText()).toString();
        apiInterface.updateprofile(name, Shared.getUserid(), email, state, city).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Reads the error body on a non-2xx reply so the server's message is still
                    // shown. A missing body throws NullPointerException, which the IOException
                    // catch does not handle.
                    String res = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    if (commonHelper.JsonStatus(res)) {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(res));
                        // Only a true JSON status closes the screen; on false the message is shown
                        // and the form stays open.
                        onBackFunction(true);
                    } else
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(res));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only hides the progress and logs; nothing is shown to the
                // user.
                commonHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Checks email, then state, then city, and stops at the first bad one, which gets an error and
     * focus. Each field that passes has its error cleared. For example, a valid email with an
     * empty city clears the email and state errors and flags the city.
     */
    private boolean validate() {
        String email = Objects.requireNonNull(binding.editEmailidupdate.getText()).toString();
        String state = Objects.requireNonNull(binding.editStateTxtupdate.getText()).toString();
        String city = Objects.requireNonNull(binding.editCityupdate.getText()).toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.editEmailidupdate.setError("Enter Your email id");
            binding.editEmailidupdate.requestFocus();
            return false;
        } else {
            binding.editEmailidupdate.setError(null);
        }
        if (state.isEmpty()) {
            binding.editStateTxtupdate.setError("Select State");
            binding.editStateTxtupdate.requestFocus();
            return false;
        } else {
            binding.editStateTxtupdate.setError(null);
        }
        if (city.isEmpty()) {
            binding.editCityupdate.setError("Enter City Name");
            binding.editCityupdate.requestFocus();
            return false;
        } else {
            binding.editCityupdate.setError(null);
        }
        return true;
    }

    /**
     * cond is true only after a successful update. Every exit returns RESULT_OK, so the caller
     * tells the cases apart by this extra.
     */
    private void onBackFunction(boolean cond) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("cond", cond);
        finish();
    }

    private void popupstate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select State");
        // The tapped index picks from the same array that is shown, so the field receives exactly
        // that state name.
        builder.setItems(statelist, (dialogInterface, i) -> binding.editStateTxtupdate.setText(statelist[i]));
        builder.create().show();
    }

}
