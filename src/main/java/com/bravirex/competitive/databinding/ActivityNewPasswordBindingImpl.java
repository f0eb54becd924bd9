/*
 * Produces an ActivityNewPasswordBinding for the new-password layout. The public constructor
 * collects views by id through mapBindings. The private constructor casts slots 1 to 3 into the
 * parent's fields, tags the root and requests a rebind. Because the layout declares no variables,
 * setVariable, onFieldChange and hasPendingBindings always return false, and executeBindings is
 * empty.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity__new_password.xml (it has no variables).
public class ActivityNewPasswordBindingImpl extends ActivityNewPasswordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rt_new_pass, 1);
        sViewsWithIds.put(R.id.new_pass_conform, 2);
        sViewsWithIds.put(R.id.new_pass_update, 3);
    }

    public ActivityNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is three mapped views plus the root in slot 0. For example, rt_new_pass lands in
        // slot 1 and becomes rtNewPass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll here only calls requestRebind, which schedules executeBindings. Since that
        // method is empty, the views keep their values from the layout.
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
