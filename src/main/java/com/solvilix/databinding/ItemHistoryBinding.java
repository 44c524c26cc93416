/*
 * Defines the abstract data-binding type for a history row. It keeps five text views in public
 * final fields, which the generated subclass fills when it is constructed. Both the inflate
 * overloads and the bind overloads resolve R.layout.item_history through ViewDataBinding. When no
 * component is passed, they use the default component from DataBindingUtil.
 */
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
 * Base binding for R.layout.item_history, one finished goal: HistoryItemAdapter fills the texts.
 * The layout has no variable.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGoalDescription;

  @NonNull
  public final TextView tvGoalName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow alphabetical name order; ItemHistoryBindingImpl supplies slots 1, 4, 3, 2, 5
   * to match.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay,
      TextView tvGoalDescription,
      TextView tvGoalName,
      TextView tvMonth,
      TextView tvStatus) {
    // A local field count of 0 comes from the implementation, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvGoalDescription = tvGoalDescription;
    this.tvGoalName = tvGoalName;
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal together with the item_history id.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Also delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the view.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  /**
   * The view must be the root inflated from item_history.
   */
  public static ItemHistoryBinding bind(@NonNull View view) {
    // Forwards the view together with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the item_history binding for the view and casts it to this type.
    return (ItemHistoryBinding) bind(component, view, R.layout.item_history);
  }
}
