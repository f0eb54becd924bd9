/*
 * Holds the picture ImageView of one grid row, looked up once so each later bind reuses it.
 */
package com.bravirex.competitive.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;

public class PicHolder extends RecyclerView.ViewHolder {
    public ImageView picture;

    PicHolder(View view){
        super(view);
        picture = view.findViewById(R.id.image);
    }
}
