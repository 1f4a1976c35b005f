/*
 * Declares the typed handle for a layout whose one named child is a RowRecommendProduct view, plus
 * static methods that inflate that layout or bind an existing view of it. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * pass R.layout.row_row_recommend_product to the base class and cast the result.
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
import com.dradadex.projectx.item.RowRecommendProduct;

public abstract class RowRowRecommendProductBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass maps to
     * R.id.row_row_recommend_product.
     */
    @NonNull
    public final RowRecommendProduct rowRowRecommendProduct;

    protected RowRowRecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RowRecommendProduct rowRowRecommendProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowRowRecommendProduct = rowRowRecommendProduct;
    }
    /**
     * Forwards to the component overload with the default component; the result has no parent, so
     * the caller adds its root where needed.
     */
    @NonNull
    public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowRowRecommendProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RowRowRecommendProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_row_recommend_product, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (RowRowRecommendProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_row_recommend_product, null, false, component);
    }
    /**
     * view must come from this layout, since the layout id passed along tells the base class which
     * binding to create.
     */
    @NonNull
    @Deprecated
    public static RowRowRecommendProductBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowRowRecommendProductBinding)bind(component, view, R.layout.row_row_recommend_product);
    }
}
