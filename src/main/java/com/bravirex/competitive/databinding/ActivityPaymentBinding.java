/*
 * Holds final references to three TextViews and a Button from the payment layout. Each is assigned
 * once by the constructor, in the order its parameters are listed.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_payment.xml.
public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull public final TextView txtPaytitle;
    @NonNull public final TextView txtPayprice;
    @NonNull public final Button btnPay;
    @NonNull public final TextView txtPaystatus;

    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtPaytitle, TextView txtPayprice, Button btnPay, TextView txtPaystatus) {
        // Hands the root and observed-field count to ViewDataBinding before storing the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtPaytitle = txtPaytitle;
        this.txtPayprice = txtPayprice;
        this.btnPay = btnPay;
        this.txtPaystatus = txtPaystatus;
    }
}
