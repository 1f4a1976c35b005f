/*
 * Exposes the icon and title views of row_user_dashboard_entrance as final fields, without any
 * bindable variables. The inflate overloads build a new view tree from the layout, and the bind
 * overloads wrap a root that already exists. Overloads without a component pass the library
 * default, and all of them reach library calls keyed by this layout's id that produce the concrete
 * subclass.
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
 * Views of row_user_dashboard_entrance: one entrance (icon and title).
 */
public abstract class RowUserDashboardEntranceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView entranceIcon;

    @NonNull
    public final android.widget.TextView entranceTitle;

    /**
     * Both views are set once here; _localFieldCount goes to the base class, and the subclass
     * passes 0.
     */
    protected RowUserDashboardEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView entranceIcon
        , android.widget.TextView entranceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entranceIcon = entranceIcon;
        this.entranceTitle = entranceTitle;
    }

    @NonNull
    public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the view unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call, returning the subclass typed as this class.
        return ViewDataBinding.<RowUserDashboardEntranceBinding>inflateInternal(inflater, R.layout.row_user_dashboard_entrance, root, attachToRoot, component);
    }

    public static RowUserDashboardEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of this layout.
        return (RowUserDashboardEntranceBinding)bind(component, view, R.layout.row_user_dashboard_entrance);
    }
}
