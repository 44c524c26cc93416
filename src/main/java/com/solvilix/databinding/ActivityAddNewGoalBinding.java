/*
 * Declares the view handles and the AddNewGoalVM variable for the activity_add_new_goal layout,
 * and offers static ways to get a binding: inflate the layout fresh, or bind a view tree already
 * inflated from it. Each overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil.getDefaultComponent(). Those twins hand R.layout.activity_add_new_goal
 * to the data binding library, which returns the concrete binding. The six view fields are final
 * and assigned once in the constructor, while the model sits in mMview and is changed through the
 * abstract setMview.
 */
package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.R;
import com.solvilix.addnewgoal.viewmodel.AddNewGoalVM;

public abstract class ActivityAddNewGoalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundly;

  @NonNull
  public final TextView etCompletionDate;

  @NonNull
  public final EditText etGoalDescription;

  @NonNull
  public final TextInputEditText etGoalName;

  @NonNull
  public final LinearLayout lyDatePicker;

  @NonNull
  public final RelativeLayout lyFeedback;

  @Bindable
  protected AddNewGoalVM mMview;

  /**
   * Takes the views the subclass has already located. _localFieldCount is the number of observed
   * slots, which is one here, for the model.
   */
  protected ActivityAddNewGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundly, TextView etCompletionDate, EditText etGoalDescription,
      TextInputEditText etGoalName, LinearLayout lyDatePicker, RelativeLayout lyFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundly = backgroundly;
    this.etCompletionDate = etCompletionDate;
    this.etGoalDescription = etGoalDescription;
    this.etGoalName = etGoalName;
    this.lyDatePicker = lyDatePicker;
    this.lyFeedback = lyFeedback;
  }

  public abstract void setMview(@Nullable AddNewGoalVM Mview);

  @Nullable
  public AddNewGoalVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityAddNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityAddNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewGoalBinding>inflateInternal(inflater, R.layout.activity_add_new_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @NonNull
  @Deprecated
  public static ActivityAddNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root stands alone until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityAddNewGoalBinding>inflateInternal(inflater, R.layout.activity_add_new_goal, null, false, component);
  }

  public static ActivityAddNewGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} and {@code DataBindingUtil.setDefaultComponent}
   */
  @Deprecated
  public static ActivityAddNewGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating one. The view must come from
    // activity_add_new_goal for the cast to hold.
    return (ActivityAddNewGoalBinding) bind(component, view, R.layout.activity_add_new_goal);
  }
}
