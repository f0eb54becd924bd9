/*
 * Lists subjects from a JSON array, one row per object, showing its "subject_name". Each row fades
 * in from transparent to opaque every time it is bound. A tap on a row is passed to
 * onClickInterface with the row's position and an empty string.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Course extends RecyclerView.Adapter<Adapter_Course.Holder> {
    private OnClickInterface onClickInterface;
    private Context context;
    private JSONArray array;
    private int lastPosition = -1;
    private int count = 0;
    private static final int FADE_DURATION = 1000;


    public Adapter_Course(JSONArray array, OnClickInterface onClickInterface, Context context) {
        this.onClickInterface = onClickInterface;
        this.context = context;
        this.array = array;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_course, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        try {
            // If the object or its key is missing, the JSONException skips both the text and the
            // fade. A recycled holder then keeps the name from its previous bind.
            JSONObject object = array.getJSONObject(position);
            holder.txt_coursename.setText(object.getString("subject_name"));
            count = count + 1;
            // The fade runs on every bind, with no position check, so rows fade in again when they
            // scroll back into view.
            setAnimation(holder.itemView, position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private int getRandom(Random random, int[] arrayColor) {
        return random.nextInt(arrayColor.length);
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txt_coursename, txt_numbercount;
        private LinearLayout fram_lay;

        public Holder(View itemView) {
            super(itemView);
            txt_coursename = itemView.findViewById(R.id.txt_coursename);
            txt_numbercount = itemView.findViewById(R.id.txt_numbercount);
            fram_lay = itemView.findViewById(R.id.fram_lay);
            // The position is read at tap time, not captured at bind, so it follows rows that have
            // moved since they were bound.
            itemView.setOnClickListener(v -> {
                onClickInterface.position(getAdapterPosition(), "");
            });
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Alpha goes from 0.0 to 1.0 over FADE_DURATION, which is 1000 ms, so each row takes one
        // second to become fully visible.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(anim);
    }
}
