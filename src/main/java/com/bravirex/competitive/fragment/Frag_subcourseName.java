/*
 * Shows the items under one sub-course, loading either purchased or non-purchased content
 * depending on Shared.getpurchased, along with an optional list of purchase options. onViewCreated
 * parses the "data" argument for the title, the id and a "buy_now" array, wires the buttons and
 * starts the matching load. It also fills the buy list from buy_now straight away, with no
 * request. load_purchase and load_data differ only in the endpoint, and both pass the answer to
 * init, which keeps the parsed rows in array for position. Choosing a row publishes it under
 * "teacher", and choosing a buy option opens Activity_payment.
 */
package com.bravirex.competitive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.bravirex.competitive.activity.Activity_payment;
import com.bravirex.competitive.adapter.Adapter_BuyNow;
import com.bravirex.competitive.adapter.Adapter_SubCourseName;
import com.bravirex.competitive.databinding.FragmentFragSubcourseNameBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.OnClickInterface;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_subcourseName extends Fragment implements OnClickInterface {

    private FragmentFragSubcourseNameBinding binding;
    private String TAG="vkm";
    private ViewmodelUse viewmodelUse;
    private Shared shared;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    private JSONArray array;
    private JSONArray buy_now;
    /**
     * Sent with either request; it stays "0" when the argument cannot be read.
     */
    private String subject_id="0";
    private JSONObject object;
    /**
     * The raw argument text, kept so the free-video button can forward it unchanged; the load
     * callbacks declare their own local data, which shadows this field.
     */
    private String data="";

    public Frag_subcourseName() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_subcourse_name, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle or "data" entry throws here or at requireNonNull, outside the
        // JSONException handler.
        this.data=requireArguments().getString("data");
        Log.e(TAG, "onViewCreated: "+data);
        try {
            object=new JSONObject(Objects.requireNonNull(data));
            if(Shared.getpurchased()){
                binding.buynowCard.setVisibility(View.GONE);
                binding.freevideo.setVisibility(View.GONE);
                binding.txtSubcoursename.setText(object.getString("subject"));
                subject_id=object.getString("id");
            }else {
                binding.txtSubcoursename.setText(object.getString("subsubject_name"));
                subject_id=object.getString("id");
            }

            // The test is a substring search on the serialized object, so it also matches the text
            // "buy_now" inside any value. When the key is present it must hold an array, or
            // getJSONArray throws and the exception is only logged.
            if(object.toString().contains("buy_now")){
                buy_now=object.getJSONArray("buy_now");
            }else {
                // Without the key, the buy list is built from an empty array and shows no rows.
                buy_now=new JSONArray();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reads viewmodelUse only when clicked, after onViewCreated has assigned it further down;
        // it forwards the original argument text, not the loaded rows.
        binding.freevideo.setOnClickListener(v -> {
            Item item2 = new Item();
            item2.setBack(false);
            item2.setIsKeyWork("freevideo");
            item2.setData(data);
            viewmodelUse.select(item2);
        });
        // Switches to the buy-options list; txtCourse below switches back, and these two handlers
        // are the only code that changes which list is visible.
        binding.buyNow.setOnClickListener(view1 -> {
            binding.rvSubcourse.setVisibility(View.GONE);
            binding.freevideo.setVisibility(View.GONE);
            binding.rvSubcoursebuy.setVisibility(View.VISIBLE);
        });
        binding.txtCourse.setOnClickListener(view1 -> {
            binding.rvSubcourse.setVisibility(View.VISIBLE);
            binding.freevideo.setVisibility(View.VISIBLE);
            binding.rvSubcoursebuy.setVisibility(View.GONE);
        });

        shared=new Shared(getActivity());
        // Activity-scoped, so this provider returns the same ViewmodelUse instance that the other
        // fragments of the activity get.
        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());
        commonHelper=new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();


        binding.ivSubcourseback.setOnClickListener(view1 -> {
            Item item2 = new Item();
            item2.setBack(true);
            item2.setIsKeyWork("");
            viewmodelUse.select(item2);
        });
        binding.rvSubcourse.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rvSubcoursebuy.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The initial load is skipped with a message when offline; refresh below retries whichever
        // load matches the mode.
        if(commonHelper.isNetworkConnected()){
            if(Shared.getpurchased()){
                load_purchase();
            }else{
                load_data();
            }

        }else{
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }

        binding.ivResfresh.setOnClickListener(view1 -> {
            if(Shared.getpurchased()){
                load_purchase();
            }else{
                load_data();
            }

        });

        // Built once from buy_now as parsed in onViewCreated; the loads never touch it, because
        // their answers only feed rvSubcourse.
        Adapter_BuyNow buy_now_adapter=new Adapter_BuyNow(buy_now, new OnClickInterface() {
            @Override
            public void position(int position, String text) {
                Intent intent=new Intent(getActivity(), Activity_payment.class);
                // The adapter's text is passed on unchanged as the "data" extra for
                // Activity_payment.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("data",text);
                startActivity(intent);
            }
        },getActivity());

        binding.rvSubcoursebuy.setAdapter(buy_now_adapter);


    }

    /**
     * Loads purchased items for subject_id and handles the answer exactly as load_data does, so
     * any change to the response handling must be made in both.
     */
    private void load_purchase() {
        commonHelper.show();
        apiInterface.purchasedCourse (Shared.getUserid(),subject_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Error responses are parsed too, so a failing status can still surface the
                    // server's message through JsonStatus and JsonMessage.
                    ResponseBody dataBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    String data = new String(dataBody.bytes());
                    JSONArray jsonArray=new JSONArray(data);
                    // Element 0 carries the status; an empty array throws at getJSONObject(0), and
                    // that is only logged.
                    if(commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())){
                        init(data);
                    }else{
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
     * Non-purchased counterpart of load_purchase, calling subCourselistName; refresh chooses
     * between the two with the same getpurchased test.
     */
    private void load_data() {
        commonHelper.show();
        apiInterface.subCourselistName(Shared.getUserid(),subject_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    ResponseBody dataBody = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody());
                    String data = new String(dataBody.bytes());
                    JSONArray jsonArray=new JSONArray(data);
                    if(commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())){
                        init(data);
                    }else{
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

    private void init(@NotNull String data) {
        try {
            // The whole answer, including element 0, becomes the rows; array keeps them so
            // position can look up the clicked row by the adapter's index.
            array=new JSONArray(data);
            Adapter_SubCourseName subCourse=new Adapter_SubCourseName(array,this,getActivity());
            binding.rvSubcourse.setAdapter(subCourse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void position(int position, String text) {
        try {
            // Set before the lookup, so the flag changes even when the index lookup throws and
            // nothing is published.
            Shared.setFreevideo("1");
            JSONObject res=array.getJSONObject(position);
            Item item2 = new Item();
            item2.setBack(false);
            item2.setIsKeyWork("teacher");
            item2.setData(res.toString());
            viewmodelUse.select(item2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
