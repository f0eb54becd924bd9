/*
 * Shows the user's live classes, reusing the individual-videos layout. On view creation, and on
 * each refresh tap while online, load_data requests the class list for the user id. If the first
 * reply object reports success, init shows the class count and fills a vertical list. The back
 * icon publishes a back Item to the activity-scoped ViewmodelUse.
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
import com.bravirex.competitive.adapter.Adapter_individualvideos;
import com.bravirex.competitive.databinding.ActivityIndividualBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_homelive extends Fragment {

    public CommonHelper commonHelper;
    /**
     * Bound to the activity_individual layout, so the view ids below come from that layout.
     */
    private ActivityIndividualBinding binding;
    private ApiInterface apiInterface;
    private ViewmodelUse viewmodelUse;
    private Shared shared;
    private JSONArray array;

    public Frag_homelive() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.activity_individual,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shared = new Shared(this.getActivity());
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);


        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();

        // Back is sent through the shared ViewmodelUse, with an empty keyword.
        binding.ivBakIndividual.setOnClickListener(v -> {
            onBack();
        });

        // The first load happens here on view creation. Offline, only a message is shown and the
        // list stays empty until refresh is tapped.
        if (commonHelper.isNetworkConnected()) {
            load_data();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }

        // Each tap sends a new request, and a successful reply replaces the adapter. Taps made
        // while a request is pending are not blocked.
        binding.ivResfresh.setOnClickListener(v -> {
            if (commonHelper.isNetworkConnected()) {
                load_data();
            } else {
                commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
            }
        });

    }

    private void onBack() {
        Item item = new Item();
        item.setBack(true);
        item.setIsKeyWork("");
        viewmodelUse.select(item);
    }


    private void load_data() {
        commonHelper.show();

        // Sends only the user id stored in Shared; no class or subject filter is passed.
        Call<ResponseBody> call = apiInterface.live_classlist(Shared.getUserid());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();

                try {
                    // An error body is parsed too, so the JSON status decides the outcome whatever
                    // the HTTP code.
                    ResponseBody repsonseBody = response.isSuccessful() ? response.body() : response.errorBody();

                    String responsestring = new String(Objects.requireNonNull(repsonseBody).bytes());

                    JSONArray array1 = new JSONArray(responsestring);
                    // Only the first object's status is checked before the whole reply is handed
                    // to init.
                    if (commonHelper.JsonStatus(array1.getJSONObject(0).toString())) {
                        init(responsestring);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(array1.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after either branch, and after a caught parse error as well.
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
     * Parses the reply a second time and keeps it in array.
     */
    public void init(String responsestring) {

        try {

            array = new JSONArray(responsestring);
            // Counts every object in the reply. For example, a reply of four objects shows "4 Live
            // Classes".
            binding.txtAllliveclassess.setText(array.length() + " Live Classes");
            binding.rvLiveclass.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rvLiveclass.setNestedScrollingEnabled(true);
            // Passes an empty string as the adapter's second argument.
            binding.rvLiveclass.setAdapter(new Adapter_individualvideos(array, ""));


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
