/*
 * Creates an ActivityOtpBinding for the OTP layout. mapBindings collects the nine views with ids
 * listed in sViewsWithIds into an array. The private constructor casts them into the parent's
 * fields, then tags the root and queues a rebind. The layout has no variables, so the binding
 * callbacks return false and executeBindings is empty.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity__otp.xml (it has no variables).
public class ActivityOtpBindingImpl extends ActivityOtpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map. editText1 through editText6 take slots 1 to 6, timers takes 7, resendOtp 8
     * and buttBT 9, and slot 0 is the root. That gives the array size of 10 below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText1, 1);
        sViewsWithIds.put(R.id.editText2, 2);
        sViewsWithIds.put(R.id.editText3, 3);
        sViewsWithIds.put(R.id.editText4, 4);
        sViewsWithIds.put(R.id.editText5, 5);
        sViewsWithIds.put(R.id.editText6, 6);
        sViewsWithIds.put(R.id.timers, 7);
        sViewsWithIds.put(R.id.resendOtp, 8);
        sViewsWithIds.put(R.id.buttBT, 9);
    }

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException. The 0 means no observed fields.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
            (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (TextView) bindings[7],
            (TextView) bindings[8], (Button) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues a rebind through requestRebind. With an empty executeBindings, it leaves the
        // views unchanged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions, so there is nothing to write to the views.
    }
}
