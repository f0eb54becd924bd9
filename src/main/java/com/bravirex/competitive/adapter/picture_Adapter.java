/*
 * Shows a list of SendParcel pictures, one PicHolder per item, loading each image path with Glide.
 * The no_images drawable serves both while loading and on failure. Each image gets a
 * position-based transition name. A tap forwards the bound position and the list's string form to
 * the given OnClickInterface.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import java.util.ArrayList;

public class picture_Adapter extends RecyclerView.Adapter<PicHolder> {

    private ArrayList<SendParcel> pictureList;
    /**
     * Used for every Glide request instead of the parent view's context.
     */
    private Context pictureContx;
    private final OnClickInterface picListerner;

    public picture_Adapter(ArrayList<SendParcel> pictureList, Context pictureContx, OnClickInterface picListerner) {
        this.pictureList = pictureList;
        this.pictureContx = pictureContx;
        this.picListerner = picListerner;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_holder_item, parent, false);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, final int position) {

        SendParcel par = pictureList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.no_images);
        options.error(R.drawable.no_images);

        Glide.with(pictureContx)
                .load(par.getImgPath())
                .apply(options)
                .into(holder.picture);

        // Gives each image a unique name per position, for example "3_image" for position 3, for
        // shared-element transitions.
        ViewCompat.setTransitionName(holder.picture, position + "_image");

        holder
             .picture
                .setOnClickListener( view -> {
                    // Position is the value captured when this row was bound. The second argument
                    // is ArrayList.toString, which joins each element's toString inside brackets.
                    picListerner.position(position,pictureList.toString());

                });
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }


}
