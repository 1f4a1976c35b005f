/*
 * Exposes the picture and title views of row_normal_activity, either by inflating the layout or by
 * wrapping a view already inflated from it. Every inflate and bind overload ends in the
 * four-argument inflate or the two-argument bind. Those pass the fixed layout id to
 * ViewDataBinding and cast the result to this type. The concrete subclass finds the two views and
 * hands them to the constructor.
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
 * Views of row_normal_activity: one activity of the home grid (picture and title).
 */
public abstract class RowNormalActivityBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view mapped by id, so it refers to the same ImageView
     * for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView smallImg;

    @NonNull
    public final android.widget.TextView smallTitle;

    protected RowNormalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView smallImg
        , android.widget.TextView smallTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smallImg = smallImg;
        this.smallTitle = smallTitle;
    }

    @NonNull
    public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the row comes back detached and takes no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the result always wraps row_normal_activity, whatever
        // parent is passed.
        return ViewDataBinding.<RowNormalActivityBinding>inflateInternal(inflater, R.layout.row_normal_activity, root, attachToRoot, component);
    }

    public static RowNormalActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowNormalActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so view is expected to be the root inflated from
        // row_normal_activity; the result is cast to this type.
        return (RowNormalActivityBinding)bind(component, view, R.layout.row_normal_activity);
    }
}
