/*
 * Turns the inflated registration layout into typed view references. The static table gives ten
 * view ids the slots 1 to 10, the public constructor fills an 11-slot array from the view tree,
 * and the private constructor passes those slots to the superclass fields. No data is bound, so a
 * rebind does nothing.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_registration.xml (it has no variables).
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_rg_name, 1);
        sViewsWithIds.put(R.id.et_rg_email, 2);
        sViewsWithIds.put(R.id.et_rg_mobile, 3);
        sViewsWithIds.put(R.id.et_rg_state, 4);
        sViewsWithIds.put(R.id.et_rg_city, 5);
        sViewsWithIds.put(R.id.et_rg_password, 6);
        sViewsWithIds.put(R.id.et_rg_confpassword, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.submit_registration, 9);
        sViewsWithIds.put(R.id.btn_rg_signin, 10);
    }

    public ActivityRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the ten mapped views plus the root, so the largest index, 10, still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, and each cast must match the view type
        // under that id.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
            (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7],
            (CheckBox) bindings[8], (Button) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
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
        // No layout variables exist, so every id is rejected by returning false.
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
