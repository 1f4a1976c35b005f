/*
 * Binds the announcement message layout to two variables. isFromBuy123 picks the icon and arrow
 * drawables and the text colour, and message sets the text and whether the whole layout is shown.
 * Setters record a dirty bit and ask for a rebind, and executeBindings recomputes only the outputs
 * that depend on the bits set. No observable fields are registered, so only the setters and
 * invalidateAll trigger a rebind.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import com.dradadex.projectx.BR;

public class AnnouncementMessageBindingImpl extends AnnouncementMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view is found by its binding tag; none comes from an
        // include or a plain id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AnnouncementMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the RelativeLayout root, 1 the icon, 2 the message text, 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnnouncementMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tag on each view once it has been located.
        this.announcementMessage.setTag(null);
        this.announcementMessageArrow.setTag(null);
        this.announcementMessageIcon.setTag(null);
        this.announcementMessageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks 0x5 and 0x6, so it recomputes every output.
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

    /**
     * Dispatches by BR id to the typed setter. Any other id returns false, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which drives the drawable and text colour block (mask 0x5).
     */
    @Override
    public void setIsFromBuy123(Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which drives the text and visibility block (mask 0x6).
     */
    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the dirty bits under the lock and clears them, so a setter call during the pass
     * schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        java.lang.String message = mMessage;
        int announcementMessageLayoutVisibility = 0;
        boolean isFromBuy123Unboxed = false;
        android.graphics.drawable.Drawable announcementMessageIconDrawable = null;
        android.graphics.drawable.Drawable announcementMessageArrowDrawable = null;
        boolean messageIsNull = false;
        boolean messageIsEmpty = false;
        boolean messageIsNullOrEmpty = true;

        // safeUnbox turns a null Boolean into false, so a missing isFromBuy123 selects the
        // non-buy123 drawables. The extra bits 0x10/0x400 or 0x8/0x200 only record the chosen
        // branch in the local copy.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123)
                isFromBuy123Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);

                if((dirtyFlags & 0x5L) != 0) {
                    if(isFromBuy123Unboxed) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8L;
                        }
                }

                // read safeUnbox(isFromBuy123) ? ic_shipment_warning_buy123 : ic_shipment_warning_icon
                announcementMessageIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.announcementMessageIcon.getContext(),
                        isFromBuy123Unboxed ? com.dradadex.projectx.R.drawable.ic_shipment_warning_buy123
                        : com.dradadex.projectx.R.drawable.ic_shipment_warning_icon);
                // read safeUnbox(isFromBuy123) ? ic_announcement_message_chevron_right_buy123 : ic_announcement_message_chevron_right
                announcementMessageArrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.announcementMessageArrow.getContext(),
                        isFromBuy123Unboxed ? com.dradadex.projectx.R.drawable.ic_announcement_message_chevron_right_buy123
                        : com.dradadex.projectx.R.drawable.ic_announcement_message_chevron_right);
            }
        // A null message sets bit 0x100, otherwise 0x80. Only the 0x80 case goes on to call
        // isEmpty, so the check is never made on a null reference.
        if ((dirtyFlags & 0x6L) != 0) {

                // read message == null
                messageIsNull = (message) == (null);

                if((dirtyFlags & 0x6L) != 0) {
                    if(messageIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

        if ((dirtyFlags & 0x80L) != 0) {

                // read message.isEmpty()
                messageIsEmpty = (message) != null ? message.isEmpty() : false;
        }
        // Examples: null gives messageIsNull true and the layout GONE without calling isEmpty; ""
        // is non-null but empty, so it is also GONE; "Hello" gives VISIBLE. The default of true
        // for messageIsNullOrEmpty is read only inside this block, where it is always reassigned
        // first.
        if ((dirtyFlags & 0x6L) != 0) {

                // read message == null ? true : message.isEmpty()
                messageIsNullOrEmpty = messageIsNull ? true : messageIsEmpty;

                if((dirtyFlags & 0x6L) != 0) {
                    if(messageIsNullOrEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read message == null ? true : message.isEmpty() ? View.GONE : View.VISIBLE
                announcementMessageLayoutVisibility = messageIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        // Applied only when isFromBuy123 or invalidate-all is dirty. The drawables were resolved
        // above against each ImageView's own context.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.announcementMessage, isFromBuy123Unboxed);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.announcementMessageArrow, announcementMessageArrowDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.announcementMessageIcon, announcementMessageIconDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is set in every pass with bit 0x2 or 0x4, including when the message is
            // null or empty and the layout is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementMessage, message);
            this.announcementMessageLayout.setVisibility(announcementMessageLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L) / flag 4 (0x10L): safeUnbox(isFromBuy123) false / true
        flag 5 (0x20L) / flag 6 (0x40L): message == null ? true : message.isEmpty() false / true
        flag 7 (0x80L): message != null
        flag 8 (0x100L): message == null
        flag 9 (0x200L) / flag 10 (0x400L): safeUnbox(isFromBuy123) false / true
    flag mapping end*/
}
