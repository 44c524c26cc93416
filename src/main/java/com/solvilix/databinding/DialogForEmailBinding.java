package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;

/**
 * Base binding for R.layout.dialog_for_email, the dialog that asks for an e-mail address when a
 * Facebook login gives none. The layout has no variable; callers set the button listener
 * themselves.
 */
public abstract class DialogForEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  protected DialogForEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
  }

  @NonNull
  public static DialogForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static DialogForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogForEmailBinding>inflateInternal(inflater, R.layout.dialog_for_email, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static DialogForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogForEmailBinding>inflateInternal(inflater, R.layout.dialog_for_email, null, false, component);
  }

  /**
   * The view must be the root inflated from dialog_for_email.
   */
  public static DialogForEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static DialogForEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogForEmailBinding) bind(component, view, R.layout.dialog_for_email);
  }
}
