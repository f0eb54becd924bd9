/*
 * Keeps the course filter fragment's three linear layouts as final fields. The protected
 * constructor fills them in order one, two, three, after the superclass gets the component, root
 * and watched-field count.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_coursefilter.xml.
public abstract class FragmentFragCoursefilterBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llOne;
    @NonNull public final LinearLayout llTwo;
    @NonNull public final LinearLayout llThree;

    protected FragmentFragCoursefilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llOne, LinearLayout llTwo, LinearLayout llThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
    }
}
