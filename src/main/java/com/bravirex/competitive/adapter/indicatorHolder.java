/*
 * Holds the views of one image-indicator row: the image, its card, and the view that marks the
 * active image. The constructor looks them up from the inflated layout.
 */
package com.bravirex.competitive.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;

public class indicatorHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CardView card;
    /**
     * Package-private, unlike the other two fields, so only code in this package can reach it.
     */
    View positionController;

    indicatorHolder(View view){
        super(view);
        image = view.findViewById(R.id.imageIndicator);
        card = view.findViewById(R.id.indicatorCard);
        positionController = view.findViewById(R.id.activeImage);
    }
}
