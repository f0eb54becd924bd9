/*
 * Exposes eleven views of the home fragment as final fields: three text views, a spinner, a
 * CarouselView, four buttons, a linear layout and a RecyclerView. The protected constructor sets
 * up the superclass first, then assigns each field from the argument in the same position.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravirex.competitive.carouselview.CarouselView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_home.xml.
public abstract class FragmentFragHomeBinding extends ViewDataBinding {
    @NonNull public final TextView txtUsername;
    /**
     * Declared as TextView, not Button, so callers get a TextView reference despite the btn
     * prefix.
     */
    @NonNull public final TextView btnSearch;
    @NonNull public final TextView txtMenu;
    @NonNull public final Spinner spCategory;
    @NonNull public final CarouselView carouselView;
    @NonNull public final Button btnLiveclass;
    @NonNull public final Button btnOurcourse;
    @NonNull public final Button btnPurchasedcourse;
    @NonNull public final Button onlineTest;
    @NonNull public final LinearLayout llRecomednded;
    @NonNull public final RecyclerView rvRecomend;

    /**
     * The compiler does not check the order of arguments that share a type, such as the four
     * Buttons or the three TextViews, so their order must match the fields.
     */
    protected FragmentFragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtUsername, TextView btnSearch, TextView txtMenu, Spinner spCategory,
            CarouselView carouselView, Button btnLiveclass, Button btnOurcourse, Button btnPurchasedcourse,
            Button onlineTest, LinearLayout llRecomednded, RecyclerView rvRecomend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtUsername = txtUsername;
        this.btnSearch = btnSearch;
        this.txtMenu = txtMenu;
        this.spCategory = spCategory;
        this.carouselView = carouselView;
        this.btnLiveclass = btnLiveclass;
        this.btnOurcourse = btnOurcourse;
        this.btnPurchasedcourse = btnPurchasedcourse;
        this.onlineTest = onlineTest;
        this.llRecomednded = llRecomednded;
        this.rvRecomend = rvRecomend;
    }
}
