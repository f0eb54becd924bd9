/*
 * Shows a JSON array of sub-subjects as a RecyclerView list with one row per array element. Each
 * bind sets the row text from the element's "subsubject_name", gives its frame a new random opaque
 * background and fades the row in. A tap passes the row's adapter position to the OnClickInterface
 * given to the constructor. The adapter keeps the array reference itself and asks it for its
 * length on every count, so a change to the array needs a notify call before the list shows it.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_SubCourse extends RecyclerView.Adapter<Adapter_SubCourse.Holder> {
    private OnClickInterface onClickInterface;
    private Context context;
    private JSONArray array;
    private static final int FADE_DURATION = 1000;
    public Adapter_SubCourse(JSONArray array, OnClickInterface onClickInterface, Context context) {
        this.onClickInterface = onClickInterface;
        this.context = context;
        this.array = array;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_subcourse, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            // A missing "subsubject_name" key, or an index past the array's end, throws
            // JSONException. The catch only logs it, so the color and fade are skipped and a
            // recycled row keeps the text it last showed.
            JSONObject object=array.getJSONObject(position);
            holder.txt_subcoursename.setText(object.getString("subsubject_name"));
            holder.fram_lay.setBackgroundColor(getRandomColor());
            setAnimation(holder.itemView,position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call makes a new Random and picks red, green and blue from 0 to 255, with alpha fixed
     * at 255, so the color is always opaque. A row gets a new color each time it is rebound while
     * scrolling.
     */
    public static int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }
    @Override
    public int getItemCount() {
        return array.length();

    }
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txt_subcoursename;
        private FrameLayout fram_lay;
        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_subcoursename=itemView.findViewById(R.id.txt_subcoursename);
            fram_lay=itemView.findViewById(R.id.fram_lay);
            // Holder is an inner class, so the listener reads the adapter's onClickInterface. It
            // sends the row's current adapter index and always an empty string.
            itemView.setOnClickListener(v -> {
                onClickInterface.position(getAdapterPosition(),"");

            });

        }
    }
    private void setAnimation(View viewToAnimate, int position) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(anim);
    }
}
