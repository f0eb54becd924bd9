/*
 * Holds the free video fragment's back image and video list as final fields. The protected
 * constructor assigns them in that order, once the superclass has the component, root view and
 * watched-field count.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_freevideo.xml.
public abstract class FragmentFragFreevideoBinding extends ViewDataBinding {
    @NonNull public final ImageView ivFreevideoback;
    @NonNull public final RecyclerView rvFreevideos;

    protected FragmentFragFreevideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFreevideoback, RecyclerView rvFreevideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFreevideoback = ivFreevideoback;
        this.rvFreevideos = rvFreevideos;
    }
}
