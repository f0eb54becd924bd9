/*
 * Holds final references to an ImageView, two TextViews and a RecyclerView of one fragment layout,
 * supplied by a subclass through the protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_subcourse.xml.
public abstract class FragmentFragSubcourseBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSubcourseback;
    @NonNull public final TextView txtSubcoursename;
    @NonNull public final TextView ivResfresh;
    @NonNull public final RecyclerView rvSubcourse;

    /**
     * txtSubcoursename and ivResfresh are both TextView, so only their position keeps each field
     * bound to the right view.
     */
    protected FragmentFragSubcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSubcourseback, TextView txtSubcoursename, TextView ivResfresh, RecyclerView rvSubcourse) {
        // Records the root and the observable-field count in the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubcourseback = ivSubcourseback;
        this.txtSubcoursename = txtSubcoursename;
        this.ivResfresh = ivResfresh;
        this.rvSubcourse = rvSubcourse;
    }
}
