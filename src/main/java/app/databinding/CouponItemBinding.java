/*
 * Holds the four view references of the coupon promotion row and inflates that row. A subclass
 * fills the fields from mapped views and runs the binding work.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public abstract class CouponItemBinding extends ViewDataBinding {

    public final ConstraintLayout couponTitle;

    public final TextView couponValue;

    public final TextView couponExpiry;

    public final ImageView couponIcon;

    /**
     * localFieldCount is the number of observable fields the subclass will register. The views
     * arrive already found, so this constructor only stores them.
     */
    protected CouponItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout couponTitle, TextView couponValue, TextView couponExpiry, ImageView couponIcon) {

        super(bindingComponent, root, localFieldCount);

        this.couponTitle = couponTitle;

        this.couponValue = couponValue;

        this.couponExpiry = couponExpiry;

        this.couponIcon = couponIcon;

    }

    public static CouponItemBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent and without attaching, so the caller adds the root itself. The cast
     * holds only if that layout's binding is a subclass of this type.
     */
    public static CouponItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {

        return (CouponItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_promotion, null, false, bindingComponent);
    }
}
