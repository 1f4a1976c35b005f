/*
 * Declares the binding type for the bottom-sheet title row, exposing the divider view and the
 * title text view as final fields. Every static inflate and bind entry point resolves to the
 * row_item_bottomsheet_shippinganddistribution_title layout. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which do the actual inflating or binding.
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

public abstract class RowItemBottomsheetShippinganddistributionTitleBinding extends ViewDataBinding {
    @NonNull
    public final View dividedLine;
    @NonNull
    public final TextView titleTxt;
    /**
     * Subclasses pass in the views they have already located. Because the fields are final, these
     * references never change after construction.
     */
    protected RowItemBottomsheetShippinganddistributionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividedLine, TextView titleTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividedLine = dividedLine;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot false,
        // root only supplies layout parameters and is not made the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_title, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the layout parameters declared on the row's root are not applied at
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_title, null, false, component);
    }

    public static RowItemBottomsheetShippinganddistributionTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemBottomsheetShippinganddistributionTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this title layout.
        return (RowItemBottomsheetShippinganddistributionTitleBinding)bind(component, view, R.layout.row_item_bottomsheet_shippinganddistribution_title);
    }
}
