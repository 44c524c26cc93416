/*
 * Maps the e-mail dialog's views into the base binding's fields once, during construction. Since
 * nothing is bound, invalidateAll only sets a flag and executeBindings clears it. setVariable and
 * onFieldChange return false for every input, so hasPendingBindings is true only until the first
 * rebind runs.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvilix.R;

/**
 * Binds nothing: the layout has no variable and no expression. It only maps the two id'd views to
 * their fields.
 */
public class DialogForEmailBindingImpl extends DialogForEmailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that are reached only by id are listed here. Each number is the slot that view takes in
   * the array filled by mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_email, 1);
    sViewsWithIds.put(R.id.btn_login, 2);
  }

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public DialogForEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, then the id-only views 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[1] is the EditText and bindings[2] the Button, matching sViewsWithIds. bindings[0] is
   * the root.
   */
  private DialogForEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No variable, so no local field is observed.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (EditText) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough here: it only records that a rebind is pending, because no expression
        // reads any value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id, because this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work needed; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
