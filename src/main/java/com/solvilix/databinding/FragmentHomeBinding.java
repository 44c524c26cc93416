package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;
import com.solvilix.home.viewmodel.HomeFragMV;

/**
 * Base binding for R.layout.fragment_home. It exposes the themed quote area (mainly, also the
 * screenshot area), the two quote texts and the share button; the HomeFragMV is supplied through
 * setMview.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View mainly;

  @NonNull
  public final View shareData;

  @NonNull
  public final TextView tvQueendom;

  @NonNull
  public final TextView tvQuote;

  /**
   * Null until setMview is called. While it is null, clicks are ignored by the subclass.
   */
  @Bindable
  protected HomeFragMV mMview;

  /**
   * The subclass passes 1 as _localFieldCount, the single slot for the view model.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainly, View shareData, TextView tvQueendom, TextView tvQuote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainly = mainly;
    this.shareData = shareData;
    this.tvQueendom = tvQueendom;
    this.tvQuote = tvQuote;
  }

  public abstract void setMview(@Nullable HomeFragMV Mview);

  @Nullable
  public HomeFragMV getMview() {
    return mMview;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_home.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
