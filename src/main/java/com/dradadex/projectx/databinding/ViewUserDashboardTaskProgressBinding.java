/*
 * Holds typed references to the banner container and two progress views of layout
 * view_user_dashboard_task_progress, along with static factories that produce them. Every inflate
 * overload ends in inflateInternal with that layout id, and both bind overloads end in the library
 * bind with the same id. The overloads that take no component fill in DataBindingUtil's default
 * component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ViewUserDashboardTaskProgressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mainTopBanner;
    @NonNull
    public final View progress;
    @NonNull
    public final View progressBg;

    /**
     * The subclass supplies the views already cast; _localFieldCount sizes the observer slots in
     * the base class.
     */
    protected ViewUserDashboardTaskProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout mainTopBanner
        , View progress
        , View progressBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainTopBanner = mainTopBanner;
        this.progress = progress;
        this.progressBg = progressBg;
    }

    @NonNull
    public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached view tree.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as the layout id maps to a binding of this type.
        return (ViewUserDashboardTaskProgressBinding)inflateInternal(inflater, R.layout.view_user_dashboard_task_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ViewUserDashboardTaskProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserDashboardTaskProgressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewUserDashboardTaskProgressBinding)bind(component, view, R.layout.view_user_dashboard_task_progress);
    }
}
