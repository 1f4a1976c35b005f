/*
 * Declares the binding type for row_user_dashboard_banners, exposing the banner ImageView and one
 * bindable Boolean, mIsFromBuy123. The subclass supplies the view through the protected
 * constructor and implements the abstract setter; the getter reads the stored field. Every inflate
 * and bind overload ends in the ViewDataBinding base with R.layout.row_user_dashboard_banners and
 * a cast back to this type.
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
 * Views of row_user_dashboard_banners: the first banner.
 */
public abstract class RowUserDashboardBannersBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView banner;

    /**
     * Null until the subclass setter runs, and null is also accepted as a value.
     */
    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    protected RowUserDashboardBannersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    /**
     * Implemented to store the value, flag it dirty, notify BR.isFromBuy123 listeners and request
     * a rebind.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the DataBindingUtil default component, null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the concrete binding registered for this
        // layout id.
        return ViewDataBinding.<RowUserDashboardBannersBinding>inflateInternal(inflater, R.layout.row_user_dashboard_banners, root, attachToRoot, component);
    }

    public static RowUserDashboardBannersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardBannersBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind chooses the binding class from the layout id, so the cast only holds for
        // views of this layout.
        return (RowUserDashboardBannersBinding)bind(component, view, R.layout.row_user_dashboard_banners);
    }
}
