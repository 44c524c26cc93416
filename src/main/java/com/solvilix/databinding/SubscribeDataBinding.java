package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;
import com.solvilix.home.viewmodel.SubscriptionViewModel;

/**
 * Base binding for R.layout.activity_subscription (custom class name). It exposes the purchase
 * button, whose listener SubscriptionActivity sets itself; the SubscriptionViewModel is supplied
 * through setMview.
 */
public abstract class SubscribeDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @Bindable
  protected SubscriptionViewModel mMview;

  protected SubscribeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  public abstract void setMview(@Nullable SubscriptionViewModel Mview);

  @Nullable
  public SubscriptionViewModel getMview() {
    return mMview;
  }

  @NonNull
  public static SubscribeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static SubscribeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscribeDataBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static SubscribeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static SubscribeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscribeDataBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_subscription.
   */
  public static SubscribeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static SubscribeDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscribeDataBinding) bind(component, view, R.layout.activity_subscription);
  }
}
