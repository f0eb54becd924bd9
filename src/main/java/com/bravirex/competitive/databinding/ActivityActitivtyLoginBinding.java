/*
 * Holds non-null references to the login screen's mobile number field and login button, which the
 * login activity reads through binding.etMobile and binding.btnLogin.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_actitivty__login.xml.
public abstract class ActivityActitivtyLoginBinding extends ViewDataBinding {
    @NonNull public final EditText etMobile;
    @NonNull public final Button btnLogin;

    protected ActivityActitivtyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etMobile, Button btnLogin) {
        // The base class keeps the root and component; these two fields are the only views the
        // login code uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.etMobile = etMobile;
        this.btnLogin = btnLogin;
    }
}
