/*
 * Binds a single Boolean flag to a small badge layout. setIsFromBuy123 stores the flag and marks
 * bit 0x1 dirty, then executeBindings picks an icon, a label background and a label text from it
 * and pushes them to the views. The constructor maps four view slots, clears their tags and calls
 * invalidateAll, so the first pass runs with the flag still null, which safeUnbox reads as false.
 * Dirty bits are guarded by this object's monitor; executeBindings copies and clears them in one
 * locked step before working outside the lock.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public class BuyBadgeItemBinding extends FromBuy123Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by this id; slots 0 to 2 come from the layout's binding tags, giving the
        // four slots passed to mapBindings.
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    // views
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * bit 0x1 marks the flag changed and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public BuyBadgeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFromBuy123 = this.mIsFromBuy123;
        // Mask 0x3 covers both the flag-changed bit and the invalidation bit, so either one makes
        // the views refresh.
        long isFromBuy123Dirty = dirtyFlags & 0x3L;
        Drawable iconDrawable;
        Drawable labelDrawable;
        String labelText;
        // icon, label background and label text depend on isFromBuy123
        if (isFromBuy123Dirty != 0) {
            // A null flag unboxes to false, so an unset binding shows the second choice of each
            // pair below, for example the tip_info_color icon.
            boolean isFromBuy123Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            if (isFromBuy123Dirty != 0) {
                dirtyFlags |= isFromBuy123Unboxed ? 0xA8L : 0x54L;
            }
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), isFromBuy123Unboxed ? R.drawable.rain_meet_as_he_love_icon_white : R.drawable.rain_meet_as_he_love_icon_tip_info_color);
            labelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), isFromBuy123Unboxed ? R.drawable.rain_meet_as_he_love_buy_background : R.drawable.rain_meet_as_he_love_eat_background);
            labelText = isFromBuy123Unboxed ? "\u8d95\u5feb\u901b\u901b\u751f\u6d3b\u597d\u7269" : "\u901b\u901b\u4eba\u6c23\u5546\u54c1";
        } else {
            iconDrawable = null;
            labelText = null;
            labelDrawable = null;
        }
        // Uses the same 0x3 test as the computation above, so the views are only written in passes
        // where the three values were actually computed rather than left null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, labelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, so the -1 start value is overwritten and only 0x2
            // remains, which the 0x3 mask in executeBindings still picks up.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private BuyBadgeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base label field receives slot 3, the view mapped by R.id.closeButton. Text
        // and background below go to the view at slot 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get their initial values.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and changes nothing.
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 14 are told before the rebind is requested; the views themselves change
        // later in executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base gets a local field count of 0, so no observable fields are registered and there
        // is never a field change to handle.
        return false;
    }
}
