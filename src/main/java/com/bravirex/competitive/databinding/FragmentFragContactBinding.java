/*
 * Exposes the contact fragment's image and its three linear layouts as final fields. The protected
 * constructor sets them once, after the superclass receives the binding component, root view and
 * watched-field count.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_contact.xml.
public abstract class FragmentFragContactBinding extends ViewDataBinding {
    @NonNull public final ImageView ivContact;
    @NonNull public final LinearLayout llOne;
    @NonNull public final LinearLayout llTwo;
    @NonNull public final LinearLayout llMail;

    protected FragmentFragContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivContact, LinearLayout llOne, LinearLayout llTwo, LinearLayout llMail) {
        // The binding component is passed on as given, and the subclass constructor allows it to
        // be null.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContact = ivContact;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llMail = llMail;
    }
}
