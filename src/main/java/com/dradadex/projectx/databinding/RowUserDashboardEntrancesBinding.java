/*
 * Gives typed access to the FrameLayout and RecyclerView of row_user_dashboard_entrances and holds
 * one bindable Boolean. Instances come from inflate, which builds the view tree from the layout,
 * or from bind, which wraps a root that already exists; overloads without a component use the
 * library default. The subclass fills the view fields and implements the setter, and the getter
 * returns the protected field the setter writes.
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
 * Views of row_user_dashboard_entrances: a grid of entrances.
 */
public abstract class RowUserDashboardEntrancesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout entranceRootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView entranceList;

    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    /**
     * The views are assigned once here and cannot change, as the fields are final.
     */
    protected RowUserDashboardEntrancesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout entranceRootView
        , androidx.recyclerview.widget.RecyclerView entranceList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entranceRootView = entranceRootView;
        this.entranceList = entranceList;
    }

    /**
     * Abstract so that the subclass can pair the stored value with its dirty-bit update and rebind
     * request.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the grid is returned unattached, without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step, typed as this class.
        return ViewDataBinding.<RowUserDashboardEntrancesBinding>inflateInternal(inflater, R.layout.row_user_dashboard_entrances, root, attachToRoot, component);
    }

    public static RowUserDashboardEntrancesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardEntrancesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of this layout.
        return (RowUserDashboardEntrancesBinding)bind(component, view, R.layout.row_user_dashboard_entrances);
    }
}
