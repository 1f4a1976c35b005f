/*
 * Supplies the concrete row_profile binding. The constructor lets mapBindings walk the view tree
 * into a six-slot array, with slot 0 for the root and slots 1 to 5 for the views listed in
 * sViewsWithIds, then passes them to the parent. The only state is a dirty-flag bit set guarded by
 * synchronized blocks. setIsFromBuy123 and invalidateAll set bits and request a rebind, and
 * executeBindings, which updates no view, clears them, so hasPendingBindings is true only between
 * those calls.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the row_profile layout by its root tag; the layout has no binding expressions.
 */
public class RowProfileBindingImpl extends RowProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. These slot numbers
        // must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.profile_login_type_image, 2);
        sViewsWithIds.put(R.id.profile_title, 3);
        sViewsWithIds.put(R.id.profile_user_text, 4);
        sViewsWithIds.put(R.id.profile_new_user_image, 5);
    }

    public RowProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: index 0 for the root plus the five id-mapped views. sIncludes is null
        // because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both bits this class uses: 0x1 for isFromBuy123, and 0x2, which only this
            // method sets.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the isFromBuy123 id is accepted and returns true. Any other id returns false and
        // changes nothing, and a value that is not a Boolean throws ClassCastException.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123) {
        this.mIsFromBuy123 = isFromBuy123;
        synchronized(this) {
            // OR keeps any bits already pending. From a cleared state, 0 | 0x1 gives 0x1, so
            // hasPendingBindings turns true.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the property change before the rebind is requested.
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads mIsFromBuy123, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The field initializer runs before the constructor's
     * invalidateAll, which then narrows it to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
