/*
 * Declares the typed handle for a layout whose one named child is a RowRecyRecommendProduct view,
 * with static methods that inflate row_row_recy_recommend_product or bind an existing view of it.
 * Each short overload adds the default component from DataBindingUtil and calls a deprecated
 * overload. Those call the base class inflateInternal or bind with the layout id and cast the
 * result to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowRecyRecommendProduct;

public abstract class RowRowRecyRecommendProductBinding extends ViewDataBinding {

    /**
     * Final and set only by the constructor, from the view a subclass passes in.
     */
    @NonNull
    public final RowRecyRecommendProduct rowRecyRecommendProduct;

    protected RowRowRecyRecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RowRecyRecommendProduct rowRecyRecommendProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowRecyRecommendProduct = rowRecyRecommendProduct;
    }
    @NonNull
    public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component picks the (LayoutInflater, Object) overload: no parent, not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowRowRecyRecommendProductBinding bind(@NonNull View view) {
        // Passes the default component on to the deprecated bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot are passed through unchanged; only the component is filled in.
     */
    @NonNull
    public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RowRowRecyRecommendProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_row_recy_recommend_product, root, attachToRoot, component);
    }
    /**
     * Behaves like the four-argument overload with no parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (RowRowRecyRecommendProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_row_recy_recommend_product, null, false, component);
    }
    /**
     * view should be the root of this layout, since the layout id passed here tells the base class
     * what to build.
     */
    @NonNull
    @Deprecated
    public static RowRowRecyRecommendProductBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowRowRecyRecommendProductBinding)bind(component, view, R.layout.row_row_recy_recommend_product);
    }
}
