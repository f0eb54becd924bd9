/*
 * Lists search results as rows of three text fields taken from a JSON array, and hands taps to the
 * caller through OnClickInterface. The constructor swaps a null array for an empty one, and the
 * bind step swaps a non-object row for an empty object, so each field then shows "". The holder
 * sets its click listener once and hides the validity date on every row.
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
import org.json.JSONObject;

/**
 * Search results: each row shows "batch_name", "course_name" and "subject_name". A tap reports only
 * the position; the caller reads the row itself.
 */
public class AdapterSearchProd extends RecyclerView.Adapter<AdapterSearchProd.Holder> {
    private final JSONArray array;
    private final Context context;
    private final OnClickInterface onClickInterface;

    public AdapterSearchProd(JSONArray array, Context context, OnClickInterface onClickInterface) {
        // A null array turns into an empty list, so getItemCount returns 0 instead of failing.
        this.array = array != null ? array : new JSONArray();
        this.context = context;
        this.onClickInterface = onClickInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_purchasecourse, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject object = array.optJSONObject(position);
        if (object == null) {
            // With an empty object each optString below returns "", so a row that is not an object
            // shows blank fields.
            object = new JSONObject();
        }
        holder.txt_pbatch.setText(object.optString("batch_name"));
        holder.txt_pcourse.setText(object.optString("course_name"));
        holder.txt_pbsubject.setText(object.optString("subject_name"));
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final TextView txt_pbatch;
        private final TextView txt_pcourse;
        private final TextView txt_pbsubject;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_pbatch = itemView.findViewById(R.id.txt_pbatch);
            txt_pcourse = itemView.findViewById(R.id.txt_pcourse);
            txt_pbsubject = itemView.findViewById(R.id.txt_pbsubject);
            // Search results have no validity date.
            itemView.findViewById(R.id.txt_validDate).setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after rows move.
                int position = getAdapterPosition();
                // NO_POSITION comes back while the row is being removed or laid out; such a tap is
                // ignored.
                if (position != RecyclerView.NO_POSITION) {
                    // The second argument is always empty; the caller looks the row up itself by
                    // position.
                    onClickInterface.position(position, "");
                }
            });
        }
    }
}
