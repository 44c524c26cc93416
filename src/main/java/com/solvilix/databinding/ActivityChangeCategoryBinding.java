/*
 * Declares four view handles (backgroundly, button, rvCategory, viewss) and the ChangeCategoryVM
 * variable for the activity_change_category layout. It also has static factories that inflate the
 * layout or bind a view tree already inflated from it. Overloads without a component forward to
 * their deprecated twins using DataBindingUtil.getDefaultComponent(), and those pass
 * R.layout.activity_change_category to the binding library. The view handles are final and set
 * once. The model is read through getMview and set through the abstract setMview.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilix.R;
import com.solvilix.changeCategory.viewmodel.ChangeCategoryVM;

public abstract class ActivityChangeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundly;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final View viewss;

  /**
   * Model read by the bindings. setMview in the subclass replaces it and fires
   * notifyPropertyChanged(BR.mview). May be null.
   */
  @Bindable
  protected ChangeCategoryVM mMview;

  /**
   * Takes views the subclass located. button is typed as a LinearLayout and viewss as a plain
   * View, so callers see only those types.
   */
  protected ActivityChangeCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backgroundly, LinearLayout button,
      RecyclerView rvCategory, View viewss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundly = backgroundly;
    this.button = button;
    this.rvCategory = rvCategory;
    this.viewss = viewss;
  }

  public abstract void setMview(@Nullable ChangeCategoryVM Mview);

  @Nullable
  public ChangeCategoryVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeCategoryBinding>inflateInternal(inflater, R.layout.activity_change_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller is responsible for placing the returned root.
    return ViewDataBinding.<ActivityChangeCategoryBinding>inflateInternal(inflater, R.layout.activity_change_category, null, false, component);
  }

  public static ActivityChangeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityChangeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree, which must come from activity_change_category for the cast to hold.
    return (ActivityChangeCategoryBinding) bind(component, view, R.layout.activity_change_category);
  }
}
