/*
 * Lists the sub-courses of one subject and hands the user's pick to the activity. The subject
 * comes in as a JSON string under the "data" argument, and its "id" becomes subject_id. When the
 * device is online, load_data sends that id with the user id. If the first object of the reply
 * reports success, init parses the reply into array and gives it to the list adapter. When a row
 * is tapped, position reads the same index from array and publishes it through the activity-scoped
 * ViewmodelUse. The back icon publishes an Item marked as back instead.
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
import com.bravirex.competitive.adapter.Adapter_SubCourseName;
import com.bravirex.competitive.databinding.FragmentFragFreevideoBinding;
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

public class Frag_freevideo extends Fragment implements OnClickInterface {

    public CommonHelper commonHelper;
    private FragmentFragFreevideoBinding binding;
    private String TAG = "vkm";
    private ViewmodelUse viewmodelUse;
    private Shared shared;
    private JSONObject object;
    private JSONArray array;
    /**
     * Keeps "0" when the argument JSON cannot be parsed or has no "id", because the JSONException
     * is only logged and the request then goes out with "0".
     */
    private String subject_id = "0";
    private String data = "";



    private ApiInterface apiInterface;

    public Frag_freevideo() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_frag_freevideo,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws NullPointerException when the fragment has no arguments. A null "data" value also
        // makes the requireNonNull below throw, and the JSONException catch does not handle that.
        data = Objects.requireNonNull(getArguments()).getString("data");

        Log.e(TAG, "onViewCreated: " + data );


        try {
            object = new JSONObject(Objects.requireNonNull(data));
            subject_id = object.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        shared = new Shared(this.getActivity());
        // Scoped to the activity, so this is the same ViewmodelUse instance the activity and the
        // other fragments publish to.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);

        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();

        // A back Item carries an empty keyword and no data.
        binding.ivFreevideoback.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);

        });

        binding.rvFreevideos.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));

        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }


    }


    private void load_data() {
        commonHelper.show();

        // Sends the user id from Shared together with the subject id taken from the argument.
        Call<ResponseBody> call = apiInterface.subCourselistName(Shared.getUserid(), subject_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();

                try {
                    // The error body is read too, so a failed HTTP status still goes through the
                    // same JSON status check.
                    ResponseBody repsonseBody = response.isSuccessful() ? response.body() : response.errorBody();

                    String responsestring = new String(Objects.requireNonNull(repsonseBody).bytes());

                    JSONArray array1 = new JSONArray(responsestring);
                    // Only the first object of the reply array carries the status that decides
                    // success. For example, a reply of three objects passes or fails on element 0
                    // alone.
                    if (commonHelper.JsonStatus(array1.getJSONObject(0).toString())) {
                        init(responsestring);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(array1.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the success and the message branches, and also after a parse
                // error, because the catch does not return.
                commonHelper.check_status();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    private void init(String responsestring) {

        try {
            // Parses the whole reply again and keeps it in the field, so the adapter's row indexes
            // match this array's indexes.
            array  = new JSONArray(responsestring);
            binding.rvFreevideos.setAdapter(new Adapter_SubCourseName(array,this,getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * position is an adapter index into array, and type is not read. This relies on init having
     * stored array before any row could be tapped.
     */
    @Override
    public void position(int position, String type) {

        try {
            // Stored in Shared before the item is published, so it is already set when the
            // activity reacts to the selection.
            Shared.setFreevideo("0");
            JSONObject object = array.getJSONObject(position);
            Item item = new Item();
            item.setBack(false);
            // The "teacher" keyword goes out with the full JSON of the tapped row as data, and
            // back is false.
            item.setIsKeyWork("teacher");
            item.setData(object.toString());
            viewmodelUse.select(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
