package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;
import com.solvilix.settings.viewmodel.SettingsFragVM;

/**
 * Base binding for R.layout.fragment_settings. It exposes the change-password row, which
 * SettingsFragVM hides after a social login; the view model is supplied through setMview.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View changePasswordLy;

  /**
   * Null until setMview is called. While it is null, clicks are ignored by the subclass.
   */
  @Bindable
  protected SettingsFragVM mMview;

  /**
   * The subclass passes 1 as _localFieldCount, the single slot for the view model.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View changePasswordLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordLy = changePasswordLy;
  }

  public abstract void setMview(@Nullable SettingsFragVM Mview);

  @Nullable
  public SettingsFragVM getMview() {
    return mMview;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_settings.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_settings);
  }
}
