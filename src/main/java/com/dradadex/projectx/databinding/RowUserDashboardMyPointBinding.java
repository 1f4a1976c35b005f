/*
 * Exposes the two text views of the row_user_dashboard_my_point layout and creates bindings for
 * that layout. Each inflate overload ends in the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal. Both bind overloads hand an already-inflated view and the same
 * layout id to ViewDataBinding's lookup and cast the result. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The view fields are final and are set
 * once, from views that a subclass has already located.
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
 * Views of row_user_dashboard_my_point: the member's points and the details / login prompt.
 */
public abstract class RowUserDashboardMyPointBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the view the subclass passes in; this class never
     * reassigns it.
     */
    @NonNull
    public final android.widget.TextView pointValue;

    @NonNull
    public final android.widget.TextView pointLoginText;

    protected RowUserDashboardMyPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView pointValue
        , android.widget.TextView pointLoginText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointValue = pointValue;
        this.pointLoginText = pointLoginText;
    }

    @NonNull
    public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a view that has no parent layout params and is not
        // attached, so the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowUserDashboardMyPointBinding>inflateInternal(inflater, R.layout.row_user_dashboard_my_point, root, attachToRoot, component);
    }

    public static RowUserDashboardMyPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardMyPointBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowUserDashboardMyPointBinding)bind(component, view, R.layout.row_user_dashboard_my_point);
    }
}
