/*
 * Declares the coupon row's binding as nine final view references, set once in the constructor,
 * plus static factories. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * row_coupon_amount. The bind overloads reach ViewDataBinding.bind with the same layout id, and
 * the short forms fill in DataBindingUtil's default component. A concrete subclass supplies the
 * views, so the constructor's parameter order must match the slots it reads them from.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Views of row_coupon_amount: one coupon of the coupon overlay (widget/CouponOverlayViewHolder).
 */
public abstract class RowCouponAmountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView couponTitleAmount;

    @NonNull
    public final android.widget.TextView couponTitleDescription;

    @NonNull
    public final android.widget.TextView couponTitleDuration;

    @NonNull
    public final android.widget.ImageView dashLineDivision;

    @NonNull
    public final android.widget.TextView rowCouponAmountCopyButton;

    @NonNull
    public final android.widget.TextView rowCouponAmountGetButton;

    /**
     * This is the only container among the fields; the others are text and image views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowCouponAmountSection;

    @NonNull
    public final android.widget.ImageView rowCouponCouponStamp;

    @NonNull
    public final android.widget.TextView tvRemainCoupon;

    /**
     * Parameters arrive in the order the subclass reads its mapped slots 1 to 9. Reordering either
     * side would assign views to the wrong fields or make the casts fail.
     */
    protected RowCouponAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView couponTitleAmount
        , android.widget.TextView couponTitleDescription
        , android.widget.TextView couponTitleDuration
        , android.widget.ImageView dashLineDivision
        , android.widget.TextView rowCouponAmountCopyButton
        , android.widget.TextView rowCouponAmountGetButton
        , androidx.constraintlayout.widget.ConstraintLayout rowCouponAmountSection
        , android.widget.ImageView rowCouponCouponStamp
        , android.widget.TextView tvRemainCoupon
    ) {
        // The local field count says how many observables the binding tracks; the fields below are
        // plain views, not observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponTitleAmount = couponTitleAmount;
        this.couponTitleDescription = couponTitleDescription;
        this.couponTitleDuration = couponTitleDuration;
        this.dashLineDivision = dashLineDivision;
        this.rowCouponAmountCopyButton = rowCouponAmountCopyButton;
        this.rowCouponAmountGetButton = rowCouponAmountGetButton;
        this.rowCouponAmountSection = rowCouponAmountSection;
        this.rowCouponCouponStamp = rowCouponCouponStamp;
        this.tvRemainCoupon = tvRemainCoupon;
    }

    @NonNull
    public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowCouponAmountBinding>inflateInternal(inflater, R.layout.row_coupon_amount, root, attachToRoot, component);
    }

    public static RowCouponAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCouponAmountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_coupon_amount; the layout id is passed
        // so that the matching binding class is produced.
        return (RowCouponAmountBinding)bind(component, view, R.layout.row_coupon_amount);
    }
}
