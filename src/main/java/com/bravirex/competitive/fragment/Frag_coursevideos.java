/*
 * Lists the video topics for one selected sub-subject and teacher, and forwards a tapped topic to
 * the activity-scoped ViewmodelUse. newInstance places the selection JSON under "data".
 * onViewCreated reads back "id", "an_subsubject_id" and "an_subsubjectname_id", sets up the
 * helpers and the vertical list, and requests the videos only when a connection is reported. The
 * reply array is given whole to AdapterTopics, and a tap posts an Item keyed "view_all" with the
 * tapped entry's data. The flow matches the notes list, but uses the video endpoint and adapter,
 * and the window is not marked secure.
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
import com.bravirex.competitive.adapter.AdapterTopics;
import com.bravirex.competitive.databinding.FragmentFragCoursevideosBinding;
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

public class Frag_coursevideos extends Fragment {


    private FragmentFragCoursevideosBinding binding;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    private Shared shared;
    /**
     * This instance's selection, read from its "data" argument, which survives recreation.
     */
    private String datas;
    /**
     * Each id keeps "0" if parsing stops before reaching it. getString throws on the first missing
     * key; for example, a JSON without "an_subsubjectname_id" still sets the teacher and
     * sub-subject ids, while the name id stays "0".
     */
    private String an_subsubject_name_id = "0";
    private String an_subsubject_teacher_id = "0";
    private String an_subsubject_id = "0";
    private ViewmodelUse viewmodelUse;


    /**
     * Puts the selection JSON in the fragment's arguments, which onViewCreated parses.
     */
    public static Frag_coursevideos newInstance(String datas){
        Log.e("vkm", "newInstance: " + datas);

        Frag_coursevideos fragment = new Frag_coursevideos();
        Bundle bundle = new Bundle();
        bundle.putString("data", datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_coursevideos, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shared = new Shared(getActivity());
        // Taken from the arguments on every view creation, so the selection is restored after the
        // fragment is recreated.
        datas = requireArguments().getString("data");
        Log.e("vkm", "newInstance: " + datas);

        try {
            JSONObject jsonObject = new JSONObject(datas);
            an_subsubject_teacher_id = jsonObject.getString("id");
            an_subsubject_id = jsonObject.getString("an_subsubject_id");
            an_subsubject_name_id = jsonObject.getString("an_subsubjectname_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The activity scope lets the host receive the Item posted when a topic is tapped.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        // Runs before load_data, which reads the user id and free-video value through Shared's
        // static getters.
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();
        binding.rvCoursevideos.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // When offline, only the no-network message is shown; no request is made and no adapter is
        // set.
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));


    }





    private void load_data() {
        commonHelper.show();
        // Same argument order as the notes request: user id, name id, sub-subject id, free-video
        // value, then teacher id.
        apiInterface.subCourselistVideo(Shared.getUserid(), an_subsubject_name_id, an_subsubject_id, Shared.getFreevideo(), an_subsubject_teacher_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                commonHelper.dismiss();
                try {
                    // Falls back to errorBody for non-2xx replies. A body that is not a JSON array
                    // throws JSONException, which is caught and logged, leaving the list empty.
                    ResponseBody result = response.isSuccessful() ? response.body() : response.errorBody();
                    String response1 = new String(Objects.requireNonNull(result).bytes());
                    JSONArray responseObject = new JSONArray(response1);
                    loadAdapetr(responseObject);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether parsing succeeded or threw, and also in onFailure.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();

            }
        });
    }

    private void loadAdapetr(JSONArray responseObject) {
        // The click callback creates a new Item per tap with back set to false, the "view_all"
        // keyword and the tapped data, then posts it through the shared ViewModel.
        AdapterTopics adapterTopics = new AdapterTopics(responseObject, getActivity(), (adapterposition, data) -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("view_all");
            item.setData(data);
            viewmodelUse.select(item);
        });
        binding.rvCoursevideos.setAdapter(adapterTopics);
    }

}
