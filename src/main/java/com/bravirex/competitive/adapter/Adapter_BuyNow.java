/*
 * Lists the purchase plans from a JSON array and reports a tapped plan's row to the caller as JSON
 * text. Each row shows "plan" and "price" joined as "plan - ₹price". Binding and clicking both
 * read the row again from the array at the current position.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the "buy_now" plans of a sub-course as "plan - ₹price". A tap reports the row's JSON
 * string, which the caller hands to Activity_payment. A null array is shown as empty.
 */
public class Adapter_BuyNow extends RecyclerView.Adapter<Adapter_BuyNow.Holder> {
    private final JSONArray array;
    private final OnClickInterface onClickInterface;
    private final Context context;

    public Adapter_BuyNow(JSONArray array, OnClickInterface onClickInterface, Context context) {
        // A null array becomes an empty list, so getItemCount returns 0.
        this.array = array != null ? array : new JSONArray();
        this.onClickInterface = onClickInterface;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_subcoursename, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            // getString throws when a key is missing, which sends the bind to the catch below.
            JSONObject object = array.getJSONObject(position);
            // A row {"plan":"Monthly","price":"499"} shows as "Monthly - ₹499"; a numeric price is
            // turned into its text form by getString.
            holder.txt_subcoursenames.setText(object.getString("plan") + " - \u20B9" + object.getString("price"));
        } catch (JSONException e) {
            // A row without plan or price shows nothing rather than another row's text.
            holder.txt_subcoursenames.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final TextView txt_subcoursenames;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_subcoursenames = itemView.findViewById(R.id.txt_subcoursenames);
            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, so it stays correct after rows move.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                try {
                    // A row that is not a JSON object throws here, and then nothing is reported to
                    // the caller.
                    onClickInterface.position(position, array.getJSONObject(position).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
