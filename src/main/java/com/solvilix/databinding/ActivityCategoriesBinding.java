/*
 * Declares the backgroundly and rvCategory view handles and the CategoriesVM variable for the
 * activity_categories layout, plus static factories that inflate that layout or bind an already
 * inflated view. Overloads without a component forward to their deprecated counterparts using
 * DataBindingUtil.getDefaultComponent(). Those counterparts pass R.layout.activity_categories to
 * the binding library. The concrete subclass implements setMview, and getMview returns the stored
 * model, which may be null.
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
import com.solvilix.categories.viewmodel.CategoriesVM;

public abstract class ActivityCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundly;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Model for the activity_categories bindings. setMview in the subclass replaces it and fires
   * notifyPropertyChanged(BR.mview). May be null.
   */
  @Bindable
  protected CategoriesVM mMview;

  /**
   * Receives the two views the subclass found. One observed slot is tracked, for the model.
   */
  protected ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundly, RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundly = backgroundly;
    this.rvCategory = rvCategory;
  }

  public abstract void setMview(@Nullable CategoriesVM Mview);

  @Nullable
  public CategoriesVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, R.layout.activity_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, R.layout.activity_categories, null, false, component);
  }

  public static ActivityCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_categories; the cast relies on that.
    return (ActivityCategoriesBinding) bind(component, view, R.layout.activity_categories);
  }
}
