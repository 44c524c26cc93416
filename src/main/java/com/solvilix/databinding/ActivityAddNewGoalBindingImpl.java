/*
 * Binds the add-new-goal screen to an AddNewGoalVM in both directions and routes four clicks to
 * it. The constructor locates the views with mapBindings, creates four click listeners and calls
 * invalidateAll. After that, setMview and the model's change events (arriving through
 * onFieldChange) set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the affected views. Edits in the three text views flow back
 * through the three InverseBindingListener fields into the model's setters. After construction,
 * each access to mDirtyFlags holds the lock on this.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.addnewgoal.viewmodel.AddNewGoalVM;
import com.solvilix.generated.callback.OnClickListener;

public class ActivityAddNewGoalBindingImpl extends ActivityAddNewGoalBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.backgroundly, 7);
    sViewsWithIds.put(R.id.ly_date_picker, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final Button mboundView6;

  // click listeners
  @Nullable
  private final View.OnClickListener mCallback32;

  @Nullable
  private final View.OnClickListener mCallback29;

  @Nullable
  private final View.OnClickListener mCallback30;

  @Nullable
  private final View.OnClickListener mCallback31;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityAddNewGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAddNewGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the layout's slot order: 2 is the name, 4 the description, 5 the
    // completion date and 3 the feedback layout. The 1 is the single observed slot that setMview
    // uses.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[7]
        , (TextView) bindings[5]
        , (EditText) bindings[4]
        , (TextInputEditText) bindings[2]
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[3]
        );
    this.etCompletionDate.setTag(null);
    this.etGoalDescription.setTag(null);
    this.etGoalName.setTag(null);
    this.lyFeedback.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root, so a later lookup of the binding from that view finds it.
    setRootTag(root);
    // listeners
    mCallback32 = new OnClickListener(this, 4);
    mCallback29 = new OnClickListener(this, 1);
    mCallback30 = new OnClickListener(this, 2);
    mCallback31 = new OnClickListener(this, 3);
    // Called last, so the first pass finds every listener already created. That pass runs when the
    // requested rebind executes.
    invalidateAll();
  }

  /**
   * Bits of mDirtyFlags are 0x1 for the mview object, 0x2 goalName, 0x4 goalDescription, 0x8
   * completionDate and 0x10 for everything. Plain assignment is enough here because 0x10 lies in
   * every mask executeBindings tests, so all three texts and all listeners are bound again.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      setMview((AddNewGoalVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable AddNewGoalVM Mview) {
    // Watches the new model in local slot 0, replacing any earlier registration, so its events
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      // 0x1 hits all three text masks but not 0x10, so the texts are reread while the listeners
      // stay as they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mview);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMview((AddNewGoalVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMview(AddNewGoalVM Mview, int fieldId) {
    // BR._all is the whole-object change and sets 0x1, which every text depends on. BR.goalName,
    // BR.goalDescription and BR.completionDate each mark the one text they feed: 0x2, 0x4, 0x8.
    // Any other id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.goalName) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.goalDescription) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.completionDate) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears the bits under the lock, then works only from the copy. A change arriving
   * mid-pass therefore sets fresh bits and brings another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mviewCompletionDate = null;
    String mviewGoalDescription = null;
    // With a null model the three strings stay null, and each dirty text view is set to null.
    AddNewGoalVM mMview = this.mMview;
    String mviewGoalName = null;

    // Example: after a goalName event dirtyFlags is 0x2. The masks 0x1f and 0x13 match while 0x15
    // and 0x19 do not, so only the name is read and set.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {
                if (mMview != null) {
                    // read mview.goalDescription
                    mviewGoalDescription = mMview.getGoalDescription();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (mMview != null) {
                    // read mview.completionDate
                    mviewCompletionDate = mMview.getCompletionDate();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                if (mMview != null) {
                    // read mview.goalName
                    mviewGoalName = mMview.getGoalName();
                }
        }
    }
    // Runs after invalidateAll. It attaches the click listeners and the text watchers, whose last
    // argument is the inverse listener called on each text change.
    if ((dirtyFlags & 0x10L) != 0) {
        this.etCompletionDate.setOnClickListener(mCallback31);
        TextViewBindingAdapter.setTextWatcher(this.etCompletionDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCompletionDateandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etGoalDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etGoalDescriptionandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etGoalName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etGoalNameandroidTextAttrChanged);
        this.lyFeedback.setOnClickListener(mCallback30);
        this.mboundView1.setOnClickListener(mCallback29);
        this.mboundView6.setOnClickListener(mCallback32);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.etCompletionDate, mviewCompletionDate);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.etGoalDescription, mviewGoalDescription);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        TextViewBindingAdapter.setText(this.etGoalName, mviewGoalName);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The code passed to onClick is not always the sourceId. Id 2 (lyFeedback) sends 4 and id 4
    // (the mboundView6 button) sends 2, while ids 1 and 3 pass through unchanged. Clicks are
    // ignored while no model is set.
    switch(sourceId) {
      case 1: {
        AddNewGoalVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(1);
        }
        break;
      }
      case 2: {
        AddNewGoalVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(4);
        }
        break;
      }
      case 3: {
        AddNewGoalVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(3);
        }
        break;
      }
      case 4: {
        AddNewGoalVM mMview = this.mMview;
        boolean mviewJavaLangObjectNull = false;

        mviewJavaLangObjectNull = (mMview) != (null);
        if (mviewJavaLangObjectNull) {
            mMview.onClick(2);
        }
        break;
      }
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener etCompletionDateandroidTextAttrChanged = new InverseBindingListener() {
        // This field and the two below are set by instance initializers, which run before the
        // constructor body. They therefore exist before executeBindings hands them to
        // setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of mview.completionDate
            //         is mview.setCompletionDate((String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(etCompletionDate);
            // localize variables for thread safety
            // mview
            AddNewGoalVM mMview = ActivityAddNewGoalBindingImpl.this.mMview;
            // mview != null
            boolean mviewJavaLangObjectNull = false;

            // If the setter then notifies completionDate, onChangeMview sets 0x8, and the next
            // pass writes the text back through the 0x19 branch.
            mviewJavaLangObjectNull = (mMview) != (null);
            if (mviewJavaLangObjectNull) {
                mMview.setCompletionDate(callbackArg);
            }
        }
    };
  /**
   * Same pattern for etGoalDescription: a goalDescription notify returns as bit 0x4.
   */
  private InverseBindingListener etGoalDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mview.goalDescription
            //         is mview.setGoalDescription((String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(etGoalDescription);
            // localize variables for thread safety
            // mview
            AddNewGoalVM mMview = ActivityAddNewGoalBindingImpl.this.mMview;
            // mview != null
            boolean mviewJavaLangObjectNull = false;

            mviewJavaLangObjectNull = (mMview) != (null);
            if (mviewJavaLangObjectNull) {
                mMview.setGoalDescription(callbackArg);
            }
        }
    };
  /**
   * Same pattern for etGoalName: a goalName notify returns as bit 0x2.
   */
  private InverseBindingListener etGoalNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mview.goalName
            //         is mview.setGoalName((String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(etGoalName);
            // localize variables for thread safety
            // mview
            AddNewGoalVM mMview = ActivityAddNewGoalBindingImpl.this.mMview;
            // mview != null
            boolean mviewJavaLangObjectNull = false;

            mviewJavaLangObjectNull = (mMview) != (null);
            if (mviewJavaLangObjectNull) {
                mMview.setGoalName(callbackArg);
            }
        }
    };
}
