/*
 * Lists names from a JSON array, one row per element, using each element's "name" value as the row
 * text. Rows fade in on every bind. A tap reports the row's adapter position to the
 * OnClickInterface passed to the constructor. The adapter keeps the array reference and reads its
 * length on each count, so edits to the array need a notify call before the list shows them.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_SubCourseName extends RecyclerView.Adapter<Adapter_SubCourseName.Holder> {
    private OnClickInterface onClickInterface;
    private Context context;
    private JSONArray array;
    private static final int FADE_DURATION = 1000;
    public Adapter_SubCourseName(JSONArray array, OnClickInterface onClickInterface, Context context) {
        this.onClickInterface = onClickInterface;
        this.context = context;
        this.array = array;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_subcoursename
                ,parent,false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            // If the element has no "name" key, getString throws and the catch only logs it. The
            // row then keeps the text of whatever item it showed before, and no fade runs.
            JSONObject object=array.getJSONObject(position);
            holder.txt_subcoursenames.setText(object.getString("name"));
            setAnimation(holder.itemView,position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txt_subcoursenames;
        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_subcoursenames=itemView.findViewById(R.id.txt_subcoursenames);
            // The second argument to position is always empty, so the receiver gets only the index
            // to look up in its own copy of the data.
            itemView.setOnClickListener(v -> {
                onClickInterface.position(getAdapterPosition(),"");
            });
        }
    }
    /**
     * A new 1000 ms alpha animation, from fully transparent to opaque, starts on each bind. A row
     * that scrolls back into view fades in again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(anim);
    }
}
