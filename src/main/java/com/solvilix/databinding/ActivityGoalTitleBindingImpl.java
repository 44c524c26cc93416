/*
 * Wires four clickable views of a layout to a GoalTitleVM through Android data binding, so that
 * each click becomes a numbered onClick call on that view model. The constructor splits the
 * inflated layout into an array of eight slots. It hands five slots to the parent binding, keeps
 * three as private fields and builds one click listener per source id. A dirty-bit long, guarded
 * by a lock on this, records what must be rebound: invalidateAll and setMview set bits and request
 * a rebind, and executeBindings later consumes them.
 */
package com.solvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvilix.BR;
import com.solvilix.R;
import com.solvilix.generated.callback.OnClickListener;
import com.solvilix.goalTitle.viewmodel.GoalTitleVM;

public class ActivityGoalTitleBindingImpl extends ActivityGoalTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the binding array; these three land
     * in slots 5, 6 and 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundly, 5);
        sViewsWithIds.put(R.id.tv_goalTitle, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
    }

    // views

    private final RelativeLayout mboundView0;

    private final LinearLayout mboundView1;

    private final Button mboundView4;

    // listeners
    private final android.view.View.OnClickListener mCallback17;

    private final android.view.View.OnClickListener mCallback20;

    private final android.view.View.OnClickListener mCallback18;

    private final android.view.View.OnClickListener mCallback19;

    /**
     * Bit 0 (0x1) marks a new or changed mview and bit 1 (0x2) a full rebind; starting at -1 sets
     * every bit, so the binding counts as pending until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 1 set, which is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.mview == variableId) {
            setMview((GoalTitleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setMview(@Nullable GoalTitleVM Mview) {
        // Registers the view model in observed slot 0 before storing it, so its change events
        // reach onFieldChange with localFieldId 0.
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
                return onChangeMview((GoalTitleVM) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to a whole-object change signalled by the _all id; a change to a single property
     * returns false and leaves the flags alone.
     */
    private boolean onChangeMview(GoalTitleVM Mview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoalTitleVM mview = mMview;

        // Listeners are attached only on a full rebind. Setting a new mview sets bit 0 alone and
        // touches no views, because clicks read mMview at the moment they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lyAchieve.setOnClickListener(mCallback18);
            this.lyQuit.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback20);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mview != null
        boolean mviewJavaLangObjectNull = false;
        // mview
        GoalTitleVM mview = mMview;

        // The view model is read once into a local; when it is null the click does nothing.
        mviewJavaLangObjectNull = (mview) != (null);
        if (mviewJavaLangObjectNull) {
            // each click source passes its own action code to the view model
            switch (sourceId) {
                // Source ids come from the constructor's listeners: mboundView1 is 1 and sends 2,
                // lyAchieve is 2 and sends 3, lyQuit is 3 and sends 4, and the Button mboundView4
                // is 4 and sends 1.
                case 1:
                    mview.onClick(2);
                    break;
                case 2:
                    mview.onClick(3);
                    break;
                case 3:
                    mview.onClick(4);
                    break;
                case 4:
                    mview.onClick(1);
                    break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mview
        flag 1 (0x2L): null
    flag mapping end*/
    public ActivityGoalTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view into an array of eight slots, filling slots 0 to 4 from binding tags
        // and slots 5 to 7 from sViewsWithIds, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityGoalTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used by setMview; the views
        // go up in the parent's parameter order, so the two text views come from slots 7 and 6 in
        // that order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Clears the tags used to locate bound views; the id-mapped views in slots 5 to 7 keep
        // theirs.
        this.lyAchieve.setTag(null);
        this.lyQuit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 4);
        mCallback18 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 3);
        // Sets bit 1 and requests a rebind, so the first executeBindings attaches all four
        // listeners.
        invalidateAll();
    }

}
