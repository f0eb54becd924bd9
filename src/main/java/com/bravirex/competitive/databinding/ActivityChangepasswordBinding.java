/*
 * Holds the change-password screen's three text fields and submit button as final public fields.
 * Each is set once by the constructor from views a subclass has already found.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity__changepassword.xml.
public abstract class ActivityChangepasswordBinding extends ViewDataBinding {
    @NonNull public final EditText etOldPassword;
    @NonNull public final EditText etOldNewpassword;
    @NonNull public final EditText etOldNewpasswordc;
    @NonNull public final Button btnNewpass;

    /**
     * Order matters: the three EditText parameters share a type, so a swap compiles yet puts views
     * under the wrong field names.
     */
    protected ActivityChangepasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etOldPassword, EditText etOldNewpassword, EditText etOldNewpasswordc, Button btnNewpass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOldPassword = etOldPassword;
        this.etOldNewpassword = etOldNewpassword;
        this.etOldNewpasswordc = etOldNewpasswordc;
        this.btnNewpass = btnNewpass;
    }
}
