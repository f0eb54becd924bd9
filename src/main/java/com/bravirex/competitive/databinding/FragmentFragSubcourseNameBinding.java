/*
 * Holds final references to nine views of one fragment layout: an ImageView, four TextViews, a
 * LinearLayout, a Button and two RecyclerViews. A subclass supplies all of them through the
 * protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_subcourse_name.xml.
public abstract class FragmentFragSubcourseNameBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSubcourseback;
    @NonNull public final TextView txtSubcoursename;
    @NonNull public final TextView ivResfresh;
    @NonNull public final LinearLayout buynowCard;
    @NonNull public final TextView txtCourse;
    @NonNull public final TextView buyNow;
    @NonNull public final Button freevideo;
    @NonNull public final RecyclerView rvSubcourse;
    @NonNull public final RecyclerView rvSubcoursebuy;

    /**
     * Several parameters share a type (four TextViews and two RecyclerViews), so the compiler
     * cannot catch a subclass passing them out of order; the order must match the field list.
     */
    protected FragmentFragSubcourseNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSubcourseback, TextView txtSubcoursename, TextView ivResfresh, LinearLayout buynowCard,
            TextView txtCourse, TextView buyNow, Button freevideo, RecyclerView rvSubcourse,
            RecyclerView rvSubcoursebuy) {
        // Passes the root and the observable-field count up to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubcourseback = ivSubcourseback;
        this.txtSubcoursename = txtSubcoursename;
        this.ivResfresh = ivResfresh;
        this.buynowCard = buynowCard;
        this.txtCourse = txtCourse;
        this.buyNow = buyNow;
        this.freevideo = freevideo;
        this.rvSubcourse = rvSubcourse;
        this.rvSubcoursebuy = rvSubcoursebuy;
    }
}
