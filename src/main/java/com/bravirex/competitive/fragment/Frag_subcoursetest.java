/*
 * Lists the sub courses of one subject and lets the user pick a test screen for any of them. The
 * "data" argument JSON gives the header title and the subject id. load_data posts that id with the
 * stored user id, and init turns a successful reply into the array field and a RecyclerView
 * adapter. Row taps come back through position(), which shows an option dialog and publishes the
 * chosen row as an Item to the activity-scoped ViewmodelUse.
 */
package com.bravirex.competitive.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_SubCourse;
import com.bravirex.competitive.databinding.FragmentFragSubcoursetestBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.OnClickInterface;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_subcoursetest extends Fragment implements OnClickInterface {

    private FragmentFragSubcoursetestBinding binding;
    private String TAG = "vkm";
    private JSONArray array;
    private JSONObject object;
    public CommonHelper commonHelper;
    private Shared shared;
    private ViewmodelUse viewmodelUse;
    private ApiInterface apiInterface;
    /**
     * Stays "0" when the argument JSON fails to parse or lacks the key read for it, and the
     * request then goes out with "0".
     */
    private String subject_id = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_subcoursetest, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The "data" argument must be present: Objects.requireNonNull throws NullPointerException
        // for a missing one, and the handler below catches only JSONException.
        String data = requireArguments().getString("data");
        Log.e(TAG, "onViewCreated: " + data);
        try {
            object = new JSONObject(Objects.requireNonNull(data));
            // With a purchase the record is a batch, so the title comes from "batch" and the id
            // from "subject_id". Otherwise the title comes from "subject_name" and the id from
            // "id".
            if (Shared.getpurchased()) {
                binding.txtSubcoursename.setText(object.getString("batch"));
                subject_id = object.getString("subject_id");
            } else {
                binding.txtSubcoursename.setText(object.getString("subject_name"));
                subject_id = object.getString("id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        shared = new Shared(getActivity());
        // Scoped to the activity, so fragments of the same activity share this instance and
        // observe the Items selected here.
        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();

        // Back is published as an Item with back set and an empty keyword, and whoever observes
        // the view model performs the navigation.
        binding.ivSubcourseback.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });

        binding.rvSubcourse.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // commonHelper and apiInterface are set just above because load_data uses both.
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }

        // Refresh repeats the same check and request, and each success installs a new adapter.
        binding.ivResfresh.setOnClickListener(view1 -> {
            if (commonHelper.isNetworkConnected()) {
                load_data();
            } else {
                commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
            }
        });
    }

    /*
     * load data network call
     * @param	N/A
     * @return  N/A
     * @info Set ProgressDialog
     * @info Prepare Interface
     * @info set data from json
     * @info Error Json Request to API
     * */
    private void load_data() {
        commonHelper.show();
        apiInterface.subCourselist(Shared.getUserid(), subject_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // The error body is read too, so a non-success reply goes through the same
                    // JSON status check as a normal one.
                    ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                    Objects.requireNonNull(responseBody);
                    String s = new String(responseBody.bytes());
                    // The reply must be a JSON array whose element 0 carries the status.
                    // JsonStatus on that element's text decides between building the list and
                    // showing JsonMessage of the same element.
                    JSONArray jsonArray = new JSONArray(s);
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        init(s);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success, a rejected status and a parse error alike, and onFailure
                // calls it as well.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    /*
     * call array
     * @param   json from getdata
     * @return  N/A
     * @info set Adapter of recycler view will be initialized
     * @info Error json exception occurs json parsing error
     * */
    private void init(String d) {
        try {
            // Kept in the field because position() looks rows up in it by the adapter's index.
            array = new JSONArray(d);
            binding.rvSubcourse.setAdapter(new Adapter_SubCourse(array, this, getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Shows the test options dialog for the selected sub course
     * @param   position position in the array
     * @param   view data of array
     * @return  N/A
     * */
    @Override
    public void position(int position, String view) {
        // Both options forward the tapped row. The same payload reaches either screen, and only
        // the keyword differs.
        final String row = array.optJSONObject(position).toString();
        // A new dialog is built from test_option on every tap. Each option button publishes its
        // Item and then dismisses, while the close button only dismisses.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.test_option);
        dialog.findViewById(R.id.btn_subjectwise).setOnClickListener(view1 -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("subj_test");
            item.setData(row);
            viewmodelUse.select(item);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_testseries).setOnClickListener(view1 -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("test_series");
            item.setData(row);
            viewmodelUse.select(item);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_closepopu).setOnClickListener(view12 -> dialog.dismiss());
        // The window exists once setContentView has run. It is sized to full width and wrapped
        // height before show().
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
