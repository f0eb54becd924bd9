/*
 * Exposes the live class details screen's views as final public fields, assigned once by the
 * constructor. They are a back image and heading text, four repeating groups of a container, a
 * label and a plain View, and a frame layout.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_liveclass_details.xml.
public abstract class ActivityLiveclassDetailsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBacllived;
    @NonNull public final TextView txtHname;
    @NonNull public final LinearLayout llOne;
    @NonNull public final TextView txtOne;
    /**
     * Declared as a plain View, as are viewTwo to viewFour, so only View methods such as
     * setVisibility or setBackgroundColor apply without a cast.
     */
    @NonNull public final View viewOne;
    @NonNull public final LinearLayout llTwo;
    @NonNull public final TextView txtTwo;
    @NonNull public final View viewTwo;
    @NonNull public final LinearLayout llThree;
    @NonNull public final TextView txtThree;
    @NonNull public final View viewThree;
    @NonNull public final LinearLayout llFour;
    @NonNull public final TextView txtFour;
    @NonNull public final View viewFour;
    @NonNull public final FrameLayout frameAdd;

    /**
     * Fifteen positional parameters, several sharing the LinearLayout, TextView or View type, so a
     * misordered call compiles and silently assigns views to the wrong fields.
     */
    protected ActivityLiveclassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBacllived, TextView txtHname, LinearLayout llOne, TextView txtOne, View viewOne,
            LinearLayout llTwo, TextView txtTwo, View viewTwo, LinearLayout llThree, TextView txtThree,
            View viewThree, LinearLayout llFour, TextView txtFour, View viewFour, FrameLayout frameAdd) {
        // Passes the observed-field count on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBacllived = ivBacllived;
        this.txtHname = txtHname;
        this.llOne = llOne;
        this.txtOne = txtOne;
        this.viewOne = viewOne;
        this.llTwo = llTwo;
        this.txtTwo = txtTwo;
        this.viewTwo = viewTwo;
        this.llThree = llThree;
        this.txtThree = txtThree;
        this.viewThree = viewThree;
        this.llFour = llFour;
        this.txtFour = txtFour;
        this.viewFour = viewFour;
        this.frameAdd = frameAdd;
    }
}
