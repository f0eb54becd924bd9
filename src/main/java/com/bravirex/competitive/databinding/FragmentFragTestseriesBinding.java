/*
 * Holds final, typed references to the test-series fragment layout's id-bearing views: one back
 * image and three buttons that callers can wire up directly. The protected constructor forwards
 * the root, binding component and local field count to ViewDataBinding, then stores views that the
 * Impl subclass has already found and cast.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_testseries.xml.
public abstract class FragmentFragTestseriesBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTestseriesBack;
    @NonNull public final Button btnFreetestseries;
    @NonNull public final Button btnSingletestseries;
    @NonNull public final Button btnFulltestseries;

    protected FragmentFragTestseriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTestseriesBack, Button btnFreetestseries, Button btnSingletestseries,
            Button btnFulltestseries) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTestseriesBack = ivTestseriesBack;
        this.btnFreetestseries = btnFreetestseries;
        this.btnSingletestseries = btnSingletestseries;
        this.btnFulltestseries = btnFulltestseries;
    }
}
