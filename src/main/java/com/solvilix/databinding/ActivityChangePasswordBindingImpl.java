/*
 * Keeps the change-password views and a ChangePasswordVM in step through one bit word,
 * mDirtyFlags. Setting the view model, or a property change that the view model reports through
 * its registration in local field 0, ORs a bit into that word under the instance lock.
 * requestRebind later runs executeBindings, which takes the word, zeroes it and refreshes only the
 * fields whose masks overlap it. Typed text goes back through the three inverse listeners, and
 * clicks reach _internalCallbackOnClick through the two OnClickListener objects. Edits and clicks
 * reach the view model only after a pass with bit 0x10 has attached the watchers and listeners.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.BR;
import com.solvilix.changePassword.viewmodel.ChangePasswordVM;
import com.solvilix.generated.callback.OnClickListener;

/**
 * Binds the change-password screen. The three fields are two-way against ChangePasswordVM; Back
 * sends onClick(1) and Submit onClick(2).
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final Button mboundView5;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback13;

  @Nullable
  private final View.OnClickListener mCallback14;

  // Inverse Binding Event Handlers. Each pushes the edited text into the view model; with no view
  // model the edit stays only in the view.
  private InverseBindingListener etCurrentPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // getTextString turns the field's current text into a String, so the view model receives
      // exactly what is displayed.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etCurrentPassword);
      // The view model is read once into a local, so the null check and the setter call use the
      // same object even if setMview runs in between.
      ChangePasswordVM mMview = ActivityChangePasswordBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setCurrentPassword(callbackArg_0);
      }
    }
  };
  private InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
      ChangePasswordVM mMview = ActivityChangePasswordBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setNewPassword(callbackArg_0);
      }
    }
  };
  private InverseBindingListener etReEnterPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etReEnterPassword);
      ChangePasswordVM mMview = ActivityChangePasswordBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setReEnterPassword(callbackArg_0);
      }
    }
  };

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots, all tagged: root, Back, the three fields and Submit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings fills the array in tag order, so slots 2 to 4 are the three TextInputEditTexts
   * handed to the base class. The 1 is the local field count, because the view model is the only
   * observed object.
   */
  private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[4]
        );
    // Clears the binding tags that the layout put on each bound view, now that mapBindings has
    // found them.
    this.etCurrentPassword.setTag(null);
    this.etNewPassword.setTag(null);
    this.etReEnterPassword.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // Listeners
    mCallback13 = new OnClickListener(this, 1);
    // The second argument is the sourceId that _internalCallbackOnClick receives, so a Submit
    // click arrives as 2.
    mCallback14 = new OnClickListener(this, 2);
    // Schedules the first pass, which attaches the watchers and listeners and copies the current
    // view model text into the fields.
    invalidateAll();
  }

  /**
   * This overwrites any pending bits instead of ORing into them. The pass still reads the view
   * model, because the gate 0x1f contains 0x10.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone reaches every text branch, because each text mask includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * Any nonzero bit means executeBindings still has work to do. The lock is the same one the
   * writers use.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only BR.mview (10) is accepted. Any other id returns false, and a view model of the wrong type
   * throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mview == variableId) {
      setMview((ChangePasswordVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * updateRegistration(0, ...) moves the change listener from the old view model to the new one,
   * or drops it for null. Bit 0x1 then rereads all three getters, because each text mask (0x13,
   * 0x15, 0x19) includes 0x1.
   */
  @Override
  public void setMview(@Nullable ChangePasswordVM Mview) {
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mview);
    super.requestRebind();
  }

  /**
   * Only local field 0 is registered. A true result tells the base class to schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((ChangePasswordVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(ChangePasswordVM Mview, int fieldId) {
    // Field 0 flags the whole view model; 4, 11 and 13 are currentPassword, newPassword and
    // reEnterPassword.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.currentPassword) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.newPassword) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.reEnterPassword) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * The word is taken and zeroed under the lock, so a change that arrives during this pass sets
   * fresh bits for the next one.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mMviewCurrentPassword = null;
    String mMviewNewPassword = null;
    String mMviewReEnterPassword = null;
    ChangePasswordVM mMview = this.mMview;

    // A null view model leaves a value null, which clears its field below.
    if ((dirtyFlags & 0x1fL) != 0 && mMview != null) {
        // Example: after the view model notifies BR.newPassword (11), only 0x4 is set. Then 0x4 &
        // 0x13 is 0, 0x4 & 0x15 is 4 and 0x4 & 0x19 is 0, so only getNewPassword is called and
        // only etNewPassword is rewritten.
        if ((dirtyFlags & 0x13L) != 0) {
            mMviewCurrentPassword = mMview.getCurrentPassword();
        }
        if ((dirtyFlags & 0x15L) != 0) {
            mMviewNewPassword = mMview.getNewPassword();
        }
        if ((dirtyFlags & 0x19L) != 0) {
            mMviewReEnterPassword = mMview.getReEnterPassword();
        }
    }
    // TextViewBindingAdapter.setText skips the write when the text is unchanged. Without that,
    // each echo of a typed value would reset the cursor and fire the watcher again.
    if ((dirtyFlags & 0x13L) != 0) {
        TextViewBindingAdapter.setText(this.etCurrentPassword, mMviewCurrentPassword);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.etNewPassword, mMviewNewPassword);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.etReEnterPassword, mMviewReEnterPassword);
    }
    // Watchers and click listeners are attached only on full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.etCurrentPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etCurrentPasswordandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etNewPasswordandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etReEnterPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etReEnterPasswordandroidTextAttrChanged);
        this.mboundView1.setOnClickListener(mCallback13);
        this.mboundView5.setOnClickListener(mCallback14);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is Back (code 1), source 2 is Submit (code 2). A missing view model drops the click.
    ChangePasswordVM mMview = this.mMview;
    if (mMview == null) {
      return;
    }
    // Any other sourceId falls through and does nothing.
    switch(sourceId) {
      case 1: {
        mMview.onClick(1);
        break;
      }
      case 2: {
        mMview.onClick(2);
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): mview
      flag 1 (0x2L): mview.currentPassword
      flag 2 (0x4L): mview.newPassword
      flag 3 (0x8L): mview.reEnterPassword
      flag 4 (0x10L): null
  flag mapping end*/
}
