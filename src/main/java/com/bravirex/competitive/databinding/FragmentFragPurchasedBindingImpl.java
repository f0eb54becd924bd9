/*
 * Finds iv_purchasedback, rv_purchased and rv_mylive under the root view and passes them to the
 * parent binding. mapBindings fills a four-slot array using sViewsWithIds, and the private
 * constructor casts slots 1 to 3 in the same order as the parent's parameters. The binding then
 * registers on its root and asks for a rebind, which has no values to apply.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/fragment_frag_purchased.xml (it has no variables).
public class FragmentFragPurchasedBindingImpl extends FragmentFragPurchasedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_purchasedback, 1);
        // Slot 2 goes to rvPurchased and slot 3 to rvMylive; exchanging these numbers would swap
        // the two lists silently, since both casts are RecyclerView.
        sViewsWithIds.put(R.id.rv_purchased, 2);
        sViewsWithIds.put(R.id.rv_mylive, 3);
    }

    public FragmentFragPurchasedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4: the root in slot 0 and the mapped views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFragPurchasedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2],
            (RecyclerView) bindings[3]);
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
