/*
 * Shows a vertical list of videos for one topic. onViewCreated parses the JSON "data" argument
 * into the topic name and three ids, then sets up the helpers and a view model scoped to the host
 * activity. If the device is online, load_data sends those ids, the stored user id and the
 * free-video value to viewAllVideo. The reply is parsed as a JSON array and handed to loadAdapetr.
 * The back button passes an Item to the shared view model rather than closing the fragment itself.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_viewAllVideo;
import com.bravirex.competitive.databinding.FragmentFragViewAllBinding;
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

public class Frag_viewAll extends Fragment {
    private FragmentFragViewAllBinding binding;
    private JSONObject object;
    private String TAG = "vkm";
    /**
     * These "0" defaults reach the request when parsing fails: fields are read in order, so a
     * missing key leaves that id and every id after it at "0".
     */
    private String id = "0";
    private String an_subsubject_id = "0";
    private String an_subsubjectname_id = "0";
    private JSONArray array;
    private ViewmodelUse viewmodelUse;
    private ApiInterface apiInterface;
    public CommonHelper commonHelper;
    private Shared shared;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_view_all, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String data = requireArguments().getString("data");
        Log.e(TAG, "onViewCreated: "+data );
        try {
            // The "data" argument is required; a null value throws NullPointerException, which the
            // JSONException handler below does not catch.
            Objects.requireNonNull(data);
            object = new JSONObject(data);
            binding.txtTopicname.setText(object.getString("topic_name"));
            id = object.getString("id");
            an_subsubject_id = object.getString("an_subsubject_id");
            an_subsubjectname_id = object.getString("an_subsubjectname_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
         shared = new Shared(getActivity());
        // Scoped to the activity, so the back Item built below reaches whatever else observes the
        // same instance.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();
        binding.ivViewallback.setOnClickListener(v->{
            // The back click sets the back flag with an empty keyword and hands the Item to
            // select.
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }
    }
    private void load_data() {
        commonHelper.show();
        // Arguments go in this order: user id, topic id, free-video value, then the two
        // sub-subject ids.
        apiInterface.viewAllVideo(Shared.getUserid(),id,Shared.getFreevideo(),an_subsubject_id,an_subsubjectname_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                JSONArray array;
                try {
                    // An error body is parsed too, so a non-success reply holding a JSON array
                    // still fills the list; any other body makes the parse throw, which is only
                    // logged.
                    ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                    Objects.requireNonNull(responseBody);
                    byte[] bytes = responseBody.bytes();
                    // Decodes the bytes with the platform default charset.
                    String decode = new String(bytes);
                    array = new JSONArray(decode);
                    loadAdapetr(array);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs on success and failure alike, always after the progress dialog is
                // dismissed.
                commonHelper.check_status();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    private void loadAdapetr(JSONArray array) {
        // Each call sets a new layout manager and adapter, replacing the previous list.
        binding.rvViewall.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The click callback ignores both position and value.
        Adapter_viewAllVideo videoAdapter = new Adapter_viewAllVideo(array, new OnClickInterface() {
            @Override
            public void position(int position, String value) {
            }
        });
        binding.rvViewall.setAdapter(videoAdapter);
    }
}
