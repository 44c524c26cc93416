/*
 * Concrete binding for fragment_goal that hooks two text views to GoalFragVM through numbered
 * click callbacks. The constructor maps six views into an array, passes three id-only views up to
 * the base class, keeps the two clickable texts and the root privately, then calls invalidateAll.
 * The first executeBindings pass sees bit 0x2 and installs both listeners; a later setMview only
 * sets bit 0x1, which that pass ignores. Each click reaches _internalCallbackOnClick, which
 * forwards a fixed code to the current view model if one is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.goals.viewmodel.GoalFragVM;

/**
 * Binds two clicks to GoalFragVM.onClick: the "Menu" text opens the drawer and the "Add goal" text
 * opens AddNewGoalActivity.
 */
public class FragmentGoalBindingImpl extends FragmentGoalBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These three views have ids but no binding expressions, so they fill slots 3 to 5 and go to
    // the base class rather than to private fields.
    sViewsWithIds.put(R.id.swipe_to_refresh, 3);
    sViewsWithIds.put(R.id.rv_goals, 4);
    sViewsWithIds.put(R.id.lin_defaultt_view, 5);
  }

  // Views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: the root 0, the tagged views 1 and 2, then the id-only views 3 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is passed first because the base constructor takes the placeholder, then the list,
    // then the refresh wrapper.
    super(bindingComponent, root, 1
        , (View) bindings[5]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing each matched tag leaves it free for other use; setRootTag then links the root view
    // to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Comes after both callbacks exist, because the rebind it requests is what installs them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so any pending 0x1 is discarded; executeBindings does not read that
        // bit.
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
    // An unknown variable id returns false so the caller can tell this layout lacks it.
    if (BR.mview == variableId) {
      setMview((GoalFragVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable GoalFragVM Mview) {
    // Registration comes first so that change events from the new view model arrive in
    // onFieldChange as local field 0.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mview);
    // The requested pass only clears flags, since clicks read mMview directly.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((GoalFragVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(GoalFragVM Mview, int fieldId) {
    // Only a notification for the whole object counts; a named property change returns false and
    // requests nothing.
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
      // Swapping the flags under the lock keeps any bit set by another thread during this pass for
      // the next one.
      mDirtyFlags = 0;
    }
    GoalFragVM mMview = this.mMview;

    // Set only by invalidateAll, so listeners are attached on the first pass and after each full
    // invalidate.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is the "Menu" text and sends code 2. Source 2 is the "Add goal" text and sends code
    // 1. A missing view model drops the click.
    switch(sourceId) {
      case 1: {
        // Taken at click time, so a view model set after binding still receives the click.
        GoalFragVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(2);
        }
        break;
      }
      case 2: {
        GoalFragVM mMview = this.mMview;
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
