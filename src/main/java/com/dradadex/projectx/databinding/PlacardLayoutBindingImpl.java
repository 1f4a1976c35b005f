/*
 * Binds the placard layout, whose root RelativeLayout is exposed as placardLayout next to
 * placardText and linePointsQuestion. The two children are found through an id table and the root
 * by its position in the bindings array. No variables or expressions exist, so each binding pass
 * only clears the dirty flag set at construction.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class PlacardLayoutBindingImpl extends PlacardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The text view goes to index 1 and the image to index 2; index 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placardText, 1);
        sViewsWithIds.put(R.id.linePointsQuestion, 2);
    }

    private long mDirtyFlags = -1L;

    public PlacardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, text and image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }

    private PlacardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices are reordered to fit the superclass parameter order: image from 2, layout
        // from 0, text from 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // The root is the placardLayout field itself, so clearing its tag is the only tag reset
        // needed.
        this.placardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers the only possible change, a full invalidation.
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
        // Nothing to apply; clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
