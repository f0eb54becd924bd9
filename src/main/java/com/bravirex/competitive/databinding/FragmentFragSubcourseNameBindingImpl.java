/*
 * Finds nine views by id under the root view and passes them, cast to their field types, to the
 * parent binding. mapBindings fills a ten-slot array using sViewsWithIds, and the private
 * constructor reads slots 1 to 9 in the parent's parameter order. After that the binding registers
 * on its root and asks for a rebind, which has nothing to apply because nothing is declared to
 * observe or set.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/fragment_frag_subcourse_name.xml (it has no variables).
public class FragmentFragSubcourseNameBindingImpl extends FragmentFragSubcourseNameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the bindings index the private constructor casts; for example,
        // txt_course is slot 5 and reaches the txtCourse parameter as (TextView) bindings[5].
        sViewsWithIds.put(R.id.iv_subcourseback, 1);
        sViewsWithIds.put(R.id.txt_subcoursename, 2);
        sViewsWithIds.put(R.id.iv_resfresh, 3);
        sViewsWithIds.put(R.id.buynow_card, 4);
        sViewsWithIds.put(R.id.txt_course, 5);
        sViewsWithIds.put(R.id.buy_now, 6);
        sViewsWithIds.put(R.id.freevideo, 7);
        sViewsWithIds.put(R.id.rv_subcourse, 8);
        sViewsWithIds.put(R.id.rv_subcoursebuy, 9);
    }

    public FragmentFragSubcourseNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped views in 1 to 9 plus the root in 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentFragSubcourseNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (Button) bindings[7],
            (RecyclerView) bindings[8], (RecyclerView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the initial rebind pass.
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
        // Returns false for any variable id.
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
