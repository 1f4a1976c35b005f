/*
 * Declares the typed handle for a warning row holding one TextView, plus the static entry points
 * that inflate that row or bind an existing view of it. The short overloads fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those call the base
 * class with R.layout.row_returnandcancelorder_warning and cast the result to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowReturnandcancelorderWarningBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the subclass passes the view it mapped from R.id.warning_text.
     */
    @NonNull
    public final TextView warningText;

    protected RowReturnandcancelorderWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView warningText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.warningText = warningText;
    }
    /**
     * Delegates to the two-argument overload below with the default component, so the row is
     * created detached and the caller must add it to a parent.
     */
    @NonNull
    public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowReturnandcancelorderWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot are passed through unchanged to the layout inflation; only the
     * component is filled in.
     */
    @NonNull
    public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RowReturnandcancelorderWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_returnandcancelorder_warning, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (RowReturnandcancelorderWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_returnandcancelorder_warning, null, false, component);
    }
    /**
     * view must come from the warning layout, because the layout id passed along tells the base
     * class which binding to build.
     */
    @NonNull
    @Deprecated
    public static RowReturnandcancelorderWarningBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowReturnandcancelorderWarningBinding)bind(component, view, R.layout.row_returnandcancelorder_warning);
    }
}
