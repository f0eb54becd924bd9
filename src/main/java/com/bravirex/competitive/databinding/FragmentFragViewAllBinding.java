/*
 * Holds final, typed references to the view-all fragment layout's id-bearing views: a back image,
 * a topic title and a list. The protected constructor forwards the root and binding component to
 * ViewDataBinding and stores views the Impl subclass has already found and cast.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_view_all.xml.
public abstract class FragmentFragViewAllBinding extends ViewDataBinding {
    @NonNull public final ImageView ivViewallback;
    @NonNull public final TextView txtTopicname;
    @NonNull public final RecyclerView rvViewall;

    protected FragmentFragViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivViewallback, TextView txtTopicname, RecyclerView rvViewall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivViewallback = ivViewallback;
        this.txtTopicname = txtTopicname;
        this.rvViewall = rvViewall;
    }
}
