/*
 * Binds the paging progress layout: a root ConstraintLayout and a ProgressBar whose indeterminate
 * tint follows one nullable Boolean variable. Setting that variable through setVariable or
 * setIsFromBuy123 stores it, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the flags under the object lock, picks one of
 * two color resources from the value, and applies it as the bar's tint on API 21 and up.
 * mDirtyFlags is the only state shared between the setters and the binding pass.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

import androidx.databinding.adapters.Converters;

public class PagingLoadingProgressBarBindingImpl extends PagingLoadingProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public PagingLoadingProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests a two-slot array: index 0 is the root layout and index 1 the progress bar,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private PagingLoadingProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on both bound views; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies a tint even if the variable is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
            // recomputes the color just as a variable change does.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a set or invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-Boolean value for this id fails the cast with
        // ClassCastException.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // Bit 0x1 records that this variable changed; the value itself is read later in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a set that arrives during the pass
            // leaves new dirty bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        int colorIsFromBuy123 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false, so an unset variable behaves like false.
                if(ViewDataBinding.safeUnbox(isFromBuy123)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Example: null or false gives color_red_f7422f, true gives color_orange_f6b.
            if (ViewDataBinding.safeUnbox(isFromBuy123)) {
                colorIsFromBuy123 = ViewDataBinding.getColorFromResource(this.progressBar, R.color.color_orange_f6b);
            } else {
                colorIsFromBuy123 = ViewDataBinding.getColorFromResource(this.progressBar, R.color.color_red_f7422f);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                // The single color becomes a ColorStateList used for every state of the bar.
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(colorIsFromBuy123));
            }
        }
    }
}
