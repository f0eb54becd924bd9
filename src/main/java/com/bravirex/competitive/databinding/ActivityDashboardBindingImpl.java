/*
 * Fills the dashboard binding from one mapBindings pass into a twenty-slot array. The root, a
 * DrawerLayout, takes slot 0 as the layout root, and the nineteen other views take slots 1 to 19
 * through sViewsWithIds. The private constructor casts each slot to its widget type and passes
 * them up in order. No variables exist, so rebinds write nothing.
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
import androidx.drawerlayout.widget.DrawerLayout;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_dashboard.xml (it has no variables).
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Has no entry for the drawer itself, because the root takes slot 0. Entries 1 to 19 must line
     * up with the casts below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fram_add, 1);
        sViewsWithIds.put(R.id.ll_home, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.txt_liveclass, 4);
        sViewsWithIds.put(R.id.iv_ourcourse, 5);
        sViewsWithIds.put(R.id.purchase_course, 6);
        sViewsWithIds.put(R.id.txt_notification, 7);
        sViewsWithIds.put(R.id.iv_notification, 8);
        sViewsWithIds.put(R.id.iv_userprofile, 9);
        sViewsWithIds.put(R.id.txt_username, 10);
        sViewsWithIds.put(R.id.txt_usermobile, 11);
        sViewsWithIds.put(R.id.txt_nav_profile, 12);
        sViewsWithIds.put(R.id.txt_nav_download, 13);
        sViewsWithIds.put(R.id.txt_nav_contactus, 14);
        sViewsWithIds.put(R.id.txt_nav_aboutus, 15);
        sViewsWithIds.put(R.id.txt_nav_share, 16);
        sViewsWithIds.put(R.id.txt_nav_terms, 17);
        sViewsWithIds.put(R.id.txt_nav_privacy, 18);
        sViewsWithIds.put(R.id.txt_nav_logout, 19);
    }

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the drawer root plus nineteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to DrawerLayout here and used again just after as a plain View. If the
        // layout's root is not a DrawerLayout, construction fails with ClassCastException.
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (FrameLayout) bindings[1],
            (LinearLayout) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5],
            (TextView) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9],
            (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
            (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17],
            (TextView) bindings[18], (TextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so the library can return it when asked for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind pass. executeBindings is empty, so the pass leaves all twenty views
        // unchanged.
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
