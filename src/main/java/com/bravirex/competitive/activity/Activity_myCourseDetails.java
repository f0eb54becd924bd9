/*
 * Shows a subject's course videos in a single fragment, with the whole window marked secure.
 * onCreate takes the subject JSON from the "object" extra and loads Frag_mycourseVideo into
 * R.id.frame_add_my with that JSON as its "json" argument. It then puts subject_name in the header
 * and wires the two radio buttons in init.
 */
package com.bravirex.competitive.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityMyCourseDetailsBinding;
import com.bravirex.competitive.fragment.Frag_mycourseVideo;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_myCourseDetails extends AppCompatActivity implements View.OnClickListener {

    private ActivityMyCourseDetailsBinding binding;
    private String object;
    private String id = "";

    private Shared shared;
    private CommonHelper commonHelper;

    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the window is secured from its first
        // frame; it blocks screenshots and screen recording and blanks the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_course_details);
        object = getIntent().getStringExtra("object");

        binding.ivBackMycoursed.setOnClickListener(v -> {
            finish();
        });

        shared = new Shared(this);
        Shared.getSharedPreferences(this);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();

        // The fragment gets the raw string, so it still loads when the header parse below fails.
        Frag_mycourseVideo fragment = new Frag_mycourseVideo();
        loadFrgment(fragment);

        try {
            JSONObject jsonObject = new JSONObject(object);
            binding.txtHname.setText(jsonObject.getString("subject_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        init();


    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    private void init() {
        // Both listeners set both buttons to black on any check change, so the text colour is the
        // same whichever button is selected.
        binding.radio0.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.radio1.setTextColor(getResources().getColor(R.color.color_black));
            binding.radio0.setTextColor(getResources().getColor(R.color.color_black));
        });

        binding.radio1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.radio0.setTextColor(getResources().getColor(R.color.color_black));
            binding.radio1.setTextColor(getResources().getColor(R.color.color_black));
        });

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Replaces without adding to the back stack, so onBackPressed finds no entries from here and
     * finishes the activity.
     */
    private void loadFrgment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("json", this.object);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_add_my, fragment);
        transaction.commit();
    }


}
