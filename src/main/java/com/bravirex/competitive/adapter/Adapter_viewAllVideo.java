/*
 * Shows a JSON array of video records as list rows and opens the chosen video on tap. Binding
 * reads each record's video_url, video_title, live_class and paymnet_user. It loads a thumbnail,
 * sets the title, and picks a play icon or a lock overlay. The click listener in Holder reads the
 * same record again and uses the same unlock rule: open Activity_stream with id, title and
 * video_url extras, or show a purchase toast. Both paths index the shared videoIds array, so rows
 * and clicks always agree on which record a position means.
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

import androidx.annotation.NonNull;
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

public class Adapter_viewAllVideo extends RecyclerView.Adapter<Adapter_viewAllVideo.Holder> {


    /**
     * One JSONObject per row, and its length is the row count; each record needs string keys
     * video_url, video_title, live_class and id, and paymnet_user when live_class is not "0".
     */
    private JSONArray videoIds;
    private OnClickInterface onClickInterface;

    public Adapter_viewAllVideo(JSONArray videoIds, OnClickInterface onClickInterface) {
        this.videoIds = videoIds;
        this.onClickInterface = onClickInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_viewallvideos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject obj = null;
        try {
            // Any missing key makes getString throw JSONException, which the catch below swallows,
            // so the row keeps whatever it showed before that step.
            obj = videoIds.getJSONObject(position);

            // The video_url value is put between the image host's /vi/ path and /0.jpg, so it must
            // be a bare video id rather than a full link.
            String url = "https://img.youtube.com/vi/" + obj.getString("video_url") + "/0.jpg";
            // Glide first shows the placeholder, then a half-size thumbnail, then the full image;
            // skipMemoryCache keeps it out of the memory cache, while DiskCacheStrategy.ALL keeps
            // it on disk.
            Glide.with(holder.itemView.getContext())
                    .load(url)
                    .thumbnail(0.5f)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.man)
                    .into(holder.iv_thumb);

            // A record with live_class "0" is always playable; any other value is playable only
            // when paymnet_user is "1". For example, live_class "1" with paymnet_user "0" gets the
            // lock icon and the videotra overlay.
            if (obj.getString("live_class").equals("0")) {

                // Every branch sets both the icon and the overlay colour, because a recycled row
                // must not keep a lock from the record it showed before.
                holder.iv_playthumb.setImageResource(R.drawable.ic_play_button_two);
                holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));

            } else {
                if (obj.getString("paymnet_user").equals("1")) {

                    holder.iv_playthumb.setImageResource(R.drawable.ic_play_button_two);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));

                } else {

                    holder.iv_playthumb.setImageResource(R.drawable.ic_lock);
                    holder.fl_overlay.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.videotra));

                }
            }
            System.gc();
            holder.txt_videotitle.setText(obj.getString("video_title"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return videoIds.length();
    }


    /**
     * Inner (non-static) class so the click listener can reach the adapter's videoIds array.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private ImageView iv_thumb;
        private TextView txt_videotitle;
        private ImageView iv_playthumb;
        private FrameLayout fl_overlay;

        public Holder(@NonNull View view) {
            super(view);

            iv_thumb = view.findViewById(R.id.iv_thumb);
            iv_playthumb = view.findViewById(R.id.iv_playthumb);
            fl_overlay = view.findViewById(R.id.fl_overlay);
            txt_videotitle = view.findViewById(R.id.txt_videotitle);

            // The listener is attached once per holder, so it reads the current position on each
            // click rather than a bound value.
            view
                    .setOnClickListener(v -> {


                        try {


                            // getAdapterPosition gives -1 once the row has been removed, and
                            // getJSONObject(-1) then throws; the catch below turns that into a
                            // no-op.
                            JSONObject obj = videoIds.getJSONObject(getAdapterPosition());

                            if (obj.getString("live_class").equals("0")) {
                                Intent intent = new Intent(view.getContext(), Activity_stream.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                                intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                                intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, videoIds.getJSONObject(getAdapterPosition()).getString("video_title"));
                                intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                                // The "live" extra is added only when live_class is "1", in any
                                // letter case; otherwise it is absent.
                                if (videoIds.getJSONObject(getAdapterPosition()).getString("live_class").equalsIgnoreCase("1"))
                                    intent.putExtra("live", false);
                                view.getContext().startActivity(intent);


                            } else {


                                // Same unlock rule as onBindViewHolder, so a row shown with the
                                // lock icon answers a tap with the purchase toast instead of
                                // opening the stream.
                                if (obj.getString("paymnet_user").equals("1")) {
                                    Intent intent = new Intent(view.getContext(), Activity_stream.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                                    intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, videoIds.getJSONObject(getAdapterPosition()).getString("video_title"));
                                    intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, videoIds.getJSONObject(getAdapterPosition()).getString("id"));
                                    intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, videoIds.getJSONObject(getAdapterPosition()).getString("video_url"));
                                    if (videoIds.getJSONObject(getAdapterPosition()).getString("live_class").equalsIgnoreCase("1"))
                                        intent.putExtra("live", false);
                                    view.getContext().startActivity(intent);


                                } else {

                                    Toast.makeText(view.getContext(), "Unlock Videos Please Purchase For Play Videos", Toast.LENGTH_SHORT).show();

                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });

        }
    }
}
