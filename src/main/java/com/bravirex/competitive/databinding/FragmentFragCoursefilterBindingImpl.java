/*
 * Fills the three LinearLayout fields of FragmentFragCoursefilterBinding from the course filter
 * layout. The table assigns slots 1 to 3, mapBindings collects those views plus the root into four
 * slots, and the private constructor casts and passes them on. It then tags the root and requests
 * a rebind.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/fragment_frag_coursefilter.xml (it has no variables).
public class FragmentFragCoursefilterBindingImpl extends FragmentFragCoursefilterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id to slot index; indices start at 1 because index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_one, 1);
        sViewsWithIds.put(R.id.ll_two, 2);
        sViewsWithIds.put(R.id.ll_three, 3);
    }

    public FragmentFragCoursefilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is one more than the largest index in the table, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFragCoursefilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
            (LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a first rebind, which reaches the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so there is never anything pending.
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
