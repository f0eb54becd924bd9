/*
 * Lists quizzes from a JSON array, showing the name, "quiz_titile" and "total_quiz". The button
 * label is chosen from "live_class" and "isStudentPurchase". Rows scale in from their center the
 * first time a position higher than any before it is bound. Only taps on the button reach
 * onClickInterface, with the row's position and an empty string.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Quize extends RecyclerView.Adapter<Adapter_Quize.Holder> {
    public OnClickInterface onClickInterface;
    private Context context;
    private JSONArray array;
    /**
     * This holds the highest position animated so far. Starting at -1 lets position 0 animate on
     * its first bind.
     */
    private int lastPosition = -1;

    public Adapter_Quize(JSONArray array, OnClickInterface onClickInterface, Context context) {
        this.onClickInterface = onClickInterface;
        this.context = context;
        this.array = array;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_quize, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            JSONObject object = array.getJSONObject(position);
            holder.txt_quizename.setText(object.getString("quiz_name"));
            holder.txt_title.setText(object.getString("quiz_titile"));
            holder.txt_totalquiz.setText(object.getString("total_quiz"));

            // The label rule is as follows. When "live_class" is "0", the label reads "Start
            // Test". Otherwise "isStudentPurchase" equal to "0" gives "Buy Now", and any other
            // value gives "Start Test". For example, live_class "1" with isStudentPurchase "0"
            // shows "Buy Now". Each branch sets the label, so recycled holders never keep an old
            // one.
            if (object.getString("live_class").equals("0")) {
                holder.buy_now.setText("Start Test");
            } else {
                if (object.getString("isStudentPurchase").equals("0")) {
                    holder.buy_now.setText("Buy Now");
                } else {
                    holder.buy_now.setText("Start Test");
                }
            }
            setAnimation(holder.itemView, position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView txt_quizename, txt_title, txt_totalquiz, buy_now;

        public Holder(View itemView) {
            super(itemView);
            txt_quizename = itemView.findViewById(R.id.txt_quizename);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_totalquiz = itemView.findViewById(R.id.txt_totalquiz);
            buy_now = itemView.findViewById(R.id.buy_now);
            // The listener is on the button alone, so a tap elsewhere on the row does nothing.
            buy_now.setOnClickListener(v -> {
                onClickInterface.position(getAdapterPosition(), "");
            });
        }
    }

    /**
     * Called at the end of "onBindViewHolder".
     */
    private void setAnimation(final View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // This scales from 0 to 1 on both axes. The pivot is 0.5 of the view's own width and
            // height, so the row grows out of its center.
            Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives 0 to 500 inclusive, so each row gets a random duration of up to
            // half a second. A duration of 0 shows the row at once.
            animation.setDuration(new Random().nextInt(501));
            viewToAnimate.startAnimation(animation);
            // The mark is never reset, so it only moves up. For example, after positions 0, 1 and
            // 2 animate, a later rebind of position 1 does not animate. After the data changes,
            // rows at positions at or below the mark do not animate either.
            lastPosition = position;
        }
    }

}
