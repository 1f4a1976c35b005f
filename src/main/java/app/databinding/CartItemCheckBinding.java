/*
 * Binds a cart row whose delete text changes its end drawable and text colour with the isFromBuy
 * flag. Construction collects the layout's views into an array, hands them to the base class, then
 * marks everything dirty. setIsFromBuy123 stores the value, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the flags under the lock, then writes to the
 * view. setVariable routes id 14 to the flag setter and id 43 to setViewModel, which only stores
 * the view model.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import kuo.android.app.page.cart.CartFragmentViewModel;

public class CartItemCheckBinding extends CartItemBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots of the bindings array. Slots 0 and 1 are absent here; they hold the
     * root layout and the delete text.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 1: isFromBuy123 changed, bit 4: full rebind; higher bits record the chosen branch
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(R.id.cartItemCheckView, 2);
        VIEWS_WITH_IDS.put(R.id.cartItemCheckBox, 3);
        VIEWS_WITH_IDS.put(R.id.cartItemCheckCount, 4);
    }

    public CartItemCheckBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings array length: the root, the delete text and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private CartItemCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes rootView, slot 1 deleteText, slot 3 the checkbox and slot 4 the count
        // text. The base constructor's parameter order decides where each one lands.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1], (AppCompatCheckBox) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.deleteText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with the full-rebind bit 4 and schedules the
        // first bind. The flag and its colour are therefore applied even if setIsFromBuy123 is
        // never called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the same id that setIsFromBuy123 passes to notifyPropertyChanged. Any id other
        // than 14 or 43 returns false, telling the caller this binding has no such variable.
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
            return true;
        } else if (43 != variableId) {
            return false;
        } else {
            setViewModel((CartFragmentViewModel) variable);
            return true;
        }
    }

    @Override // app.databinding.CartItemBinding
    public void setViewModel(CartFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // app.databinding.CartItemBinding
    public void setIsFromBuy123(Boolean isFromBuy) {
        this.isFromBuy = isFromBuy;
        synchronized (this) {
            // Bit 1 makes the next executeBindings recompute and reapply both the drawable and the
            // colour.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        Drawable titleViewDrawableEnd;
        int dynamicForegroundColorId;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. A setter that runs during the bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isFromBuyValue = this.isFromBuy;
        // 5 is bit 1 or bit 4. For example, flags of 1 after setIsFromBuy123(true) or 4 after
        // invalidateAll both enter this branch.
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox maps null to false, so an unset flag shows unchecked_icon and
            // unselected_color.
            boolean isFromBuy123 = ViewDataBinding.safeUnbox(isFromBuyValue);
            if ((5 & dirtyFlags) != 0) {
                dirtyFlags |= isFromBuy123 ? 16 | 64 : 8 | 32;
            }
            // The drawable is resolved through the delete text's context, so it comes from that
            // view's resources and theme.
            titleViewDrawableEnd = AppCompatResources.getDrawable(this.deleteText.getContext(), isFromBuy123 ? R.drawable.checked_icon : R.drawable.unchecked_icon);
            dynamicForegroundColorId = ViewDataBinding.getColorFromResource(this.deleteText, isFromBuy123 ? R.color.selected_color : R.color.unselected_color);
        } else {
            // These defaults are only reached when neither bit 1 nor bit 4 is set. The guard below
            // then skips the view writes, so they never reach deleteText.
            dynamicForegroundColorId = 0;
            titleViewDrawableEnd = null;
        }
        if ((5 & dirtyFlags) != 0) {
            // Example: after construction the flags are 4, so 4 & 5 is non-zero and the drawable
            // and colour are written.
            TextViewBindingAdapter.setDrawableEnd(this.deleteText, titleViewDrawableEnd);
            this.deleteText.setTextColor(dynamicForegroundColorId);
        }
    }
}
