/*
 * Lists individual videos from a JSON array, showing batch, course, subject, title, description
 * and a YouTube thumbnail for each element. Two string fields decide the row's state. A
 * "live_class" of "3" is always playable and live. Otherwise a "payment_user" of "1" unlocks
 * playback, and live playback only when "live_class" is "2". Any other row shows a lock and only a
 * toast on tap. Binding and tapping apply the same tests, so the icon a row shows matches what a
 * tap does. Each holder also starts an endless blink on the live badge's circle when it is
 * created.
 */
package com.bravirex.competitive.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.activity.Activity_stream;
import com.bravirex.competitive.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_individualvideos extends RecyclerView.Adapter<Adapter_individualvideos.Holder> {
    /**
     * Every element needs "batch", "course", "subject", "video_url", "video_description",
     * "video_title" and "live_class". Binding also reads "payment_user" for rows whose
     * "live_class" is not "3", and a tap also reads "id".
     */
    public JSONArray videoIds;

    public Adapter_individualvideos(JSONArray videoIds, String live_classid) {
        this.videoIds = videoIds;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_individual, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            JSONObject object = videoIds.getJSONObject(position);
            // These keys are read in order, and a missing one stops the bind there through
            // JSONException. For example, a missing "subject" leaves the recycled row's earlier
            // title, lock state and thumbnail in place.
            holder.txt_pbatch.setText(object.getString("batch"));
            holder.txt_pcourse.setText(object.getString("course"));
            holder.txt_pbsubject.setText(object.getString("subject"));
            // The value is placed as a path segment (vi/{value}/0.jpg on YouTube's image host), so
            // "video_url" must hold a bare video id. The same value is sent as the YouTube id on
            // tap.
            String videoThumbnailUrl = "https://img.youtube.com/vi/" + object.getString("video_url") + "/0.jpg";
            holder.txt_videodescription.setText(object.getString("video_description"));
            holder.txt_videotitle.setText(object.getString("video_title"));
            // Only live rows, "live_class" "3" or "2" (the values a tap plays as live), get the badge.
            holder.user_liveclass.setVisibility(object.getString("live_class").matches("[23]") ? View.VISIBLE : View.GONE);
            // Worked cases: "3" gives the play icon and a clear overlay, whatever "payment_user"
            // says. "2" with "payment_user" "1" gives play, while "2" with "0" gives the lock and
            // the videotra overlay, even though the live badge still shows. Both branches set the
            // icon and the overlay, so a recycled row never keeps the previous row's lock state.
            if (object.getString("live_class").equalsIgnoreCase("3")) {
                    holder.iv_playthumb.setImageResource(R.drawable.ic_play_button_two);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));

            }else {
                if (object.getString("payment_user").equals("1")) {
                    holder.iv_playthumb.setImageResource(R.drawable.ic_play_button_two);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));
                } else {
                    holder.iv_playthumb.setImageResource(R.drawable.ic_lock);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.videotra));
                }
            }

            // The half-size thumbnail request shows first. Memory caching is skipped, but
            // DiskCacheStrategy.ALL keeps the image on disk. The "man" drawable fills the view
            // until the load ends.
            Glide.with(holder.itemView.getContext())
                    .load(videoThumbnailUrl)
                    .thumbnail(0.5f)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.man)
                    .into(holder.iv_thumb);
            System.gc();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoIds.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView iv_thumb;
        private ImageView iv_playthumb;
        private FrameLayout fl_overlay;
        public LinearLayout user_liveclass;
        public TextView txt_videotitle, txt_videodescription;
        private TextView txt_pbatch, txt_pcourse, txt_pbsubject;
        /**
         * This is the view the blink animator below drives. It sits inside the badge whose
         * visibility is switched on bind.
         */
        private View live_circle;
        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            iv_playthumb=itemView.findViewById(R.id.iv_playthumb);
            fl_overlay=itemView.findViewById(R.id.fl_overlay);
            txt_videotitle = itemView.findViewById(R.id.txt_videotitle);
            user_liveclass = itemView.findViewById(R.id.user_liveclass);
            live_circle = itemView.findViewById(R.id.live_circle_user);
            txt_pbatch = itemView.findViewById(R.id.txt_pbatch);
            txt_pcourse = itemView.findViewById(R.id.txt_pcourse);
            txt_pbsubject = itemView.findViewById(R.id.txt_pbsubject);
            txt_videodescription = itemView.findViewById(R.id.txt_videodescription);
            // The listener reads the element at the tap-time adapter position. A row with no
            // position makes getJSONObject throw, and the catch further down logs it.
            itemView.setOnClickListener(v -> {
                try {
                    JSONObject object = videoIds.getJSONObject(getAdapterPosition());
                    // A "live_class" of "3" opens the stream as live without checking
                    // "payment_user". This matches the clear overlay that the bind gives these
                    // rows.
                    if (object.getString("live_class").equalsIgnoreCase("3")) {
                        Intent intent = new Intent(v.getContext(), Activity_stream.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                        intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                        intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, videoIds.getJSONObject(getAdapterPosition()).getString("video_title"));
                        intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                        intent.putExtra("live",true);
                        v.getContext().startActivity(intent);

                    } else if (object.getString("payment_user").equals("1")) {
                        Intent intent = new Intent(v.getContext(), Activity_stream.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                        intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                        intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, videoIds.getJSONObject(getAdapterPosition()).getString("video_title"));
                        intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                        // Only "2" marks a paid row as live. For example, "live_class" "0" with
                        // "payment_user" "1" opens as a normal video with no "live" extra.
                        if(videoIds.getJSONObject(getAdapterPosition()).getString("live_class").equalsIgnoreCase("2")) {
                            intent.putExtra("live",true);
                        }
                        v.getContext().startActivity(intent);
                    }else {
                        Toast.makeText(v.getContext(),"Unlock Videos Please Purchase For Play Videos",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Alpha cycles 0→1→0 every 2 s.
            ObjectAnimator blinkAnimator = ObjectAnimator.ofFloat(live_circle, "alpha", 0f, 1f);
            blinkAnimator.setDuration(1000);
            blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
            blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
            CommonHelper.runWhileAttached(itemView, blinkAnimator);
        }
    }

}
