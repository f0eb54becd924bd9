/*
 * Holds final references to five views of one fragment layout (an EditText, two TextViews, a
 * ProgressBar and a RecyclerView), supplied by a subclass through the protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_search.xml.
public abstract class FragmentFragSearchBinding extends ViewDataBinding {
    @NonNull public final EditText editSearch;
    @NonNull public final TextView ivClearsearch;
    @NonNull public final TextView txtCancel;
    @NonNull public final ProgressBar progress;
    @NonNull public final RecyclerView rvSerachproduct;

    /**
     * ivClearsearch and txtCancel are both TextView, so the compiler does not check their order in
     * a subclass call.
     */
    protected FragmentFragSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editSearch, TextView ivClearsearch, TextView txtCancel, ProgressBar progress,
            RecyclerView rvSerachproduct) {
        // Stores the root and sets observable-field tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.ivClearsearch = ivClearsearch;
        this.txtCancel = txtCancel;
        this.progress = progress;
        this.rvSerachproduct = rvSerachproduct;
    }
}
