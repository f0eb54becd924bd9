package com.bravirex.competitive.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/fragment_frag_topic_test.xml.
public abstract class FragmentFragTopicTestBinding extends ViewDataBinding {
    protected FragmentFragTopicTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
