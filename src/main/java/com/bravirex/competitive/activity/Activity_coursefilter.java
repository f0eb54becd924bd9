/*
 * Offers three course categories as tappable rows, and a tap stores the category name and a filter
 * id in Shared before opening the dashboard. The "nav" extra picks how the dashboard is reached.
 * When it is false, the first-launch flag is set and this screen finishes. When it is true, every
 * activity in the task is closed first. A separate loader fetches course types as a JSON array and
 * checks the status in its first element.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.FragmentFragCoursefilterBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_coursefilter extends AppCompatActivity implements View.OnClickListener {
    private FragmentFragCoursefilterBinding binding;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    /**
     * Read from the "nav" extra and defaults to false; addFrag uses it to pick between the
     * first-launch path and the return-from-navigation path.
     */
    private boolean nav = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_frag_coursefilter);
        nav = getIntent().getBooleanExtra("nav", false);
        binding.llOne.setOnClickListener(this);
        binding.llTwo.setOnClickListener(this);
        binding.llThree.setOnClickListener(this);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();

        new Shared(this);
    }

    /**
     * Requests course types with a progress dialog. A true status in the first array element
     * passes the whole response text to init; any other status shows that element's message.
     */
    private void loadData() {
        commonHelper.show();
        apiInterface.courseType().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    ResponseBody responseBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    byte[] bytes = responseBody.bytes();
                    String s = new String(bytes);
                    JSONArray jsonArray = new JSONArray(s);
                    // The status and message are read from the first object only, so an empty
                    // array throws JSONException, which is caught and logged.
                    String message = jsonArray.getJSONObject(0).toString();
                    if (commonHelper.JsonStatus(message)) {
                        init(s);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the success path and a caught exception, but not in onFailure.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
            }
        });


    }

    private void init(String s) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                Shared.setSelectcoursname("Teacher's Exam");
                addFrag("4");
                break;
            case R.id.ll_two:
                Shared.setSelectcoursname("Academic's Exam");
                addFrag("3");
                break;
            case R.id.ll_three:
                Shared.setSelectcoursname("Competitive's Exam");
                addFrag("1");
                break;
        }
    }

    /**
     * Saves the id as the selected course filter, then starts the dashboard with clear flags in
     * either path.
     */
    private void addFrag(String id) {
        Shared.setSelectcoursefilter(id);
        if (nav == false) {
            // Only the path where "nav" is false marks a first launch and finishes this screen
            // after starting the dashboard.
            Shared.setFirstTimeLaunch(true);
            Intent intent=new Intent(Activity_coursefilter.this,Activity_dashboard.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Coming from navigation, every activity in this task is finished before the new
            // dashboard is started.
            finishAffinity();
            Intent intent=new Intent(Activity_coursefilter.this,Activity_dashboard.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }


}
