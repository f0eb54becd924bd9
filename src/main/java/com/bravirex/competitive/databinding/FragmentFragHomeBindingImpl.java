/*
 * Builds the home fragment's binding. The static table gives eleven view ids the slots 1 to 11,
 * and mapBindings collects them with the root into a 12-slot array. The private constructor casts
 * each slot to the type of the matching FragmentFragHomeBinding field, untags the root, tags it
 * with this binding and requests a rebind that writes nothing.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravirex.competitive.R;
import com.bravirex.competitive.carouselview.CarouselView;

// Stands in for the data-binding compiler's output for layout/fragment_frag_home.xml (it has no variables).
public class FragmentFragHomeBindingImpl extends FragmentFragHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the field order of FragmentFragHomeBinding, so a new view needs an entry
     * here, a larger array count and a cast in the same position below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_username, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.txt_menu, 3);
        sViewsWithIds.put(R.id.sp_category, 4);
        sViewsWithIds.put(R.id.carousel_view, 5);
        sViewsWithIds.put(R.id.btn_liveclass, 6);
        sViewsWithIds.put(R.id.btn_ourcourse, 7);
        sViewsWithIds.put(R.id.btn_purchasedcourse, 8);
        sViewsWithIds.put(R.id.online_test, 9);
        sViewsWithIds.put(R.id.ll_recomednded, 10);
        sViewsWithIds.put(R.id.rv_recomend, 11);
    }

    public FragmentFragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is eleven mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFragHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5 holds the carousel_view view and must be a CarouselView, while slot
        // 2, btn_search, is cast to TextView.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (Spinner) bindings[4], (CarouselView) bindings[5], (Button) bindings[6], (Button) bindings[7],
            (Button) bindings[8], (Button) bindings[9], (LinearLayout) bindings[10], (RecyclerView) bindings[11]);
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
        // Returns false for every id, since no variable is declared.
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
