/*
 * Two-way binds the need-extension form to a NeedExtensionVM. Goal name, description and
 * completion date from the model are pushed into three text views, and edits in those views are
 * written back through three inverse listeners. mDirtyFlags has five bits: 0x1 for a new model,
 * 0x2, 0x4 and 0x8 for goalName, goalDescription and completedDate, and 0x10 for full
 * invalidation. onChangeMview sets these bits from change notices, and executeBindings reads and
 * clears them to choose which properties to re-read and which views to update. Clicks on three
 * views go through _internalCallbackOnClick to mview.onClick with a fixed code.
 */
package com.solvilix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvilix.BR;
import com.solvilix.R;

public class ActivityNeedExtensionBindingImpl extends ActivityNeedExtensionBinding implements com.solvilix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only backgroundly is found by id, landing in slot 6. Slots 0 to 5 are the views whose
        // tags the constructor clears, giving seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundly, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 layout, kept only here. Its click carries id 1 and reaches mview.onClick(2).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCompletionDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watcher set in executeBindings reports a text change. It reads the current
        // text of etCompletionDate and passes it to mview.setCompletedDate, skipping the write
        // when no model is set, so text typed before setMview is not stored.
        @Override
        public void onChange() {
            // Inverse of mview.completedDate
            //         is mview.setCompletedDate((java.lang.String) callbackArg_0)
            java.lang.String etCompletionDatetext = TextViewBindingAdapter.getTextString(etCompletionDate);
            // localize variables for thread safety
            // mview
            com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;
            // mview != null
            boolean mviewJavaLangObjectNull = false;



            // The local copy keeps the checked reference and the called reference the same if
            // setMview runs on another thread meanwhile.
            mviewJavaLangObjectNull = (mview) != (null);
            if (mviewJavaLangObjectNull) {




                mview.setCompletedDate(etCompletionDatetext);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etGoalDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the completion-date listener, but reads etGoalDescription and writes
        // setGoalDescription.
        @Override
        public void onChange() {
            // Inverse of mview.goalDescription
            //         is mview.setGoalDescription((java.lang.String) callbackArg_0)
            java.lang.String etGoalDescriptiontext = TextViewBindingAdapter.getTextString(etGoalDescription);
            // localize variables for thread safety
            // mview != null
            boolean mviewJavaLangObjectNull = false;
            // mview
            com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;



            mviewJavaLangObjectNull = (mview) != (null);
            if (mviewJavaLangObjectNull) {




                mview.setGoalDescription(etGoalDescriptiontext);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etGoalNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the completion-date listener, but reads etGoalName and writes setGoalName.
        @Override
        public void onChange() {
            // Inverse of mview.goalName
            //         is mview.setGoalName((java.lang.String) callbackArg_0)
            java.lang.String etGoalNametext = TextViewBindingAdapter.getTextString(etGoalName);
            // localize variables for thread safety
            // mview != null
            boolean mviewJavaLangObjectNull = false;
            // mview
            com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;



            mviewJavaLangObjectNull = (mview) != (null);
            if (mviewJavaLangObjectNull) {




                mview.setGoalName(etGoalNametext);
            }
        }
    };

    public ActivityNeedExtensionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six found by tag plus backgroundly through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNeedExtensionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (the model, as field 0). The casts follow
        // the base constructor's parameter order; for example, slot 2 is etGoalName and slot 3 is
        // etGoalDescription.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Clears the lookup tags of slots 0 to 5 after mapBindings has used them.
        this.btnSubmit.setTag(null);
        this.etCompletionDate.setTag(null);
        this.etGoalDescription.setTag(null);
        this.etGoalName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.solvilix.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.solvilix.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.solvilix.generated.callback.OnClickListener(this, 1);
        // Called last so the first pass sees every callback and inverse listener already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone matches every mask in executeBindings (0x1f, 0x15, 0x19 and
                // 0x13). The first pass therefore attaches the listeners and re-reads and sets all
                // three texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the five bits still set means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.mview is rejected with false.
        if (BR.mview == variableId) {
            setMview((com.solvilix.needExtension.viewmodel.NeedExtensionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMview(@Nullable com.solvilix.needExtension.viewmodel.NeedExtensionVM Mview) {
        // Registers the new model as observed local field 0, whose notices reach onFieldChange.
        updateRegistration(0, Mview);
        this.mMview = Mview;
        synchronized(this) {
            // Bit 0x1 is in masks 0x15, 0x19 and 0x13, so the next pass re-reads all three
            // properties from the new model, or sets all three texts to null if Mview is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMview((com.solvilix.needExtension.viewmodel.NeedExtensionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMview(com.solvilix.needExtension.viewmodel.NeedExtensionVM Mview, int fieldId) {
        // Each recognized notice sets one bit and returns true, which makes the base class
        // schedule a rebind; a notice for any other property returns false and changes nothing.
        // For example, notifyPropertyChanged(BR.completedDate) sets 0x8, and the next pass then
        // matches only mask 0x19 and updates etCompletionDate alone.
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
        else if (fieldId == BR.completedDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock, so notices arriving during the pass set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the model is null, so setText then receives null.
        java.lang.String mviewGoalDescription = null;
        java.lang.String mviewCompletedDate = null;
        java.lang.String mviewGoalName = null;
        com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;

        // This guard spans all five bits, so the reads are skipped only when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 combines 0x10, 0x4 and 0x1. goalDescription is re-read on full
            // invalidation, on its own notice or for a new model, but not when only goalName (0x2)
            // changed.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read mview != null ? mview.goalDescription : null
                    mviewGoalDescription = ((mview != null) ? mview.getGoalDescription() : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read mview != null ? mview.completedDate : null
                    mviewCompletedDate = ((mview != null) ? mview.getCompletedDate() : null);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    // read mview != null ? mview.goalName : null
                    mviewGoalName = ((mview != null) ? mview.getGoalName() : null);
            }
        }
        // Only full invalidation reaches this block, so the listeners and text watchers are
        // installed once and stay in place through later passes driven by model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback37);
            this.etCompletionDate.setOnClickListener(mCallback36);
            // The before, on and after callbacks are null, so only the inverse listener reacts to
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompletionDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompletionDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoalDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoalDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoalName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoalNameandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same mask as the read of mviewCompletedDate, so the view is written only
            // when its value was freshly read; otherwise the local would still be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompletionDate, mviewCompletedDate);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoalDescription, mviewGoalDescription);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoalName, mviewGoalName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source id to onClick code: 1 (mboundView1) to 2, 2 (etCompletionDate) to 3, and 3
        // (btnSubmit) to 1.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;



                // A click before setMview, or with a null model, is ignored.
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.needExtension.viewmodel.NeedExtensionVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(2);
                }
                break;
            }
        }
    }
    // Listeners
    private com.solvilix.generated.callback.OnClickListener mCallback36;
    private com.solvilix.generated.callback.OnClickListener mCallback37;
    private com.solvilix.generated.callback.OnClickListener mCallback35;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mview
        flag 1 (0x2L): mview.goalName
        flag 2 (0x4L): mview.goalDescription
        flag 3 (0x8L): mview.completedDate
        flag 4 (0x10L): null
    flag mapping end*/
}
