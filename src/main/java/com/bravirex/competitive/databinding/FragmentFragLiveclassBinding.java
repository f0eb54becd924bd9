/*
 * Holds final references to six views of one fragment layout; a concrete subclass finds them and
 * passes them up through the protected constructor.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_liveclass.xml.
public abstract class FragmentFragLiveclassBinding extends ViewDataBinding {
    @NonNull public final LinearLayout topview;
    @NonNull public final TextView txtLiveclasstime;
    @NonNull public final TextView txtBunnow;
    @NonNull public final LinearLayout llPaymnetmsg;
    @NonNull public final TextView txtPaymentmsg;
    @NonNull public final RecyclerView rvVideoclass;

    /**
     * Parameter order must match the field order; txtLiveclasstime and txtBunnow are both
     * TextView, so swapping them in a subclass call would still compile but bind the wrong views.
     */
    protected FragmentFragLiveclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout topview, TextView txtLiveclasstime, TextView txtBunnow, LinearLayout llPaymnetmsg,
            TextView txtPaymentmsg, RecyclerView rvVideoclass) {
        // The base class sizes its observable-field tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.topview = topview;
        this.txtLiveclasstime = txtLiveclasstime;
        this.txtBunnow = txtBunnow;
        this.llPaymnetmsg = llPaymnetmsg;
        this.txtPaymentmsg = txtPaymentmsg;
        this.rvVideoclass = rvVideoclass;
    }
}
