/*
 * Binds the cart fragment layout to a CartFragmentViewModel, a CartViewModel and an isFromBuy123
 * flag. That layout has a list container, a RecyclerView, an included empty-cart view and two
 * included bottom bars (checkout and edit mode). Setters store their value, set a bit in
 * dirtyFlags and request a rebind, while LiveData change callbacks set a bit and return true.
 * executeBindings then snapshots and clears the bits, re-reads only the values whose bits are set
 * and pushes the results to the views and the included bindings. The list is shown only when the
 * cart info holds a non-null, non-empty cart list, and edit mode picks which bottom bar is
 * visible. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the three included
 * bindings, and every pass ends by running their pending bindings.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.model.Cart;
import com.dradadex.projectx.model.ShopCartInfo;
import com.dradadex.projectx.utils.NonNullLiveData;

import java.util.List;

import kuo.android.app.page.cart.CartFragmentViewModel;
import kuo.android.app.page.cart.CartViewModel;

public class CartFragmentBinding extends FragmentCartBinding {

    /**
     * Sized to the six binding slots. The entries say the view in slot 0 includes the empty-view
     * layout stored in slot 5, and the view in slot 2 includes the checkout and edit-mode layouts
     * stored in slots 3 and 4.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"activity_cart_empty_view"}, new int[]{5}, new int[]{R.layout.activity_cart_empty_view});
        includes.setIncludes(2, new String[]{"view_shopcart_gocheckout", "view_shopcart_editmode_bottom"}, new int[]{3, 4},
                new int[]{R.layout.view_shopcart_gocheckout, R.layout.view_shopcart_editmode_bottom});
        // No view is looked up by id; every bound view comes from tags or includes.
        viewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100, a bit
     * that every change mask in executeBindings contains.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public CartFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array with one entry per slot (six here); the private constructor
        // unpacks it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CartFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: onFieldChange handles observable slots 0 to 4.
        super(bindingComponent, root, 5
                , (android.widget.RelativeLayout) bindings[2], (FromBuy123Binding) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1], (CartItemBinding) bindings[4]
                , (CartSummaryBinding) bindings[3]);

        // Clears the tag mapBindings used to find this view, once the view has been captured.
        this.container.setTag(null);
        // Registers the included binding as a child of this binding so its rebind requests go
        // through this one.
        setContainedBinding(this.emptyCartLayout);
        this.cartListPx.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setContainedBinding(this.editModeBottom);
        setContainedBinding(this.checkoutBottom);

        // Tags the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);

        // Must run after every field is assigned, because it schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is guarded by this binding's monitor so a write here can't interleave with
        // the read-and-clear in executeBindings.
        synchronized (this) {
            dirtyFlags = 256L;
        }
        // Includes are invalidated too, so a full rebind also redraws the bottom bars and the
        // empty view.
        this.checkoutBottom.invalidateAll();
        this.editModeBottom.invalidateAll();
        this.emptyCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when its own bits are set or when any of the three
        // includes still has work.
        if (this.checkoutBottom.hasPendingBindings()) {
            return true;
        }
        if (this.editModeBottom.hasPendingBindings()) {
            return true;
        }
        if (this.emptyCartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids: 7 = cartFragmentViewModel, 8 = cartViewModel, 14 = isFromBuy123
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 7, 8 and 14 return false, telling the caller the layout has no such
        // variable. A value of the wrong type fails at the cast.
        switch (variableId) {
            case 7 :
                setCartFragmentViewModel((CartFragmentViewModel) variable);
                break;
            case 8 :
                setCartViewModel((CartViewModel) variable);
                break;
            case 14 :
                setIsFromBuy123((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartFragmentViewModel(CartFragmentViewModel CartFragmentViewModel) {
        this.cartFragmentViewModel = CartFragmentViewModel;
        synchronized (this) {
            // Bit 0x20 is in masks 0x128 and 0x120, so the next pass re-reads cart info and passes
            // the view model to both bottom bars again.
            dirtyFlags |= 32L;
        }
        // Notifies observers of this binding, which is itself observable, that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(CartViewModel CartViewModel) {
        this.cartViewModel = CartViewModel;
        synchronized (this) {
            // Bit 0x40 is in mask 0x142, so the next pass re-reads edit mode and the bottom-bar
            // visibility.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsFromBuy123(java.lang.Boolean IsFromBuy123) {
        this.isFromBuy123 = IsFromBuy123;
        synchronized (this) {
            // Bit 0x80 is in mask 0x180, so the next pass pushes the flag to all three includes.
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the includes observe their own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.checkoutBottom.setLifecycleOwner(lifecycleOwner);
        this.editModeBottom.setLifecycleOwner(lifecycleOwner);
        this.emptyCartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @android.annotation.SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to the dirty bit 1 << slot, for example slot 3 gives 0x8. executeBindings
        // registers slot 1 (edit mode) and slot 3 (cart info); unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onGoCheckoutChanged((CartSummaryBinding) object, fieldId);
            case 1 :
                return onEditModeChanged((com.dradadex.projectx.utils.NonNullLiveData) object, fieldId);
            case 2 :
                return onEditModeBottomChanged((CartItemBinding) object, fieldId);
            case 3 :
                return onCartsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onEmptyChanged((FromBuy123Binding) object, fieldId);
        }
        return false;
    }
    private boolean onGoCheckoutChanged(CartSummaryBinding object, int fieldId) {
        // Only field id 0, the whole-value change, counts. Returning true tells ViewDataBinding
        // the change matters so it requests a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEditModeChanged(com.dradadex.projectx.utils.NonNullLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEditModeBottomChanged(CartItemBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCartsChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 is in mask 0x128, so a new cart info value re-reads the carts and
                    // recomputes list visibility.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEmptyChanged(FromBuy123Binding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @android.annotation.SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step: a change that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied to locals so a setter running mid-pass can't mix old and new values.
        CartFragmentViewModel cartFragmentViewModel = this.cartFragmentViewModel;
        CartViewModel cartViewModel = this.cartViewModel;
        java.lang.Boolean isFromBuy123 = this.isFromBuy123;
        long cartInfoFlags = dirtyFlags & 0x128L;
        boolean cartItemsEmpty = true;
        List<Cart> carts = null;
        int listVisibility = 0;
        ShopCartInfo cartInfo;
        int cartInfoIsNull;

        // The mask covers a full invalidate, a new fragment view model and a cart info change.
        // When none is set, the blocks that test this same mask further down leave the list
        // untouched.
        if (cartInfoFlags != 0L) {
            androidx.lifecycle.LiveData cartFragmentViewModelGetCartInfoLiveData;
            if (cartFragmentViewModel != null) {
                // read cartFragmentViewModel.cartInfo
                cartFragmentViewModelGetCartInfoLiveData = cartFragmentViewModel.getCartInfoLiveData();
            } else {
                cartFragmentViewModelGetCartInfoLiveData = null;
            }
            // Observes the current cart info LiveData in slot 3, replacing any earlier one, so its
            // later changes arrive as onFieldChange(3).
            updateLiveDataRegistration(3, cartFragmentViewModelGetCartInfoLiveData);

            if (cartFragmentViewModelGetCartInfoLiveData != null) {
                // read cartFragmentViewModel.cartInfo.value
                cartInfo = (ShopCartInfo) cartFragmentViewModelGetCartInfoLiveData.getValue();
            } else {
                cartInfo = null;
            }

            // read cartInfo == null
            if (cartInfo == null) {
                cartInfoIsNull = 1;
            } else {
                cartInfoIsNull = 0;
            }
            // These derived bits live only in the local copy. 0x20000 means cartInfo is non-null
            // and lets the carts be read below.
            if (cartInfoFlags != 0L) {
                if (cartInfoIsNull != 0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            cartInfo = null;
            cartInfoIsNull = 0;
        }

        long editModeFlags = dirtyFlags & 0x142L;
        int goCheckoutVisibility;
        int editModeBottomVisibility;
        if (editModeFlags != 0L) {
            NonNullLiveData cartViewModelEditMode;
            if (cartViewModel != null) {
                cartViewModelEditMode = cartViewModel.isEditMode();
            } else {
                cartViewModelEditMode = null;
            }
            updateLiveDataRegistration(1, cartViewModelEditMode);

            // safeUnbox turns a missing view model, LiveData or value into false, so the checkout
            // bar shows and the edit bar hides.
            boolean editMode = androidx.databinding.ViewDataBinding.safeUnbox(
                    cartViewModelEditMode != null ? (java.lang.Boolean) cartViewModelEditMode.getValue() : null);
            if (editModeFlags != 0L) {
                if (editMode) {
                    dirtyFlags |= 0x11000L;
                } else {
                    dirtyFlags |= 0x8800L;
                }
            }
            // In edit mode the edit bar replaces the checkout bar
            goCheckoutVisibility = editMode ? android.view.View.GONE : android.view.View.VISIBLE;
            editModeBottomVisibility = editMode ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            editModeBottomVisibility = 0;
            goCheckoutVisibility = 0;
        }

        int cartsIsNull;
        // 0x20000 is set only when cartInfo was non-null in this pass.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (cartInfo != null) {
                // read cartInfo.carts
                carts = cartInfo.getCarts();
            }
            if (carts == null) {
                cartsIsNull = 1;
            } else {
                cartsIsNull = 0;
            }
        } else {
            cartsIsNull = 0;
        }

        long cartsFlags = dirtyFlags & 0x128L;
        if (cartsFlags != 0L) {
            // A null cartInfo counts as null carts as well.
            if (cartInfoIsNull != 0) {
                cartsIsNull = 1;
            }
            if (cartsFlags != 0L) {
                if (cartsIsNull != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            cartsIsNull = 0;
        }

        boolean empty;
        // 0x200 is set only when carts were found non-null, so isEmpty is never called on null.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (cartInfo != null) {
                carts = cartInfo.getCarts();
            }
            if (carts != null) {
                // read cartInfo.carts.empty
                empty = carts.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }

        // cartItemsEmpty starts true and takes the real emptiness only for a non-null list. Null
        // cartInfo gives GONE; carts of [a] give empty false and a visibility of 0 (VISIBLE); an
        // empty list gives GONE.
        long visibilityFlags = dirtyFlags & 0x128L;
        if (visibilityFlags != 0L) {
            if (cartsIsNull == 0) {
                cartItemsEmpty = empty;
            }
            if (visibilityFlags != 0L) {
                if (cartItemsEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (cartItemsEmpty) {
                listVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x128L) != 0L) {
            this.container.setVisibility(listVisibility);
            this.cartListPx.setVisibility(listVisibility);
        }
        // The boxed flag goes to the includes as is, null included.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.emptyCartLayout.setIsFromBuy123(isFromBuy123);
            this.editModeBottom.setIsFromBuy123(isFromBuy123);
            this.checkoutBottom.setIsFromBuy123(isFromBuy123);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            this.editModeBottom.getRoot().setVisibility(editModeBottomVisibility);
            this.checkoutBottom.getRoot().setVisibility(goCheckoutVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            this.editModeBottom.setViewModel(cartFragmentViewModel);
            this.checkoutBottom.setViewModel(cartFragmentViewModel);
        }
        // Runs the includes' pending bindings now, after their variables were set above, so they
        // show the new values in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.checkoutBottom);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.editModeBottom);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyCartLayout);
    }
}
