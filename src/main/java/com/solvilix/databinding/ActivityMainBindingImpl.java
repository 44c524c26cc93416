/*
 * Binds the main screen's drawer layout to a MainVM. The constructors collect 37 views from the
 * inflated layout into an array, pass them to the base binding, and wire twelve of them to click
 * callbacks that forward a fixed integer code to mview.onClick. State is shared through
 * mDirtyFlags, guarded by synchronizing on this. invalidateAll sets bit 0x2, which makes
 * executeBindings attach the twelve listeners, while setMview and whole-object change notices set
 * bit 0x1, which executeBindings does not act on. Because each click handler reads mMview when the
 * click happens, swapping the view model needs no listener rebinding, and clicks made before a
 * view model is set do nothing.
 */
package com.solvilix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilix.BR;
import com.solvilix.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.solvilix.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout gives mapBindings no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 13 to 36 of the array that mapBindings fills. Slots 0 to 12
        // are the views whose tags the constructor clears, so every index below 37 has exactly one
        // owner. A new entry here needs the slot count in the public constructor raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frag_container, 13);
        sViewsWithIds.put(R.id.navigationdrawer, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.lin_close, 16);
        sViewsWithIds.put(R.id.goals, 17);
        sViewsWithIds.put(R.id.drawer_goaltv, 18);
        sViewsWithIds.put(R.id.ic_my_thoughts, 19);
        sViewsWithIds.put(R.id.tv_my_thoughts, 20);
        sViewsWithIds.put(R.id.historys, 21);
        sViewsWithIds.put(R.id.drawer_historytv, 22);
        sViewsWithIds.put(R.id.settings, 23);
        sViewsWithIds.put(R.id.drawer_settingtv, 24);
        sViewsWithIds.put(R.id.about_uss, 25);
        sViewsWithIds.put(R.id.drawer_about_ustv, 26);
        sViewsWithIds.put(R.id.privacy_policys, 27);
        sViewsWithIds.put(R.id.drawer_privacy_policytv, 28);
        sViewsWithIds.put(R.id.terms_conditionss, 29);
        sViewsWithIds.put(R.id.drawer_terms_conditionstv, 30);
        sViewsWithIds.put(R.id.iv_feedback, 31);
        sViewsWithIds.put(R.id.tv_feedback, 32);
        sViewsWithIds.put(R.id.push_notifications, 33);
        sViewsWithIds.put(R.id.push_notificationss, 34);
        sViewsWithIds.put(R.id.logout_icons, 35);
        sViewsWithIds.put(R.id.drawer_logouttv, 36);
    }
    /**
     * Image view from slot 1, kept only in this class. executeBindings gives it callback id 1,
     * which reaches mview.onClick(13).
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 37 slots, 13 found by tag and 24
        // through sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (only the view model, as field 0). The
        // casts must follow the base constructor's parameter order; for example, slot 13 goes in
        // as the FrameLayout and slot 14 as the NavigationView.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find these thirteen views (slots 0 to 12).
        this.aboutUs.setTag(null);
        this.drawerPushNotificationstv.setTag(null);
        this.drawerlayout.setTag(null);
        this.feedback.setTag(null);
        this.goal.setTag(null);
        this.history.setTag(null);
        this.logoutIcon.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.myThoughts.setTag(null);
        this.navUserName.setTag(null);
        this.privacyPolicy.setTag(null);
        this.setting.setTag(null);
        this.termsConditions.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.solvilix.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.solvilix.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.solvilix.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.solvilix.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.solvilix.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.solvilix.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.solvilix.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.solvilix.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.solvilix.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.solvilix.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.solvilix.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.solvilix.generated.callback.OnClickListener(this, 3);
        // Runs last so the requested pass sees fully built fields. It also replaces the all-ones
        // start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bit already set is dropped, leaving
                // 0x2. The next executeBindings then attaches all twelve listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass clears the flags, and true
            // again after any setMview or whole-object change notice.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable BR.mview belongs to this layout. Any other id returns false and
        // changes nothing.
        if (BR.mview == variableId) {
            setMview((com.solvilix.main.viewmodel.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMview(@Nullable com.solvilix.main.viewmodel.MainVM Mview) {
        // Moves the observer in local field 0 from the old view model to Mview, so its change
        // notices arrive at onFieldChange with id 0.
        updateRegistration(0, Mview);
        this.mMview = Mview;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, so the rebind it requests touches no view.
            // The new model takes effect at the next click, because the handlers read mMview then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered (see setMview), so every other id returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMview((com.solvilix.main.viewmodel.MainVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMview(com.solvilix.main.viewmodel.MainVM Mview, int fieldId) {
        // Only a whole-object notice marks the binding dirty. A notice for a single MainVM
        // property returns false, since no view here reads a MainVM property.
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
            // Copying and zeroing under the lock means a flag set while views are being updated
            // stays in mDirtyFlags and is handled by the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvilix.main.viewmodel.MainVM mview = mMview;

        // Only invalidateAll sets 0x2, so listeners are attached once per full invalidation. A
        // pass triggered only by setMview (dirty value 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.aboutUs.setOnClickListener(mCallback7);
            this.drawerPushNotificationstv.setOnClickListener(mCallback11);
            this.feedback.setOnClickListener(mCallback10);
            this.goal.setOnClickListener(mCallback3);
            this.history.setOnClickListener(mCallback5);
            this.logoutIcon.setOnClickListener(mCallback12);
            this.mboundView1.setOnClickListener(mCallback1);
            this.myThoughts.setOnClickListener(mCallback4);
            this.navUserName.setOnClickListener(mCallback2);
            this.privacyPolicy.setOnClickListener(mCallback8);
            this.setting.setOnClickListener(mCallback6);
            this.termsConditions.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps each source id to the code passed to mview.onClick: 1 to 13, 2 to 9, 3 to 1, 4 to
        // 11, 5 to 2, 6 to 3, 7 to 4, 8 to 5, 9 to 6, 10 to 10, 11 to 7 and 12 to 8. For example,
        // a tap on drawerPushNotificationstv carries id 11 (mCallback11 in executeBindings) and
        // calls mview.onClick(7).
        switch(sourceId) {
            case 11: {
                // localize variables for thread safety
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;
                // mview != null
                boolean mviewJavaLangObjectNull = false;



                // mMview is read once into a local, so a concurrent setMview cannot swap it
                // between the null check and the call. A click made before any view model is set,
                // or after it is set to null, is ignored.
                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {


                    mview.onClick(7);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;
                // mview != null
                boolean mviewJavaLangObjectNull = false;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {


                    mview.onClick(9);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(8);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(6);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;
                // mview != null
                boolean mviewJavaLangObjectNull = false;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {


                    mview.onClick(2);
                }
                break;
            }
            // Taps on mboundView1, the image view held only in this class, arrive here.
            case 1: {
                // localize variables for thread safety
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;
                // mview != null
                boolean mviewJavaLangObjectNull = false;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {


                    mview.onClick(13);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(5);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;
                // mview != null
                boolean mviewJavaLangObjectNull = false;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {


                    mview.onClick(11);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(10);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;
                // mview != null
                boolean mviewJavaLangObjectNull = false;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {


                    mview.onClick(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mview != null
                boolean mviewJavaLangObjectNull = false;
                // mview
                com.solvilix.main.viewmodel.MainVM mview = mMview;



                mviewJavaLangObjectNull = (mview) != (null);
                if (mviewJavaLangObjectNull) {




                    mview.onClick(1);
                }
                break;
            }
        }
    }
    // Listeners
    private com.solvilix.generated.callback.OnClickListener mCallback11;
    private com.solvilix.generated.callback.OnClickListener mCallback6;
    private com.solvilix.generated.callback.OnClickListener mCallback2;
    private com.solvilix.generated.callback.OnClickListener mCallback12;
    private com.solvilix.generated.callback.OnClickListener mCallback9;
    private com.solvilix.generated.callback.OnClickListener mCallback5;
    private com.solvilix.generated.callback.OnClickListener mCallback1;
    private com.solvilix.generated.callback.OnClickListener mCallback8;
    private com.solvilix.generated.callback.OnClickListener mCallback4;
    private com.solvilix.generated.callback.OnClickListener mCallback10;
    private com.solvilix.generated.callback.OnClickListener mCallback7;
    private com.solvilix.generated.callback.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mview
        flag 1 (0x2L): null
    flag mapping end*/
}
