/*
 * Shows the sub-courses of one subject, taking the subject from a JSON string passed as the "data"
 * argument and loading the rows for the current user. Shared.getpurchased chooses which keys of
 * that JSON give the title and the subject id; the search screen, for one, sends "id" and
 * "subject_name" after clearing the flag. onViewCreated parses the argument, wires back and
 * refresh, and calls load_data. Its callback checks the status in the first array element and
 * hands the whole text to init, which keeps the parsed array for position. A row click publishes
 * that row's JSON under "sub_courseName".
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_SubCourse;
import com.bravirex.competitive.databinding.FragmentFragSubcourseBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.OnClickInterface;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_subcourse extends Fragment implements OnClickInterface {

    private FragmentFragSubcourseBinding binding;
    private String TAG="vkm";
    private ViewmodelUse viewmodelUse;
    private Shared shared;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    private JSONArray array;
    /**
     * Sent with the request; it stays "0" when the argument lacks the keys read in onViewCreated,
     * because getString throws before the assignment.
     */
    private String subject_id="0";
    private JSONObject object;

    public Frag_subcourse() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_subcourse, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no bundle was set, and a missing "data" entry fails at
        // requireNonNull below; neither is caught by the JSONException handler.
        String data=requireArguments().getString("data");
        Log.e(TAG, "onViewCreated: "+data );
        try {
            object=new JSONObject(Objects.requireNonNull(data));
            // In each branch the title is set before the id is read, so a missing id key still
            // leaves the title shown while subject_id keeps "0".
            if(Shared.getpurchased()){
                binding.txtSubcoursename.setText(object.getString("batch"));
                subject_id=object.getString("subject_id");
            }else {
                binding.txtSubcoursename.setText(object.getString("subject_name"));
                subject_id=object.getString("id");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        shared=new Shared(getActivity());
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());
        commonHelper=new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();


        binding.ivSubcourseback.setOnClickListener(view1 -> {
            Item item2 = new Item();
            item2.setBack(true);
            item2.setIsKeyWork("");
            viewmodelUse.select(item2);
        });
        binding.rvSubcourse.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Loads once on creation when connected; otherwise only a message is shown, and the list
        // stays empty until a refresh succeeds.
        if(commonHelper.isNetworkConnected()){
            load_data();
        }else{
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }

        binding.ivResfresh.setOnClickListener(view1 -> {
            if(commonHelper.isNetworkConnected()){
                load_data();
            }else{
                commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
            }
        });


    }

    /**
     * commonHelper.show is paired with dismiss in both callbacks, and check_status runs after
     * either outcome.
     */
    private void load_data() {
        commonHelper.show();
        apiInterface.subCourselist(Shared.getUserid(),subject_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // An error status still has its error body parsed, so the server's JSON
                    // message can go through the same status check.
                    ResponseBody dataBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    String data = new String(dataBody.bytes());
                    // Expects a JSON array whose element 0 carries the status; an empty array
                    // makes getJSONObject(0) throw, and that is only logged.
                    JSONArray jsonArray=new JSONArray(data);
                    if(commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())){
                        // The raw text is passed rather than jsonArray, so init parses it again;
                        // the adapter receives every element, including element 0 whose status was
                        // checked.
                        init(data);
                    }else{
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();

            }
        });
    }

    private void init(@NotNull String data) {
        try {
            // Kept in a field because position looks rows up here by the adapter's index; a failed
            // parse leaves the previous array and adapter in place.
            array=new JSONArray(data);
            Adapter_SubCourse subCourse=new Adapter_SubCourse(array,this,getActivity());
            binding.rvSubcourse.setAdapter(subCourse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void position(int position, String text) {
        try {
            // Forwards the clicked row's full JSON unchanged; setBack(false) distinguishes this
            // Item from the one the back button sends.
            JSONObject res=array.getJSONObject(position);
            Item item2 = new Item();
            item2.setBack(false);
            item2.setIsKeyWork("sub_courseName");
            item2.setData(res.toString());
            viewmodelUse.select(item2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
