/*
 * Declares the typed binding for the activity_main layout. It holds the layout's views as final,
 * non-null fields, keeps a bindable MainVM and offers static inflate and bind factories. The
 * constructor stores each view it is given, so a subclass fills every field at once and none
 * changes after. The factories without a component argument forward the default component from
 * DataBindingUtil to deprecated overloads, which inflate or bind against the activity_main layout
 * id. Storing the view model is left to a subclass through setMview.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.solvilix.R;
import com.solvilix.main.viewmodel.MainVM;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Most RelativeLayout fields pair with an ImageView whose name adds a trailing s, such as
     * aboutUs and aboutUss or logoutIcon and logoutIcons. feedback pairs instead with ivFeedback
     * and tvFeedback, and myThoughts with icMyThoughts and tvMyThoughts.
     */
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final ImageView aboutUss;
    @NonNull
    public final TextView drawerAboutUstv;
    @NonNull
    public final TextView drawerGoaltv;
    @NonNull
    public final TextView drawerHistorytv;
    @NonNull
    public final TextView drawerLogouttv;
    @NonNull
    public final TextView drawerPrivacyPolicytv;
    /**
     * Unlike the other fields ending in tv, this one is a SwitchCompat and so carries a checked
     * state.
     */
    @NonNull
    public final SwitchCompat drawerPushNotificationstv;
    @NonNull
    public final TextView drawerSettingtv;
    @NonNull
    public final TextView drawerTermsConditionstv;
    /**
     * Typed as DrawerLayout, so its drawer methods are reachable without a cast; navigationdrawer
     * below holds the NavigationView.
     */
    @NonNull
    public final DrawerLayout drawerlayout;
    @NonNull
    public final RelativeLayout feedback;
    /**
     * A FrameLayout; nothing in this type adds children to it.
     */
    @NonNull
    public final FrameLayout fragContainer;
    @NonNull
    public final RelativeLayout goal;
    @NonNull
    public final ImageView goals;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final RelativeLayout history;
    @NonNull
    public final ImageView historys;
    @NonNull
    public final ImageView icMyThoughts;
    @NonNull
    public final ImageView ivFeedback;
    @NonNull
    public final LinearLayout linClose;
    @NonNull
    public final RelativeLayout logoutIcon;
    @NonNull
    public final ImageView logoutIcons;
    @NonNull
    public final RelativeLayout myThoughts;
    @NonNull
    public final TextView navUserName;
    @NonNull
    public final NavigationView navigationdrawer;
    @NonNull
    public final RelativeLayout privacyPolicy;
    @NonNull
    public final ImageView privacyPolicys;
    @NonNull
    public final RelativeLayout pushNotifications;
    @NonNull
    public final ImageView pushNotificationss;
    @NonNull
    public final RelativeLayout setting;
    @NonNull
    public final ImageView settings;
    @NonNull
    public final RelativeLayout termsConditions;
    @NonNull
    public final ImageView termsConditionss;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvMyThoughts;
    /**
     * Set only through a subclass's setMview; getMview returns null until then.
     */
    @Bindable
    protected MainVM mMview;

    /**
     * Parameters follow the field order, and many neighbours share a type (runs of TextView,
     * RelativeLayout and ImageView), so a subclass passing them out of order still compiles but
     * wires the wrong views.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout aboutUs
            , ImageView aboutUss
            , TextView drawerAboutUstv
            , TextView drawerGoaltv
            , TextView drawerHistorytv
            , TextView drawerLogouttv
            , TextView drawerPrivacyPolicytv
            , SwitchCompat drawerPushNotificationstv
            , TextView drawerSettingtv
            , TextView drawerTermsConditionstv
            , DrawerLayout drawerlayout
            , RelativeLayout feedback
            , FrameLayout fragContainer
            , RelativeLayout goal
            , ImageView goals
            , LinearLayout header
            , RelativeLayout history
            , ImageView historys
            , ImageView icMyThoughts
            , ImageView ivFeedback
            , LinearLayout linClose
            , RelativeLayout logoutIcon
            , ImageView logoutIcons
            , RelativeLayout myThoughts
            , TextView navUserName
            , NavigationView navigationdrawer
            , RelativeLayout privacyPolicy
            , ImageView privacyPolicys
            , RelativeLayout pushNotifications
            , ImageView pushNotificationss
            , RelativeLayout setting
            , ImageView settings
            , RelativeLayout termsConditions
            , ImageView termsConditionss
            , TextView tvFeedback
            , TextView tvMyThoughts
    ) {
        // The parent is built first; each field is then assigned exactly once, which is what lets
        // every view field be final.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.aboutUss = aboutUss;
        this.drawerAboutUstv = drawerAboutUstv;
        this.drawerGoaltv = drawerGoaltv;
        this.drawerHistorytv = drawerHistorytv;
        this.drawerLogouttv = drawerLogouttv;
        this.drawerPrivacyPolicytv = drawerPrivacyPolicytv;
        this.drawerPushNotificationstv = drawerPushNotificationstv;
        this.drawerSettingtv = drawerSettingtv;
        this.drawerTermsConditionstv = drawerTermsConditionstv;
        this.drawerlayout = drawerlayout;
        this.feedback = feedback;
        this.fragContainer = fragContainer;
        this.goal = goal;
        this.goals = goals;
        this.header = header;
        this.history = history;
        this.historys = historys;
        this.icMyThoughts = icMyThoughts;
        this.ivFeedback = ivFeedback;
        this.linClose = linClose;
        this.logoutIcon = logoutIcon;
        this.logoutIcons = logoutIcons;
        this.myThoughts = myThoughts;
        this.navUserName = navUserName;
        this.navigationdrawer = navigationdrawer;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicys = privacyPolicys;
        this.pushNotifications = pushNotifications;
        this.pushNotificationss = pushNotificationss;
        this.setting = setting;
        this.settings = settings;
        this.termsConditions = termsConditions;
        this.termsConditionss = termsConditionss;
        this.tvFeedback = tvFeedback;
        this.tvMyThoughts = tvMyThoughts;
    }

    /**
     * Left abstract, so the subclass decides how mMview is stored and when a rebind is requested.
     */
    public abstract void setMview(@Nullable MainVM Mview);

    @Nullable
    public MainVM getMview() {
        return mMview;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_main, using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view against the activity_main layout id and
        // casts the result to this type.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
