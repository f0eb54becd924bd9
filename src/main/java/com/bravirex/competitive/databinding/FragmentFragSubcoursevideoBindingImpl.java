/*
 * Builds the course-video binding from an inflated root by walking it once with mapBindings, which
 * fills a six-slot array: slot 0 holds the root and slots 1 to 5 hold the views whose ids
 * sViewsWithIds maps there. The public constructor hands that array to the private one, which
 * casts each slot to its field type and passes it up. The layout has no variables and no observed
 * fields, so the boolean hooks accept nothing and report nothing pending.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.bravirex.competitive.R;
import com.google.android.material.tabs.TabLayout;

// Stands in for the data-binding compiler's output for layout/fragment_frag_subcoursevideo.xml (it has no variables).
public class FragmentFragSubcoursevideoBindingImpl extends FragmentFragSubcoursevideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; the slot order must match the cast order in the private
     * constructor, or a view lands in the wrong field or fails its cast, e.g. a TabLayout in slot
     * 5 would throw ClassCastException when cast to ViewPager.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_subcoursevideoback, 1);
        sViewsWithIds.put(R.id.txt_subcoursevideoname, 2);
        sViewsWithIds.put(R.id.iv_resfresh, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }

    public FragmentFragSubcoursevideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFragSubcoursevideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (TabLayout) bindings[4], (ViewPager) bindings[5]);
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
