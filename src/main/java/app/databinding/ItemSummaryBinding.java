/*
 * Abstract base for an item-summary row holding seven views. Its static factories inflate one
 * fixed layout through the data binding library and cast the result to this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView countView;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView priceView;

    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, ImageView imageView, TextView priceView, TextView countView, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.countView = countView;
        this.container = container;
    }

    public static ItemSummaryBinding inflate(LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null unless one has
        // been set.
        return inflateWithParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSummaryBinding inflateWithParent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself. The cast succeeds only if the layout's generated binding extends
        // this class; otherwise it throws ClassCastException.
        return (ItemSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_coupon, null, false, bindingComponent);
    }
}
