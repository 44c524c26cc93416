/*
 * Declares the typed binding for the activity_login layout: six views as final fields, a bindable
 * LoginVM slot and static factories. Every inflate and bind overload funnels into a deprecated
 * variant that takes an explicit component. The plain overloads pass the default component from
 * DataBindingUtil. Storing the view model is left to a subclass through setMview.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.R;
import com.solvilix.login.viewmodel.LoginVM;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final LoginButton btnFb;
    @NonNull
    public final SignInButton btnGoogle;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etPassword;
    @NonNull
    public final ImageView ivFacebook;
    @NonNull
    public final ImageView ivGoogle;
    /**
     * Written only by a subclass's setMview and read back by getMview; it stays null until a view
     * model is bound.
     */
    @Bindable
    protected LoginVM mMview;

    /**
     * Assigns the views in parameter order, so a subclass must pass them in exactly this order.
     * The two edit texts share a type, as do the two image views, so swapped arguments still
     * compile but wire the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LoginButton btnFb
            , SignInButton btnGoogle
            , TextInputEditText etEmail
            , TextInputEditText etPassword
            , ImageView ivFacebook
            , ImageView ivGoogle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFb = btnFb;
        this.btnGoogle = btnGoogle;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivFacebook = ivFacebook;
        this.ivGoogle = ivGoogle;
    }

    public abstract void setMview(@Nullable LoginVM Mview);

    @Nullable
    public LoginVM getMview() {
        return mMview;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_login, using the default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view against the activity_login layout id and
        // casts the result to this type.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
