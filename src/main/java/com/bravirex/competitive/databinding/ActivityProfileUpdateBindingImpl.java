/*
 * Creates an ActivityProfileUpdateBinding for the profile update layout. mapBindings places the
 * views whose ids appear in sViewsWithIds into an array. The private constructor casts slots 1 to
 * 5 into the parent's fields, then tags the root with this binding and requests a rebind. The
 * layout has no variables, so setVariable and the other hooks report nothing.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_profile_update.xml (it has no variables).
public class ActivityProfileUpdateBindingImpl extends ActivityProfileUpdateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_backupdate, 1);
        sViewsWithIds.put(R.id.edit_emailidupdate, 2);
        sViewsWithIds.put(R.id.edit_state_txtupdate, 3);
        sViewsWithIds.put(R.id.edit_cityupdate, 4);
        sViewsWithIds.put(R.id.update_profile, 5);
    }

    public ActivityProfileUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is five mapped ids plus slot 0 for the root. For example, edit_cityupdate sits in
        // slot 4 and becomes editCityupdate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityProfileUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
            (EditText) bindings[4], (Button) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view after its layout tag was cleared, so the binding
        // can be found from the view.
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
        // Rejects every variable id by returning false, since the layout declares none.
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
