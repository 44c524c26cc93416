/*
 * Abstract base binding for the theme screen layout. It holds one final reference to the list
 * view, set once in the constructor, and a nullable view model field that only the subclass's
 * setMview assigns. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_change_theme. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a default component, if one is set, applies to all of
 * them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvilix.R;
import com.solvilix.changeTheme.viewmodel.ChangeThemeVM;

/**
 * Base binding for R.layout.activity_change_theme. It exposes the theme RecyclerView; the
 * ChangeThemeVM is supplied through setMview.
 */
public abstract class ActivityChangeThemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTheme;

  /**
   * Stays null until setMview runs. getMview returns it as is, so callers must handle null.
   */
  @Bindable
  protected ChangeThemeVM mMview;

  /**
   * The RecyclerView comes from the subclass's slot lookup; this class never searches the view
   * tree itself.
   */
  protected ActivityChangeThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTheme = rvTheme;
  }

  public abstract void setMview(@Nullable ChangeThemeVM Mview);

  @Nullable
  public ChangeThemeVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding created for it. The
    // type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityChangeThemeBinding>inflateInternal(inflater, R.layout.activity_change_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeThemeBinding>inflateInternal(inflater, R.layout.activity_change_theme, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_change_theme.
   */
  public static ActivityChangeThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityChangeThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The result comes
    // back as a plain ViewDataBinding, hence the cast.
    return (ActivityChangeThemeBinding) bind(component, view, R.layout.activity_change_theme);
  }
}
