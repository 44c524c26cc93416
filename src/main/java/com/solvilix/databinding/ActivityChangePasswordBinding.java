/*
 * Declares the shared shape of the change-password binding: three final view references fixed once
 * by the constructor, and a nullable view model field that subclasses write in setMview. Callers
 * get an instance only through the static inflate and bind methods. Each one resolves the layout
 * resource and hands it to ViewDataBinding, which builds the concrete binding. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(). A caller sets the
 * view model after obtaining the binding, and only then do the fields receive its values.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.R;
import com.solvilix.changePassword.viewmodel.ChangePasswordVM;

/**
 * Base binding for R.layout.activity_change_password. It exposes the three password fields; the
 * ChangePasswordVM is supplied through setMview.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etReEnterPassword;

  @Bindable
  protected ChangePasswordVM mMview;

  /**
   * _localFieldCount is the number of observable slots handed to ViewDataBinding. The view
   * references must already be resolved from the inflated tree by the subclass.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCurrentPassword, TextInputEditText etNewPassword,
      TextInputEditText etReEnterPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etReEnterPassword = etReEnterPassword;
  }

  /**
   * The implementation in this document both stores the view model and schedules a rebind.
   * Assigning mMview directly would skip the rebind.
   */
  public abstract void setMview(@Nullable ChangePasswordVM Mview);

  @Nullable
  public ChangePasswordVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view unattached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePasswordBinding) bind(component, view, R.layout.activity_change_password);
  }
}
