/*
 * Holds final, typed references to the teacher fragment layout's id-bearing views: a back image,
 * two text views and a list. The protected constructor forwards the root and binding component to
 * ViewDataBinding, then stores views the Impl subclass has already found and cast.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_teacher.xml.
public abstract class FragmentFragTeacherBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTeacherback;
    @NonNull public final TextView txtSubjectename;
    /**
     * Declared as a TextView, so the view with id iv_resfresh in this layout must be one for the
     * Impl's cast to succeed.
     */
    @NonNull public final TextView ivResfresh;
    @NonNull public final RecyclerView rvIvTeachername;

    protected FragmentFragTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTeacherback, TextView txtSubjectename, TextView ivResfresh, RecyclerView rvIvTeachername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTeacherback = ivTeacherback;
        this.txtSubjectename = txtSubjectename;
        this.ivResfresh = ivResfresh;
        this.rvIvTeachername = rvIvTeachername;
    }
}
