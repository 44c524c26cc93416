/*
 * Turns the theme layout into a typed binding. Each inflate or bind overload either passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin or hands R.layout.activity_theme to
 * ViewDataBinding, which builds the concrete subclass. That subclass supplies rvTheme through the
 * constructor and implements setMview. setMview writes the protected mMview field that getMview
 * returns, so the getter stays null until a view model has been set.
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
import com.solvilix.theme.viewmodel.ThemeVM;

/**
 * Base binding for R.layout.activity_theme, the first-run theme picker. It exposes the theme
 * RecyclerView; the ThemeVM is supplied through setMview.
 */
public abstract class ActivityThemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTheme;

  @Bindable
  protected ThemeVM mMview;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   * ActivityThemeBindingImpl passes 1, a single slot for the view model.
   */
  protected ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTheme = rvTheme;
  }

  public abstract void setMview(@Nullable ThemeVM Mview);

  @Nullable
  public ThemeVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so this overload and the deprecated one
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding mapper
    // creates for this layout id.
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_theme.
   */
  public static ActivityThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns the binding class registered for
    // R.layout.activity_theme.
    return (ActivityThemeBinding) bind(component, view, R.layout.activity_theme);
  }
}
