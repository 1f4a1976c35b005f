/*
 * Abstract base holding the views of the cart summary area, a nested binding for the coupon
 * countdown bar, and the isFromBuy and viewModel variables. Subclasses fill those variables
 * through the abstract setters. It contains only field assignments; all rebinding logic belongs to
 * the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kuo.android.app.page.cart.CartFragmentViewModel;

public abstract class CartSummaryBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setIsFromBuy123 stores a value.
     */
    protected Boolean isFromBuy;
    public final RelativeLayout actionLayout;
    public final ImageView actionIcon;
    public final TextView applyPointTxt;
    public final ImageView badgeIcon;
    public final ConstraintLayout usePointLayout;
    /**
     * A nested binding for an included layout, passed in already created. The views inside the
     * coupon bar are reached through it rather than through fields here.
     */
    public final CouponCountdownBinding recommendCouponBar;
    public final ConstraintLayout contentLayout;
    public final TextView savedAmountText;
    public final View divider;
    public final LinearLayout footerLayout;
    public final ImageView pointInputDivider;
    public final EditText pointInputEdit;
    public final TextView goCheckoutTxt;
    public final TextView totalPriceText;
    public final TextView inputPointText;
    public final TextView applyCouponTxt;
    public final TextView checkoutDetailText;
    public final ImageView thumbView;
    public final TextView affiliateNoticeText;
    public final TextView shipmentNoticeText;
    public final ConstraintLayout useCouponLayout;
    /**
     * Stored only by a subclass's setViewModel. Nothing in this class reads it.
     */
    protected CartFragmentViewModel viewModel;

    public abstract void setIsFromBuy123(Boolean isFromBuy123);

    public abstract void setViewModel(CartFragmentViewModel cartFragmentViewModel);

    /**
     * The parameter order matches neither the field order nor the layout, and a subclass must
     * follow it positionally. Many parameters share a type: twelve TextViews, three
     * ConstraintLayouts and four ImageViews. A swapped argument therefore still compiles but binds
     * the wrong view, for example totalPriceText receiving the checkout button text.
     */
    protected CartSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView affiliateNoticeText, TextView checkoutDetailText, View divider, CouponCountdownBinding recommendCouponBar, ImageView pointInputDivider, ConstraintLayout contentLayout, TextView totalPriceText, TextView goCheckoutTxt, ImageView thumbView, EditText pointInputEdit, RelativeLayout actionLayout, TextView applyPointTxt, ImageView actionIcon, LinearLayout footerLayout, TextView shipmentNoticeText, TextView savedAmountText, TextView inputPointText, ImageView badgeIcon, ConstraintLayout useCouponLayout, ConstraintLayout usePointLayout, TextView applyCouponTxt) {
        super(bindingComponent, root, localFieldCount);
        this.affiliateNoticeText = affiliateNoticeText;
        this.checkoutDetailText = checkoutDetailText;
        this.divider = divider;
        this.recommendCouponBar = recommendCouponBar;
        this.pointInputDivider = pointInputDivider;
        this.contentLayout = contentLayout;
        this.totalPriceText = totalPriceText;
        this.goCheckoutTxt = goCheckoutTxt;
        this.thumbView = thumbView;
        this.pointInputEdit = pointInputEdit;
        this.actionLayout = actionLayout;
        this.applyPointTxt = applyPointTxt;
        this.actionIcon = actionIcon;
        this.footerLayout = footerLayout;
        this.shipmentNoticeText = shipmentNoticeText;
        this.savedAmountText = savedAmountText;
        this.inputPointText = inputPointText;
        this.badgeIcon = badgeIcon;
        this.useCouponLayout = useCouponLayout;
        this.usePointLayout = usePointLayout;
        this.applyCouponTxt = applyCouponTxt;
    }
}
