/*
 * Declares the binding contract for the fragment_goal layout: three view references passed up from
 * the subclass, a view-model slot with a getter and an abstract setter, and static factories. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, all with R.layout.fragment_goal, so the object returned is the subclass
 * the library maps to that layout. The three public views are final and set once in the
 * constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvilix.R;
import com.solvilix.goals.viewmodel.GoalFragVM;

/**
 * Base binding for R.layout.fragment_goal. It exposes the pull-to-refresh wrapper, the goal list
 * and the empty-list placeholder; the GoalFragVM is supplied through setMview.
 */
public abstract class FragmentGoalBinding extends ViewDataBinding {
  @NonNull
  public final View linDefaulttView;

  @NonNull
  public final RecyclerView rvGoals;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @Bindable
  protected GoalFragVM mMview;

  protected FragmentGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View linDefaulttView, RecyclerView rvGoals, SwipeRefreshLayout swipeToRefresh) {
    // The views arrive already cast by the subclass, in parameter order placeholder, list, refresh
    // wrapper, which is not their array order.
    super(_bindingComponent, _root, _localFieldCount);
    this.linDefaulttView = linDefaulttView;
    this.rvGoals = rvGoals;
    this.swipeToRefresh = swipeToRefresh;
  }

  public abstract void setMview(@Nullable GoalFragVM Mview);

  @Nullable
  public GoalFragVM getMview() {
    // Returns only the last value passed to setMview, or null before any call.
    return mMview;
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil currently holds, so it matches the deprecated overload
    // given that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalBinding>inflateInternal(inflater, R.layout.fragment_goal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false mean the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentGoalBinding>inflateInternal(inflater, R.layout.fragment_goal, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_goal.
   */
  public static FragmentGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping fragment_goal to a subclass of this type.
    return (FragmentGoalBinding) ViewDataBinding.bind(component, view, R.layout.fragment_goal);
  }
}
