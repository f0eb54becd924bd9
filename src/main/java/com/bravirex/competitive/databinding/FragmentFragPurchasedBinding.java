/*
 * Holds final references to an ImageView and two RecyclerViews of one fragment layout, passed in
 * by a subclass.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_purchased.xml.
public abstract class FragmentFragPurchasedBinding extends ViewDataBinding {
    @NonNull public final ImageView ivPurchasedback;
    @NonNull public final RecyclerView rvPurchased;
    @NonNull public final RecyclerView rvMylive;

    /**
     * rvPurchased and rvMylive share a type, so swapping them in a subclass call would compile and
     * bind each field to the other list.
     */
    protected FragmentFragPurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPurchasedback, RecyclerView rvPurchased, RecyclerView rvMylive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPurchasedback = ivPurchasedback;
        this.rvPurchased = rvPurchased;
        this.rvMylive = rvMylive;
    }
}
