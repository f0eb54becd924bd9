/*
 * Holds the course videos fragment's RecyclerView as a final field. The protected constructor
 * assigns it once, after the superclass receives the component, root view and watched-field count.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_coursevideos.xml.
public abstract class FragmentFragCoursevideosBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvCoursevideos;

    protected FragmentFragCoursevideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCoursevideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCoursevideos = rvCoursevideos;
    }
}
