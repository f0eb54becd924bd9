/*
 * Holds the forgot-password screen's mobile-number field and submit button as final public fields,
 * each assigned once by the constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity__forgot_password.xml.
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull public final EditText etForgotmobile;
    @NonNull public final Button btnForgot;

    /**
     * Takes views a subclass has already located and cast. It performs no lookup of its own.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etForgotmobile, Button btnForgot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etForgotmobile = etForgotmobile;
        this.btnForgot = btnForgot;
    }
}
