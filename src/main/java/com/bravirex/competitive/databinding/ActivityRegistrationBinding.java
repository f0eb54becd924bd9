/*
 * Holds final references to the registration layout's views: seven EditTexts, a CheckBox, a Button
 * and a TextView. Each is assigned once by the constructor. The constructor's parameter order
 * fixes the order in which a subclass must supply the views, so any implementation casting a
 * bindings array has to follow the same sequence.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_registration.xml.
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
    @NonNull public final EditText etRgName;
    @NonNull public final EditText etRgEmail;
    @NonNull public final EditText etRgMobile;
    @NonNull public final EditText etRgState;
    @NonNull public final EditText etRgCity;
    @NonNull public final EditText etRgPassword;
    @NonNull public final EditText etRgConfpassword;
    @NonNull public final CheckBox checkBox;
    @NonNull public final Button submitRegistration;
    @NonNull public final TextView btnRgSignin;

    protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etRgName, EditText etRgEmail, EditText etRgMobile, EditText etRgState, EditText etRgCity,
            EditText etRgPassword, EditText etRgConfpassword, CheckBox checkBox, Button submitRegistration,
            TextView btnRgSignin) {
        // Passes the root and the observed-field count to ViewDataBinding first. The ten view
        // fields are then stored exactly as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.etRgName = etRgName;
        this.etRgEmail = etRgEmail;
        this.etRgMobile = etRgMobile;
        this.etRgState = etRgState;
        this.etRgCity = etRgCity;
        this.etRgPassword = etRgPassword;
        this.etRgConfpassword = etRgConfpassword;
        this.checkBox = checkBox;
        this.submitRegistration = submitRegistration;
        this.btnRgSignin = btnRgSignin;
    }
}
