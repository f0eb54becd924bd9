/*
 * Exposes the individual screen's back image, refresh and heading texts and live-class list as
 * final public fields. Each is assigned once in the constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/activity_individual.xml.
public abstract class ActivityIndividualBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBakIndividual;
    /**
     * A TextView, not an ImageView, in spite of its prefix.
     */
    @NonNull public final TextView ivResfresh;
    @NonNull public final TextView txtAllliveclassess;
    @NonNull public final RecyclerView rvLiveclass;

    /**
     * The two TextView parameters sit next to each other, so swapping them compiles but crosses
     * the fields.
     */
    protected ActivityIndividualBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBakIndividual, TextView ivResfresh, TextView txtAllliveclassess, RecyclerView rvLiveclass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBakIndividual = ivBakIndividual;
        this.ivResfresh = ivResfresh;
        this.txtAllliveclassess = txtAllliveclassess;
        this.rvLiveclass = rvLiveclass;
    }
}
