/*
 * Concrete binding for fragment_feed_back that wires three views to the view model through
 * numbered click callbacks. The constructor maps the layout's views into a fixed array, clears
 * their tags, creates one OnClickListener per source id and calls invalidateAll, so the first
 * executeBindings pass installs the listeners. Bit 0x1 of mDirtyFlags marks a new or changed view
 * model and bit 0x2 a full rebind; only 0x2 makes executeBindings do anything. Clicks return
 * through _internalCallbackOnClick, which reads mMview at click time and forwards a code to its
 * onClick.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.feedBack.viewModel.FeedBackFragVM;
import com.solvilix.generated.callback.OnClickListener;

/**
 * Binds three clicks to FeedBackFragVM.onClick: the "Menu" text, the box around the feedback field
 * and the Submit button.
 */
public class FragmentFeedBackBindingImpl extends FragmentFeedBackBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The EditText has an id but no binding expression, so it is found by id into slot 4; adding
    // another such view needs a new slot and a larger array size in the constructor.
    sViewsWithIds.put(R.id.et_feedback, 4);
  }

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final Button mboundView3;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots: the root 0, the tagged views 1 to 3, then the id-only EditText 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the view model registered in
    // setMview.
    super(bindingComponent, root, 1
        , (EditText) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tags that mapBindings matched leaves them free for other use; setRootTag then
    // ties the root view to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    // Must run after the three callbacks exist, because the pass it schedules installs them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so a pending 0x1 is dropped; executeBindings never reads that
        // bit anyway.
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
    // Any other id returns false, which tells the caller this layout has no such variable.
    if (BR.mview == variableId) {
      setMview((FeedBackFragVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable FeedBackFragVM Mview) {
    // Registering first moves the change listener from the old view model to the new one, so later
    // notifications reach onFieldChange with local id 0.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mview);
    // Since executeBindings ignores 0x1, this rebind only clears flags; the click callbacks pick
    // up the new view model when a click happens.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((FeedBackFragVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(FeedBackFragVM Mview, int fieldId) {
    // Only a whole-object change marks the binding dirty; a single-property change returns false
    // and schedules nothing.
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
      // Reading and clearing under one lock keeps flags that another thread sets during binding
      // for the next pass.
      mDirtyFlags = 0;
    }
    FeedBackFragVM mMview = this.mMview;

    // Only invalidateAll sets 0x2, so the listeners are installed on the first pass and again
    // after each full invalidate.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
        this.mboundView3.setOnClickListener(mCallback3);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is the "Menu" text (code 2, drawer), 2 the box around the field (code 3, focus and
    // keyboard), 3 the Submit button (code 1). A missing view model drops the click.
    switch(sourceId) {
      case 1: {
        // Read at click time rather than binding time, so replacing the view model needs no
        // rebind.
        FeedBackFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(2);
        }
        break;
      }
      case 2: {
        FeedBackFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(3);
        }
        break;
      }
      case 3: {
        FeedBackFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(1);
        }
        break;
      }
    }
  }
}
