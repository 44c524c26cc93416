/*
 * Defines the abstract data-binding type for the goal row and holds its six views as public final
 * fields set by the subclass constructor. Each inflate overload passes R.layout.item_goal to
 * ViewDataBinding.inflateInternal. Each bind overload passes the same layout id to the library's
 * bind lookup. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;

/**
 * Base binding for R.layout.item_goal, one goal row: GoalItemAdapter fills the texts and handles
 * both clicks. The layout has no variable.
 */
public abstract class ItemGoalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterResult;

  @NonNull
  public final LinearLayout dately;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGoalDescription;

  @NonNull
  public final TextView tvGoalName;

  @NonNull
  public final TextView tvMonth;

  /**
   * Views arrive sorted by name rather than by layout position; ItemGoalBindingImpl passes slots
   * 6, 1, 2, 5, 4, 3 in that order.
   */
  protected ItemGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnterResult,
      LinearLayout dately,
      TextView tvDay,
      TextView tvGoalDescription,
      TextView tvGoalName,
      TextView tvMonth) {
    // The implementation passes 0 here, because this layout observes no field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterResult = btnEnterResult;
    this.dately = dately;
    this.tvDay = tvDay;
    this.tvGoalDescription = tvGoalDescription;
    this.tvGoalName = tvGoalName;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed through together with attachToRoot to the library inflation.
    return ViewDataBinding.<ItemGoalBinding>inflateInternal(inflater, R.layout.item_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout params and is not attached.
    return ViewDataBinding.<ItemGoalBinding>inflateInternal(inflater, R.layout.item_goal, null, false, component);
  }

  /**
   * The view must be the root inflated from item_goal.
   */
  public static ItemGoalBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ItemGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup picks the binding class for item_goal, and the result is cast to this base type.
    return (ItemGoalBinding) bind(component, view, R.layout.item_goal);
  }
}
