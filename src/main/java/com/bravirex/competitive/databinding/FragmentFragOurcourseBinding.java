/*
 * Holds final references to an ImageView, a TextView and a RecyclerView of one fragment layout,
 * supplied in that order by a subclass.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_ourcourse.xml.
public abstract class FragmentFragOurcourseBinding extends ViewDataBinding {
    @NonNull public final ImageView ivCourseback;
    @NonNull public final TextView txtAllcourse;
    @NonNull public final RecyclerView rvCompetive;

    /**
     * Each parameter has a distinct view type, so a subclass call with the arguments out of order
     * fails to compile.
     */
    protected FragmentFragOurcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCourseback, TextView txtAllcourse, RecyclerView rvCompetive) {
        // Hands the root and the field count to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCourseback = ivCourseback;
        this.txtAllcourse = txtAllcourse;
        this.rvCompetive = rvCompetive;
    }
}
