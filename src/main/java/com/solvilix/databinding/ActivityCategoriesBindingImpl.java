/*
 * Binds the activity_categories screen to a CategoriesVM and forwards its one button click to the
 * model. The constructor locates the views, creates the click listener and calls invalidateAll.
 * setMview and whole-object change events from the model set bits in mDirtyFlags under the lock
 * and request a rebind, and executeBindings takes and clears those bits. The only view work in a
 * pass is attaching the click listener, which happens when the everything bit is set.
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
import com.solvilix.categories.viewmodel.CategoriesVM;
import com.solvilix.generated.callback.OnClickListener;

public class ActivityCategoriesBindingImpl extends ActivityCategoriesBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 and 3 hold backgroundly and rv_category, which are found by id. Slot 0 is the root
    // and slot 1 the button, giving four slots in all.
    sViewsWithIds.put(R.id.backgroundly, 2);
    sViewsWithIds.put(R.id.rv_category, 3);
  }

  // Views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final Button mboundView1;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback47;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback47 = new OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Bits are 0x1 for the mview object and 0x2 for everything. executeBindings tests only 0x2, so a
   * pass triggered by setMview alone changes no view.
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
      setMview((CategoriesVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable CategoriesVM Mview) {
    // Watches the model in local slot 0 so its events reach onFieldChange. In onChangeMview, only
    // the whole-object id BR._all sets a bit.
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
        return onChangeMview((CategoriesVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(CategoriesVM Mview, int fieldId) {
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
    CategoriesVM mMview = this.mMview;

    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback47);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Any click, whatever its sourceId, sends code 1 to the model. The click is ignored when no
    // model is set.
    CategoriesVM mMview = this.mMview;
    boolean mviewJavaLangObjectNull = false;

    mviewJavaLangObjectNull = (mMview) != (null);
    if (mviewJavaLangObjectNull) {

        mMview.onClick(1);
    }
  }
}
