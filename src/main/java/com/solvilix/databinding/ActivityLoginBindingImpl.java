/*
 * Binds a layout to a LoginVM in both directions: the view model's email and password fill two
 * edit texts, and typing in them writes back through setEmail and setPassword. Five clickable
 * views each forward a fixed code to onClick on the view model. A dirty-bit long, guarded by a
 * lock on this, ties the parts together. setMview, property-change events and invalidateAll set
 * bits and request a rebind, and executeBindings clears the bits and redoes only the work they
 * select. Text watchers and click listeners are attached on the full-rebind bit, which the
 * constructor sets through invalidateAll.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.login.viewmodel.LoginVM;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag: btn_google goes to slot 8 and btn_fb to slot
     * 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_google, 8);
        sViewsWithIds.put(R.id.btn_fb, 9);
    }

    // views

    private final RelativeLayout mboundView0;

    private final Button mboundView5;

    private final TextView mboundView6;

    private final LinearLayout mboundView7;

    // listeners
    private final android.view.View.OnClickListener mCallback56;

    private final android.view.View.OnClickListener mCallback57;

    private final android.view.View.OnClickListener mCallback54;

    private final android.view.View.OnClickListener mCallback55;

    private final android.view.View.OnClickListener mCallback53;

    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // mMview != null
            boolean mMviewJavaLangObjectNull = false;
            // mMview
            LoginVM mMview = ActivityLoginBindingImpl.this.mMview;

            mMviewJavaLangObjectNull = (mMview) != (null);
            if (mMviewJavaLangObjectNull) {

                mMview.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the email listener, for etPassword and setPassword.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // mMview != null
            boolean mMviewJavaLangObjectNull = false;
            // mMview
            LoginVM mMview = ActivityLoginBindingImpl.this.mMview;

            mMviewJavaLangObjectNull = (mMview) != (null);
            if (mMviewJavaLangObjectNull) {

                mMview.setPassword(callbackArg_0);
            }
        }
    };

    /**
     * Bits are 0x1 for mview replaced or wholly changed, 0x2 for email, 0x4 for password and 0x8
     * for a full rebind; -1 marks every bit until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long mDirtyFlags = -1L;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the mview variable id is accepted; other ids return false.
        boolean variableSet = true;
        if (BR.mview == variableId) {
            setMview((LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x8, which every mask in executeBindings includes, so the
            // email, password and listener steps all run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMview(@Nullable LoginVM Mview) {
        // Registers the view model in observed slot 0 before storing it, so its email and password
        // notifications arrive in onFieldChange.
        updateRegistration(0, Mview);
        this.mMview = Mview;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMview((LoginVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMview(LoginVM Mview, int fieldId) {
        // Maps change events to bits: _all sets 0x1, email sets 0x2 and password sets 0x4. Any
        // other property returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.email) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.password) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set while views are updated survive for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMviewEmail = null;
        java.lang.String mMviewPassword = null;
        LoginVM mMview = this.mMview;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd (0x1|0x4|0x8) selects a password read and 0xb (0x1|0x2|0x8) an email read. For
            // example, an email-only change sets 0x2: 0x2 & 0xb is nonzero, so the email is read
            // and written, while 0x2 & 0xd is 0, so the password field is left alone.
            if (((dirtyFlags & 0xdL) != 0)) {

                // With no view model the local stays null, and that null is still passed to
                // setText below.
                if (mMview != null) {
                    // read mMview.getPassword()
                    mMviewPassword = mMview.getPassword();
                }
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                if (mMview != null) {
                    // read mMview.getEmail()
                    mMviewEmail = mMview.getEmail();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Uses the same 0xb mask that decided the read, so the value written always comes from
            // this pass.
            TextViewBindingAdapter.setText(this.etEmail, mMviewEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Each edit text gets a text watcher whose only callback is its inverse listener; the
            // before, on and after change hooks are all null.
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
            // Source ids match the constructor: ivGoogle is 1, ivFacebook is 2, the Button
            // mboundView5 is 3, the TextView mboundView6 is 4 and the LinearLayout mboundView7 is
            // 5.
            this.ivFacebook.setOnClickListener(mCallback54);
            this.ivGoogle.setOnClickListener(mCallback53);
            this.mboundView5.setOnClickListener(mCallback55);
            this.mboundView6.setOnClickListener(mCallback56);
            this.mboundView7.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, mMviewPassword);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mview
        LoginVM mview = mMview;



        // mview != null
        boolean mviewJavaLangObjectNull = false;



        // each click source passes its own action code to the view model
        switch (sourceId) {
            // Each case reads the view model from the local taken once above and ignores the click
            // when it is null. Source 1 sends 5, 2 sends 4, 3 sends 1, 4 sends 2 and 5 sends 3; an
            // unknown id does nothing.
            case 1: {
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(5);
                }
                break;
            }
            case 2: {
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(4);
                }
                break;
            }
            case 3: {
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(1);
                }
                break;
            }
            case 4: {
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(2);
                }
                break;
            }
            case 5: {
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(3);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mview
        flag 1 (0x2L): mview.email
        flag 2 (0x4L): mview.password
        flag 3 (0x8L): null
    flag mapping end*/
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills ten slots from the root, slots 0 to 7 from binding tags and slots 8 and 9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved for the view model. The views go up in the parent's order:
        // btnFb from slot 9, btnGoogle from 8, the edit texts from 3 and 4, ivFacebook from 2 and
        // ivGoogle from 1.
        super(bindingComponent, root, 1
                , (LoginButton) bindings[9]
                , (SignInButton) bindings[8]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Clears the tags of the tag-mapped views; btnFb and btnGoogle, found by id, keep theirs.
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.ivFacebook.setTag(null);
        this.ivGoogle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 4);
        mCallback57 = new OnClickListener(this, 5);
        mCallback54 = new OnClickListener(this, 2);
        mCallback55 = new OnClickListener(this, 3);
        mCallback53 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass fills both fields and attaches every watcher
        // and listener.
        invalidateAll();
    }

}
