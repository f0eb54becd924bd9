/*
 * Lists courses for one course id in a two-column grid under a header giving their count, and
 * forwards taps to the activity through a shared ViewmodelUse. onViewCreated chooses the id from
 * the arguments or the saved filter, wires the back button and, when a network is present, calls
 * load_data. load_data makes an asynchronous courselist request. When the first element of the
 * returned JSON array passes commonHelper.JsonStatus, it passes the text to init. init re-parses
 * the array and fills the header and grid, and each tap publishes the course JSON under the
 * keyword "sub_course".
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_Course;
import com.bravirex.competitive.databinding.FragmentFragOurcourseBinding;
import com.bravirex.competitive.utils.CommonHelper;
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

public class Frag_ourcourse extends Fragment {

    private FragmentFragOurcourseBinding binding;
    /**
     * Overwritten in onViewCreated before load_data uses it.
     */
    private String id = "0";
    private ApiInterface apiInterface;
    /**
     * Kept so the click callback indexes the same array the adapter shows.
     */
    private JSONArray array;
    private Shared shared;
    private ViewmodelUse viewmodelUse;
    public CommonHelper commonHelper;


    public Frag_ourcourse() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_ourcourse, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // "data" must exist in the arguments. A non-empty value wins over the filter stored in
        // Shared, so "" with filter "3" loads course 3 and "8" loads course 8.
        String data = requireArguments().getString("data");
        id = Shared.getSelectcoursefilter();
        // an explicit course id from the arguments overrides the saved filter
        if (data.length() > 0) {
            id = data;
        }
        shared = new Shared(getActivity());
        // Activity scope gives this fragment the same ViewmodelUse instance as its activity, which
        // is how select reaches whatever observes it.
        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());


        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();


        // A back tap publishes an Item with back true and an empty keyword.
        binding.ivCourseback.setOnClickListener(view14 -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });
        // Connectivity is tested only once here; when offline, a message is shown and no request
        // is made.
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }
    }


    private void load_data() {
        // The progress shown here is dismissed first thing in both onResponse and onFailure.
        commonHelper.show();
        Call<ResponseBody> call = apiInterface.courselist(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {


                    // Chooses the error body for a non-success code, so a server status message
                    // sent with an HTTP error is still parsed and shown.
                    ResponseBody body = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    // The body can be read only once, so the decoded text (platform default
                    // charset) is reused for init.
                    String responce = new String(body.bytes());
                    JSONArray jsonArray = new JSONArray(responce);

                    // Only element 0 decides. An empty array makes getJSONObject(0) throw
                    // JSONException, which is logged, so neither init nor a message runs.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        init(responce);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                // Called whether the response parsed, was rejected or threw.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();

                commonHelper.check_status();
            }
        });
    }

    public void init(String responseString) {
        try {
            array = new JSONArray(responseString);
            // The header combines the number of courses with the saved course name; for example,
            // 12 entries and the name "Banking" give "12 Banking".
            binding.txtAllcourse.setText(array.length() + " " + Shared.getSelectcoursname());
            binding.rvCompetive.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
            binding.rvCompetive.setNestedScrollingEnabled(true);
            // The callback uses position to fetch the row from the field array and sends its full
            // JSON.
            binding.rvCompetive.setAdapter(new Adapter_Course(array, (position, id) -> {
                try {
                    JSONObject json = array.getJSONObject(position);
                    // Reset before select so observers of the item read false.
                    Shared.setPurchased(false);
                    Item item = new Item();
                    item.setBack(false);
                    // Unlike "sub_courseNametest" in Frag_onlineTest, this keyword marks the tap
                    // as coming from this list.
                    item.setIsKeyWork("sub_course");
                    item.setData(json.toString());
                    viewmodelUse.select(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
