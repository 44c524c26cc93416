/*
 * Declares the binding contract for the fragment_history layout: two view references passed up
 * from the subclass, a view-model slot with a getter and an abstract setter, and static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, each keyed by R.layout.fragment_history, so the returned object is the
 * subclass the library maps to that layout. Callers must call setMview before clicks can reach a
 * view model.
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
import com.solvilix.history.viewmodel.HistoryFragVM;

/**
 * Base binding for R.layout.fragment_history. It exposes the pull-to-refresh wrapper and the
 * history list; the HistoryFragVM is supplied through setMview.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @Bindable
  protected HistoryFragVM mMview;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory, SwipeRefreshLayout swipeToRefresh) {
    // Both views come already cast from the subclass's array and stay fixed for the binding's
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.swipeToRefresh = swipeToRefresh;
  }

  public abstract void setMview(@Nullable HistoryFragVM Mview);

  @Nullable
  public HistoryFragVM getMview() {
    // Null before the first setMview call, or after null is passed.
    return mMview;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component DataBindingUtil currently holds, matching the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here; without a parent the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_history.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping fragment_history to a subclass of this type.
    return (FragmentHistoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_history);
  }
}
