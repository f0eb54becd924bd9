package com.bravirex.competitive.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_user_data.xml.
public abstract class ActivityUserDataBinding extends ViewDataBinding {
    protected ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
