/*
 * Concrete binding for overlay_background_imageview, built from one pass of mapBindings over the
 * inflated tree. The static table gives each child id a slot in a four-entry array, with slot 0
 * for the root, and the constructor casts slots 1 to 3 into the parent's fields. It has no
 * variables or observed fields, so its dirty flags only record that a rebind is due, and
 * executeBindings clears them.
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
 * Maps the overlay_background_imageview layout by its root tag; the layout has no binding expressions.
 */
public class OverlayBackgroundImageviewBindingImpl extends OverlayBackgroundImageviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array mapBindings returns and must stay below the size 4 passed
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_header_image, 1);
        sViewsWithIds.put(R.id.canvas_view, 2);
        sViewsWithIds.put(R.id.main_campaign_image, 3);
    }

    public OverlayBackgroundImageviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root in slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OverlayBackgroundImageviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dradadex.projectx.widget.CanvasView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above and then set to this binding, so a later bind on
        // the same view can find it; a root that is not a RelativeLayout throws at that cast.
        setRootTag(root);
        // Starts with every binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this class uses, standing for the whole binding since there are
            // no variables.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false and leaves the binding
        // unchanged.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor and before invalidateAll, which replaces it
     * with 0x1; every access synchronizes on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
