/*
 * Connects the views of the live-class details layout to the fields declared in
 * ActivityLiveclassDetailsBinding. The public constructor has mapBindings walk the inflated tree
 * and gather views into an array indexed by sViewsWithIds. The private constructor then casts each
 * slot to its field type in a fixed order. The layout has no variables or observed fields, so the
 * binding hooks below do nothing or return false.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_liveclass_details.xml (it has no variables).
public class ActivityLiveclassDetailsBindingImpl extends ActivityLiveclassDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 1 to 15 are used here and slot 0 is left
     * for the root, which is why the array size below is 16. Each slot number must match the
     * position of its cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bacllived, 1);
        sViewsWithIds.put(R.id.txt_hname, 2);
        sViewsWithIds.put(R.id.ll_one, 3);
        sViewsWithIds.put(R.id.txt_one, 4);
        sViewsWithIds.put(R.id.view_one, 5);
        sViewsWithIds.put(R.id.ll_two, 6);
        sViewsWithIds.put(R.id.txt_two, 7);
        sViewsWithIds.put(R.id.view_two, 8);
        sViewsWithIds.put(R.id.ll_three, 9);
        sViewsWithIds.put(R.id.txt_three, 10);
        sViewsWithIds.put(R.id.view_three, 11);
        sViewsWithIds.put(R.id.ll_four, 12);
        sViewsWithIds.put(R.id.txt_four, 13);
        sViewsWithIds.put(R.id.view_four, 14);
        sViewsWithIds.put(R.id.frame_add, 15);
    }

    public ActivityLiveclassDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityLiveclassDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view found for a slot is not of the cast type, construction fails with
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3],
            (TextView) bindings[4], (View) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7],
            (View) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (View) bindings[11],
            (LinearLayout) bindings[12], (TextView) bindings[13], (View) bindings[14], (FrameLayout) bindings[15]);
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
