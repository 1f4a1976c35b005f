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

/**
 * Base for the cart summary layout. Subclasses implement both setters and bind from isFromBuy and
 * viewModel.
 */
public abstract class CartSummaryBinding extends ViewDataBinding {
    protected Boolean isFromBuy;
    public final RelativeLayout actionLayout;
    public final ImageView actionIcon;
    public final TextView actionText;
    public final ImageView badgeIcon;
    public final ConstraintLayout bottomLayout;
    public final CouponCountdownBinding addressView;
    /**
     * This is a nested binding for an included layout, not a View.
     */
    public final ConstraintLayout contentLayout;
    public final TextView discountView;
    public final View divider;
    public final LinearLayout footerLayout;
    public final ImageView iconView;
    public final EditText noteInput;
    public final TextView originalPriceView;
    public final TextView priceView;
    public final TextView shippingView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final ImageView thumbView;
    public final TextView titleView;
    public final TextView totalView;
    public final ConstraintLayout topLayout;
    protected CartFragmentViewModel viewModel;

    public abstract void setIsFromBuy123(Boolean bool);

    public abstract void setViewModel(CartFragmentViewModel cartFragmentViewModel);

    /**
     * Twenty-one views follow localFieldCount, in an order that differs from field declarations.
     * Many share types (TextView, ImageView, ConstraintLayout), so a swap compiles and silently
     * moves views.
     */
    protected CartSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, View divider, CouponCountdownBinding addressView, ImageView iconView, ConstraintLayout contentLayout, TextView priceView, TextView originalPriceView, ImageView thumbView, EditText noteInput, RelativeLayout actionLayout, TextView actionText, ImageView actionIcon, LinearLayout footerLayout, TextView totalView, TextView discountView, TextView shippingView, ImageView badgeIcon, ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.addressView = addressView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.thumbView = thumbView;
        this.noteInput = noteInput;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.footerLayout = footerLayout;
        this.totalView = totalView;
        this.discountView = discountView;
        this.shippingView = shippingView;
        this.badgeIcon = badgeIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.statusView = statusView;
    }
}
