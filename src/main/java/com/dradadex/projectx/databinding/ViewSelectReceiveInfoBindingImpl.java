/*
 * Binds a receiver-info card: eight bindable variables (phone, name, address, title, icon, a
 * phone-visibility flag, a color flag and a CheckOutViewModel) are pushed into an icon and six
 * text views. Most setters store their value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose bits are
 * set. The view model supplies two LiveData sources, the personal-info object (for the store name)
 * and the address text color. They are observed through local field slots 0 and 1, so a change in
 * either sets bit 0x1 or 0x2 through onFieldChange. invalidateAll sets bit 0x400, which every mask
 * in executeBindings includes, forcing a full pass.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.checkout.UserInfoDataBindData;
import com.dradadex.projectx.model.CvsStore;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewSelectReceiveInfoBindingImpl extends ViewSelectReceiveInfoBinding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that are located by id rather than
     * by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow image is located by id and placed at slot 8; slots 0 to 7 hold the root and
        // the bound views.
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSelectReceiveInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into a nine-slot array (slots 0 to 8) before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSelectReceiveInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two LiveData slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that placed each bound view in the array; the arrow at slot 8 is not
        // touched.
        this.ivReceive.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCvsStoreName.setTag(null);
        this.tvNewInfo.setTag(null);
        this.tvReceiveAddress.setTag(null);
        this.tvReceiveName.setTag(null);
        this.tvReceivePhone.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x400 is part of every mask in executeBindings, so
                // no other bit is needed for a full pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains; only executeBindings resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter; an unknown id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.personalPhone == variableId) {
            setPersonalPhone((String) variable);
        }
        else if (BR.personalName == variableId) {
            setPersonalName((String) variable);
        }
        else if (BR.isShowPhone == variableId) {
            setIsShowPhone((Boolean) variable);
        }
        else if (BR.isEmptyColor == variableId) {
            setIsEmptyColor((Boolean) variable);
        }
        else if (BR.receiveTitle == variableId) {
            setReceiveTitle((String) variable);
        }
        else if (BR.receiveIcon == variableId) {
            setReceiveIcon((Drawable) variable);
        }
        else if (BR.personalAddress == variableId) {
            setPersonalAddress((String) variable);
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
    public void setPersonalPhone(@Nullable String PersonalPhone) {
        // This setter and the ones below that dirty a bit keep the same order: store the field,
        // set the property's own bit (0x4 here), notify listeners of that property, then schedule
        // a rebind.
        this.mPersonalPhone = PersonalPhone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.personalPhone);
        super.requestRebind();
    }
    @Override
    public void setPersonalName(@Nullable String PersonalName) {
        this.mPersonalName = PersonalName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.personalName);
        super.requestRebind();
    }
    @Override
    public void setIsShowPhone(@Nullable Boolean IsShowPhone) {
        this.mIsShowPhone = IsShowPhone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowPhone);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyColor(@Nullable Boolean IsEmptyColor) {
        this.mIsEmptyColor = IsEmptyColor;
    }
    @Override
    public void setReceiveTitle(@Nullable String ReceiveTitle) {
        this.mReceiveTitle = ReceiveTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.receiveTitle);
        super.requestRebind();
    }
    @Override
    public void setReceiveIcon(@Nullable Drawable ReceiveIcon) {
        this.mReceiveIcon = ReceiveIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.receiveIcon);
        super.requestRebind();
    }
    @Override
    public void setPersonalAddress(@Nullable String PersonalAddress) {
        this.mPersonalAddress = PersonalAddress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.personalAddress);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable CheckOutViewModel Viewmodel) {
        // Bit 0x200 makes executeBindings re-read both LiveData properties from the new model and
        // move the observers onto them.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // receivePersonalInfo and 1 is receiverInfoColor; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelReceivePersonalInfo((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelReceiverInfoColor((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelReceivePersonalInfo(MutableLiveData ViewmodelReceivePersonalInfo, int fieldId) {
        // Only a whole-object change (BR._all) dirties bit 0x1 and returns true; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReceiverInfoColor(MutableLiveData ViewmodelReceiverInfoColor, int fieldId) {
        // Same rule as above, for the color LiveData and bit 0x2.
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
        // Takes and clears the dirty bits under the lock, so a setter running during this pass
        // sets fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable once into locals so all views in this pass see one consistent set
        // of values.
        java.lang.String personalPhone = mPersonalPhone;
        java.lang.String personalName = mPersonalName;
        java.lang.Boolean isShowPhone = mIsShowPhone;
        java.lang.String receiveTitle = mReceiveTitle;
        android.graphics.drawable.Drawable receiveIcon = mReceiveIcon;
        java.lang.String personalAddress = mPersonalAddress;
        CvsStore viewmodelReceivePersonalInfoGetValueCvsStore = null;
        LiveData viewmodelReceivePersonalInfo = null;
        java.lang.String viewmodelReceivePersonalInfoGetValueCvsStoreStorename = null;
        LiveData viewmodelReceiverInfoColor = null;
        com.dradadex.projectx.checkout.UserInfoDataBindData viewmodelReceivePersonalInfoGetValue = null;
        boolean safeUnboxIsShowPhone = false;
        int receivePhoneVisibility = 0;
        int receiverInfoColor = 0;
        com.dradadex.projectx.checkout.CheckOutViewModel viewmodel = mViewmodel;
        int newInfoVisibility = 0;
        boolean personalAddressIsNull = false;
        boolean isPersonalAddressIsEmpty = false;
        boolean isPersonalAddressNullOrEmpty = false;
        java.lang.Integer viewmodelReceiverInfoColorGetValue = null;

        // Mask 0x410 means isShowPhone changed or a full pass; safeUnbox turns null into false, so
        // a null or false flag hides the phone (GONE) and only true shows it.
        if ((dirtyFlags & 0x410L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowPhone)
            safeUnboxIsShowPhone = androidx.databinding.ViewDataBinding.safeUnbox(isShowPhone);
            if((dirtyFlags & 0x410L) != 0) {
                if(safeUnboxIsShowPhone) {
                        // Bits 0x4000 and 0x2000 record the branch in the local copy only; nothing
                        // later in this method tests them.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowPhone) ? View.VISIBLE : View.GONE
            receivePhoneVisibility = ((safeUnboxIsShowPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x500 means personalAddress changed or a full pass.
        if ((dirtyFlags & 0x500L) != 0) {

            // read personalAddress == null
            personalAddressIsNull = (personalAddress) == (null);
            if((dirtyFlags & 0x500L) != 0) {
                if(personalAddressIsNull) {
                        // Bit 0x10000 marks a null address; a non-null one sets 0x8000 instead,
                        // which gates the isEmpty call below.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Mask 0x603 covers both LiveData bits, the view-model bit and a full pass; the inner
        // masks split it so a change in one LiveData re-reads only that one.
        if ((dirtyFlags & 0x603L) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewmodel.receivePersonalInfo
                    if (viewmodel != null) {
                        viewmodelReceivePersonalInfo = viewmodel.getReceivePersonalInfo();
                    }
                    // Points slot 0 at the current LiveData, replacing any earlier registration; a
                    // null view model passes null here.
                    updateLiveDataRegistration(0, viewmodelReceivePersonalInfo);

                    // read viewmodel.receivePersonalInfo.getValue()
                    if (viewmodelReceivePersonalInfo != null) {
                        // Each link of the chain (view model, LiveData, value, cvsStore,
                        // storename) yields null when the link before it is null, so any missing
                        // link ends as a null store name.
                        viewmodelReceivePersonalInfoGetValue = (UserInfoDataBindData) viewmodelReceivePersonalInfo.getValue();
                    }

                    // read viewmodelReceivePersonalInfoGetValue.cvsStore
                    viewmodelReceivePersonalInfoGetValueCvsStore = viewmodelReceivePersonalInfoGetValue == null ? null : viewmodelReceivePersonalInfoGetValue.getCvsStore();

                    // read viewmodelReceivePersonalInfoGetValue.cvsStore.storename
                    viewmodelReceivePersonalInfoGetValueCvsStoreStorename = viewmodelReceivePersonalInfoGetValueCvsStore == null ? null : viewmodelReceivePersonalInfoGetValueCvsStore.getStorename();
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewmodel.receiverInfoColor
                    if (viewmodel != null) {
                        viewmodelReceiverInfoColor = viewmodel.getReceiverInfoColor();
                    }
                    updateLiveDataRegistration(1, viewmodelReceiverInfoColor);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelReceiverInfoColor.getValue())
                    if(viewmodelReceiverInfoColor != null) {
                            // read ViewmodelReceiverInfoColor.getValue()
                            viewmodelReceiverInfoColorGetValue = (Integer) viewmodelReceiverInfoColor.getValue();
                    }

                    // A missing view model or a null LiveData value unboxes to 0, which as an ARGB
                    // color int is fully transparent.
                    receiverInfoColor = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReceiverInfoColorGetValue);
            }
        }
        // Runs only for a non-null address (bit 0x8000), so isEmpty is never called on null.
        if ((dirtyFlags & 0x8000L) != 0) {

            // read personalAddress.isEmpty()
            if(personalAddress != null) {
                isPersonalAddressIsEmpty = personalAddress.isEmpty();
            }
        }
        // Example: null gives true, "" gives true, "A1" gives false; true shows tvNewInfo and
        // false hides it.
        if((dirtyFlags & 0x500L) != 0) {

                // read personalAddress == null ? true : personalAddress.isEmpty()
                isPersonalAddressNullOrEmpty = ((personalAddressIsNull) ? (true) : (isPersonalAddressIsEmpty));
                if((dirtyFlags & 0x500L) != 0) {
                    if(isPersonalAddressNullOrEmpty) {
                            // Bits 0x1000 and 0x800 likewise only record the branch.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                newInfoVisibility = ((isPersonalAddressNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x480 means the icon changed or a full pass; the drawable becomes the view
        // background, so a null icon clears it.
        if ((dirtyFlags & 0x480L) != 0) {

            ViewBindingAdapter.setBackground(this.ivReceive, receiveIcon);
        }
        // Mask 0x601: personal-info LiveData, view model or full pass.
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.tvCvsStoreName, viewmodelReceivePersonalInfoGetValueCvsStoreStorename);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The address text and the new-info visibility share mask 0x500, so they always change
            // together.
            this.tvNewInfo.setVisibility(newInfoVisibility);
            TextViewBindingAdapter.setText(this.tvReceiveAddress, personalAddress);
        }
        // The address color is applied on its own mask, so a color update leaves the text alone
        // and the reverse.
        if ((dirtyFlags & 0x602L) != 0) {

            this.tvReceiveAddress.setTextColor(receiverInfoColor);
        }
        // Each remaining view is updated only when its own variable's bit or the full-pass bit is
        // set.
        if ((dirtyFlags & 0x408L) != 0) {

            TextViewBindingAdapter.setText(this.tvReceiveName, personalName);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            TextViewBindingAdapter.setText(this.tvReceivePhone, personalPhone);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.tvReceivePhone.setVisibility(receivePhoneVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, receiveTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.receivePersonalInfo
        flag 1 (0x2L): viewmodel.receiverInfoColor
        flag 2 (0x4L): personalPhone
        flag 3 (0x8L): personalName
        flag 4 (0x10L): isShowPhone
        flag 6 (0x40L): receiveTitle
        flag 7 (0x80L): receiveIcon
        flag 8 (0x100L): personalAddress
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): null
        flag 11 (0x800L): personalAddress == null || personalAddress.isEmpty() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): personalAddress == null || personalAddress.isEmpty() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): isShowPhone ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isShowPhone ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): personalAddress == null ? true : personalAddress.isEmpty()
        flag 16 (0x10000L): personalAddress == null ? true : personalAddress.isEmpty()
    flag mapping end*/
}
