/*
 * Data-binding implementation for the push notifications layout that keeps the view model but
 * binds nothing to views. The constructor takes a two-slot array from mapBindings, keeps the root
 * and hands the RecyclerView to the superclass. setMview and whole-object change events set dirty
 * bit 0x1 and request a rebind, and invalidateAll sets 0x2. executeBindings only clears the flags.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.pushNotifications.viewmodel.PushNotificationsFragVM;

/**
 * Binds nothing: the layout has no clickable view and no expression. It keeps the
 * PushNotificationsFragVM and finds the notification list by its id.
 */
public class FragmentPushNotificationsBindingImpl extends FragmentPushNotificationsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The list has an id but no expression, so mapBindings places it in slot 1 through this map.
    sViewsWithIds.put(R.id.rv_notifications, 1);
  }

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentPushNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 2 slots: the root 0, the list 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentPushNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the observed-field count, which is the slot setMview registers the view model in.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag only served mapBindings and is cleared once the view is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2 and schedules a pass, after which hasPendingBindings
    // returns false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. No view reads the view model, so a rebind changes
        // nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, though the pass it waits for changes no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.mview returns false.
    if (BR.mview == variableId) {
      setMview((PushNotificationsFragVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable PushNotificationsFragVM Mview) {
    // Observes Mview as local field 0, so its events reach onFieldChange.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mview);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((PushNotificationsFragVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(PushNotificationsFragVM Mview, int fieldId) {
    // Only a whole-object change returns true; single-property events are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass, and it is what makes hasPendingBindings false again.
      mDirtyFlags = 0;
    }
    // Nothing to bind: the layout has no expressions.
  }
}
