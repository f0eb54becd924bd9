/*
 * Holds final, typed references to the id-bearing views of the course-video fragment layout, so
 * callers reach them without findViewById. The protected constructor passes the root and binding
 * component to ViewDataBinding and stores views that the Impl subclass has already looked up and
 * cast.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_subcoursevideo.xml.
public abstract class FragmentFragSubcoursevideoBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSubcoursevideoback;
    @NonNull public final TextView txtSubcoursevideoname;
    /**
     * Declared as a TextView, so the layout's view with id iv_resfresh must be a TextView or a
     * subclass for the Impl's cast to succeed.
     */
    @NonNull public final TextView ivResfresh;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewpager;

    protected FragmentFragSubcoursevideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSubcoursevideoback, TextView txtSubcoursevideoname, TextView ivResfresh, TabLayout tabLayout,
            ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubcoursevideoback = ivSubcoursevideoback;
        this.txtSubcoursevideoname = txtSubcoursevideoname;
        this.ivResfresh = ivResfresh;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}
