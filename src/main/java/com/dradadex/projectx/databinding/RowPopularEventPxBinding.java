/*
 * Abstract binding for row_popular_event_px holding one image view in a final field, set from the
 * value the subclass passes to the constructor. The inflate overloads converge on inflateInternal
 * with R.layout.row_popular_event_px, and bind attaches the same binding type to an already
 * inflated view.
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
 * Views of row_popular_event_px: one popular event of the home page (its picture).
 */
public abstract class RowPopularEventPxBinding extends ViewDataBinding {

    /**
     * The row's picture; the subclass fills it from slot 1 of its mapped views.
     */
    @NonNull
    public final android.widget.ImageView popularEventsOverlayImg;

    protected RowPopularEventPxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView popularEventsOverlayImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popularEventsOverlayImg = popularEventsOverlayImg;
    }

    @NonNull
    public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a parentless, unattached row.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params to the inflated row and, only if attachToRoot is true, also
        // receives it as a child.
        return ViewDataBinding.<RowPopularEventPxBinding>inflateInternal(inflater, R.layout.row_popular_event_px, root, attachToRoot, component);
    }

    public static RowPopularEventPxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowPopularEventPxBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding class.
        return (RowPopularEventPxBinding)bind(component, view, R.layout.row_popular_event_px);
    }
}
