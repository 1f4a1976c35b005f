/*
 * Abstract binding holding five TextViews and two RecyclerViews as public final fields, each set
 * once by a subclass constructor. It has no inflate methods, so instances come from subclasses
 * such as RecyclerListRelativeBinding, which pick each view out of a bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView emptyView;
    public final TextView actionView;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TextView footerView;

    /**
     * Parameter order is the contract with subclasses: swapping two arguments of the same type
     * still compiles but swaps the views.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView emptyView
        , TextView actionView
        , RecyclerView primaryList
        , RecyclerView secondaryList
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emptyView = emptyView;
        this.actionView = actionView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.footerView = footerView;
    }

}
