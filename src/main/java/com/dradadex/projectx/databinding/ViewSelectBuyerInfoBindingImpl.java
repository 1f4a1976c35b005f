/*
 * mapBindings fills a seven-slot array from the root: slots 0 to 5 hold the root and the five
 * views that receive values, and slot 6 holds iv_arrow. The buyerInfoColor LiveData taken from the
 * view model is watched as local field 0. onFieldChange turns any change in it into flag 0x1, and
 * executeBindings then re-reads the view model, re-registers the LiveData and applies its value as
 * the address text colour. executeBindings copies mDirtyFlags and clears it under the lock first,
 * so a setter running during the pass leaves its bit for the next one.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Binds the buyer-info row as the receive-info row is bound: icon, title, name, phone (shown only when isShowPhone)
 * and address, whose colour follows viewmodel.buyerInfoColor. Each setter ORs its own bit into mDirtyFlags, and
 * executeBindings updates only the views whose bits are set.
 */
public class ViewSelectBuyerInfoBindingImpl extends ViewSelectBuyerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_arrow needs an id lookup: slot 6 of the seven-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSelectBuyerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: root 0, ivBuyer 1, tvTitle 2, tvBuyerName 3, tvBuyerPhone 4, tvBuyerAddress
        // 5, ivArrow 6. This order must stay in step with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSelectBuyerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 is viewmodel.buyerInfoColor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the root and the five views that executeBindings writes;
        // ivArrow, found by id, is left alone.
        this.ivBuyer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyerAddress.setTag(null);
        this.tvBuyerName.setTag(null);
        this.tvBuyerPhone.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Must run last: it schedules a rebind that reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 (flag 9) is part of every mask below, so it forces a full rebind.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from a LiveData change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. An unknown id changes nothing and returns false.
        if (BR.isShowPhone == variableId) {
            setIsShowPhone((Boolean) variable);
        }
        else if (BR.personalAddress == variableId) {
            setPersonalAddress((String) variable);
        }
        else if (BR.personalName == variableId) {
            setPersonalName((String) variable);
        }
        else if (BR.personalPhone == variableId) {
            setPersonalPhone((String) variable);
        }
        else if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.receiveIcon == variableId) {
            setReceiveIcon((Drawable) variable);
        }
        else if (BR.receiveTitle == variableId) {
            setReceiveTitle((String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowPhone(@Nullable Boolean IsShowPhone) {
        this.mIsShowPhone = IsShowPhone;
        synchronized(this) {
            // 0x2 falls only in mask 0x202, so this write refreshes just the phone's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowPhone);
        super.requestRebind();
    }
    @Override
    public void setPersonalAddress(@Nullable String PersonalAddress) {
        this.mPersonalAddress = PersonalAddress;
        synchronized(this) {
            // 0x4 falls in mask 0x204: only the address text is rewritten; its colour is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.personalAddress);
        super.requestRebind();
    }
    @Override
    public void setPersonalName(@Nullable String PersonalName) {
        this.mPersonalName = PersonalName;
        synchronized(this) {
            // 0x8 falls in mask 0x208, which touches tvBuyerName only.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.personalName);
        super.requestRebind();
    }
    @Override
    public void setPersonalPhone(@Nullable String PersonalPhone) {
        this.mPersonalPhone = PersonalPhone;
        synchronized(this) {
            // 0x10 falls in mask 0x210, which sets the phone text but leaves its visibility as it
            // is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.personalPhone);
        super.requestRebind();
    }
    /**
     * No dirty bit and no notifyPropertyChanged here, so setting this value never schedules a
     * rebind or informs listeners.
     */
    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        // Stored only: no view of this layout reads it.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }
    @Override
    public void setReceiveIcon(@Nullable Drawable ReceiveIcon) {
        this.mReceiveIcon = ReceiveIcon;
        synchronized(this) {
            // 0x40 falls in mask 0x240, which only resets ivBuyer's background.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.receiveIcon);
        super.requestRebind();
    }
    @Override
    public void setReceiveTitle(@Nullable String ReceiveTitle) {
        this.mReceiveTitle = ReceiveTitle;
        synchronized(this) {
            // 0x80 falls in mask 0x280, which only rewrites tvTitle.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.receiveTitle);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable CheckOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x100 is inside mask 0x301, so a new view model makes the next pass fetch its
            // buyerInfoColor, move the observer to it and recolour the address.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, through updateLiveDataRegistration(0, ...);
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBuyerInfoColor((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBuyerInfoColor(MutableLiveData ViewmodelBuyerInfoColor, int fieldId) {
        // Only a change reported for BR._all sets flag 0x1. Returning true makes the base class
        // schedule a rebind, and any other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values even
        // if a setter runs in the meantime.
        java.lang.Boolean isShowPhone = mIsShowPhone;
        java.lang.String personalAddress = mPersonalAddress;
        java.lang.String personalName = mPersonalName;
        java.lang.String personalPhone = mPersonalPhone;
        android.graphics.drawable.Drawable receiveIcon = mReceiveIcon;
        java.lang.String receiveTitle = mReceiveTitle;
        CheckOutViewModel viewmodel = mViewmodel;
        LiveData viewmodelBuyerInfoColor = null;
        java.lang.Integer viewmodelBuyerInfoColorGetValue = null;
        // Zero defaults; each is only applied under the same mask that recomputes it, so a stale
        // default is never written.
        int buyerInfoColor = 0;
        int buyerPhoneVisibility = 0;

        // 0x301: the observed colour, the view model bit and the full-rebind bit.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewmodel != null) {
                // When the view model is null, the LiveData stays null and the colour falls
                // through to 0 below.
                viewmodelBuyerInfoColor = viewmodel.getBuyerInfoColor();
            }
            // Passing null releases an observer left from an earlier view model.
            updateLiveDataRegistration(0, viewmodelBuyerInfoColor);
            if (viewmodelBuyerInfoColor != null) {
                viewmodelBuyerInfoColorGetValue = (Integer) viewmodelBuyerInfoColor.getValue();
            }
            // safeUnbox maps null to 0. Example: with a null view model or a LiveData that holds
            // no value yet, buyerInfoColor is 0 and setTextColor(0) draws the address fully
            // transparent.
            buyerInfoColor = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBuyerInfoColorGetValue);
        }
        // Mask 0x202: isShowPhone changed or a full rebind. Example: after only setPersonalName,
        // the flags are 0x8, 0x8 & 0x202 is 0, and the phone's visibility is not touched.
        if ((dirtyFlags & 0x202L) != 0) {
            // A null isShowPhone unboxes to false, so the phone stays GONE until it is set to true.
            buyerPhoneVisibility = androidx.databinding.ViewDataBinding.safeUnbox(isShowPhone) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The drawable goes in as the view's background, not its image source, and a null
            // receiveIcon removes the background.
            ViewBindingAdapter.setBackground(this.ivBuyer, receiveIcon);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, which avoids needless relayouts.
            TextViewBindingAdapter.setText(this.tvBuyerAddress, personalAddress);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Uses the same 0x301 mask as the colour computation above, so buyerInfoColor is
            // always freshly computed when it is applied.
            this.tvBuyerAddress.setTextColor(buyerInfoColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.tvBuyerName, personalName);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The phone text is updated even while the view is GONE, so it is already current when
            // isShowPhone turns true.
            TextViewBindingAdapter.setText(this.tvBuyerPhone, personalPhone);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The visibility was computed under the same 0x202 mask, so the GONE or VISIBLE value
            // here is never the unset default.
            this.tvBuyerPhone.setVisibility(buyerPhoneVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Only a change to receiveTitle (0x80) or a full rebind (0x200) rewrites the title.
            TextViewBindingAdapter.setText(this.tvTitle, receiveTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.buyerInfoColor
        flag 1 (0x2L): isShowPhone
        flag 2 (0x4L): personalAddress
        flag 3 (0x8L): personalName
        flag 4 (0x10L): personalPhone
        flag 6 (0x40L): receiveIcon
        flag 7 (0x80L): receiveTitle
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
