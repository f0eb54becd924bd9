/*
 * Lists demo videos from a JSON array, one row per element, with each row showing the element's
 * "title" and a YouTube thumbnail built from its "url". A tap opens Activity_stream with the
 * title, id and "url" of the element at the tapped position. No live or payment state is read. The
 * adapter keeps the array reference and reads its length on each count.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravirex.competitive.R;
import com.bravirex.competitive.activity.Activity_stream;
import com.bravirex.competitive.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_demovideo extends RecyclerView.Adapter<Adapter_demovideo.Holder> {
    private Context context;
    private JSONArray array;

    public Adapter_demovideo(JSONArray array, Context context) {
        this.context = context;
        this.array = array;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_demovideo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            JSONObject object=array.getJSONObject(position);
            // The title is set before the other keys are read. If "url" is missing, the row keeps
            // the new title but its thumbnail is not reloaded, because the JSONException skips the
            // Glide call.
            holder.txt_namevideo.setText(object.getString("title"));
            // The "url" value becomes a path segment on YouTube's image host (vi/{value}/0.jpg),
            // so it must be a bare video id rather than a full link.
            String videoThumbnailUrl = "https://img.youtube.com/vi/"+object.getString("url")+"/0.jpg";
            // The Glide request is tied to the context passed to the constructor. The ic_video
            // drawable shows both while loading and when the thumbnail fails, so a bad id still
            // leaves an icon in the row.
            Glide.with(context)
                    .load(videoThumbnailUrl)
                    .fitCenter()
                    .error(R.drawable.ic_video)
                    .placeholder(R.drawable.ic_video)
                    .into(holder.iv_videothumb);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txt_namevideo;
        private ImageView iv_videothumb;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_namevideo = itemView.findViewById(R.id.txt_namevideo);
            iv_videothumb = itemView.findViewById(R.id.iv_videothumb);
            // The listener looks up the element at tap time by adapter position. A row with no
            // position makes getJSONObject throw, which the catch logs, and nothing opens.
            itemView.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(v.getContext(), Activity_stream.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(Constants.EXTRA_USE_CUSTOM_THEME, true);
                    // These extras send "title" as the video name, "id" as the live class id and
                    // "url" as the YouTube id. No "live" flag is added here.
                    intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME, array.getJSONObject(getAdapterPosition()).getString("title"));
                    intent.putExtra(Constants.EXTRA_USE_LIVE_CLASS_ID, array.getJSONObject(getAdapterPosition()).getString("id"));
                    intent.putExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID, array.getJSONObject(getAdapterPosition()).getString("url"));
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

        }
    }
}
