/*
 * Holds the terms screen's back image, web view and progress bar as final fields. A subclass fills
 * them once through the protected constructor, after the superclass is set up with the binding
 * component, root view and count of watched fields.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_terms.xml.
public abstract class ActivityTermsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBackTerms;
    @NonNull public final WebView webviewTerms;
    @NonNull public final ProgressBar progressBarTerms;

    protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackTerms, WebView webviewTerms, ProgressBar progressBarTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackTerms = ivBackTerms;
        this.webviewTerms = webviewTerms;
        this.progressBarTerms = progressBarTerms;
    }
}
