/*
 * Fills two vertical lists, purchased courses and bought live-class batches, from two requests
 * started together once the view exists and the network is up. A purchased-course tap and the back
 * arrow both hand an Item to ViewmodelUse, shared with the hosting activity, while a batch tap
 * starts Activity_myCourseDetails directly. Each request shows CommonHelper's progress dialog,
 * decides by the status of the first object in the returned JSON array, and ends with a session
 * check.
 */
package com.bravirex.competitive.fragment;

import android.content.Intent;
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
import com.bravirex.competitive.activity.Activity_myCourseDetails;
import com.bravirex.competitive.adapter.Adapter_MyCourse;
import com.bravirex.competitive.adapter.Adapter_Purchased;
import com.bravirex.competitive.databinding.FragmentFragPurchasedBinding;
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

/**
 * The user's purchased courses (a tap opens the sub-course in its purchased mode) and the live
 * class batches the user bought (a tap opens the batch's classes).
 */
public class Frag_purchased extends Fragment {

    /**
     * Set in onCreateView; every later method, including the network callbacks, reaches both lists
     * through it.
     */
    private FragmentFragPurchasedBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so any fragment asking that provider gets
     * this same instance and sees the Items posted here.
     */
    private ViewmodelUse viewmodelUse;
    private Shared shared;
    /**
     * Built on the hosting activity; it owns the one progress dialog both loads share and runs the
     * session check after each answer.
     */
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_purchased, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        shared = new Shared(getActivity());
        commonHelper = new CommonHelper(getActivity());
        // One ApiInterface serves both requests.
        apiInterface = AppUtils.getdata();

        binding.ivPurchasedback.setOnClickListener(v -> onBackClick());
        binding.rvPurchased.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rvMylive.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Both loads start only when connected; offline, a toast is the only result, both lists
        // stay empty, and this screen does not retry.
        if (commonHelper.isNetworkConnected()) {
            loadPurchased();
            loadLiveClasses();
        } else {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }
    }

    /**
     * Back is signalled rather than popped here: an Item with back set and an empty key goes to
     * the shared ViewModel.
     */
    private void onBackClick() {
        Item item = new Item();
        item.setBack(true);
        item.setIsKeyWork("");
        viewmodelUse.select(item);
    }

    private void loadPurchased() {
        // Both loads call show; the second call does nothing while the dialog is up, and the first
        // answer to arrive dismisses it, so the dialog can close before the other list is filled.
        commonHelper.show();
        apiInterface.purchasedbatch(Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // The error body is read as well, so a non-2xx answer still goes through the
                    // same status check and its message can be shown.
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    JSONArray jsonArray = new JSONArray(resp);
                    // Only the first object's status is checked; when true, the whole array, first
                    // object included, goes to the adapter.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        // The row JSON (batch, subject_id, ...) is what the purchased branch of
                        // Frag_subcourse reads.
                        binding.rvPurchased.setAdapter(new Adapter_Purchased(jsonArray, (position, row) -> {
                            // Stored before select, so the purchased flag is already set when the
                            // Item is read.
                            Shared.setPurchased(true);
                            Item item = new Item();
                            item.setBack(false);
                            item.setIsKeyWork("sub_course");
                            item.setData(row);
                            viewmodelUse.select(item);
                        }, getActivity()));
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every answer, even one that failed to parse, so a session taken over
                // by another device is noticed on this screen; onFailure does the same.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    private void loadLiveClasses() {
        commonHelper.show();
        apiInterface.Userlive_classlist(Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    JSONArray jsonArray = new JSONArray(resp);
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        // Adapter_MyCourse reports only the position, so the row is looked up here.
                        binding.rvMylive.setAdapter(new Adapter_MyCourse(jsonArray,
                                (position, text) -> openLiveClass(jsonArray, position), getActivity()));
                    } else {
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

    /**
     * Passes the tapped row as a JSON string in the "object" extra, the only value the details
     * screen receives from here.
     */
    private void openLiveClass(JSONArray jsonArray, int position) {
        try {
            Intent intent = new Intent(getActivity(), Activity_myCourseDetails.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("object", jsonArray.getJSONObject(position).toString());
            startActivity(intent);
        } catch (JSONException e) {
            // A tap during a layout pass reports no position.
            e.printStackTrace();
        }
    }
}
