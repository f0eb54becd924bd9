/*
 * Resolves the live screen's seven views with a single mapBindings pass over the inflated tree,
 * then casts them for the superclass. The root goes to slot 0, and each id-mapped view takes a
 * slot from 1 to 7 from sViewsWithIds. No variables or observables are declared, so the rebind
 * scheduled on construction writes nothing.
 */
package com.bravirex.competitive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravirex.competitive.R;

// Stands in for the data-binding compiler's output for layout/activity_live.xml (it has no variables).
public class ActivityLiveBindingImpl extends ActivityLiveBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once at class load. Each slot must match the type cast at that index below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_live, 1);
        sViewsWithIds.put(R.id.txt_live_title, 2);
        sViewsWithIds.put(R.id.webview_player, 3);
        sViewsWithIds.put(R.id.ll_chat, 4);
        sViewsWithIds.put(R.id.rv_chat, 5);
        sViewsWithIds.put(R.id.et_message, 6);
        sViewsWithIds.put(R.id.btn_send, 7);
    }

    public ActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout gives one of these ids to a different widget type, the matching cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (WebView) bindings[3],
            (LinearLayout) bindings[4], (RecyclerView) bindings[5], (EditText) bindings[6], (Button) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Lets the library return this same binding when later asked for the root view.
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
        // False for every id, as the layout declares no variables.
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
