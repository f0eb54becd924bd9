/*
 * Builds an ActivityMyCourseDetailsBinding for the course details layout. mapBindings places the
 * views whose ids appear in sViewsWithIds into an array, and the private constructor casts slots 1
 * to 5 into the parent's fields. It then tags the root with this binding and requests a rebind.
 * With no variables, the remaining overrides report nothing to bind.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_my_course_details.xml (it has no variables).
public class ActivityMyCourseDetailsBindingImpl extends ActivityMyCourseDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map read by mapBindings. Slots 1 to 5 hold the mapped views and slot 0 holds the
     * root, so the array size below is 6. It is shared by every instance and filled once when the
     * class loads.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_mycoursed, 1);
        sViewsWithIds.put(R.id.txt_hname, 2);
        sViewsWithIds.put(R.id.radio0, 3);
        sViewsWithIds.put(R.id.radio1, 4);
        sViewsWithIds.put(R.id.frame_add_my, 5);
    }

    public ActivityMyCourseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMyCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RadioButton) bindings[3],
            (RadioButton) bindings[4], (FrameLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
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
