/*
 * Declares the binding type for row_user_dashboard_campaigns. It exposes the campaign carousel, a
 * com.youth.banner.Banner, and one bindable Boolean, mIsFromBuy123. The subclass passes the
 * carousel in through the protected constructor and implements the abstract setter, while the
 * getter reads the stored field. The inflate and bind overloads delegate to the ViewDataBinding
 * base with R.layout.row_user_dashboard_campaigns and cast the result to this type.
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
 * Views of row_user_dashboard_campaigns: the campaign carousel.
 */
public abstract class RowUserDashboardCampaignsBinding extends ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner campaignCarousell;

    /**
     * Holds whatever the subclass setter last stored, null included; null before the first call.
     */
    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    protected RowUserDashboardCampaignsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner campaignCarousell
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignCarousell = campaignCarousell;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x1, notifies BR.isFromBuy123 listeners
     * and requests a rebind.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The DataBindingUtil default component is used here; it is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching leave the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class the library maps to
        // this layout id.
        return ViewDataBinding.<RowUserDashboardCampaignsBinding>inflateInternal(inflater, R.layout.row_user_dashboard_campaigns, root, attachToRoot, component);
    }

    public static RowUserDashboardCampaignsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardCampaignsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from row_user_dashboard_campaigns.
        return (RowUserDashboardCampaignsBinding)bind(component, view, R.layout.row_user_dashboard_campaigns);
    }
}
