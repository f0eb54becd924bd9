/*
 * Lists the teachers for one sub subject and opens the video screen of the one tapped. The "data"
 * argument gives the sub subject id and name. load_data posts that id with the stored user id, and
 * a reply whose first element passes the status check becomes the array field and the list
 * adapter. Taps arrive through position(), which sends that teacher's JSON row to the
 * activity-scoped ViewmodelUse.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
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
import com.bravirex.competitive.adapter.Adapter_SubCourseName;
import com.bravirex.competitive.databinding.FragmentFragTeacherBinding;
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

public class Frag_teacher extends Fragment implements OnClickInterface {

    private FragmentFragTeacherBinding binding;
    private String TAG = "vkm";
    private JSONArray array;

    public CommonHelper commonHelper;
    private Shared shared;
    private ApiInterface apiInterface;
    private JSONObject object;
    /**
     * Stays "0" if the argument JSON fails to parse or lacks "an_subsubject_name_id", and the
     * request then uses "0".
     */
    private String subjectname_id = "0";
    private ViewmodelUse viewmodelUse;
    private JSONArray buy_now;
    private String data = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_teacher, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        data = requireArguments().getString("data");

        try {
            object = new JSONObject(Objects.requireNonNull(data));
            subjectname_id = object.getString("an_subsubject_name_id");
            // The title is the name plus a fixed suffix, so a name of "Physics" shows as "Physics
            // Your Teacher".
            binding.txtSubjectename.setText(object.getString("name") +" "+ "Your Teacher");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        shared = new Shared(getActivity());
        // Scoped to the activity, so the Items published here reach observers in other fragments
        // of the same activity.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();

        binding.ivTeacherback.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });

        binding.rvIvTeachername.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The first load happens as soon as the view exists, and refresh below repeats it on
        // demand.
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }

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
        // The sub subject id is passed first and the user id second.
        apiInterface.subCourselistTeacher(subjectname_id, Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // The error body is read too, so a non-success reply is parsed and
                    // status-checked like a normal one.
                    ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                    Objects.requireNonNull(responseBody);
                    byte[] bytes = responseBody.bytes();
                    String s = new String(bytes);
                    JSONArray jsonArray = new JSONArray(s);

                    // Element 0 of the array carries the status. Its text decides between building
                    // the list and showing JsonMessage of that element.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        init(s);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Called on every response path, and onFailure calls it too.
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
            // Stored in the field because position() reads rows from it by the adapter's index.
            array = new JSONArray(d);
            binding.rvIvTeachername.setAdapter(new Adapter_SubCourseName(array, this, getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Opens the course videos of the selected teacher
     * @param   position position in the array
     * @param   view data of array
     * @return  N/A
     * */
    @Override
    public void position(int position, String view) {
        try {
            // getJSONObject throws JSONException for an index outside the array. That is caught
            // and logged, and then no Item is published.
            JSONObject object = array.getJSONObject(position);
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("sub_coursevideo");
            // The whole teacher row is forwarded as JSON text, so the receiving screen reads any
            // field it needs from it.
            item.setData(object.toString());
            viewmodelUse.select(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
