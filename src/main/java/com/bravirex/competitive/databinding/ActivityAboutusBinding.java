/*
 * Holds typed, non-null references to the about page's back icon, WebView and progress bar, so
 * screens use these fields instead of finding views themselves. The implementing subclass finds
 * the views and passes them to the constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.LollipopFixedWebView;

// Stands in for the class the data-binding compiler generates from layout/activity_aboutus.xml.
public abstract class ActivityAboutusBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBakAboutus;
    @NonNull public final LollipopFixedWebView webviewAbout;
    @NonNull public final ProgressBar progressBarMy;

    protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBakAboutus, LollipopFixedWebView webviewAbout, ProgressBar progressBarMy) {
        // ViewDataBinding keeps the root view and the binding component; this class only adds the
        // three view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBakAboutus = ivBakAboutus;
        this.webviewAbout = webviewAbout;
        this.progressBarMy = progressBarMy;
    }
}
