/*
 * Runs one purchase in three steps that must happen in order. onCreate reads what is being bought
 * and its price, and the pay button calls getOrderId, which asks the server for an order for that
 * price under a fresh receipt id. A successful reply opens the Checkout gateway with the order id,
 * and the gateway reports back through the Checkout.Listener methods on this activity.
 * onPaymentSuccess then records the payment id against the user and whichever item id was set, and
 * closes the screen once the server confirms.
 */
package com.bravirex.competitive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityPaymentBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import gateway.Checkout;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays for a live batch (extras "price" and "tbl_id", from Frag_liveclass) or a sub-course plan
 * (extra "data", a buy_now row from Frag_subcourseName): order id from the server, then the payment
 * gateway, then the purchase is recorded.
 */
public class Activity_payment extends AppCompatActivity implements Checkout.Listener {

    private ActivityPaymentBinding binding;
    private Shared shared;
    private CommonHelper commonHelper;
    private ApiInterface apiInterface;
    /**
     * Amount as the text the caller sent; an empty value keeps the pay button disabled.
     */
    private String price = "";
    /** Set for a sub-course plan. */
    private String an_subsubject_id = "";
    /** Set for a live batch. */
    private String combined_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = new Shared(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();

        // A "data" extra selects the sub-course plan path; only without it are "price" and
        // "tbl_id" read.
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            // A parse failure keeps the values read before it. For example, if price is present
            // but an_subsubject_id is missing, the price is shown and payable while the plan id
            // stays empty.
            try {
                JSONObject object = new JSONObject(data);
                binding.txtPaytitle.setText(object.getString("plan"));
                price = object.getString("price");
                an_subsubject_id = object.getString("an_subsubject_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            binding.txtPaytitle.setText("Live class batch");
            // Objects.toString turns a missing extra into an empty string, so price and
            // combined_id are never null.
            price = Objects.toString(getIntent().getStringExtra("price"), "");
            combined_id = Objects.toString(getIntent().getStringExtra("tbl_id"), "");
        }
        // Shows just "₹ " when the price is empty.
        binding.txtPayprice.setText("₹ " + price);
        // Nothing to pay without a price.
        binding.btnPay.setEnabled(!price.isEmpty());
        binding.btnPay.setOnClickListener(v -> {
            if (commonHelper.isNetworkConnected()) {
                getOrderId();
            } else commonHelper.showSnack(findViewById(android.R.id.content));
        });
    }

    private void getOrderId() {
        commonHelper.show();
        // The receipt id is built from the current time in milliseconds, so each tap sends a new
        // one.
        apiInterface.GetOrderID("rcpt_" + System.currentTimeMillis(), price).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    if (commonHelper.JsonStatus(resp)) {
                        // Clears any earlier payment error before the new attempt.
                        binding.txtPaystatus.setText("");
                        String orderId = new JSONObject(resp).getString("order_id");
                        // This activity is passed as the listener, so the gateway's outcome
                        // arrives in onPaymentError or onPaymentSuccess.
                        Checkout.open(Activity_payment.this, orderId, price, Activity_payment.this);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(resp));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
            }
        });
    }

    @Override
    public void onPaymentError(String message) {
        // Only the status line changes; the pay button stays enabled, so the user can start again
        // with a new order.
        binding.txtPaystatus.setText("Payment did not go through: " + message);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        commonHelper.show();
        // onCreate fills only one path, so at least one of an_subsubject_id and combined_id is
        // empty here. Shared.getUserid() holds the auth token stored at login.
        apiInterface.InsertPaymnetDetails(paymentId, Shared.getUserid(), an_subsubject_id, combined_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        commonHelper.dismiss();
                        try {
                            String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                            // The server's message goes both to the status line and through
                            // ShowMesseage, whether or not the status is true.
                            String message = commonHelper.JsonMessage(resp);
                            binding.txtPaystatus.setText(message);
                            commonHelper.ShowMesseage(message);
                            // The screen closes only when the server confirms the record;
                            // otherwise it stays open showing the message.
                            if (commonHelper.JsonStatus(resp)) {
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        commonHelper.dismiss();
                        // Paid, but the purchase is not on record: the id lets support find it.
                        binding.txtPaystatus.setText("Payment " + paymentId + " could not be recorded");
                    }
                });
    }
}
