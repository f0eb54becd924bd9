/*
 * Holds final references to the OTP layout's six EditTexts, editText1 to editText6, two TextViews
 * and a Button. Each is assigned once by the constructor. The constructor's parameter order is the
 * order ActivityOtpBindingImpl follows when it casts its bindings array, so the two must change
 * together.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity__otp.xml.
public abstract class ActivityOtpBinding extends ViewDataBinding {
    @NonNull public final EditText editText1;
    @NonNull public final EditText editText2;
    @NonNull public final EditText editText3;
    @NonNull public final EditText editText4;
    @NonNull public final EditText editText5;
    @NonNull public final EditText editText6;
    @NonNull public final TextView timers;
    @NonNull public final TextView resendOtp;
    @NonNull public final Button buttBT;

    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText1,
            EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6,
            TextView timers, TextView resendOtp, Button buttBT) {
        // ViewDataBinding receives the root and the count of observed fields. The view fields
        // follow, in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.timers = timers;
        this.resendOtp = resendOtp;
        this.buttBT = buttBT;
    }
}
