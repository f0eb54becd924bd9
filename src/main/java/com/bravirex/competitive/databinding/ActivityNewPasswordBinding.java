/*
 * Holds final references to two EditTexts and a Button from the new-password layout. Each is
 * assigned once by the constructor a subclass calls.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity__new_password.xml.
public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
    @NonNull public final EditText rtNewPass;
    @NonNull public final EditText newPassConform;
    @NonNull public final Button newPassUpdate;

    protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText rtNewPass, EditText newPassConform, Button newPassUpdate) {
        // Passes the local field count to ViewDataBinding, which uses it to size observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.rtNewPass = rtNewPass;
        this.newPassConform = newPassConform;
        this.newPassUpdate = newPassUpdate;
    }
}
