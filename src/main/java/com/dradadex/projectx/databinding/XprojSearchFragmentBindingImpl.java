/*
 * Applies one nullable Boolean style flag to the search fragment views. The flag chooses the
 * filter label list's start and bottom padding, the empty-result image background, and whether the
 * result tab layout is shown. setIsBuy123Style sets a dirty bit and schedules a rebind.
 * executeBindings later copies the bits, computes all four values from the flag and writes them in
 * one pass. No LiveData or observable field is watched, so rebinds start only from the setter,
 * setVariable or invalidateAll. A null flag is treated as false.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class XprojSearchFragmentBindingImpl extends XprojSearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound values go to slots 4 through 17 by id. Slots 0 to 3 are the root,
        // the tab layout, the filter label list and the empty image, and are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xSearchFilterTabIconContainer, 4);
        sViewsWithIds.put(R.id.searchedCommodityRv, 5);
        sViewsWithIds.put(R.id.xProjSearchResultEmptyView, 6);
        sViewsWithIds.put(R.id.xProjSearchResultEmptyTextView, 7);
        sViewsWithIds.put(R.id.xProjSearchResultEmptyButton, 8);
        sViewsWithIds.put(R.id.pageEventView, 9);
        sViewsWithIds.put(R.id.filterDropDownMotionLayout, 10);
        sViewsWithIds.put(R.id.filterDropDownGrayBg, 11);
        sViewsWithIds.put(R.id.dropDownCardView, 12);
        sViewsWithIds.put(R.id.categoryLabelRv, 13);
        sViewsWithIds.put(R.id.buttonDivider, 14);
        sViewsWithIds.put(R.id.filterDropDownClearButton, 15);
        sViewsWithIds.put(R.id.filterDropDownConfirmButton, 16);
        sViewsWithIds.put(R.id.filterDropDownTopMask, 17);
    }

    public XprojSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private XprojSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the base constructor's order,
        // not slot order: buttonDivider, for example, comes from slot 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dradadex.projectx.widget.PageEventView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find the four bound views.
        this.filterLabelRv.setTag(null);
        this.xProjSearch.setTag(null);
        this.xProjSearchResultEmptyImageView.setTag(null);
        this.xProjSearchedResultTabLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so the next pass reapplies
                // every value.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a non-Boolean value throws ClassCastException at the cast.
        if (BR.isBuy123Style == variableId) {
            setIsBuy123Style((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuy123Style(@Nullable Boolean IsBuy123Style) {
        this.mIsBuy123Style = IsBuy123Style;
        synchronized(this) {
            // 0x1 is the flag's own bit; with 0x2 it makes up the 0x3 mask that gates all work in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBuy123Style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all four values in this pass come from the same flag.
        java.lang.Boolean isBuy123Style = mIsBuy123Style;
        float filterLabelRvGetResourcesGetDimensionIsBuy123StyleFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStartFloat = 0f;
        android.graphics.drawable.Drawable isBuy123StyleBoxedJavaLangBooleanFalseBooleanIsBuy123StyleBoxedAndroidGraphicsDrawableDrawableOrNull = null;
        int isBuy123StyleVisibilityGone = 0;
        float isBuy123StyleGetResourcesGetDimensionIsBuy123StyleFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottomFloat = 0f;
        boolean isBuy123StyleBoxed = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null flag leaves the primitive false, so null takes the same branch as
            // Boolean.FALSE.
            if (isBuy123Style != null) {
                // read isBuy123Style.booleanValue()
                isBuy123StyleBoxed = isBuy123Style.booleanValue();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: true selects the _buy123 padding dimensions, the _buy123 drawable and
                // View.VISIBLE. False or null selects the plain padding dimensions, the other
                // drawable and View.GONE.
                if(isBuy123StyleBoxed) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }
            // read filterLabelRv.getResources().getDimension(isBuy123Style.booleanValue() ? R.dimen.filter_label_rv_padding_start_buy123 : R.dimen.filter_label_rv_padding_start)
            filterLabelRvGetResourcesGetDimensionIsBuy123StyleFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStartFloat = filterLabelRv.getResources().getDimension(isBuy123StyleBoxed ? R.dimen.filter_label_rv_padding_start_buy123 : R.dimen.filter_label_rv_padding_start);
            // read isBuy123Style.booleanValue() ? @drawable/ic_auto_suggest_empty_view_buy123 : @drawable/ic_auto_suggest_empty_view_pcone
            isBuy123StyleBoxedJavaLangBooleanFalseBooleanIsBuy123StyleBoxedAndroidGraphicsDrawableDrawableOrNull = isBuy123StyleBoxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(xProjSearchResultEmptyImageView.getContext(), R.drawable.ic_auto_suggest_empty_view_buy123):androidx.appcompat.content.res.AppCompatResources.getDrawable(xProjSearchResultEmptyImageView.getContext(), R.drawable.ic_auto_suggest_empty_view_pcone);
            // read filterLabelRv.getResources().getDimension(isBuy123Style.booleanValue() ? R.dimen.filter_label_rv_padding_bottom_buy123 : R.dimen.filter_label_rv_padding_bottom)
            isBuy123StyleGetResourcesGetDimensionIsBuy123StyleFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottomFloat = filterLabelRv.getResources().getDimension(isBuy123StyleBoxed ? R.dimen.filter_label_rv_padding_bottom_buy123 : R.dimen.filter_label_rv_padding_bottom);
            // read isBuy123Style.booleanValue() ? View.VISIBLE : View.GONE
            isBuy123StyleVisibilityGone = ((isBuy123StyleBoxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes happen only after every value is computed, under the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // getDimension returns the dimension in pixels as a float. The adapter applies it as
            // start padding and keeps the view's other padding.
            ViewBindingAdapter.setPaddingStart(this.filterLabelRv, filterLabelRvGetResourcesGetDimensionIsBuy123StyleFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStartFloat);
            ViewBindingAdapter.setPaddingBottom(this.filterLabelRv, isBuy123StyleGetResourcesGetDimensionIsBuy123StyleFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottomFloat);
            // The drawable is set as the view background, not as the ImageView source.
            ViewBindingAdapter.setBackground(this.xProjSearchResultEmptyImageView, isBuy123StyleBoxedJavaLangBooleanFalseBooleanIsBuy123StyleBoxedAndroidGraphicsDrawableDrawableOrNull);
            // The tab layout is removed from layout entirely when the flag is false or null, not
            // merely hidden.
            this.xProjSearchedResultTabLayout.setVisibility(isBuy123StyleVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBuy123Style
        flag 1 (0x2L): null
    flag mapping end*/
}
