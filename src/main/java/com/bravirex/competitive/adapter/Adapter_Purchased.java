/*
 * Shows purchased items from a JSON array, with the batch, course, subject and "valid_to" date of
 * each object. A tap on a row passes the position from bind time and the whole object, turned into
 * JSON text, to onClickInterface.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Purchased extends RecyclerView.Adapter<Adapter_Purchased.Holder> {
    private OnClickInterface onClickInterface;
    private Context context;
    private JSONArray array;

    public Adapter_Purchased(JSONArray array, OnClickInterface onClickInterface, Context context) {
        this.onClickInterface = onClickInterface;
        this.context = context;
        this.array = array;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_purchasecourse, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            JSONObject object = array.getJSONObject(position);
            // The keys are read one after another. If one is missing, the JSONException skips the
            // setters after it and the click listener below. The recycled holder then keeps its
            // previous text and listener.
            holder.txt_pbatch.setText(object.getString("batch"));
            holder.txt_pcourse.setText(object.getString("course"));
            holder.txt_pbsubject.setText(object.getString("subject"));
            holder.txt_validDate.setText(object.getString("valid_to"));

            // A new listener is set on each bind and replaces the old one. It holds the position
            // from that bind, not from tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // toString gives compact JSON text of the row object, such as
                        // {"batch":"A","course":"B",...}, which lets the callback read every
                        // field.
                        onClickInterface.position(position, array.getJSONObject(position).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txt_pbatch;
        private TextView txt_pcourse;
        private TextView txt_pbsubject;
        private TextView txt_validDate;

        public Holder(View itemView) {
            super(itemView);
            txt_pbatch = itemView.findViewById(R.id.txt_pbatch);
            txt_pcourse = itemView.findViewById(R.id.txt_pcourse);
            txt_pbsubject = itemView.findViewById(R.id.txt_pbsubject);
            txt_validDate = itemView.findViewById(R.id.txt_validDate);
        }
    }
}
