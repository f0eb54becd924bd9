/*
 * Builds the home screen: a greeting, a category spinner, a banner carousel, a row of recommended
 * videos and navigation buttons. Picking a category stores its name and filter code in Shared and
 * calls loadData. When online, loadData calls loadBanner, which fetches banners for that filter
 * and then loadCarsual, which fills the carousel and the video list from the first reply object.
 * The buttons publish keyword Items to the activity-scoped ViewmodelUse. A broadcast receiver is
 * registered while the view exists and calls setBadge.
 */
package com.bravirex.competitive.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_demovideo;
import com.bravirex.competitive.carouselview.CarouselView;
import com.bravirex.competitive.carouselview.PageAdapter;
import com.bravirex.competitive.databinding.FragmentFragHomeBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_home extends Fragment implements View.OnClickListener {

    public CommonHelper commonHelper;
    /**
     * imagearray holds the last successful banner reply. banner and video are the "banner" and
     * "video" arrays of its first object.
     */
    JSONArray imagearray, banner, video;
    private FragmentFragHomeBinding binding;
    private ApiInterface apiInterface;
    private CarouselView carouselView;
    private Shared shared;
    private ViewmodelUse viewmodelUse;
    private Receiver receiver;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = new Shared(this.getActivity());
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();
        // Set up in onCreate against the host activity, so the instance is shared with the
        // activity and lives across this fragment's view recreations.
        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        try {
            // Any broadcast with this action re-runs setBadge until the view is destroyed. A failure
            // to register is only logged.
            receiver = new Receiver();
            // Registered on the activity, so it must be unregistered in onDestroyView or it would
            // outlive this view.
            requireActivity().registerReceiver(receiver, new IntentFilter("com.example.myproject.ADD_ITEM_BASKET"));
        } catch (Exception e) {
            receiver = null;
            e.printStackTrace();
        }


        binding.txtUsername.setText("Hii. " + Shared.getUserName() + "\nWhat would you like to learn today ?");

        setBadge();
        setDataDropdiwn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registration succeeded, because the catch above leaves receiver
        // null on failure.
        if (receiver != null) requireActivity().unregisterReceiver(receiver);
    }

    private void setDataDropdiwn() {

        // The selection indexes 0, 1 and 2 set below assume the entries of types_select are in
        // Teacher's, Academic's, Competitive's order.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.types_select, R.layout.spinner_tesxt);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_tesxt);
        binding.spCategory.setAdapter(arrayAdapter);

        // Restores the last chosen category and its filter code: Teacher's maps to "4", Academic's
        // to "3" and Competitive's to "1". A stored name that matches none of these leaves the
        // filter as it was and the spinner on its default item.
        if (Shared.getSelectcoursname().equalsIgnoreCase("Teacher's Exam")) {
            Shared.setSelectcoursefilter("4");
            binding.spCategory.setSelection(0);
        } else if (Shared.getSelectcoursname().equalsIgnoreCase("Academic's Exam")) {
            binding.spCategory.setSelection(1);
            Shared.setSelectcoursefilter("3");
        } else if (Shared.getSelectcoursname().equalsIgnoreCase("Competitive's Exam")) {
            Shared.setSelectcoursefilter("1");
            binding.spCategory.setSelection(2);
        }


        // loadData is called only from this listener. The spinner reports its current selection
        // once it is laid out, and that is what loads the first banners.
        binding.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Matches on the item text rather than the position, so an entry with any other
                // text stores nothing and loads nothing.
                if (binding.spCategory.getSelectedItem().toString().equalsIgnoreCase("Teacher's Exam")) {
                    Shared.setSelectcoursefilter("4");
                    Shared.setSelectcoursname("Teacher's Exam");
                    loadData();
                } else if (binding.spCategory.getSelectedItem().toString().equalsIgnoreCase("Academic's Exam")) {
                    Shared.setSelectcoursefilter("3");
                    Shared.setSelectcoursname("Academic's Exam");
                    loadData();
                } else if (binding.spCategory.getSelectedItem().toString().equalsIgnoreCase("Competitive's Exam")) {
                    Shared.setSelectcoursefilter("1");
                    Shared.setSelectcoursname("Competitive's Exam");
                    loadData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    private void init() {
        binding.btnLiveclass.setOnClickListener(this);
        binding.btnPurchasedcourse.setOnClickListener(this);
        binding.btnOurcourse.setOnClickListener(this);
        binding.onlineTest.setOnClickListener(this);
        binding.txtMenu.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
    }


    private void loadData() {
        if (commonHelper.isNetworkConnected()) {
            loadBanner();
        } else {
            // Offline, only a snackbar is shown, and the carousel and list keep whatever they
            // showed before.
            commonHelper.showSnack(getView());
        }
    }

    private void loadBanner() {
        commonHelper.show();
        // The filter code sent is the one stored for the selected category; for example,
        // Academic's Exam sends "3".
        apiInterface.bannerlist(Shared.getUserid(), Shared.getSelectcoursefilter()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // The error body is parsed as well, so the server's status object decides what
                    // happens even on an HTTP error.
                    ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                    String responseString = new String(Objects.requireNonNull(responseBody).bytes());
                    JSONArray array1 = new JSONArray(responseString);
                    // Success is judged from the first object of the reply alone.
                    if (commonHelper.JsonStatus(array1.getJSONObject(0).toString())) {
                        imagearray = array1;
                        // A screen left before the answer came has no views to fill.
                        if (getView() != null) loadCarsual();
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(array1.getJSONObject(0).toString()));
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
     * Needs imagearray from a successful loadBanner. A missing "banner" key throws before video is
     * read, so the catch leaves every view unchanged.
     */
    public void loadCarsual() {
        try {

            banner = imagearray.getJSONObject(0).getJSONArray("banner");
            video = imagearray.getJSONObject(0).getJSONArray("video");

            // Checks the same first object that loadBanner already checked. The carousel is only
            // refreshed when that status passes.
            if (commonHelper.JsonStatus(imagearray.getJSONObject(0).toString())) {


                carouselView = binding.carouselView;
                // Auto-advances the pages every 3 seconds; the adapter is set after the timer is
                // started.
                carouselView.start(3, TimeUnit.SECONDS);
                carouselView.setAdapter(new PageAdapter(banner, requireContext()));
            }

            // The recommended section is hidden when there are no videos and shown again when a
            // later category has some. The adapter is still set below with the empty array.
            if (video.length() == 0){
                binding.llRecomednded.setVisibility(View.GONE);
            } else {
                binding.llRecomednded.setVisibility(View.VISIBLE);
            }

            // Each load sets a new layout manager and adapter, which replaces the videos of the
            // previous category.
            binding.rvRecomend.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
            binding.rvRecomend.setAdapter(new Adapter_demovideo(video,getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each button publishes a fresh Item with back set to false and the button's keyword. The
     * our-course and online-test buttons also clear data to an empty string.
     */
    @Override
    public void onClick(View v) {
        Item item = new Item();
        switch (v.getId()) {
            case R.id.btn_liveclass:
                item.setBack(false);
                item.setIsKeyWork("live_classes");
                viewmodelUse.select(item);
                break;
            case R.id.btn_ourcourse:
                item.setBack(false);
                item.setData("");
                item.setIsKeyWork("our_coursefiler");
                viewmodelUse.select(item);
                break;
            case R.id.btn_purchasedcourse:
                item.setBack(false);
                item.setIsKeyWork("purchase_course");
                viewmodelUse.select(item);
                break;
            case R.id.online_test: {
                item.setBack(false);
                item.setData("");
                item.setIsKeyWork("online_test");
                viewmodelUse.select(item);
                break;
            }
            case R.id.txt_menu: {
                item.setBack(false);
                item.setIsKeyWork("menu");
                viewmodelUse.select(item);
                break;
            }
            case R.id.btn_search: {
                item.setBack(false);
                item.setIsKeyWork("search");
                viewmodelUse.select(item);
                break;
            }

        }


    }

    /**
     * An inner, non-static class, so it holds this fragment and can call setBadge directly.
     */
    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setBadge();
        }

    }

    /**
     * Has an empty body, so the calls from onViewCreated and Receiver change nothing on screen.
     */
    public void setBadge() {
    }


}
