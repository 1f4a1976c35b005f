/*
 * Abstract data-binding base for the checkbox layout. It exposes the CheckBox, its label TextView
 * and a bindable CheckOutViewModel, and leaves the setter to a subclass. The static inflate and
 * bind overloads without a component fill in DataBindingUtil's default component. The overloads
 * that take a component pass R.layout.view_checkbox to ViewDataBinding, which returns the binding
 * registered for that layout.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dradadex.projectx.R;

public abstract class ViewCheckboxBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.TextView tvCheckbox;
    @Bindable
    protected com.dradadex.projectx.checkout.CheckOutViewModel mViewmodel;
    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks.
     */
    protected ViewCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
        , android.widget.TextView tvCheckbox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.tvCheckbox = tvCheckbox;
    }
    public abstract void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel);
    @Nullable
    public com.dradadex.projectx.checkout.CheckOutViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ViewCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // These overloads differ from the deprecated ones only in supplying
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCheckboxBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ViewCheckboxBinding>inflateInternal(inflater, R.layout.view_checkbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable  Object bindingComponent) {
        // A null parent and attachToRoot false mean the caller must add the returned root to a
        // view hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ViewCheckboxBinding>inflateInternal(inflater, R.layout.view_checkbox, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewCheckboxBinding bind(@NonNull View view, @Nullable  Object bindingComponent) {
        // The layout id lets ViewDataBinding check the view against view_checkbox before the
        // result is cast to this type.
        return (ViewCheckboxBinding)bind(bindingComponent, view, R.layout.view_checkbox);
    }
}
