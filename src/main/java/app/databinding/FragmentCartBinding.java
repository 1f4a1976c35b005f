/*
 * Data binding for the cart fragment's layout. The static inflate methods build an instance from
 * the fragment_cart_px layout, and the concrete subclass supplies the views and implements the
 * setters. Three fields hold bindings of included layouts rather than views. Three variables are
 * exposed through getters that return whatever the subclass setters last stored.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import kuo.android.app.page.cart.CartFragmentViewModel;
import kuo.android.app.page.cart.CartViewModel;

public abstract class FragmentCartBinding extends ViewDataBinding {

    /**
     * Delegates with the default component.
     */
    public static FragmentCartBinding inflate(final LayoutInflater inflater,
                                              final ViewGroup          root,
                                              final boolean            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_cart_px under root; with attachToRoot false the new view is not added to
     * root, which then only supplies layout parameters as in LayoutInflater. The component is
     * passed unchanged to inflateInternal, which creates the concrete binding for that layout.
     */
    public static FragmentCartBinding inflate(final LayoutInflater inflater,
                                              final ViewGroup root,
                                              final boolean   attachToRoot,
                                              final Object    component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart_px, root, attachToRoot, component);
    }

    public final RelativeLayout        container;
    /**
     * The emptyCartLayout, editModeBottom and checkoutBottom fields are bindings of included layouts, not
     * plain views.
     */
    public final FromBuy123Binding     emptyCartLayout;
    public final RecyclerView          cartListPx;
    public final CartItemBinding       editModeBottom;
    public final CartSummaryBinding    checkoutBottom;
    /**
     * These variables start null, and the getters below return null until the matching setter has
     * run in the subclass.
     */
    protected Boolean                  isFromBuy123;
    protected CartViewModel            cartViewModel;
    protected CartFragmentViewModel cartFragmentViewModel;

    protected FragmentCartBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                  final RelativeLayout container, final FromBuy123Binding emptyCartLayout, final RecyclerView cartListPx,
                                  final CartItemBinding editModeBottom, final CartSummaryBinding checkoutBottom) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.emptyCartLayout = emptyCartLayout;
        this.cartListPx = cartListPx;
        this.editModeBottom = editModeBottom;
        this.checkoutBottom = checkoutBottom;
    }

    public CartFragmentViewModel getCartFragmentViewModel() { return cartFragmentViewModel; }

    public CartViewModel getCartViewModel() { return cartViewModel; }

    public Boolean getIsFromBuy123() { return isFromBuy123; }

    /**
     * Abstract, so the subclass decides how a new value is stored and applied; the getters above
     * only read the stored fields back.
     */
    public abstract void setCartFragmentViewModel(CartFragmentViewModel cartFragmentViewModel);

    public abstract void setCartViewModel(CartViewModel cartViewModel);

    public abstract void setIsFromBuy123(Boolean isFromBuy123);
}
