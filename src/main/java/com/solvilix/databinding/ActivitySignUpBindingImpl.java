/*
 * Keeps the sign-up form in step with SignUpVM in both directions and forwards four clicks to it.
 * From model to view, setMview or a property change on the view model sets a dirty bit, and
 * requestRebind schedules executeBindings. That pass reads only the getters whose mask matches and
 * writes those fields. From view to model, a text watcher attached on the first pass calls the
 * field's InverseBindingListener after each edit, and the listener pushes the text into the
 * matching setter. Every flag read and write holds the lock on this, and executeBindings works on
 * a snapshot of the flags.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.signup.viewmodel.SignUpVM;

/**
 * Binds the sign-up screen. The five text fields are two-way against SignUpVM, and four click
 * sources are routed to SignUpVM.onClick.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slot numbers for the views that mapBindings must find by id rather than by binding
   * tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The id-only views take slots 10 and 11, after the tagged views 0 to 9.
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.btn_google, 11);
  }

  // Views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Button that sends click source 1 through mCallback58.
   */
  @NonNull
  private final Button mboundView6;

  /**
   * ImageView that sends click source 2 through mCallback59.
   */
  @NonNull
  private final ImageView mboundView7;

  /**
   * ImageView that sends click source 3 through mCallback60.
   */
  @NonNull
  private final ImageView mboundView8;

  /**
   * TextView that sends click source 4 through mCallback61.
   */
  @NonNull
  private final TextView mboundView9;

  // Click listeners
  @Nullable
  private final View.OnClickListener mCallback58;

  @Nullable
  private final View.OnClickListener mCallback59;

  @Nullable
  private final View.OnClickListener mCallback60;

  @Nullable
  private final View.OnClickListener mCallback61;

  // Inverse Binding Event Handlers. Each pushes the edited text into the view model; with no view
  // model the edit stays only in the view.
  private InverseBindingListener etFirstNameandroidTextAttrChanged = new InverseBindingListener() {
    // onChange runs from the text watcher attached in executeBindings, once per text change.
    // mMview is read at that moment, so edits follow whichever view model was set last.
    @Override
    public void onChange() {
      // getTextString turns the field's current text into a String for the setter.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etFirstName);
      SignUpVM mMview = ActivitySignUpBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setFirstName(callbackArg_0);
      }
    }
  };
  private InverseBindingListener etLastNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etLastName);
      SignUpVM mMview = ActivitySignUpBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setLastName(callbackArg_0);
      }
    }
  };
  private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
      SignUpVM mMview = ActivitySignUpBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setEmail(callbackArg_0);
      }
    }
  };
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
      SignUpVM mMview = ActivitySignUpBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setPassword(callbackArg_0);
      }
    }
  };
  private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
      SignUpVM mMview = ActivitySignUpBindingImpl.this.mMview;
      if (mMview != null) {
        mMview.setConfirmPassword(callbackArg_0);
      }
    }
  };

  // Dirty flag
  private  long mDirtyFlags = -1L;

  public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: tagged views 0 to 9, id-only views 10 and 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the base constructor's parameter order, which does not follow slot
    // order. A wrong index here would fail the cast or bind the wrong field.
    super(bindingComponent, root, 1
        , (SignInButton) bindings[11]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[1]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[4]
        , (TextView) bindings[10]
        );
    // Drops the tags mapBindings used to find these views.
    this.etConfirmPassword.setTag(null);
    this.etEmail.setTag(null);
    this.etFirstName.setTag(null);
    this.etLastName.setTag(null);
    this.etPassword.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    // Records this binding on the root view so a later lookup on that root returns it.
    setRootTag(root);
    // Listeners
    mCallback58 = new OnClickListener(this, 1);
    // Source ids 1 to 4 are fixed per listener here and decide which onClick code is sent.
    mCallback59 = new OnClickListener(this, 2);
    mCallback60 = new OnClickListener(this, 3);
    mCallback61 = new OnClickListener(this, 4);
    // Sets flag 0x40 and schedules the first pass, which fills every field and attaches all
    // watchers and listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone reaches every text branch, because each text mask includes it.
        mDirtyFlags = 0x40L;
    }
    // Schedules executeBindings instead of running it inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x1 after setMview, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the mview variable is accepted; any other id returns false and changes nothing.
    if (BR.mview == variableId) {
      setMview((SignUpVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMview(@Nullable SignUpVM Mview) {
    // Moves the slot 0 property listener to the new view model, so changes on it reach
    // onFieldChange.
    updateRegistration(0, Mview);
    this.mMview = Mview;
    synchronized(this) {
      // Bit 0x1 is in all five field masks, so the next pass rewrites all five fields from the new
      // view model.
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under BR.mview to callbacks registered on this binding.
    notifyPropertyChanged(BR.mview);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, so any other localFieldId is reported as unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeMview((SignUpVM) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true marks the change as handled, which requests a rebind. A property with no branch
   * here returns false and triggers nothing.
   */
  private boolean onChangeMview(SignUpVM Mview, int fieldId) {
    // Field 0 flags the whole view model; 6, 9, 5, 12 and 3 are firstName, lastName, email,
    // password and confirmPassword.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.firstName) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.lastName) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.email) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.password) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == BR.confirmPassword) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so flags set while this pass runs survive for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mMviewFirstName = null;
    String mMviewLastName = null;
    String mMviewEmail = null;
    String mMviewPassword = null;
    String mMviewConfirmPassword = null;
    // A single read of mMview keeps the whole pass on the same view model even if setMview runs
    // meanwhile.
    SignUpVM mMview = this.mMview;

    // A null view model leaves a value null, which clears its field below.
    if ((dirtyFlags & 0x7fL) != 0 && mMview != null) {
        // Each mask is the field's own bit plus 0x1 and 0x40. For example, an email change sets
        // 0x8, which matches only 0x49, so only getEmail is read and only etEmail is rewritten.
        if ((dirtyFlags & 0x43L) != 0) {
            mMviewFirstName = mMview.getFirstName();
        }
        if ((dirtyFlags & 0x45L) != 0) {
            mMviewLastName = mMview.getLastName();
        }
        if ((dirtyFlags & 0x49L) != 0) {
            mMviewEmail = mMview.getEmail();
        }
        if ((dirtyFlags & 0x51L) != 0) {
            mMviewPassword = mMview.getPassword();
        }
        if ((dirtyFlags & 0x61L) != 0) {
            mMviewConfirmPassword = mMview.getConfirmPassword();
        }
    }
    // setText returns early when the text already matches, so the watcher echo of a user edit
    // does not loop back.
    if ((dirtyFlags & 0x61L) != 0) {
        // A field whose mask did not match is left untouched, keeping its current text.
        TextViewBindingAdapter.setText(this.etConfirmPassword, mMviewConfirmPassword);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        TextViewBindingAdapter.setText(this.etEmail, mMviewEmail);
    }
    if ((dirtyFlags & 0x43L) != 0) {
        TextViewBindingAdapter.setText(this.etFirstName, mMviewFirstName);
    }
    if ((dirtyFlags & 0x45L) != 0) {
        TextViewBindingAdapter.setText(this.etLastName, mMviewLastName);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        TextViewBindingAdapter.setText(this.etPassword, mMviewPassword);
    }
    // Watchers and click listeners are attached only on full invalidate.
    if ((dirtyFlags & 0x40L) != 0) {
        // Each watcher calls the listener for the same field after every text change. setMview and
        // property changes never reach this block, since only invalidateAll sets 0x40.
        TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etConfirmPasswordandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etEmailandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etFirstName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etFirstNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etLastName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etLastNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
        // Source numbers here must match the cases in _internalCallbackOnClick.
        this.mboundView6.setOnClickListener(mCallback58);
        this.mboundView7.setOnClickListener(mCallback59);
        this.mboundView8.setOnClickListener(mCallback60);
        this.mboundView9.setOnClickListener(mCallback61);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is the submit button (code 1), 2 the Facebook icon (code 4), 3 the Google icon
    // (code 5), 4 the login link (code 2). A missing view model drops the click.
    SignUpVM mMview = this.mMview;
    // mMview is read at click time, so a click follows the current view model.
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
        mMview.onClick(4);
        break;
      }
      case 3: {
        mMview.onClick(5);
        break;
      }
      case 4: {
        mMview.onClick(2);
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): mview
      flag 1 (0x2L): mview.firstName
      flag 2 (0x4L): mview.lastName
      flag 3 (0x8L): mview.email
      flag 4 (0x10L): mview.password
      flag 5 (0x20L): mview.confirmPassword
      flag 6 (0x40L): null
  flag mapping end*/
}
