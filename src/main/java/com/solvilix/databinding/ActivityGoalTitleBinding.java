package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;
import com.solvilix.goalTitle.viewmodel.GoalTitleVM;

/**
 * Base binding for R.layout.activity_goal_title. GoalTitleVM writes the goal's title and date into
 * tvGoalTitle and tvDate; the achieve and quit rows are clickable.
 */
public abstract class ActivityGoalTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundly;

  @NonNull
  public final LinearLayout lyAchieve;

  @NonNull
  public final LinearLayout lyQuit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoalTitle;

  /**
   * Null until setMview is called. While it is null, clicks are ignored by the subclass.
   */
  @Bindable
  protected GoalTitleVM mMview;

  /**
   * The subclass passes 1 as _localFieldCount, the single slot for the view model.
   */
  protected ActivityGoalTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundly, LinearLayout lyAchieve, LinearLayout lyQuit, TextView tvDate,
      TextView tvGoalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundly = backgroundly;
    this.lyAchieve = lyAchieve;
    this.lyQuit = lyQuit;
    this.tvDate = tvDate;
    this.tvGoalTitle = tvGoalTitle;
  }

  public abstract void setMview(@Nullable GoalTitleVM Mview);

  @Nullable
  public GoalTitleVM getMview() {
    return mMview;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * view.
   */
  @NonNull
  public static ActivityGoalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityGoalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalTitleBinding>inflateInternal(inflater, R.layout.activity_goal_title, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityGoalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalTitleBinding>inflateInternal(inflater, R.layout.activity_goal_title, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_goal_title.
   */
  public static ActivityGoalTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityGoalTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is not generic, so its result is cast.
    return (ActivityGoalTitleBinding) bind(component, view, R.layout.activity_goal_title);
  }
}
