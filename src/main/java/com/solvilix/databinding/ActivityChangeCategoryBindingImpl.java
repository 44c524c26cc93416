/*
 * Binds the activity_change_category screen to a ChangeCategoryVM and turns two clicks into
 * onClick codes on the model. The constructor locates the views, creates two click listeners and
 * calls invalidateAll. setMview and the model's whole-object events set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings takes and clears the bits, and its only view work
 * is attaching both listeners when the everything bit is set.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.changeCategory.viewmodel.ChangeCategoryVM;
import com.solvilix.generated.callback.OnClickListener;

public class ActivityChangeCategoryBindingImpl extends ActivityChangeCategoryBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 6 hold the views found by id: backgroundly, viewss, rv_category and button. Slots
    // 0 to 2 are the root, mboundView1 and the mboundView2 button.
    sViewsWithIds.put(R.id.backgroundly, 3);
    sViewsWithIds.put(R.id.viewss, 4);
    sViewsWithIds.put(R.id.rv_category, 5);
    sViewsWithIds.put(R.id.button, 6);
  }

  // Views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final Button mboundView2;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback34;

  @Nullable
  private final View.OnClickListener mCallback33;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityChangeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityChangeCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The public button field is the LinearLayout in slot 6, not the Button in slot 2 that
    // receives a click listener.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[5]
        , (View) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback34 = new OnClickListener(this, 2);
    mCallback33 = new OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Bits are 0x1 for the mview object and 0x2 for everything. executeBindings tests only 0x2, so
   * listeners are attached only on passes that follow invalidateAll.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.mview == variableId) {
      setMview((ChangeCategoryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable ChangeCategoryVM Mview) {
    // Watches the model in local slot 0, replacing any earlier one. Its BR._all events set 0x1 in
    // onChangeMview.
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
        return onChangeMview((ChangeCategoryVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(ChangeCategoryVM Mview, int fieldId) {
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
      mDirtyFlags = 0;
    }
    ChangeCategoryVM mMview = this.mMview;

    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback33);
        this.mboundView2.setOnClickListener(mCallback34);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads the model into a local before the null check, so the check and the call
    // always see the same model even if setMview runs meanwhile.
    switch(sourceId) {
      case 1: {
        ChangeCategoryVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(1);
        }
        break;
      }
      case 2: {
        ChangeCategoryVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(2);
        }
        break;
      }
    }
  }
}
