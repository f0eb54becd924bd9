/*
 * Holds final references to five views of the course details layout: an ImageView, a TextView, two
 * RadioButtons and a FrameLayout. Each is set once by the constructor, in parameter order.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_my_course_details.xml.
public abstract class ActivityMyCourseDetailsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBackMycoursed;
    @NonNull public final TextView txtHname;
    @NonNull public final RadioButton radio0;
    @NonNull public final RadioButton radio1;
    @NonNull public final FrameLayout frameAddMy;

    protected ActivityMyCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackMycoursed, TextView txtHname, RadioButton radio0, RadioButton radio1,
            FrameLayout frameAddMy) {
        // _localFieldCount sizes the base class's listener slots for observed fields, and the
        // subclass passes 0 since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackMycoursed = ivBackMycoursed;
        this.txtHname = txtHname;
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.frameAddMy = frameAddMy;
    }
}
