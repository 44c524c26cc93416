/*
 * Data-binding implementation for the privacy policy layout. The constructor takes a three-slot
 * array from mapBindings, keeps the root and the tagged "Menu" text, and passes the WebView to the
 * superclass. setMview observes the view model as field 0 and sets dirty bit 0x1. invalidateAll
 * sets bit 0x2, which is the only bit executeBindings tests, and that pass attaches mCallback1. A
 * click reads mMview at that moment.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.privacy.viewmodel.PrivacyPolicyFragVM;

/**
 * Binds only one click. The "Menu" text forwards to PrivacyPolicyFragVM.onClick(1), which opens the
 * drawer.
 */
public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The WebView has an id but no expression, so mapBindings places it in slot 2 through this
    // map.
    sViewsWithIds.put(R.id.web_view, 2);
  }

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots: the root 0, the tagged "Menu" text 1, then the id-only WebView 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (WebView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Its tag only served mapBindings and is cleared once the view is held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback1 = new OnClickListener(this, 1);
    // Sets 0x2 so the first executeBindings attaches mCallback1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags drops a pending 0x1, which executeBindings does not test.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Any id other than BR.mview returns false and changes nothing.
    if (BR.mview == variableId) {
      setMview((PrivacyPolicyFragVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable PrivacyPolicyFragVM Mview) {
    // Observes Mview as local field 0, so its change events arrive in onFieldChange.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      // executeBindings never tests 0x1, so a new view model does not reattach the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mview);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((PrivacyPolicyFragVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(PrivacyPolicyFragVM Mview, int fieldId) {
    // Only a whole-object change returns true and marks the binding dirty; single-property events
    // are ignored.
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
      // The flags are taken and cleared under the lock, so bits set during binding survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivacyPolicyFragVM mMview = this.mMview;

    // The listener is attached only on full invalidation, which happens at construction or through
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // With just one listener, sourceId is ignored and every click sends code 1.
    PrivacyPolicyFragVM mMview = this.mMview;
    boolean mviewJavaLangObjectNull = false;

    mviewJavaLangObjectNull = (mMview) != (null);
    if (mviewJavaLangObjectNull) {

        mMview.onClick(1);
    }
  }
}
