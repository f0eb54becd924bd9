/*
 * Lists the videos of one purchased course and shows its batch timing. The course comes as a JSON
 * string under the "json" argument. onViewCreated passes it to init, which fills tbl_id and the
 * timing text, sets up the list and calls loadData. loadData fetches the videos for the signed-in
 * user and that id. On a successful status, inits binds Adapter_individualvideos with the whole
 * response array and tbl_id; otherwise the server's message is shown.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_individualvideos;
import com.bravirex.competitive.databinding.FragmentFragMycourseVideoBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_mycourseVideo extends Fragment
{

    private RecyclerView rv_mycoursevideo;
    private FragmentFragMycourseVideoBinding binding;
    private Shared shared;
    private ApiInterface apiInterface;
    public CommonHelper commonHelper;
    /**
     * Course id sent with the request and passed to the adapter; it stays empty if the argument
     * cannot be parsed.
     */
    private String tbl_id = "";
    private TextView txt_liveclasstime;

    private String object;
    private JSONObject jsonObject;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The helpers are built in onCreate so they are ready when onViewCreated triggers
        // loadData.
        super.onCreate(savedInstanceState);
        shared=new Shared(getActivity());
        Shared.getSharedPreferences(requireActivity());
        commonHelper=new CommonHelper(getActivity());
        apiInterface= AppUtils.getdata();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's root is returned, and init later finds its child views by id inside that
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_mycourse_video, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment has no arguments bundle.
        object = requireArguments().getString("json");
        init(view);

    }

    private void init(View view) {
        rv_mycoursevideo=view.findViewById(R.id.rv_mycoursevideo);
        txt_liveclasstime=view.findViewById(R.id.txt_liveclasstime);


        // Any parse failure is caught, so the list setup and request still run with the empty
        // default tbl_id and no timing text.
        try {
            jsonObject = new JSONObject(object);
            tbl_id= jsonObject.getString("id");
            // The batch_timing value is shown as given, without formatting.
            txt_liveclasstime.setText(jsonObject.getString("batch_timing"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        rv_mycoursevideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The request is sent without a network check; a transport failure ends in onFailure.
        loadData();
    }
    private void loadData() {

        // The indicator is closed at the start of both callbacks.
        commonHelper.show();
        apiInterface.My_classVideos(Shared.getUserid(), tbl_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Success and error bodies are parsed the same way; requireNonNull throws if
                    // neither body exists.
                    byte[] byt = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes();
                    String resp = new String(byt);
                    JSONArray jsonArray = new JSONArray(resp);
                    // Only the first element's status decides between listing the videos and
                    // showing the message.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        inits(jsonArray);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Called after every outcome of onResponse, including a caught exception.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    /**
     * Sets a new layout manager over the one from init and binds the full array together with
     * tbl_id.
     */
    public void inits(JSONArray jsonArray) {

        rv_mycoursevideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        Adapter_individualvideos adapter_liveclass = new Adapter_individualvideos(jsonArray,tbl_id);
        rv_mycoursevideo.setAdapter(adapter_liveclass);
    }
}
