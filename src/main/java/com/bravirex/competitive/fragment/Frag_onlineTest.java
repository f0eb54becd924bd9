/*
 * Shows a two-column grid of courses fetched for one course id and reports taps to the activity
 * through a shared ViewmodelUse. onViewCreated picks the id, wires the back button and, when a
 * network is present, calls load_data. load_data posts an asynchronous courselist request. When
 * the first element of the returned JSON array passes commonHelper.JsonStatus, it hands the raw
 * text to init. init parses the array again, keeps it in a field and builds the adapter, whose
 * click callback publishes the tapped course as an Item.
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
import com.bravirex.competitive.databinding.FragmentFragOnlineTestBinding;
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

public class Frag_onlineTest extends Fragment {

    private FragmentFragOnlineTestBinding binding;
    /**
     * The default "0" is replaced in onViewCreated before load_data ever reads it.
     */
    private String id = "0";
    private ApiInterface apiInterface;
    /**
     * Held in a field so the adapter's click callback reads the same parsed array that the grid
     * displays.
     */
    private JSONArray array;
    private ViewmodelUse viewmodelUse;
    public CommonHelper commonHelper;


    public Frag_onlineTest() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_online_test, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The "data" argument must be present. An empty string keeps the filter saved in Shared,
        // so "" with a saved filter "5" requests course 5, while "9" requests course 9.
        String data= requireArguments().getString("data");
        id= Shared.getSelectcoursefilter();
        // an explicit course id from the arguments overrides the saved filter
        if (data.length()>0){
            id=data;
        }
        // Scoping to the activity gives the activity, and any other fragment that fetches
        // ViewmodelUse the same way, the same instance, so select calls here reach them.
        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());


        commonHelper=new CommonHelper(getActivity());
        apiInterface= AppUtils.getdata();

        // A back tap sends an Item with back set and an empty keyword, unlike the course tap in
        // init.
        binding.ivOnlinetest.setOnClickListener(v -> {
            Item item=new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });

        // The network is checked once here; with no connection only a message appears, and this
        // class does not call load_data again.
        if(commonHelper.isNetworkConnected()){
            load_data();
        }else{
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }
    }


    private void load_data() {
        // The progress shown here is dismissed as the first step of both callbacks.
        commonHelper.show();
        Call<ResponseBody> call=apiInterface.courselist(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {


                    // A non-success response still has its error body read, so a JSON status array
                    // returned with an HTTP error code reaches the same check.
                    ResponseBody body=Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    // bytes() consumes the body, so the text is kept in a string and passed to
                    // init rather than read again; decoding uses the platform default charset.
                    String responce = new String(body.bytes());
                    JSONArray jsonArray=new JSONArray(responce);

                    // Only the first element is checked. An empty array throws JSONException at
                    // getJSONObject(0), which is logged and leaves the grid empty.
                    if(commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())){
                        init(responce);
                    }else{
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the success branch, the error branch and any caught exception.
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
            binding.quizelist.setLayoutManager(new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL, false));
            binding.quizelist.setNestedScrollingEnabled(true);

            // The tapped row is looked up by position in the field array, and its whole JSON
            // object becomes the Item data.
            binding.quizelist.setAdapter(new Adapter_Course(array, (position, id) -> {
                try {
                    JSONObject json=array.getJSONObject(position);
                    // Cleared before select so that code reacting to the item reads false.
                    Shared.setPurchased(false);

                    Item item=new Item();
                    item.setBack(false);
                    // This keyword distinguishes the tap from the back action, which sends an
                    // empty keyword.
                    item.setIsKeyWork("sub_courseNametest");
                    item.setData(json.toString());
                    viewmodelUse.select(item);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            },getActivity()));


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
