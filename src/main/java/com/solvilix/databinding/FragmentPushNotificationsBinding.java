/*
 * Abstract data-binding base for the push notifications layout. Its subclass passes in the
 * RecyclerView, which is exposed as a public field. The subclass also stores the
 * PushNotificationsFragVM in mMview through setMview. Every static inflate and bind overload
 * reduces to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_push_notifications. When no component is given, DataBindingUtil's default one
 * is used.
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
import com.solvilix.pushNotifications.viewmodel.PushNotificationsFragVM;

/**
 * Base binding for R.layout.fragment_push_notifications: exposes the notification list; the
 * PushNotificationsFragVM is supplied through setMview.
 */
public abstract class FragmentPushNotificationsBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array; the binding never changes it after
   * construction.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Null until setMview is called. Nothing in the layout reads it.
   */
  @Bindable
  protected PushNotificationsFragVM mMview;

  /**
   * The subclass passes 1 for _localFieldCount, the one observed slot the view model occupies.
   */
  protected FragmentPushNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
  }

  /**
   * The subclass's version also registers the view model for change events and requests a rebind.
   */
  public abstract void setMview(@Nullable PushNotificationsFragVM Mview);

  @Nullable
  public PushNotificationsFragVM getMview() {
    return mMview;
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPushNotificationsBinding>inflateInternal(inflater, R.layout.fragment_push_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached.
    return ViewDataBinding.<FragmentPushNotificationsBinding>inflateInternal(inflater, R.layout.fragment_push_notifications, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_push_notifications.
   */
  public static FragmentPushNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentPushNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_push_notifications.
    return (FragmentPushNotificationsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_push_notifications);
  }
}
