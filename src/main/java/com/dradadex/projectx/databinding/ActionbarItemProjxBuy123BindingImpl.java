/*
 * Concrete binding for the buy123 actionbar: it maps the inflated views into slots, tracks which
 * inputs changed as bits in mDirtyFlags, and applies them to views in executeBindings. Setters and
 * child change callbacks set bits and request a rebind. executeBindings then takes and clears the
 * mask under the lock, recomputes only the parts whose bits are set, and runs the two included
 * bindings. isFromBuy123 drives the top bar's background colour, and a click listener on ivBack
 * forwards to _internalCallbackOnClick. The constructor runs invalidateAll last so the first pass
 * binds everything.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class ActionbarItemProjxBuy123BindingImpl extends ActionbarItemProjxBuy123Binding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all. Slot 1 (actionbar) holds the point-layout include, which
        // lands in slot 5, and slot 3 (searchBarIcons) holds the cart-layout include in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_icon_point_layout_projx"},
            new int[] {5},
            new int[] {com.dradadex.projectx.R.layout.view_icon_point_layout_projx});
        sIncludes.setIncludes(3, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {4},
            new int[] {com.dradadex.projectx.R.layout.view_icon_cart_layout_projx});
        // Views found by id rather than by binding tag go to slots 6 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_title_layout, 6);
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_bar_ic_search, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_title, 8);
        sViewsWithIds.put(com.dradadex.projectx.R.id.iv_share, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActionbarItemProjxBuy123BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActionbarItemProjxBuy123BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local fields 0 and 1 for pointLayout and iconCartLayout, the ids that
        // onFieldChange switches on. Slot 0 is the root topBar, and slots 1 to 3 are the tagged
        // views.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each tagged view's lookup tag is cleared once the view is stored in its field.
        this.actionbar.setTag(null);
        // Makes this binding the container of the include, so the include's rebinds are driven by
        // executeBindingsOn here.
        setContainedBinding(this.iconCartLayout);
        this.ivBack.setTag(null);
        setContainedBinding(this.pointLayout);
        this.searchBarIcons.setTag(null);
        this.topBar.setTag(null);
        // Stores this binding on the root view, which is what bind() later finds.
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick. This single listener object is
        // kept and reused across rebinds.
        mCallback2 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listener and applies
        // the colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs, because 0x10 falls inside every mask that
                // executeBindings tests, so earlier pending bits need not be kept.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, since their own flags decide what they rebind when
        // executeBindingsOn runs them.
        iconCartLayout.invalidateAll();
        pointLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending here, including the child bits 0x1 and 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconCartLayout.hasPendingBindings()) {
            return true;
        }
        if (pointLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x4 also
        // reads the new value.
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        // This only schedules the rebind; the views are not updated inside the setter.
        super.requestRebind();
    }
    @Override
    public void setProjectXInitManager(@Nullable ProjectXInitializedManager ProjectXInitManager) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings here
        // never reads it.
        this.mProjectXInitManager = ProjectXInitManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so they follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        iconCartLayout.setLifecycleOwner(lifecycleOwner);
        pointLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order reserved in the constructor, where 0 is pointLayout and 1
        // is iconCartLayout; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePointLayout((com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding) object, fieldId);
            case 1 :
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointLayout(com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding PointLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. That bit makes hasPendingBindings
        // true, but no view in this layout reads it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 = false;

        // 0x14 covers isFromBuy123 (0x4) or a full rebind (0x10). For example, after
        // setIsFromBuy123(true) the mask is 0x4, so the colour is reapplied, while the 0x10 test
        // below fails and the listener is left in place.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null value skips the unbox and leaves false, so null styles the bar the same
                // as false.
                if (isFromBuy123 != null) {
                    // read safeUnbox(isFromBuy123)
                    androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is set only on a full rebind, since the listener object never changes.
            this.ivBack.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setThemeBackgroundColor(this.topBar, androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123);
        }
        // The children run on every pass, whatever bits were set here.
        executeBindingsOn(iconCartLayout);
        executeBindingsOn(pointLayout);
    }

    // back button: closes the hosting activity
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is not checked here, because ivBack is the only view given this listener.
        if (view != null) {
            view.getContext();
            if (((android.app.Activity) view.getContext()) != null) {
                ((android.app.Activity) view.getContext()).onBackPressed();
            }
        }
    }
    // 0x1 pointLayout, 0x2 iconCartLayout, 0x4 isFromBuy123, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
