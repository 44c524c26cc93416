/*
 * Turns taps on six views of the fragment_settings layout into numbered SettingsFragVM.onClick
 * calls. The constructor collects the tagged views into fields, creates one OnClickListener per
 * source id, then calls invalidateAll. That sets bit 0x2 and schedules executeBindings, which
 * attaches every listener. setMview and view-model change events set only bit 0x1, which
 * executeBindings never tests, so swapping the view model leaves the listeners in place. Each
 * click goes through _internalCallbackOnClick, which reads mMview at that moment, so a view model
 * set after the listeners are attached still receives clicks.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.settings.viewmodel.SettingsFragVM;

/**
 * Binds six clicks to SettingsFragVM.onClick: "Menu", "Back" and one row per settings screen.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means mapBindings fills every slot from binding tags alone, with no id-to-slot table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Slots 4 to 6 are the change theme, change categories and select font rows; slot 3 is not kept
   * here because it lives in the base class's changePasswordLy.
   */
  @NonNull
  private final LinearLayout mboundView4;

  @NonNull
  private final LinearLayout mboundView5;

  @NonNull
  private final LinearLayout mboundView6;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Each callback's number is the source id passed to _internalCallbackOnClick, and
   * executeBindings attaches callback N to the view in binding slot N.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback5;

  @Nullable
  private final View.OnClickListener mCallback6;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: the root 0 and the tagged views 1 to 6. changePasswordLy is tagged, so
    // it needs no id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes to the base constructor, which stores it in the public changePasswordLy field
    // before the line below touches it.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        );
    // Clears the binding tag that mapBindings read, so each view's tag no longer holds binding
    // data; the root gets its own tag just below.
    this.changePasswordLy.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    mCallback6 = new OnClickListener(this, 6);
    // Must run after the callbacks exist, because the rebind it schedules passes these fields to
    // setOnClickListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 gates only the listener setup, so a full invalidation is the one path that installs
        // the click listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays nonzero from construction until the first executeBindings clears the flags.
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
      setMview((SettingsFragVM) variable);
    }
    else {
      // Any other variable id leaves the binding unchanged and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable SettingsFragVM Mview) {
    // Registers slot 0 so the view model's change notifications reach onFieldChange. Null drops
    // the old registration.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding's mview property react to the new value.
    notifyPropertyChanged(BR.mview);
    // With only bit 0x1 set, the scheduled pass changes no view.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((SettingsFragVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(SettingsFragVM Mview, int fieldId) {
    // Only field id 0, the whole-object change, is tracked, since no property is read from the
    // view model.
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
    // Copying and clearing the flags under the lock means a flag set during the pass schedules
    // another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsFragVM mMview = this.mMview;

    // Only invalidateAll sets this bit, so listeners are attached on the first pass and again
    // after each full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
        this.changePasswordLy.setOnClickListener(mCallback3);
        this.mboundView4.setOnClickListener(mCallback4);
        this.mboundView5.setOnClickListener(mCallback5);
        this.mboundView6.setOnClickListener(mCallback6);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 "Menu" sends 5, 2 "Back" sends 1, 3 change password sends 2, 4 change theme sends 3,
    // 5 change categories sends 4, 6 select font sends 6. A missing view model drops the click.
    switch(sourceId) {
      case 1: {
        SettingsFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        // A null view model drops the click but keeps the listener, so a later setMview makes the
        // same tap work again.
        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(5);
        }
        break;
      }
      case 2: {
        SettingsFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(1);
        }
        break;
      }
      case 3: {
        SettingsFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(2);
        }
        break;
      }
      case 4: {
        SettingsFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(3);
        }
        break;
      }
      case 5: {
        SettingsFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(4);
        }
        break;
      }
      case 6: {
        SettingsFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            // Source 6 is the only source whose code matches its id.
            mMview.onClick(6);
        }
        break;
      }
    }
  }
}
