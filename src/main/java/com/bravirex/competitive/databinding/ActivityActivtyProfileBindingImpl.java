/*
 * Finds the ten profile views in one mapBindings pass over the inflated tree and hands them,
 * typed, to the superclass. The root goes to slot 0, and sViewsWithIds puts each other view at a
 * fixed slot from 1 to 10. No variables or observables are declared, so rebinding does nothing.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_activty_profile.xml (it has no variables).
public class ActivityActivtyProfileBindingImpl extends ActivityActivtyProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once at class load. Slots 1 to 10 follow the superclass constructor's parameter order,
     * which the casts rely on.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_backprofile, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.txt_changephoto, 3);
        sViewsWithIds.put(R.id.txt_pname, 4);
        sViewsWithIds.put(R.id.txt_pemail, 5);
        sViewsWithIds.put(R.id.txt_pmobile, 6);
        sViewsWithIds.put(R.id.txt_pstate, 7);
        sViewsWithIds.put(R.id.txt_pcity, 8);
        sViewsWithIds.put(R.id.btn_editprofile, 9);
        sViewsWithIds.put(R.id.btn_changepassword, 10);
    }

    public ActivityActivtyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten id-mapped views, so every index in sViewsWithIds must
        // stay below 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityActivtyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
            (TextView) bindings[8], (Button) bindings[9], (Button) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so the library can later return the same binding
        // for that view.
        setRootTag(root);
        // Marks the binding dirty. With an empty executeBindings, the scheduled pass changes no
        // view.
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
