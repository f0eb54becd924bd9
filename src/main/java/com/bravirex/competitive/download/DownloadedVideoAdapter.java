/*
 * Shows downloaded videos as cards, each with a title, a Glide-loaded thumbnail and an overflow
 * icon. Tapping a card sends "open" and confirming the delete dialog sends "delete" to the
 * OnClickInterface, together with the row's position. The caller handles the action itself. The
 * adapter keeps the caller's list, so the caller edits that list and then notifies the adapter.
 */
package com.bravirex.competitive.download;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravirex.competitive.R;
import com.bravirex.competitive.pojo.DownloadVideoList;
import com.bravirex.competitive.utils.OnClickInterface;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class DownloadedVideoAdapter extends RecyclerView.Adapter<DownloadedVideoAdapter.MyViewHolder> {
     private final Context context;
     private final OnClickInterface onClickInterface;
     /**
      * This is the caller's list, stored as given. getItemCount and binding read it directly, so
      * any change to it needs a notify call on this adapter.
      */
     private final List<DownloadVideoList> videosList;

    public DownloadedVideoAdapter(Context context,List<DownloadVideoList> videosList,OnClickInterface onClickInterface) {
        this.context = context;
        this.videosList=videosList;
        this.onClickInterface=onClickInterface;

    }


    @Override
    public DownloadedVideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_downloaded_video, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * All binding happens here and payloads are ignored, so a partial-update notify still rebinds
     * the whole row.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position, List<Object> payloads) {
          DownloadVideoList model=videosList.get(position);
          // The title is the text before the first underscore, so "Algebra_17.mp4" shows
          // "Algebra". A name with no underscore is shown whole.
          holder.tvDownloadVideoTitle.setText(model.getName().split("_")[0]);

        // The memory cache is skipped, so each bind decodes the thumbnail again from the disk
        // cache. The placeholder shows while loading and on failure.
        Glide.with(holder.itemView.getContext())
                .load(model.getUrl())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .placeholder(R.drawable.no_images)
                .error(R.drawable.no_images)
                .into(holder.imageView);
          System.gc();
          holder.imgMenuOverFlow.setOnClickListener(v -> new AlertDialog.Builder(context).setMessage("Are sure want to delete?")
                  .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                  .setPositiveButton("Yes", (dialog, which) -> {
                      // The position was captured at bind time, and "delete" is sent only after
                      // the user taps Yes.
                      onClickInterface.position(position,"delete");
                      dialog.dismiss();
                  })
                  .show());
          holder.itemView.setOnClickListener(v -> onClickInterface.position(position,"open"));


    }

    // Binding is done in the payload variant above.
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }


    @Override
    public int getItemCount() {
        return videosList.size();
    }
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are removed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDownloadVideoTitle;
        ImageView imageView;
        ImageView imgMenuOverFlow;
        MaterialCardView rlContainer;

        public MyViewHolder(View view) {
            super(view);
            rlContainer=itemView.findViewById(R.id.rl_container);
            imageView= itemView.findViewById(R.id.img_download_banner);
            tvDownloadVideoTitle= itemView.findViewById(R.id.tv_download_vid_title);
            imgMenuOverFlow= itemView.findViewById(R.id.img_overflow);

        }
    }

}
