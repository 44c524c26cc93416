package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;

/**
 * Base binding for R.layout.item_category, one category row: the adapters set the text, colours
 * and the click on tvCategoryItem. The layout has no variable.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryItem;

  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryItem = tvCategoryItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * view.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  /**
   * The view must be the root inflated from item_category.
   */
  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryBinding) bind(component, view, R.layout.item_category);
  }
}
