/*
 * Exposes the profile screen's ten views as final public fields of their concrete widget types, so
 * callers reach them without findViewById. The constructor fills them once from views a subclass
 * has already located, and the class adds no state beyond what ViewDataBinding keeps.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_activty_profile.xml.
public abstract class ActivityActivtyProfileBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBackprofile;
    @NonNull public final ImageView ivProfile;
    @NonNull public final TextView txtChangephoto;
    @NonNull public final TextView txtPname;
    @NonNull public final TextView txtPemail;
    @NonNull public final TextView txtPmobile;
    @NonNull public final TextView txtPstate;
    @NonNull public final TextView txtPcity;
    @NonNull public final Button btnEditprofile;
    @NonNull public final Button btnChangepassword;

    /**
     * Parameters are positional, so a subclass must pass views in field order. Two views of the
     * same type swapped here would still compile and land in each other's fields.
     */
    protected ActivityActivtyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackprofile, ImageView ivProfile, TextView txtChangephoto, TextView txtPname,
            TextView txtPemail, TextView txtPmobile, TextView txtPstate, TextView txtPcity, Button btnEditprofile,
            Button btnChangepassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackprofile = ivBackprofile;
        this.ivProfile = ivProfile;
        this.txtChangephoto = txtChangephoto;
        this.txtPname = txtPname;
        this.txtPemail = txtPemail;
        this.txtPmobile = txtPmobile;
        this.txtPstate = txtPstate;
        this.txtPcity = txtPcity;
        this.btnEditprofile = btnEditprofile;
        this.btnChangepassword = btnChangepassword;
    }
}
