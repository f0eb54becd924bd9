/*
 * Holds the course notes fragment's single RecyclerView as a final field. The protected
 * constructor sets it once the superclass has the component, root view and watched-field count.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_coursenotes.xml.
public abstract class FragmentFragCoursenotesBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvCoursenotes;

    protected FragmentFragCoursenotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCoursenotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCoursenotes = rvCoursenotes;
    }
}
