/*
 * Gives typed access to the dashboard's twenty views as final public fields, assigned once by the
 * constructor. They run from the drawer root through the home, live-class and notification entries
 * to the navigation texts. The fields are only as reliable as the views a subclass passes in,
 * because this class does no lookup itself.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

// Stands in for the class the data-binding compiler generates from layout/activity_dashboard.xml.
public abstract class ActivityDashboardBinding extends ViewDataBinding {
    /**
     * The layout's root view. Unlike the other fields, it comes from slot 0 of the mapped array
     * rather than from an id lookup.
     */
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final FrameLayout framAdd;
    @NonNull public final LinearLayout llHome;
    @NonNull public final ImageView ivHome;
    /**
     * Typed LinearLayout despite its prefix, as is txtNotification, so TextView methods such as
     * setText are not available on it.
     */
    @NonNull public final LinearLayout txtLiveclass;
    @NonNull public final ImageView ivOurcourse;
    @NonNull public final TextView purchaseCourse;
    @NonNull public final LinearLayout txtNotification;
    @NonNull public final ImageView ivNotification;
    @NonNull public final ImageView ivUserprofile;
    @NonNull public final TextView txtUsername;
    @NonNull public final TextView txtUsermobile;
    /**
     * This and the seven txtNav fields after it are all TextViews.
     */
    @NonNull public final TextView txtNavProfile;
    @NonNull public final TextView txtNavDownload;
    @NonNull public final TextView txtNavContactus;
    @NonNull public final TextView txtNavAboutus;
    @NonNull public final TextView txtNavShare;
    @NonNull public final TextView txtNavTerms;
    @NonNull public final TextView txtNavPrivacy;
    @NonNull public final TextView txtNavLogout;

    /**
     * Twenty view parameters in field order. Many share the TextView or ImageView type, so a
     * misordered call compiles and silently swaps fields.
     */
    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, FrameLayout framAdd, LinearLayout llHome, ImageView ivHome,
            LinearLayout txtLiveclass, ImageView ivOurcourse, TextView purchaseCourse, LinearLayout txtNotification,
            ImageView ivNotification, ImageView ivUserprofile, TextView txtUsername, TextView txtUsermobile,
            TextView txtNavProfile, TextView txtNavDownload, TextView txtNavContactus, TextView txtNavAboutus,
            TextView txtNavShare, TextView txtNavTerms, TextView txtNavPrivacy, TextView txtNavLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.framAdd = framAdd;
        this.llHome = llHome;
        this.ivHome = ivHome;
        this.txtLiveclass = txtLiveclass;
        this.ivOurcourse = ivOurcourse;
        this.purchaseCourse = purchaseCourse;
        this.txtNotification = txtNotification;
        this.ivNotification = ivNotification;
        this.ivUserprofile = ivUserprofile;
        this.txtUsername = txtUsername;
        this.txtUsermobile = txtUsermobile;
        this.txtNavProfile = txtNavProfile;
        this.txtNavDownload = txtNavDownload;
        this.txtNavContactus = txtNavContactus;
        this.txtNavAboutus = txtNavAboutus;
        this.txtNavShare = txtNavShare;
        this.txtNavTerms = txtNavTerms;
        this.txtNavPrivacy = txtNavPrivacy;
        this.txtNavLogout = txtNavLogout;
    }
}
