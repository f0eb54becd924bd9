/*
 * Holds final, typed references to the id-bearing views of the subject-test fragment layout: one
 * back image and three buttons. The protected constructor forwards the root and binding component
 * to ViewDataBinding, then stores views that the Impl subclass has already found and cast, so none
 * is looked up again.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_subj_test.xml.
public abstract class FragmentFragSubjTestBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSubjtestBack;
    @NonNull public final Button btnFreetopic;
    @NonNull public final Button btnSingletopic;
    @NonNull public final Button btnFulltopic;

    protected FragmentFragSubjTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSubjtestBack, Button btnFreetopic, Button btnSingletopic, Button btnFulltopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubjtestBack = ivSubjtestBack;
        this.btnFreetopic = btnFreetopic;
        this.btnSingletopic = btnSingletopic;
        this.btnFulltopic = btnFulltopic;
    }
}
