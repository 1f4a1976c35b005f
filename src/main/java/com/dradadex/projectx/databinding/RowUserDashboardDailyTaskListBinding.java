/*
 * Gives typed access to the two views of the row_user_dashboard_daily_task_list layout and to one
 * bindable Boolean. Callers get an instance from inflate, which builds a new view tree from the
 * layout, or from bind, which wraps a root view that already exists. Every overload ends in a data
 * binding library call that receives this layout's id, using the library's default component when
 * none is given. The subclass fills the view fields through the constructor and implements the
 * setter, while the getter here reads the shared protected field.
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
 * Views of row_user_dashboard_daily_task_list: the daily tasks.
 */
public abstract class RowUserDashboardDailyTaskListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout taskProgressLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView taskList;

    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    /**
     * The views are assigned once here; the fields are final, so they point at the same views for
     * the life of the binding.
     */
    protected RowUserDashboardDailyTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout taskProgressLayout
        , androidx.recyclerview.widget.RecyclerView taskList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskProgressLayout = taskProgressLayout;
        this.taskList = taskList;
    }

    /**
     * Abstract because the dirty-flag bookkeeping that must accompany a change lives in the
     * subclass.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row is returned unattached and no parent layout
        // params are applied to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step, then returns the result typed as this
        // class.
        return ViewDataBinding.<RowUserDashboardDailyTaskListBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list, root, attachToRoot, component);
    }

    public static RowUserDashboardDailyTaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardDailyTaskListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the library creates for this layout id is a subclass of
        // this type.
        return (RowUserDashboardDailyTaskListBinding)bind(component, view, R.layout.row_user_dashboard_daily_task_list);
    }
}
