/*
 * Holds final references to a TextView and a RecyclerView of one fragment layout, supplied by a
 * subclass through the protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_mycourse_video.xml.
public abstract class FragmentFragMycourseVideoBinding extends ViewDataBinding {
    @NonNull public final TextView txtLiveclasstime;
    @NonNull public final RecyclerView rvMycoursevideo;

    /**
     * The views must come in field order: TextView first, then RecyclerView.
     */
    protected FragmentFragMycourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtLiveclasstime, RecyclerView rvMycoursevideo) {
        // The base constructor records the root view and the number of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLiveclasstime = txtLiveclasstime;
        this.rvMycoursevideo = rvMycoursevideo;
    }
}
