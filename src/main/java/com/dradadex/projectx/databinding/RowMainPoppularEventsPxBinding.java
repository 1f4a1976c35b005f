/*
 * Typed handle for the popular-events row layout. It holds the root container, a title container
 * and the bindings of two included layouts, one for the title and one for the list. Every static
 * factory ends in inflateInternal or bind with the row_main_poppular_events_px resource, and the
 * overloads without a component pass DataBindingUtil's default component. The layout declares no
 * variables, so the class has no getter or abstract setter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainPoppularEventsPxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainItemPopularEventsConstraint;

    /**
     * A binding, not a view; the included list layout's views are reached through it.
     */
    @NonNull
    public final RowXRvLayoutmanagerBinding popularEventsList;

    @NonNull
    public final RowXMainTitleBinding rowXMainTitle;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * The fields are final and set once from views the subclass has already mapped.
     * _localFieldCount sizes the base class's slots for observed fields.
     */
    protected RowMainPoppularEventsPxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout mainItemPopularEventsConstraint
            , RowXRvLayoutmanagerBinding popularEventsList
            , RowXMainTitleBinding rowXMainTitle
            , RelativeLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainItemPopularEventsConstraint = mainItemPopularEventsConstraint;
        this.popularEventsList = popularEventsList;
        this.rowXMainTitle = rowXMainTitle;
        this.titleLayout = titleLayout;
    }
    @NonNull
    public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the layout id and the cast live in the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return (RowMainPoppularEventsPxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_poppular_events_px, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root is neither attached nor given a container's layout params.
        return (RowMainPoppularEventsPxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_poppular_events_px, null, false, component);
    }

    public static RowMainPoppularEventsPxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMainPoppularEventsPxBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return (RowMainPoppularEventsPxBinding)bind(component, view, R.layout.row_main_poppular_events_px);
    }
}
