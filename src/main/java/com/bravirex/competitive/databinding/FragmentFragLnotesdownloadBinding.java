/*
 * Holds a final reference to the one RecyclerView in its layout, filled in by a concrete subclass
 * through the protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_lnotesdownload.xml.
public abstract class FragmentFragLnotesdownloadBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvNotspdf;

    protected FragmentFragLnotesdownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvNotspdf) {
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotspdf = rvNotspdf;
    }
}
