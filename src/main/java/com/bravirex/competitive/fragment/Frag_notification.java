/*
 * Shows the signed-in user's notifications and reports a back tap to the host through an
 * activity-scoped view model. onViewCreated gets the shared ViewmodelUse, then init builds the
 * helpers, sets up the list and back button, and fetches the list only when a network is reported.
 * loadNot reads the response as text and passes it to parseData. parseData either fills
 * notificationListList and binds a new adapter, or shows the empty-state view when the status is
 * false.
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
import com.bravirex.competitive.adapter.Adapter_Notification;
import com.bravirex.competitive.databinding.ActivityNotificationBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.NotificationList;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_notification extends Fragment
{


    private ActivityNotificationBinding binding;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    private ViewmodelUse viewmodelUse;

    /**
     * The same list object is refilled on each load and shared with every adapter created from it.
     */
    private final List<NotificationList> notificationListList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_notification, container, false);

        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, not the fragment, so the Item posted in onBackClick reaches
        // other observers of the same activity.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        init();
    }

    private void init() {

        // Unlike the other setup, the helpers are built here in onViewCreated, so they exist only
        // once a view does.
        commonHelper=new CommonHelper(getActivity());
        apiInterface= AppUtils.getdata();
        Shared.getSharedPreferences(requireActivity());

        binding.rvNoti.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        binding.ivBacknoti.setOnClickListener(view -> onBackClick());

        if (commonHelper.isNetworkConnected()) {
            loadNot();

        } else {

            commonHelper.ShowMesseage("No Network connection");

        }
    }

    private void onBackClick() {

        // A back tap publishes an Item with back set to true and an empty keyword through the
        // shared model.
        Item item=new Item();
        item.setBack(true);
        item.setIsKeyWork("");
        viewmodelUse.select(item);

    }

    private void loadNot() {
        commonHelper.show();
        apiInterface.notificationlist(Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {

                    // Success and error bodies are both read as text; requireNonNull throws if
                    // neither is present.
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    parseData(resp);
                    // parseData catches its own JSON errors, so this still runs after a bad
                    // payload; an IOException while reading skips it.
                    commonHelper.check_status();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    public void parseData(String resp) {
        // A screen left before the answer came has no views to fill.
        if (getView() == null) return;
        try
        {
            JSONArray jsonArray = new JSONArray(resp);
            // The status check reads only the first element.
            if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                binding.noNoti.setVisibility(View.GONE);
                // The list is a field that outlives the view, so it is cleared before each fill.
                notificationListList.clear();
                // The loop starts at index 0, so the status element is also turned into a
                // notification and must carry id, title, body and dates. A missing key throws
                // JSONException and stops the fill before the adapter is set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    notificationListList.add(new NotificationList(jsonObject.getString("id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("body"),
                            jsonObject.getString("dates")));
                }
                // A new adapter over the same list object is set on every successful fill.
                binding.rvNoti.setAdapter(new Adapter_Notification(requireActivity(), notificationListList));
            } else {
                // A false status shows the empty view but leaves any earlier list and adapter in
                // place.
                binding.noNoti.setVisibility(View.VISIBLE);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

}
