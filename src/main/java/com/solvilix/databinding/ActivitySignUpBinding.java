/*
 * Declares the typed binding for the activity_sign_up layout. It holds seven views as public final
 * fields and a SignUpVM in mMview. Its static inflate and bind methods build the binding through
 * ViewDataBinding and return it as this type, while setMview is left to a subclass to implement.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.R;
import com.solvilix.signup.viewmodel.SignUpVM;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final SignInButton btnGoogle;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getMview and written only through the subclass's setMview.
   */
  @Bindable
  protected SignUpVM mMview;

  /**
   * Stores the views as given. _localFieldCount is passed on so the base class knows how many
   * observed fields the subclass uses.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignInButton btnGoogle, TextInputEditText etConfirmPassword, TextInputEditText etEmail,
      TextInputEditText etFirstName, TextInputEditText etLastName,
      TextInputEditText etPassword, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoogle = btnGoogle;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.tvTitle = tvTitle;
  }

  public abstract void setMview(@Nullable SignUpVM Mview);

  @Nullable
  public SignUpVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is built, and root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_sign_up, and casts the result to this type.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
