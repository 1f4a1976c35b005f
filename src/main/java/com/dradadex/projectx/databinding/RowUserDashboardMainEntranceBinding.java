/*
 * Gives typed access to the six views of row_user_dashboard_main_entrance and holds one bindable
 * Boolean. The views form two matching groups of icon, title and count, exposed as first and
 * second. Instances come from inflate, which builds a new view tree from the layout, or bind,
 * which wraps an existing root; overloads without a component pass the library default, and every
 * path gives the library this layout's id. The subclass fills the fields through the constructor
 * and implements the setter; the getter reads the field the setter writes.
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
 * Views of row_user_dashboard_main_entrance: the two main entrances of buy123 (icon, title, count).
 */
public abstract class RowUserDashboardMainEntranceBinding extends ViewDataBinding {

    /**
     * The first group is an icon, a title text and a count text; the second group below has the
     * same three kinds of view.
     */
    @NonNull
    public final android.widget.ImageView mainEntranceFirstIcon;

    @NonNull
    public final android.widget.TextView mainEntranceFirst;

    @NonNull
    public final android.widget.TextView mainEntranceFirstNum;

    @NonNull
    public final android.widget.ImageView mainEntranceSecondIcon;

    @NonNull
    public final android.widget.TextView mainEntranceSecond;

    @NonNull
    public final android.widget.TextView mainEntranceSecondNum;

    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    /**
     * The six views arrive in a fixed order, first group then second group, each as icon, title,
     * count; the subclass passes them in that order.
     */
    protected RowUserDashboardMainEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mainEntranceFirstIcon
        , android.widget.TextView mainEntranceFirst
        , android.widget.TextView mainEntranceFirstNum
        , android.widget.ImageView mainEntranceSecondIcon
        , android.widget.TextView mainEntranceSecond
        , android.widget.TextView mainEntranceSecondNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainEntranceFirstIcon = mainEntranceFirstIcon;
        this.mainEntranceFirst = mainEntranceFirst;
        this.mainEntranceFirstNum = mainEntranceFirstNum;
        this.mainEntranceSecondIcon = mainEntranceSecondIcon;
        this.mainEntranceSecond = mainEntranceSecond;
        this.mainEntranceSecondNum = mainEntranceSecondNum;
    }

    /**
     * Abstract so the subclass can pair storing the value with its dirty-bit update and rebind
     * request.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the row unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step, returning the subclass typed as this
        // class.
        return ViewDataBinding.<RowUserDashboardMainEntranceBinding>inflateInternal(inflater, R.layout.row_user_dashboard_main_entrance, root, attachToRoot, component);
    }

    public static RowUserDashboardMainEntranceBinding bind(@NonNull View view) {
        // Uses the default component, so no custom component is involved.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardMainEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of this layout.
        return (RowUserDashboardMainEntranceBinding)bind(component, view, R.layout.row_user_dashboard_main_entrance);
    }
}
