/*
 * Lists course videos from a JSON array, one row per object. Each row shows a YouTube thumbnail
 * built from "video_url", the title and the duration, plus a play or lock icon chosen from
 * "live_class" and "paymnet_user". Binding and tapping apply the same rule. Tapping a playable row
 * starts Activity_stream with the video's title, "id" and video id. Tapping a locked row shows a
 * toast and starts nothing.
 */
package com.bravirex.competitive.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravirex.competitive.R;
import com.bravirex.competitive.activity.Activity_stream;
import com.bravirex.competitive.utils.Constants;
import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_CourseVideo extends RecyclerView.Adapter<Adapter_CourseVideo.Holder> {
    private JSONArray videoIds;
    private OnClickInterface onClickInterface;

    public Adapter_CourseVideo(JSONArray videoIds, OnClickInterface onClickInterface) {
        this.videoIds = videoIds;
        this.onClickInterface = onClickInterface;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_videos, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            JSONObject object = videoIds.getJSONObject(position);
            // "video_url" is used as a bare YouTube video id, placed between the fixed prefix and
            // "/0.jpg". For example, an id of abc123 gives a path ending in "/vi/abc123/0.jpg".
            String imageUrl1 = "https://img.youtube.com/vi/" + object.getString("video_url") + "/0.jpg";
            // Glide first shows the placeholder, then a half-resolution thumbnail, then the full
            // image. The image skips the memory cache, and disk caching is set to ALL.
            Glide.with(holder.itemView.getContext())
                    .load(imageUrl1)
                    .thumbnail(0.5f)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.man)
                    .into(holder.iv_thumb);

            // The lock rule is as follows. When "live_class" is "0", the row is always playable.
            // Otherwise it is playable only when "paymnet_user" is "1". For example, live_class
            // "1" with paymnet_user "0" gives the lock icon over the videotra overlay. Every
            // branch sets both the icon and the overlay, so a recycled holder never keeps a lock
            // from an earlier row.
            if (!object.getString("live_class").equals("0")) {
                if (object.getString("paymnet_user").equals("1")) {
                    holder.iv_playthumb.setImageResource(R.drawable.ic_play_button_two);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));
                } else {
                    holder.iv_playthumb.setImageResource(R.drawable.ic_lock);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.videotra));
                }
            } else {
                holder.iv_playthumb.setImageResource(R.drawable.ic_play_button_two);
                holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));
            }

            System.gc();

            // A JSONException from any earlier key skips these two setters. The recycled holder
            // then shows the previous row's title and time.
            holder.txt_videotitle.setText(object.getString("video_title"));
            holder.txt_videotime.setText(object.getString("video_time"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoIds.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb, iv_playthumb;
        private TextView txt_videotime;
        private FrameLayout fl_overlay;
        private TextView txt_videotitle;

        public Holder(View itemView) {
            super(itemView);

            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            iv_playthumb = itemView.findViewById(R.id.iv_playthumb);
            txt_videotime = itemView.findViewById(R.id.txt_videotime);
            fl_overlay = itemView.findViewById(R.id.fl_overlay);
            txt_videotitle = itemView.findViewById(R.id.txt_videotitle);

            // The click handler repeats the bind-time rule, so what a tap does matches the icon
            // the row shows.
            itemView.setOnClickListener(v -> {
                try {

                    // The row is looked up by its position at tap time. The catch takes any
                    // exception from a missing key or an out-of-range position, prints it, and
                    // starts nothing.
                    JSONObject object = videoIds.getJSONObject(getAdapterPosition());
                    if (!object.getString("live_class").equals("0")) {
                        if (object.getString("paymnet_user").equals("1")) {
                            Intent intent = new Intent(v.getContext(), Activity_stream.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                            intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, videoIds.getJSONObject(getAdapterPosition()).getString("video_title"));
                            intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                            intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                            // The "live" extra is set to false only when "live_class" equals "1",
                            // ignoring case. For any other non-"0" value the extra is left out.
                            if (videoIds.getJSONObject(getAdapterPosition()).getString("live_class").equalsIgnoreCase("1")) {
                                intent.putExtra("live", false);
                            }
                            v.getContext().startActivity(intent);
                        } else {
                            // A locked row only shows this short toast and never opens the stream.
                            Toast.makeText(v.getContext(), "Unlock Videos Please Purchase For Play Videos", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(v.getContext(), Activity_stream.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                        intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                        intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, videoIds.getJSONObject(getAdapterPosition()).getString("video_title"));
                        intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                        if (videoIds.getJSONObject(getAdapterPosition()).getString("live_class").equalsIgnoreCase("1")) {
                            intent.putExtra("live", false);
                        }
                        v.getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


        }
    }
}
