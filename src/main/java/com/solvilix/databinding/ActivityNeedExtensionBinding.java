/*
 * Declares the typed binding for the activity_need_extension layout. It holds five views as public
 * final fields and a NeedExtensionVM in mMview. Its static inflate and bind methods create or
 * attach a binding through ViewDataBinding, which yields the concrete subclass that implements
 * setMview.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.R;
import com.solvilix.needExtension.viewmodel.NeedExtensionVM;

public abstract class ActivityNeedExtensionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundly;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView etCompletionDate;

  @NonNull
  public final TextInputEditText etGoalDescription;

  @NonNull
  public final TextInputEditText etGoalName;

  /**
   * Holds the view model returned by getMview. Only the subclass's setMview writes it, and that
   * method also registers for its change notices.
   */
  @Bindable
  protected NeedExtensionVM mMview;

  /**
   * Only stores the views. _localFieldCount tells the base class how many observable fields the
   * subclass registers.
   */
  protected ActivityNeedExtensionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundly, Button btnSubmit, TextView etCompletionDate,
      TextInputEditText etGoalDescription, TextInputEditText etGoalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundly = backgroundly;
    this.btnSubmit = btnSubmit;
    this.etCompletionDate = etCompletionDate;
    this.etGoalDescription = etGoalDescription;
    this.etGoalName = etGoalName;
  }

  public abstract void setMview(@Nullable NeedExtensionVM Mview);

  @Nullable
  public NeedExtensionVM getMview() {
    return mMview;
  }

  @NonNull
  public static ActivityNeedExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have their LayoutInflater meaning, and the layout id picks which
    // binding is built.
    return ViewDataBinding.<ActivityNeedExtensionBinding>inflateInternal(inflater, R.layout.activity_need_extension, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNeedExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityNeedExtensionBinding>inflateInternal(inflater, R.layout.activity_need_extension, null, false, component);
  }

  public static ActivityNeedExtensionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNeedExtensionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which is expected to come from activity_need_extension.
    return (ActivityNeedExtensionBinding)bind(component, view, R.layout.activity_need_extension);
  }
}
