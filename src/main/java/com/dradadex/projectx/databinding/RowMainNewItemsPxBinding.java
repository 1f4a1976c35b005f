/*
 * Typed handle for the new-items row layout: the root container, the title container, the
 * watch-more text and two included child bindings, one for the title and one for the list. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with the row_main_new_items_px
 * resource, so the library picks the concrete subtype. Overloads without a component argument pass
 * DataBindingUtil's default component. The isBuy123 value lives in a protected field that the
 * subclass setter writes and getIsBuy123 reads.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainNewItemsPxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainNewItemsConstraint;

    @NonNull
    public final RowXRvLayoutmanagerBinding newItemsList;

    @NonNull
    public final RowXMainTitleBinding rowXMainTitle;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleWatchMore;

    /**
     * Null until a setter call stores a value; getIsBuy123 returns it unchanged.
     */
    protected Boolean mIsBuy123;

    /**
     * The views arrive already mapped and cast by the subclass. _localFieldCount sizes the base
     * class's slots for observed fields.
     */
    protected RowMainNewItemsPxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout mainNewItemsConstraint
            , RowXRvLayoutmanagerBinding newItemsList
            , RowXMainTitleBinding rowXMainTitle
            , RelativeLayout titleLayout
            , TextView titleWatchMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainNewItemsConstraint = mainNewItemsConstraint;
        this.newItemsList = newItemsList;
        this.rowXMainTitle = rowXMainTitle;
        this.titleLayout = titleLayout;
        this.titleWatchMore = titleWatchMore;
    }

    /**
     * Subclasses store the value here; setVariable with the matching BR id routes to this method
     * as well.
     */
    public abstract void setIsBuy123(@Nullable Boolean isBuy123);
    @Nullable
    public Boolean getIsBuy123() {
        return mIsBuy123;
    }

    @NonNull
    public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, which holds the layout id and the cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params and the inflated root
        // is not added to it. The cast holds because this layout resource maps to this binding
        // type.
        return (RowMainNewItemsPxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_new_items_px, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is neither attached nor given a container's layout
        // params.
        return (RowMainNewItemsPxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_new_items_px, null, false, component);
    }

    public static RowMainNewItemsPxBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMainNewItemsPxBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one;
        // the layout id selects the binding class.
        return (RowMainNewItemsPxBinding)bind(component, view, R.layout.row_main_new_items_px);
    }
}
