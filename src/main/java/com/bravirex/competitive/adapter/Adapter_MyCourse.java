/*
 * Lists the user's courses from a JSON array, showing teacher and subject names. Each row has a
 * "Live" badge that shows only when "live_class" equals "1", ignoring case. Each holder makes one
 * endlessly pulsing alpha animator for the badge's circle when it is created, not when it is
 * bound. Taps are passed to onClickInterface with the row's position and an empty string.
 */
package com.bravirex.competitive.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_MyCourse extends RecyclerView.Adapter<Adapter_MyCourse.Holder> {
    private OnClickInterface onClickInterface;
    private Context context;
    private JSONArray array;

    public Adapter_MyCourse(JSONArray array, OnClickInterface onClickInterface, Context context) {
        this.onClickInterface = onClickInterface;
        this.context = context;
        this.array = array;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mycourse, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            JSONObject object = array.getJSONObject(position);
            holder.txt_teachername.setText(object.getString("teacher_name"));
            holder.txt_subject.setText(object.getString("subject_name"));
            System.gc();
            // Both branches set the badge frame's visibility, because holders are recycled. The
            // circle background and the "Live" text are set only in the live branch. They stay
            // hidden with their frame otherwise.
            if (object.getString("live_class").equalsIgnoreCase("1")) {
                holder.live_circle.setBackgroundResource(R.drawable.cirel_live);
                holder.txt_livetech.setText("Live");
                holder.fl_mylive.setVisibility(View.VISIBLE);
            } else {
                holder.fl_mylive.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView ci_teacherprofile;
        private TextView txt_teachername, txt_subject, txt_livetech;
        private FrameLayout fl_mylive;
        private View live_circle;

        public Holder(View itemView) {
            super(itemView);

            txt_teachername = itemView.findViewById(R.id.txt_teachernamemyc);
            txt_subject = itemView.findViewById(R.id.txt_subjectmyc);
            ci_teacherprofile = itemView.findViewById(R.id.ci_teacherprofilemyc);
            txt_livetech = itemView.findViewById(R.id.txt_livetech);
            fl_mylive = itemView.findViewById(R.id.fl_mylive);

            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so it is current even after rows have moved.
                onClickInterface.position(getAdapterPosition(), "");
            });

            // The animator is built once per holder in the constructor. Rebinding a holder
            // therefore never adds a second animator to the same circle.
            live_circle = itemView.findViewById(R.id.live_circle);
            // The pulse keeps going across rebinds, whatever the row's live state.
            ObjectAnimator anim = ObjectAnimator.ofFloat(live_circle, "alpha", 0f, 1f);
            // Each pass lasts 1000 ms, from 0 to 1 alpha. REVERSE then runs it back from 1 to 0,
            // so one full blink takes two seconds and INFINITE repeats it without end.
            anim.setDuration(1000);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            // This constructor never calls start itself. Running the animator is left to
            // CommonHelper.runWhileAttached, together with the item view.
            CommonHelper.runWhileAttached(itemView, anim);

        }
    }
}
