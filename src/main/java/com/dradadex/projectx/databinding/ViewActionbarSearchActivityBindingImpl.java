/*
 * Keeps the search-page action bar in step with its bound variables through a dirty-flag bit mask.
 * The constructor maps twelve view slots, including the cart-icon layout nested in slot 4 and held
 * in slot 5, then invalidates everything. The setters for isFromBuy123 and searchBarHintText set
 * their bits and request a rebind. executeBindings takes and clears the flags under a lock and
 * updates only the view groups whose bits are set. It then runs the nested cart binding.
 * isFromBuy123 drives the colours, the clear-icon drawable and its tint, and is passed on to the
 * cart binding; the hint text goes to the EditText.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewActionbarSearchActivityBindingImpl extends ViewActionbarSearchActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the slot count passed to mapBindings. setIncludes(4, ...) declares
        // that the LinearLayout in slot 4 contains view_icon_cart_layout_projx, and that its
        // binding goes in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {5},
            new int[] {R.layout.view_icon_cart_layout_projx});
        // These views have ids but no binding expressions, so mapBindings places them by these
        // fixed slot numbers (6 to 11). The numbers must agree with the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchPageBackArrowIconImageView, 6);
        sViewsWithIds.put(R.id.searchViewSearchIconImageView, 7);
        sViewsWithIds.put(R.id.searchViewTextView, 8);
        sViewsWithIds.put(R.id.searchViewTagFlexBoxLayout, 9);
        sViewsWithIds.put(R.id.searchPageCancelTextView, 10);
        sViewsWithIds.put(R.id.pointHeaderView, 11);
    }

    public ViewActionbarSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns an array of 12 entries indexed by
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewActionbarSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed slot, number 0, which is the nested
        // cart binding (see onFieldChange). Each cast below must match the view type stored at
        // that slot index.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[5]
            , (com.dradadex.projectx.widget.PointCustomView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Registering the nested binding makes its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.iconCartLayout);
        // Clearing the tags on the bound views removes the markers used to locate them. setRootTag
        // then links this binding to the root view.
        this.searchBarIcons.setTag(null);
        this.searchPageActionbar.setTag(null);
        this.searchPageSearchViewLayout.setTag(null);
        this.searchViewClearIconImageView.setTag(null);
        this.searchViewEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit. Both masks in executeBindings include it (0x20 &
                // 0x24 and 0x20 & 0x30 are nonzero), so one invalidate runs every update group.
                mDirtyFlags = 0x20L;
        }
        // The nested cart binding is invalidated as well, so it also redraws on the next pass.
        iconCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this layout or the nested cart layout has unapplied changes.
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
        // The method returns false for a variable id this layout does not declare, so callers can
        // tell that the value was ignored.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else if (BR.actionBarTitle == variableId) {
            setActionBarTitle((java.lang.String) variable);
        }
        else if (BR.searchBarHintText == variableId) {
            setSearchBarHintText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }
    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // Bit 0x4 belongs to the 0x24 group, which covers the colours, the clear icon and the
            // cart binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    @Override
    public void setActionBarTitle(@Nullable String ActionBarTitle) {
        this.mActionBarTitle = ActionBarTitle;
    }
    @Override
    public void setSearchBarHintText(@Nullable String SearchBarHintText) {
        this.mSearchBarHintText = SearchBarHintText;
        synchronized(this) {
            // Bit 0x10 belongs to the 0x30 group, which only sets the EditText hint.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchBarHintText);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same lifecycle owner so that any LiveData it observes
        // follows this screen's lifecycle.
        this.iconCartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; other field ids return false and
        // mark nothing.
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
            // The flags are copied and reset inside the lock, so a setter that runs during binding
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        java.lang.String searchBarHintText = mSearchBarHintText;
        boolean isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123 = false;
        android.graphics.drawable.Drawable buyRoundColoredMboundView3AndroidContentContextColorDrawableBuyRoundColoredPconeMboundView3AndroidContentContextColorDrawableAppResourcesDrawableIcCancelRoundColoredBuy = null;

        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isFromBuy123 selects the
            // pcone drawable and the false styling.
            isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123 = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            if ((dirtyFlags & 0x24L) != 0) {
                if(isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The drawable is resolved with the clear icon's own context: true gives
            // ic_cancel_round_colored_buy123, and false or null gives
            // ic_cancel_round_colored_pcone.
            buyRoundColoredMboundView3AndroidContentContextColorDrawableBuyRoundColoredPconeMboundView3AndroidContentContextColorDrawableAppResourcesDrawableIcCancelRoundColoredBuy = AppCompatResources.getDrawable(searchViewClearIconImageView.getContext(), (isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123) ? (R.drawable.ic_cancel_round_colored_buy123) : (R.drawable.ic_cancel_round_colored_pcone));
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // The cart binding receives the boxed value, including null, while the local adapters
            // receive the unboxed boolean.
            this.iconCartLayout.setIsFromBuy123(isFromBuy123);
            BindAdapterKt.setThemeBackgroundColor(this.searchPageActionbar, isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123);
            BindAdapterKt.setSearchBarBackgroundSelectorColor(this.searchPageSearchViewLayout, isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123);
            ViewBindingAdapter.setBackground(this.searchViewClearIconImageView, buyRoundColoredMboundView3AndroidContentContextColorDrawableBuyRoundColoredPconeMboundView3AndroidContentContextColorDrawableAppResourcesDrawableIcCancelRoundColoredBuy);
            BindAdapterKt.setSearchBarClearIconTint(this.searchViewClearIconImageView, isFromBuy123AndroidXDatabindingViewDataBindingSafeUnboxIsFromBuy123);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.searchViewEditText.setHint(searchBarHintText);
        }
        // The nested cart binding's pending changes are applied after this layout's own updates.
        executeBindingsOn(iconCartLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
