/*
 * Declares the binding type for row_user_dash_board_login_register. It exposes the login and
 * register TextViews and one bindable Boolean, mIsFromBuy123. The subclass passes the views in
 * through the protected constructor and implements the abstract setter, while the getter here only
 * reads the field. The static inflate and bind overloads all reach the ViewDataBinding base with
 * this layout id and cast the result back to this type.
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
 * Views of row_user_dash_board_login_register: the login and register buttons of a guest.
 */
public abstract class RowUserDashBoardLoginRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView loginText;

    @NonNull
    public final android.widget.TextView registerText;

    /**
     * Written only by the subclass setter; as a Boolean it may be null, which is also its value
     * before the setter is first called.
     */
    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    protected RowUserDashBoardLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView loginText
        , android.widget.TextView registerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginText = loginText;
        this.registerText = registerText;
    }

    /**
     * The implementation stores the value, sets its dirty bit, notifies BR.isFromBuy123 listeners
     * and requests a rebind.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the concrete binding matched to its id,
        // which is a subclass of this type.
        return ViewDataBinding.<RowUserDashBoardLoginRegisterBinding>inflateInternal(inflater, R.layout.row_user_dash_board_login_register, root, attachToRoot, component);
    }

    public static RowUserDashBoardLoginRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashBoardLoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from row_user_dash_board_login_register.
        return (RowUserDashBoardLoginRegisterBinding)bind(component, view, R.layout.row_user_dash_board_login_register);
    }
}
