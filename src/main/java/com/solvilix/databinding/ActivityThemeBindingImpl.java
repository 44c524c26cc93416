/*
 * Forwards two clicks from the theme screen to ThemeVM and otherwise leaves the views alone. The
 * constructor maps the views, makes two OnClickListeners with source ids 1 and 2 and calls
 * invalidateAll, and the first executeBindings attaches them. Setting or changing the view model
 * sets bit 0x1, which schedules a pass that does nothing visible, since executeBindings acts only
 * on 0x2.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.theme.viewmodel.ThemeVM;

/**
 * Binds two clicks: Back sends ThemeVM.onClick(1) and Continue sends onClick(2). No view model
 * value is shown in the views.
 */
public class ActivityThemeBindingImpl extends ActivityThemeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // rvTheme has only an id, so it takes slot 3 after the tagged views 0 to 2.
    sViewsWithIds.put(R.id.rv_theme, 3);
  }

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final Button mboundView2;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback21;

  @Nullable
  private final View.OnClickListener mCallback22;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots: the root, the Back text, the Continue button, then rvTheme, placed by
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only rvTheme goes to the base class. The 1 is the local field count, because the view model
    // is the one observed object.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback21 = new OnClickListener(this, 1);
    mCallback22 = new OnClickListener(this, 2);
    // The first pass attaches the two click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 gates only the listener setup; no view model value is shown.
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
      setMview((ThemeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 schedules a pass that changes no view. Clicks read mMview when they happen, so a new
   * view model takes effect without a rebind.
   */
  @Override
  public void setMview(@Nullable ThemeVM Mview) {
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
        return onChangeMview((ThemeVM) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all counts. A notification for a single property returns false and schedules nothing.
   */
  private boolean onChangeMview(ThemeVM Mview, int fieldId) {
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

    // Only invalidateAll sets 0x2, so listeners are attached on the first pass and after each
    // later invalidateAll, never because the view model changed.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback21);
        this.mboundView2.setOnClickListener(mCallback22);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is Back (code 1), source 2 is Continue (code 2). A missing view model drops the click.
    ThemeVM mMview = this.mMview;
    if (mMview == null) {
      return;
    }
    // Any other source id is ignored.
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
}
