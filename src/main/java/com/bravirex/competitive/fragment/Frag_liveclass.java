/*
 * Shows one live-class batch whose details arrive as a JSON string under the "json" argument,
 * lists its videos and offers a purchase dialog. onCreateView first runs loadData, which reads the
 * batch id into tbl_id and fetches the video list for the signed-in user. It then runs initvlaue,
 * which parses the same string again into the jsonObject field and sets up the price button.
 * loadPayment reads jsonObject and tbl_id when that button is tapped, so both must be filled by
 * then. tbl_id is set only in loadData, and loadData runs only when a network is reported.
 */
package com.bravirex.competitive.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.activity.Activity_payment;
import com.bravirex.competitive.adapter.Adapter_Videoclass;
import com.bravirex.competitive.databinding.FragmentFragLiveclassBinding;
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

public class Frag_liveclass extends Fragment {
    private Shared shared;
    private ApiInterface apiInterface;
    public CommonHelper commonHelper;
    /**
     * Batch id from the argument JSON, sent with the video request and passed to the payment
     * screen; it keeps its empty default until loadData parses it.
     */
    private String tbl_id = "";

    /**
     * Raw total_price string from the argument, reused for the button label, the dialog's final
     * price and the payment extra.
     */
    String total_price;
    private String object;
    /**
     * Filled by initvlaue and read later by loadPayment, which runs only on a button tap after
     * initvlaue has finished.
     */
    private JSONObject jsonObject;
    private FragmentFragLiveclassBinding binding;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The helpers are built here, before onCreateView, because loadData and initvlaue use
        // commonHelper and apiInterface as soon as the view is inflated.
        shared=new Shared(getActivity());
        Shared.getSharedPreferences(requireActivity());
        commonHelper=new CommonHelper(getActivity());
        apiInterface= AppUtils.getdata();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_liveclass, container, false);
        // requireArguments throws IllegalStateException if the fragment was added without
        // arguments; loadData and initvlaue each parse this string on their own.
        object=requireArguments().getString("json");
        // When offline, no request is sent and tbl_id keeps its empty default, but initvlaue below
        // still runs, so the price row and buy button are still set up.
        if (commonHelper.isNetworkConnected())
        {
            loadData();
        }
        else
        {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }

        initvlaue();
        return binding.getRoot();
    }
    private void loadData() {

        try {
            // This local variable hides the jsonObject field, so the parse here does not fill the
            // field; initvlaue fills it.
            JSONObject jsonObject = new JSONObject(object);
            // tbl_id has to be set before the request below sends it; if parsing fails, it stays
            // empty and the request is still sent.
            tbl_id = jsonObject.getString("id");
            binding.txtLiveclasstime.setText(jsonObject.getString("batch_timing"));
            binding.topview.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress indicator shown here is dismissed first thing in both callbacks, before the
        // body is read.
        commonHelper.show();
        apiInterface.live_classVideos(Shared.getUserid(), tbl_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // On an HTTP error the error body is read the same way, so either body is
                    // expected to be a JSON array; requireNonNull throws if neither body is
                    // present.
                    byte[] byt = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes();
                    String resp = new String(byt);
                    JSONArray jsonArray = new JSONArray(resp);
                    // Only the first element is checked for status; on success the whole array,
                    // that element included, goes to the adapter.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        init(jsonArray);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success, after an error status, and after a caught read or parse
                // error alike.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }
    private void initvlaue() {


        try {
            jsonObject = new JSONObject(object);

            total_price     = jsonObject.getString("total_price");

            binding.txtLiveclasstime.setText(jsonObject.getString("batch_timing"));
            String payment_active= jsonObject.getString("payment_active");
            String payment_active_message=jsonObject.getString("payment_active_message");


            // A payment_active of "1", in any case, shows the buy button. Any other value hides
            // the button and shows payment_active_message instead.
            if (payment_active.equalsIgnoreCase("1")) {
                binding.txtBunnow.setVisibility(View.VISIBLE);
                binding.llPaymnetmsg.setVisibility(View.GONE);

            }
            else
            {
                binding.llPaymnetmsg.setVisibility(View.VISIBLE);
                binding.txtBunnow.setVisibility(View.GONE);
                binding.txtPaymentmsg.setText(payment_active_message);
            }

            // Example: a total_price of "499" gives the label "Now in ₹ 499".
            binding.txtBunnow.setText("Now in ₹ "+total_price);

            binding.txtBunnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadPayment();
                }
            });

        }catch (Exception e){
           e.printStackTrace();
        }
    }

    private void loadPayment() {

            try {

                // All five keys must be present; a missing one throws JSONException before the
                // dialog is built, so nothing opens.
                String subject_name=jsonObject.getString("subject_name");
                String batch_timing=jsonObject.getString("batch_timing");
                String batch_duration=jsonObject.getString("batch_duration");
                String actual_price=jsonObject.getString("actual_price");
                String price_off=jsonObject.getString("price_off");


                 Dialog dialog = new Dialog(requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so a back press or an outside tap does nothing;
                // it closes only through the close icon or the payment button.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.popup_dilog);
                dialog.findViewById(R.id.iv_cloasepoup).setOnClickListener(v -> {
                    dialog.dismiss();
                });

                TextView dialog_subjectnaame = dialog.findViewById(R.id.txt_dsubjectname);
                dialog_subjectnaame.setText(subject_name);

                TextView timebatch = dialog.findViewById(R.id.txt_timebatch);
                timebatch.setText(batch_timing);

                TextView txt_duration=dialog.findViewById(R.id.txt_duration);
                TextView txt_actua=dialog.findViewById(R.id.txt_actua);



                txt_duration.setText("Duration: "+batch_duration);

                TextView txt_actualprice = dialog.findViewById(R.id.txt_actualprice);
                // OR-ing in the strike-through flag keeps every other paint flag the view already
                // had.
                txt_actualprice.setPaintFlags(txt_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                txt_actualprice.setText(actual_price);

                TextView txt_finalprice = dialog.findViewById(R.id.txt_finalprice);
                txt_finalprice.setText("Now in ₹ "+total_price);

                // A price_off of "0" hides both the struck-through actual price and its label, so
                // only the final price is left.
                if(price_off.equalsIgnoreCase("0"))
                {
                    txt_actualprice.setVisibility(View.GONE);
                    txt_actua.setVisibility(View.GONE);

                }

                View make_paymnet = dialog.findViewById(R.id.make_paymnet);
                make_paymnet.setOnClickListener(v -> {
                    dialog.dismiss();


                    Intent intent=new Intent(getActivity(), Activity_payment.class);
                    // The payment screen gets the price and batch id as extras, and the host
                    // activity is finished right after it starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("price",total_price);
                    intent.putExtra("tbl_id",tbl_id);
                    startActivity(intent);
                    getActivity().finish();

                });

                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // The dialog window is sized to full width and wrapped height and centred on
                // screen.
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                dialog.show();


            } catch (JSONException ex) {
                ex.printStackTrace();
            }

    }


    /**
     * Each call builds a fresh vertical layout manager and adapter, handing the adapter the whole
     * response array and the current tbl_id.
     */
    public void init(JSONArray jsonArray) {


        binding.rvVideoclass.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        Adapter_Videoclass adapter_videoclass = new Adapter_Videoclass(jsonArray,tbl_id);
        binding.rvVideoclass.setAdapter(adapter_videoclass);

    }



}
