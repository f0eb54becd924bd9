/*
 * Lists class videos from a JSON array, one row per element, in the list_individual layout. Each
 * bind loads a YouTube thumbnail for the element's "video_url", fills the title and description,
 * and shows the live badge only when "live_class" is "1". A tap opens Activity_stream with the
 * video's id and "video_url". It adds a "live" flag for the same rows that show the badge. Each
 * holder also sets up an endless blink on the badge's circle when it is created.
 */
package com.bravirex.competitive.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class Adapter_Videoclass extends RecyclerView.Adapter<Adapter_Videoclass.Holder> {
    /**
     * Each element must carry "video_url", "video_title", "video_description", "live_class" and
     * "id". Binding reads the first four, and a tap also reads "id".
     */
    public JSONArray videoIds;
    private String live_classid;
    public Adapter_Videoclass(JSONArray videoIds,String live_classid) {
        this.videoIds = videoIds;
        this.live_classid=live_classid;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_individual,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            JSONObject object=videoIds.getJSONObject(position);
            // The "video_url" value is placed as a path segment on YouTube's image host
            // (vi/{value}/0.jpg), so it must be a bare video id. For example "abc123" gives
            // vi/abc123/0.jpg.
            String videoThumbnailUrl = "https://img.youtube.com/vi/"+object.getString("video_url")+"/0.jpg";
            // The 0.5f thumbnail request shows a half-size version first. skipMemoryCache keeps
            // these bitmaps out of Glide's memory cache, but DiskCacheStrategy.ALL still caches
            // them on disk. Until the load finishes the "man" drawable is shown.
            Glide.with(holder.itemView.getContext())
                    .load(videoThumbnailUrl)
                    .thumbnail(0.5f)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.man)
                    .into(holder.iv_thumb);
            System.gc();
            holder.txt_videotitle.setText(object.getString("video_title"));
            holder.txt_videodescription.setText(object.getString("video_description"));
            // Both branches are needed because holders are recycled: without the GONE branch, a
            // row reused from a live class would keep its badge.
            if(object.getString("live_class").equalsIgnoreCase("1")){
                holder.user_liveclass.setVisibility(View.VISIBLE);
            }else {
                holder.user_liveclass.setVisibility(View.GONE);
            }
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
        public LinearLayout user_liveclass;
        public TextView txt_videotitle,txt_videodescription;
        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_thumb=itemView.findViewById(R.id.iv_thumb);
            txt_videotitle=itemView.findViewById(R.id.txt_videotitle);
            user_liveclass=itemView.findViewById(R.id.user_liveclass);
            txt_videodescription=itemView.findViewById(R.id.txt_videodescription);
            // The listener reads the element at the current adapter position when tapped, not at
            // bind time. If the row has no position, getJSONObject throws and the catch logs it,
            // so no screen opens.
            itemView.setOnClickListener(v -> {
                try {
                    Intent intent=new Intent(v.getContext(), Activity_stream.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME,true);
                    // The id goes in as the live class id and "video_url" as the YouTube id.
                    // "live" is set to true only when "live_class" is "1", and otherwise left
                    // unset.
                    intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID,videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                    intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID,videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                    if(videoIds.getJSONObject(getAdapterPosition()).getString("live_class").equalsIgnoreCase("1")){
                        intent.putExtra("live",true);
                    }
                    v.getContext().startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            // Alpha fades 0→1 over 1000 ms and then back, a 2 s cycle, even while the badge is
            // hidden.
            ObjectAnimator blinkAnimator = ObjectAnimator.ofFloat(itemView.findViewById(R.id.live_circle_user), "alpha", 0f, 1f);
            blinkAnimator.setDuration(1000);
            blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
            blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
            CommonHelper.runWhileAttached(itemView, blinkAnimator);
        }
    }

}
