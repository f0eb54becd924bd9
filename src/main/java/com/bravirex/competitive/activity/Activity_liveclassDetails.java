/*
 * Hosts one of four tab fragments for a subject whose JSON arrives as the "object" extra, and
 * picks the starting tab from the "purchased" extra. onCreate shows the subject_name in the header
 * and then calls init, which sets the opening tab and wires all four tab rows. Each tab selection
 * paints its own label and underline red and the other three gray, then goes through loadFrgment.
 * loadFrgment swaps the fragment in R.id.frame_add and passes it the same JSON string and the
 * combined flag.
 */
package com.bravirex.competitive.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityLiveclassDetailsBinding;
import com.bravirex.competitive.fragment.Frag_NotesDownload;
import com.bravirex.competitive.fragment.Frag_liveclass;
import com.bravirex.competitive.fragment.Frag_mycourseNotes;
import com.bravirex.competitive.fragment.Frag_mycourseVideo;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_liveclassDetails extends AppCompatActivity {

    private ActivityLiveclassDetailsBinding binding;
    /**
     * Raw JSON string from the intent; parsed here only for the header, and handed unparsed to
     * every tab fragment as "json".
     */
    private String object;
    private String id = "";

    private Shared shared;
    private CommonHelper commonHelper;

    private ApiInterface apiInterface;
    /**
     * Chooses the starting tabs in init: true opens on the video tab, false on the live class tab.
     */
    private boolean purchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_liveclass_details);
        object = getIntent().getStringExtra("object");
        // A missing extra counts as not purchased.
        purchased = getIntent().getBooleanExtra("purchased",false);

        binding.ivBacllived.setOnClickListener(v -> {
            finish();
        });

        shared = new Shared(this);
        Shared.getSharedPreferences(this);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();

        // If the JSON cannot be parsed or has no subject_name, the header keeps the layout's text
        // and init still runs.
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
        // Pops one back-stack entry when there is one. loadFrgment replaces without adding to the
        // back stack, so switching tabs alone leaves the count at zero and back finishes the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    private void init() {

        // Purchased subjects open on tab three and make tabs three and four visible; others open
        // on tab one with tabs one and two visible. The other pair keeps whatever visibility the
        // layout gives it.
        if (purchased){
            binding.txtOne.setTextColor(getResources().getColor(R.color.gray));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtTwo.setTextColor(getResources().getColor(R.color.gray));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.gray));

            binding.txtThree.setTextColor(getResources().getColor(R.color.red));
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.red));
            binding.txtFour.setTextColor(getResources().getColor(R.color.gray));
            binding.viewFour.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.llThree.setVisibility(View.VISIBLE);
            binding.llFour.setVisibility(View.VISIBLE);
            loadFrgment(new Frag_mycourseVideo());
        }else {
            binding.txtOne.setTextColor(getResources().getColor(R.color.red));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.red));
            binding.txtTwo.setTextColor(getResources().getColor(R.color.gray));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.gray));

            binding.txtThree.setTextColor(getResources().getColor(R.color.gray));
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtFour.setTextColor(getResources().getColor(R.color.gray));
            binding.viewFour.setBackgroundColor(getResources().getColor(R.color.gray));

            binding.llOne.setVisibility(View.VISIBLE);
            binding.llTwo.setVisibility(View.VISIBLE);
            loadFrgment(new Frag_liveclass());
        }

        // Tabs map to fragments as one live classes, two notes download, three course video and
        // four course notes. Listeners are set on all four rows whatever their visibility; a
        // hidden row cannot be tapped. Each listener sets all eight colours, so no earlier
        // selection stays red.
        binding.llOne.setOnClickListener(v -> {
            binding.txtOne.setTextColor(getResources().getColor(R.color.red));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.red));
            binding.txtTwo.setTextColor(getResources().getColor(R.color.gray));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.gray));

            binding.txtThree.setTextColor(getResources().getColor(R.color.gray));
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtFour.setTextColor(getResources().getColor(R.color.gray));
            binding.viewFour.setBackgroundColor(getResources().getColor(R.color.gray));

            // Each tap builds a new fragment, so returning to a tab starts it fresh instead of
            // restoring its earlier state.
            Fragment fragment = new Frag_liveclass();
            loadFrgment(fragment);
        });

        binding.llTwo.setOnClickListener(v -> {
            binding.txtOne.setTextColor(getResources().getColor(R.color.gray));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtTwo.setTextColor(getResources().getColor(R.color.red));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.red));

            binding.txtThree.setTextColor(getResources().getColor(R.color.gray));
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtFour.setTextColor(getResources().getColor(R.color.gray));
            binding.viewFour.setBackgroundColor(getResources().getColor(R.color.gray));

            Fragment fragment = new Frag_NotesDownload();
            loadFrgment(fragment);
        });
        binding.llThree.setOnClickListener(v -> {
            binding.txtOne.setTextColor(getResources().getColor(R.color.gray));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtTwo.setTextColor(getResources().getColor(R.color.gray));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.gray));

            binding.txtThree.setTextColor(getResources().getColor(R.color.red));
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.red));
            binding.txtFour.setTextColor(getResources().getColor(R.color.gray));
            binding.viewFour.setBackgroundColor(getResources().getColor(R.color.gray));

            Fragment fragment = new Frag_mycourseVideo();
            loadFrgment(fragment);
        });
        binding.llFour.setOnClickListener(v -> {
            binding.txtOne.setTextColor(getResources().getColor(R.color.gray));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtTwo.setTextColor(getResources().getColor(R.color.gray));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.gray));

            binding.txtThree.setTextColor(getResources().getColor(R.color.gray));
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.gray));
            binding.txtFour.setTextColor(getResources().getColor(R.color.red));
            binding.viewFour.setBackgroundColor(getResources().getColor(R.color.red));

            Fragment fragment = new Frag_mycourseNotes();
            loadFrgment(fragment);
        });

    }

    /**
     * Every tab fragment gets the same two arguments, "json" with the subject JSON and "combined".
     * The flag is read from the extra named "combiend", so a caller has to use that spelling; when
     * the extra is absent the flag is false.
     */
    private void loadFrgment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("json", this.object);
        bundle.putBoolean("combined",getIntent().getBooleanExtra("combiend",false));
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_add, fragment);
        // commit schedules the transaction rather than running it at once, and nothing is added to
        // the back stack, so the new fragment simply takes the old one's place.
        transaction.commit();
    }


}
