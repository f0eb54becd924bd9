/*
 * Holds final references to four views of the mobile layout: an EditText, an ImageView, a TextView
 * and a Button. Each is assigned once by the constructor that a subclass calls.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_mobile.xml.
public abstract class ActivityMobileBinding extends ViewDataBinding {
    @NonNull public final EditText etLgPassword;
    @NonNull public final ImageView showOne;
    @NonNull public final TextView txtForgotpass;
    @NonNull public final Button submitSubmitotp;

    protected ActivityMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etLgPassword, ImageView showOne, TextView txtForgotpass, Button submitSubmitotp) {
        // The local field count sizes the base class's tracking of observed fields, and
        // ActivityMobileBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etLgPassword = etLgPassword;
        this.showOne = showOne;
        this.txtForgotpass = txtForgotpass;
        this.submitSubmitotp = submitSubmitotp;
    }
}
