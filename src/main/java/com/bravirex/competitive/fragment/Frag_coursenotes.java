/*
 * Lists the notes topics for one selected sub-subject and teacher, and forwards a tapped topic to
 * the activity-scoped ViewmodelUse. newInstance stores the selection JSON under "data".
 * onViewCreated parses its "id", "an_subsubject_id" and "an_subsubjectname_id", builds the
 * helpers, and fetches the list only when CommonHelper reports a network connection. The response
 * array goes whole to AdapterTopicsNotes, whose click callback posts an Item with keyword
 * "view_all" and the tapped entry's data. The activity window is also marked secure, which keeps
 * its content out of screenshots and non-secure displays.
 */
package com.bravirex.competitive.fragment;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.AdapterTopicsNotes;
import com.bravirex.competitive.databinding.FragmentFragCoursenotesBinding;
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

public class Frag_coursenotes extends Fragment {

    public CommonHelper commonHelper;
    private FragmentFragCoursenotesBinding binding;
    private ApiInterface apiInterface;
    private Shared shared;
    /**
     * This instance's selection, read from its "data" argument, which survives recreation.
     */
    private String datas;
    /**
     * The three ids keep "0" until parsed. getString throws at the first missing key, so earlier
     * ids keep their parsed values and later ones stay "0". For example, if "an_subsubject_id" is
     * missing, the teacher id comes from "id" while the other two stay "0".
     */
    private String an_subsubject_name_id = "0";
    private String an_subsubject_teacher_id = "0";
    private String an_subsubject_id = "0";
    private ViewmodelUse viewmodelUse;


    /**
     * Puts the selection in the fragment's arguments, which onViewCreated parses.
     */
    public static Frag_coursenotes newInstance(String datas){
        Log.e("vkm", "Frag_coursenotes: " + datas);
        Frag_coursenotes fragment = new Frag_coursenotes();
        Bundle bundle = new Bundle();
        bundle.putString("data", datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_coursenotes, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set on the activity's window and nothing here clears it, so it stays in
        // effect after this fragment is gone.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        shared = new Shared(getActivity());
        // Read in onViewCreated rather than kept from newInstance, so a recreated fragment gets
        // the same selection from its arguments.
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

        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        // Called before load_data, which reads the user id and free-video value through Shared's
        // static getters.
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();
        binding.rvCoursenotes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // When offline, no request is made and the list stays without an adapter; only the message
        // is shown.
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));


    }


    private void load_data() {

        commonHelper.show();
        // The argument order is user id, sub-subject name id, sub-subject id, free-video value,
        // then teacher id, which matches the fields parsed above.
        apiInterface.subCourselistNotes(Shared.getUserid(), an_subsubject_name_id, an_subsubject_id, Shared.getFreevideo(), an_subsubject_teacher_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                commonHelper.dismiss();
                try {
                    // Error bodies are parsed too, so a JSON array sent with an error status still
                    // fills the list. A non-array body throws JSONException, which is caught
                    // below.
                    ResponseBody result = response.isSuccessful() ? response.body() : response.errorBody();
                    String response1 = new String(Objects.requireNonNull(result).bytes());
                    JSONArray responseObject = new JSONArray(response1);
                    loadAdapetr(responseObject);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the parse path and the caught exceptions, and also in onFailure.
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
        Log.e("vkm", "loadAdapetr: " + responseObject.toString());
        // Each tap builds a fresh Item with back set to false, the "view_all" keyword and the
        // tapped entry's data, the same shape Frag_coursevideos posts.
        AdapterTopicsNotes adapterTopics = new AdapterTopicsNotes(responseObject, getActivity(), (adapterposition, data) -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("view_all");
            item.setData(data);
            viewmodelUse.select(item);
        });
        binding.rvCoursenotes.setAdapter(adapterTopics);
    }

}
