/*
 * Binds a fragment layout to one Boolean variable, isFromBuy123, and exposes its views as typed
 * fields. The public constructor maps the layout's views into a 79-slot array and passes them to
 * the superclass in its parameter order. It then calls invalidateAll so that a first binding pass
 * runs. setVariable and setIsFromBuy123 store the value and mark mDirtyFlags, and requestRebind
 * leads to executeBindings. That pass snapshots and clears the flags under the lock, then picks
 * the confirm button's end drawable. After construction, every read or write of mDirtyFlags in
 * this class's methods happens inside synchronized(this).
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Holds the binding logic for KycFragmentBinding: the view fields it fills and the mIsFromBuy123
 * value it reads are inherited from that superclass.
 */
public class KycFragmentBindingImpl extends KycFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that the private constructor receives;
     * the slots run from 2 to 78.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    // 0x1: isFromBuy123 changed, 0x2: full rebind, 0x4 / 0x8: isFromBuy123 false / true branch
    private long mDirtyFlags = -1L;

    static {
        // A null includes table means mapBindings has no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry here. They hold the root NestedScrollView and the confirm
        // button, the two views whose tags the constructor clears, so mapBindings reaches them by
        // tag rather than by id.
        sViewsWithIds.put(R.id.kycStatusTabLayout, 2);
        sViewsWithIds.put(R.id.kycStatusTabIconImageView, 3);
        sViewsWithIds.put(R.id.kycStatusTabTextView, 4);
        sViewsWithIds.put(R.id.kycHeaderPromoteConstrain, 5);
        sViewsWithIds.put(R.id.kycHeaderPromoteLifeCoin, 6);
        sViewsWithIds.put(R.id.kycHeaderPromoteDescription, 7);
        sViewsWithIds.put(R.id.kycHeaderPromoteDescriptionArrow, 8);
        sViewsWithIds.put(R.id.kycDescriptionLayout, 9);
        sViewsWithIds.put(R.id.kycDescriptionTitleTextView, 10);
        sViewsWithIds.put(R.id.kycDescTitleHintImageView, 11);
        sViewsWithIds.put(R.id.kycDescriptionContentTextView, 12);
        sViewsWithIds.put(R.id.kycDescriptionHintTextView42, 13);
        sViewsWithIds.put(R.id.kycDescriptionHintLayout, 14);
        sViewsWithIds.put(R.id.kycHintTitle, 15);
        sViewsWithIds.put(R.id.kycHintFoldButton, 16);
        sViewsWithIds.put(R.id.kycHintDetailConstrain, 17);
        sViewsWithIds.put(R.id.kycHintBulletDotImageView1, 18);
        sViewsWithIds.put(R.id.kycDescriptionHintTextView1, 19);
        sViewsWithIds.put(R.id.kycHintBulletDotImageView3, 20);
        sViewsWithIds.put(R.id.kycDescriptionHintTextView3, 21);
        sViewsWithIds.put(R.id.kycInformationFormLayout, 22);
        sViewsWithIds.put(R.id.kycInformationFormTitleTextView, 23);
        sViewsWithIds.put(R.id.kycInformationTitleDescGrayDot, 24);
        sViewsWithIds.put(R.id.kycInformationTitleDescTextView, 25);
        sViewsWithIds.put(R.id.kycInformationNameTitleTextView, 26);
        sViewsWithIds.put(R.id.kycInformationNameEditText, 27);
        sViewsWithIds.put(R.id.kycInformationTelTitleTextView, 28);
        sViewsWithIds.put(R.id.kycInformationPhoneEditText, 29);
        sViewsWithIds.put(R.id.kycIdCardPicLayout, 30);
        sViewsWithIds.put(R.id.kycIdCardPicTitleTextView, 31);
        sViewsWithIds.put(R.id.kycIDCardDescriptionLinear, 32);
        sViewsWithIds.put(R.id.kycIDCardDot1, 33);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView1, 34);
        sViewsWithIds.put(R.id.kycIDCardDot2, 35);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView2, 36);
        sViewsWithIds.put(R.id.kycIDCardDot3, 37);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView3, 38);
        sViewsWithIds.put(R.id.kycIDCardDot4, 39);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView4, 40);
        sViewsWithIds.put(R.id.kycIdCardDescriptionImageView, 41);
        sViewsWithIds.put(R.id.kycIdCardSampleImageView, 42);
        sViewsWithIds.put(R.id.kycIdCardPicBgImageView, 43);
        sViewsWithIds.put(R.id.kycIdCardPicImageView, 44);
        sViewsWithIds.put(R.id.kycIdCardPicWatermarkTv, 45);
        sViewsWithIds.put(R.id.kycIdCardReUploadLinear, 46);
        sViewsWithIds.put(R.id.divide_line, 47);
        sViewsWithIds.put(R.id.kycPersonPicLayout, 48);
        sViewsWithIds.put(R.id.kycPersonPicTitleTextView, 49);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionLinear, 50);
        sViewsWithIds.put(R.id.kycPersonPicDot1, 51);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView1, 52);
        sViewsWithIds.put(R.id.kycPersonPicDot2, 53);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView2, 54);
        sViewsWithIds.put(R.id.kycPersonPicDot3, 55);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView3, 56);
        sViewsWithIds.put(R.id.kycPersonPicDot4, 57);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView4, 58);
        sViewsWithIds.put(R.id.kycPersonIDSampleImageView, 59);
        sViewsWithIds.put(R.id.kycPersonIDSampleTutorialImageView, 60);
        sViewsWithIds.put(R.id.kycPersonPicBgImageView, 61);
        sViewsWithIds.put(R.id.kycPersonPicBgDesTextView, 62);
        sViewsWithIds.put(R.id.kycPersonPicBgDesImageView, 63);
        sViewsWithIds.put(R.id.kycPersonPicImageView, 64);
        sViewsWithIds.put(R.id.kycPersonPicWatermarkTv, 65);
        sViewsWithIds.put(R.id.kycIdPersonPicReUploadLinear, 66);
        sViewsWithIds.put(R.id.kycInformationCheckboxLayout, 67);
        sViewsWithIds.put(R.id.kycInformationCheckboxImageView, 68);
        sViewsWithIds.put(R.id.kycInformationCheckbox, 69);
        sViewsWithIds.put(R.id.kycPageBottomTagLayout_1, 70);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Text_1, 71);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Icon_1, 72);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Text_2, 73);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Icon_2, 74);
        sViewsWithIds.put(R.id.kycPageBottomTagLayout_2, 75);
        sViewsWithIds.put(R.id.kycPageBottomTag_2_Text_1, 76);
        sViewsWithIds.put(R.id.kycPageBottomTag_2_Icon_1, 77);
        sViewsWithIds.put(R.id.kycPageBottomTag_2_Text_2, 78);
    }

    /**
     * mapBindings walks root and fills an Object array of 79 entries, one per slot from 0 to 78,
     * which the private constructor then casts into the superclass's fields.
     */
    public KycFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to a widget type, so a layout whose view at a slot has a different type
     * fails here with ClassCastException.
     */
    private KycFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle. The arguments after it follow the superclass constructor's parameter order,
        // not the slot order, so the slots jump around (47, 11, 12, 14, ...). Reordering any
        // argument would put views into the wrong fields or fail a cast.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[47]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[40]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[41]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[43]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[45]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[66]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[68]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[73]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[77]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[78]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.TextView) bindings[62]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[58]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[57]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[64]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[65]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        // Clears the tags on the two tag-found views so that the tags used to find them during
        // mapping are not left on the views.
        this.kycInformationConfirmButton.setTag(null);
        this.kycPageNestedScrollView.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Sets the full-rebind flag and requests a pass, so the confirm button drawable is applied
        // even if isFromBuy123 is never set. With the variable still null, that pass picks the
        // pcone drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Nothing is lost,
                // because executeBindings tests both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; the pass it schedules reads and clears the flags
        // under the same lock.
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
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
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
        // Takes the snapshot and clears it together under the lock. A setter that runs while this
        // pass is working therefore marks a fresh flag and schedules another pass, instead of
        // having its flag wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single value.
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        android.graphics.drawable.Drawable kycInformationConfirmButtonAndroidDrawableKycDraw = null;

        // Skips all work when neither bit 0x1 nor bit 0x2 is set, as in a pass whose snapshot is
        // 0x0.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null isFromBuy123 counts as false
                boolean isFromBuy123Unboxed = safeUnbox(isFromBuy123);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isFromBuy123Unboxed) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read isFromBuy123 ? @drawable/bg_radius_4_color_selector_buy123_confirm_button : @drawable/bg_radius_4_color_selector_pcone_confirm_button
                    kycInformationConfirmButtonAndroidDrawableKycDraw = isFromBuy123Unboxed ?
                        AppCompatResources.getDrawable(kycInformationConfirmButton.getContext(), R.drawable.bg_radius_4_color_selector_buy123_confirm_button)
                        :
                        AppCompatResources.getDrawable(kycInformationConfirmButton.getContext(), R.drawable.bg_radius_4_color_selector_pcone_confirm_button)
                        ;
        }
        // Repeats the 0x3 test so the drawable local, which stays null outside the branch above,
        // is applied only when it was computed. A pass without those bits leaves the button's
        // current drawable as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // Placed as the button's end compound drawable, not as its background.
            TextViewBindingAdapter.setDrawableEnd(this.kycInformationConfirmButton, kycInformationConfirmButtonAndroidDrawableKycDraw);
        }
    }
}
