/*
 * Holds final references to five views of the profile update layout: an ImageView, three EditTexts
 * and a Button. Each is assigned once by the constructor. A subclass must pass them in the
 * parameter order shown.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_profile_update.xml.
public abstract class ActivityProfileUpdateBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBackupdate;
    @NonNull public final EditText editEmailidupdate;
    @NonNull public final EditText editStateTxtupdate;
    @NonNull public final EditText editCityupdate;
    @NonNull public final Button updateProfile;

    protected ActivityProfileUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackupdate, EditText editEmailidupdate, EditText editStateTxtupdate, EditText editCityupdate,
            Button updateProfile) {
        // Passes the observed-field count to ViewDataBinding; the implementation subclass supplies
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackupdate = ivBackupdate;
        this.editEmailidupdate = editEmailidupdate;
        this.editStateTxtupdate = editStateTxtupdate;
        this.editCityupdate = editCityupdate;
        this.updateProfile = updateProfile;
    }
}
