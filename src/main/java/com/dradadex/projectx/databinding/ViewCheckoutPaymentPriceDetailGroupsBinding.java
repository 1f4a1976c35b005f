/*
 * Declares the binding for the price-detail groups layout: public references to its views, a
 * view-model slot, and static factories that inflate the layout or bind an existing view through
 * ViewDataBinding. Subclasses implement setViewModel. The payment binding includes this one and
 * pushes its own view model into it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewCheckoutPaymentPriceDetailGroupsBinding extends ViewDataBinding {

    // views
    public final View dividerLine;
    public final androidx.constraintlayout.widget.Group groupSubtotal;
    public final androidx.constraintlayout.widget.Group groupTotal;
    public final androidx.recyclerview.widget.RecyclerView priceDetailGroups;
    public final androidx.appcompat.widget.AppCompatTextView subtotalTitle;
    public final androidx.appcompat.widget.AppCompatTextView subtotalTitlePrice;
    public final androidx.appcompat.widget.AppCompatTextView totalPrice;
    public final androidx.appcompat.widget.AppCompatTextView totalTitle;
    // variables
    protected com.dradadex.projectx.checkout.CheckOutViewModel mViewModel;

    /**
     * Stores the views that the subclass maps from the layout. _localFieldCount is passed to
     * ViewDataBinding as the number of fields it observes.
     */
    protected ViewCheckoutPaymentPriceDetailGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerLine, androidx.constraintlayout.widget.Group groupSubtotal, androidx.constraintlayout.widget.Group groupTotal, androidx.recyclerview.widget.RecyclerView priceDetailGroups, androidx.appcompat.widget.AppCompatTextView subtotalTitle, androidx.appcompat.widget.AppCompatTextView subtotalTitlePrice, androidx.appcompat.widget.AppCompatTextView totalPrice, androidx.appcompat.widget.AppCompatTextView totalTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.groupSubtotal = groupSubtotal;
        this.groupTotal = groupTotal;
        this.priceDetailGroups = priceDetailGroups;
        this.subtotalTitle = subtotalTitle;
        this.subtotalTitlePrice = subtotalTitlePrice;
        this.totalPrice = totalPrice;
        this.totalTitle = totalTitle;
    }

    /**
     * The payment binding calls this with its view model whenever that view model changes or a
     * full rebind runs.
     */
    public abstract void setViewModel(com.dradadex.projectx.checkout.CheckOutViewModel ViewModel);
    public com.dradadex.projectx.checkout.CheckOutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component use the default component from DataBindingUtil. The parent
     * supplies layout parameters, and the new view is attached to it only when attachToRoot is
     * true.
     */
    public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewCheckoutPaymentPriceDetailGroupsBinding) ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent given, the inflated root is left detached, and its layout parameters are not
     * taken from any container.
     */
    public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ViewCheckoutPaymentPriceDetailGroupsBinding) ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups, null, false, bindingComponent);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one, again with the
     * default component.
     */
    public static ViewCheckoutPaymentPriceDetailGroupsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCheckoutPaymentPriceDetailGroupsBinding bind(android.view.View view, Object bindingComponent) {
        return (ViewCheckoutPaymentPriceDetailGroupsBinding) ViewDataBinding.bind(bindingComponent, view, com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups);
    }
}
