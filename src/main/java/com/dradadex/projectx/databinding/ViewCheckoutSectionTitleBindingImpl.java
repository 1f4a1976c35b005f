/*
 * Pushes two bindable values, a section title string and a section icon drawable, onto a title row
 * made of a root layout, an image view and a text view; a fourth view is looked up by id but never
 * bound. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears the bits under the lock and updates only the views whose
 * bits are set. Bit 0x1 is the text, 0x2 the icon and 0x4 a full refresh that touches both.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewCheckoutSectionTitleBindingImpl extends ViewCheckoutSectionTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the bindings array is filled by matching this view id; slots 0 to 2 are found
        // through the layout's binding tags.
        sViewsWithIds.put(R.id.discount_title_bottom_line, 3);
    }

    public ViewCheckoutSectionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that let mapBindings find these views are cleared once each view is held in a
        // field.
        this.clCheckoutTitle.setTag(null);
        this.ivSectionIcon.setTag(null);
        this.tvSectionTitle.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings applies both values, even
        // when they are still null.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both the 0x6 and 0x5 masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setSectionIcon(@Nullable android.graphics.drawable.Drawable SectionIcon) {
        this.mSectionIcon = SectionIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sectionIcon);
        super.requestRebind();
    }
    @Override
    public void setSectionText(@Nullable java.lang.String SectionText) {
        this.mSectionText = SectionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionText);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sectionText == variableId) {
            setSectionText((java.lang.String) variable);
        }
        else if (BR.sectionIcon == variableId) {
            setSectionIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setter running during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionText = mSectionText;
        android.graphics.drawable.Drawable sectionIcon = mSectionIcon;

        // 0x6 covers the icon bit and the full-refresh bit. Example: after only setSectionText,
        // flags are 0x1, so 0x1 & 0x6 is 0 and the icon is skipped, while 0x1 & 0x5 is 1 and the
        // text is set.
        if ((dirtyFlags & 0x6L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivSectionIcon, sectionIcon);
            }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.tvSectionTitle, sectionText);
            }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionText
        flag 1 (0x2L): sectionIcon
        flag 2 (0x4L): null
    flag mapping end*/
}
