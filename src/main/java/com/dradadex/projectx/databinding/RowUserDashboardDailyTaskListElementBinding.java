/*
 * Exposes the icon, title and go button views of row_user_dashboard_daily_task_list_element as
 * final fields; the layout has no bindable variables. The inflate overloads build a new view tree
 * from the layout and the bind overloads wrap a root that already exists. Overloads without a
 * component pass the library default, and all of them reach library calls keyed by this layout's
 * id that return the concrete subclass.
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
 * Views of row_user_dashboard_daily_task_list_element: one daily task and its go button.
 */
public abstract class RowUserDashboardDailyTaskListElementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView taskIcon;

    @NonNull
    public final android.widget.TextView taskTitle;

    @NonNull
    public final android.widget.TextView taskGoButton;

    /**
     * _localFieldCount passes straight to the base class; the subclass passes 0 because it
     * observes no fields.
     */
    protected RowUserDashboardDailyTaskListElementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView taskIcon
        , android.widget.TextView taskTitle
        , android.widget.TextView taskGoButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskIcon = taskIcon;
        this.taskTitle = taskTitle;
        this.taskGoButton = taskGoButton;
    }

    @NonNull
    public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the element unattached, so its root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call; the result is typed as this class.
        return ViewDataBinding.<RowUserDashboardDailyTaskListElementBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list_element, root, attachToRoot, component);
    }

    public static RowUserDashboardDailyTaskListElementBinding bind(@NonNull View view) {
        // Uses the default component, so no custom binding adapters component is involved.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardDailyTaskListElementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the library to create a binding of this
        // type; the cast relies on that.
        return (RowUserDashboardDailyTaskListElementBinding)bind(component, view, R.layout.row_user_dashboard_daily_task_list_element);
    }
}
