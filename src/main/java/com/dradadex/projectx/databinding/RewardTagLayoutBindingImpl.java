/*
 * Binds the reward tag layout: a root CardView kept private, plus tagBg, tagIcon and tagText
 * exposed through the superclass. The three children are located through an id table and passed in
 * array order to the superclass constructor. There are no variables, so setVariable and
 * onFieldChange never change state and every binding pass only clears the dirty flag set at
 * construction.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class RewardTagLayoutBindingImpl extends RewardTagLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Children take indices 1 to 3 in this order; index 0 is reserved for the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagBg, 1);
        sViewsWithIds.put(R.id.tagIcon, 2);
        sViewsWithIds.put(R.id.tagText, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    /**
     * Stays nonzero until the first pass, so the binding reports pending work right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public RewardTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the CardView root and the three children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    private RewardTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order: background 1, icon 2, text 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // The root is stored here rather than in the superclass, which exposes only the children.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit because a full invalidation is the only change possible.
            mDirtyFlags = 1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to apply, so the pass just clears the flag and hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
