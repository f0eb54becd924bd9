/*
 * Supplies carousel pages from a JSON array, one page per object, loading each object's
 * "banner_url" image into the page's ImageView with Glide. CarouselAdapter reduces the adapter
 * position modulo getPageCount before binding, so the position here is an array index.
 */
package com.bravirex.competitive.carouselview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravirex.competitive.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageAdapter extends CarouselAdapter<PageAdapter.Holder> {

    private JSONArray array;
    private Context context;
    private LayoutInflater layoutInflater;

    public PageAdapter(JSONArray array, Context context) {

        this.array = array;
        this.context = context;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public PageAdapter.Holder onCreatePageViewHolder(
            ViewGroup parent, int viewType) {

        return new Holder( layoutInflater.inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindPageViewHolder(PageAdapter.Holder holder, int position) {

        try {

            // Already wrapped by the base adapter: adapter position 7 with 3 objects reads index
            // 1.
            JSONObject object = array.getJSONObject(position);


            // Shows a half-size thumbnail first, skips the memory cache, stores the image in
            // Glide's disk cache, and shows the placeholder until loading finishes.
            Glide.with(context)
                    .load(object.getString("banner_url"))
                    .thumbnail(0.5f)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.man)
                    .into(holder.view_background);


            System.gc();

        } catch (JSONException e) {

            // If the entry is not an object or lacks "banner_url", Glide is never called, so a
            // recycled holder keeps its previous image.
            e.printStackTrace();
        }
    }

    @Override
    public int getPageCount() {

        // With 0 or 1 objects the base adapter reports this count as is, so the carousel does not
        // loop.
        return array.length();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ImageView view_background;

        public Holder(View itemView) {
            super(itemView);
            view_background = itemView.findViewById(R.id.view_background);
        }
    }
}
