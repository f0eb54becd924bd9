/*
 * Holds final references to an ImageView, a RecyclerView and a TextView from the notification
 * layout. They are assigned once in the constructor and exposed as public fields for the screen
 * code.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/activity_notification.xml.
public abstract class ActivityNotificationBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBacknoti;
    @NonNull public final RecyclerView rvNoti;
    @NonNull public final TextView noNoti;

    protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBacknoti, RecyclerView rvNoti, TextView noNoti) {
        // The count argument tells ViewDataBinding how many observed fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBacknoti = ivBacknoti;
        this.rvNoti = rvNoti;
        this.noNoti = noNoti;
    }
}
