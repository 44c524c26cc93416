/*
 * Declares the binding contract for the fragment_feed_back layout: one view reference, a
 * view-model slot with a getter and an abstract setter, and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both keyed by R.layout.fragment_feed_back. Callers therefore get whatever
 * concrete subclass the data-binding library maps to that layout, and they must hand it a view
 * model through setMview.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;
import com.solvilix.feedBack.viewModel.FeedBackFragVM;

/**
 * Base binding for R.layout.fragment_feed_back. It exposes the feedback EditText that
 * FeedBackFragVM reads and focuses; the view model is supplied through setMview.
 */
public abstract class FragmentFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  @Bindable
  protected FeedBackFragVM mMview;

  protected FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the array the subclass builds, so it keeps pointing at the view found when the
    // binding was created.
    this.etFeedback = etFeedback;
  }

  public abstract void setMview(@Nullable FeedBackFragVM Mview);

  @Nullable
  public FeedBackFragVM getMview() {
    // Null until setMview is called, and null again after null is passed in.
    return mMview;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave like the deprecated one with
    // whatever component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the new view gets no parent layout params, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_feed_back.
   */
  public static FragmentFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static FragmentFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps fragment_feed_back to a subclass of this type.
    return (FragmentFeedBackBinding) ViewDataBinding.bind(component, view, R.layout.fragment_feed_back);
  }
}
