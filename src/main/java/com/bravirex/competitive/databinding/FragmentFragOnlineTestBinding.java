/*
 * Holds final references to an ImageView and a RecyclerView of one fragment layout, given by a
 * subclass through the protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_online_test.xml.
public abstract class FragmentFragOnlineTestBinding extends ViewDataBinding {
    @NonNull public final ImageView ivOnlinetest;
    @NonNull public final RecyclerView quizelist;

    /**
     * Arguments arrive in field order, ImageView before RecyclerView.
     */
    protected FragmentFragOnlineTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivOnlinetest, RecyclerView quizelist) {
        // Passes the root and the observable-field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOnlinetest = ivOnlinetest;
        this.quizelist = quizelist;
    }
}
