/*
 * Typed handle for the premium-merchant row layout: a root container, a see-more button, a title
 * container and the bindings of the two included title and list layouts. Every static factory ends
 * in inflateInternal or bind with the row_main_premium_merchant_px resource, and the short
 * overloads supply DataBindingUtil's default component. No variables are declared, so the class
 * holds only view references and factory methods.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainPremiumMerchantPxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainPremiumMerchantConstraint;

    /**
     * The only view the subclass finds by id rather than by tag; it is mapped into slot 4.
     */
    @NonNull
    public final AppCompatButton mainPremiumMerchantSeeMoreButton;

    /**
     * A child binding, not a view; the included list layout's views are reached through it.
     */
    @NonNull
    public final RowXRvLayoutmanagerBinding premiumMerchantListRv;

    @NonNull
    public final RowXMainTitleBinding rowXMainTitle;

    /**
     * Typed as a ConstraintLayout here, while the other rows use a RelativeLayout for their title
     * container.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * References are assigned once, already cast by the subclass from its slot array.
     * _localFieldCount sizes the base class's slots for observed fields.
     */
    protected RowMainPremiumMerchantPxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout mainPremiumMerchantConstraint
            , AppCompatButton mainPremiumMerchantSeeMoreButton
            , RowXRvLayoutmanagerBinding premiumMerchantListRv
            , RowXMainTitleBinding rowXMainTitle
            , ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPremiumMerchantConstraint = mainPremiumMerchantConstraint;
        this.mainPremiumMerchantSeeMoreButton = mainPremiumMerchantSeeMoreButton;
        this.premiumMerchantListRv = premiumMerchantListRv;
        this.rowXMainTitle = rowXMainTitle;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params. The cast holds
        // because this resource maps to this binding type.
        return (RowMainPremiumMerchantPxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_premium_merchant_px, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is neither attached nor given a container's layout
        // params.
        return (RowMainPremiumMerchantPxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_premium_merchant_px, null, false, component);
    }

    public static RowMainPremiumMerchantPxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMainPremiumMerchantPxBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the layout id selects the binding class.
        return (RowMainPremiumMerchantPxBinding)bind(component, view, R.layout.row_main_premium_merchant_px);
    }
}
