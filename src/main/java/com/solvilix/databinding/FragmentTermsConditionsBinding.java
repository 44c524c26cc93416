/*
 * Abstract data-binding base for the terms and conditions layout, holding only the
 * TermsConditionsFragVM in mMview. A subclass implements setMview, and getMview returns whatever
 * was stored. Every static inflate and bind overload reduces to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_terms_conditions. When no component is given,
 * DataBindingUtil's default one is used.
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

import com.solvilix.R;
import com.solvilix.termsNconditions.viewmodel.TermsConditionsFragVM;

/**
 * Base binding for R.layout.fragment_terms_conditions. No view is exposed, the terms text is
 * static; the TermsConditionsFragVM is supplied through setMview.
 */
public abstract class FragmentTermsConditionsBinding extends ViewDataBinding {
  @Bindable
  protected TermsConditionsFragVM mMview;

  /**
   * No child views reach this constructor; only the root and the observed-field count go to
   * ViewDataBinding.
   */
  protected FragmentTermsConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass decides how the view model is stored and observed.
   */
  public abstract void setMview(@Nullable TermsConditionsFragVM Mview);

  @Nullable
  public TermsConditionsFragVM getMview() {
    return mMview;
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached.
    return ViewDataBinding.<FragmentTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_terms_conditions.
   */
  public static FragmentTermsConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentTermsConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_terms_conditions.
    return (FragmentTermsConditionsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_terms_conditions);
  }
}
