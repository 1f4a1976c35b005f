/*
 * Concrete binding for the pcone actionbar: it unpacks the mapped views into fields, tracks
 * changed inputs as bits in mDirtyFlags, and applies them in executeBindings.
 * setProjectXInitManager and changes in the included cart binding set bits and request a rebind.
 * executeBindings takes and clears the mask, reads isFromBuy123() from the manager to colour
 * actionbarSearchMag's text, attaches the back listener on a full rebind, and then runs the cart
 * binding. The constructor ends with invalidateAll so the first pass covers everything.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class ActionbarItemProjxPconeBindingImpl extends ActionbarItemProjxPconeBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The cart layout is included inside slot 1 (actionbar) and lands in
        // slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {4},
            new int[] {com.dradadex.projectx.R.layout.view_icon_cart_layout_projx});
        // Views looked up by id fill slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_title_layout, 5);
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_title, 6);
        sViewsWithIds.put(com.dradadex.projectx.R.id.iv_share, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.pointHeaderView, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActionbarItemProjxPconeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionbarItemProjxPconeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for iconCartLayout. Slot 0 is the root topBar, and slots 1
        // to 3 are actionbar, ivBack and actionbarSearchMag.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.dradadex.projectx.widget.PointCustomView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each tagged view's lookup tag is cleared once the view is stored.
        this.actionbar.setTag(null);
        this.actionbarSearchMag.setTag(null);
        // Links the include so its rebinds go through executeBindingsOn below.
        setContainedBinding(this.iconCartLayout);
        this.ivBack.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Keeps a single listener carrying source id 1 for the back button.
        mCallback3 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks that executeBindings tests, so assigning it is enough
                // to redo every binding.
                mDirtyFlags = 0x4L;
        }
        iconCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconCartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only projectXInitManager is known here; any other id returns false.
        if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitManager(@Nullable ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Bit 0x2 tells the next executeBindings to read the new manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconCartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the cart layout, as reserved in the constructor; any other id reports
                // no change.
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
        // Only BR._all marks bit 0x1. It counts for hasPendingBindings, but no view here reads it.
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
            // Taking and zeroing the flags under the lock means a setter running mid-pass sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        boolean projectXInitManagerIsFromBuy123 = false;

        // 0x6 covers the manager bit (0x2) or a full rebind (0x4). For example,
        // setProjectXInitManager(m) leaves 0x2, so isFromBuy123() is read and the colour
        // reapplied, while the 0x4 test below fails and the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null manager leaves the flag false. Nothing in this class registers for
                // changes inside the manager, so a later change shows only after the manager is
                // set again or invalidateAll runs.
                if (projectXInitManager != null) {
                    // read projectXInitManager.isFromBuy123()
                    projectXInitManagerIsFromBuy123 = projectXInitManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.actionbarSearchMag, projectXInitManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback3);
        }
        // The cart binding runs on every pass, whatever this class's bits were.
        executeBindingsOn(iconCartLayout);
    }

    // back button: closes the hosting activity
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is ignored here, because the only listener created is the one for ivBack.
        if (view != null) {
            view.getContext();
            if (((android.app.Activity) view.getContext()) != null) {
                ((android.app.Activity) view.getContext()).onBackPressed();
            }
        }
    }
    // 0x1 iconCartLayout, 0x2 projectXInitManager, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
