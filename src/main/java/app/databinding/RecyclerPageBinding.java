/*
 * Abstract base holding the seven views of a page that shows a titled recycler list with an
 * empty-state text and a footer. It only assigns fields; binding logic belongs to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kuo.android.app.view.MyRecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final RelativeLayout container;
    public final View divider;
    public final TextView emptyView;
    public final RelativeLayout footerLayout;
    public final MyRecyclerView recyclerView;
    public final TextView titleView;

    /**
     * The parameter order differs from the field declarations. Several parameters share a type,
     * such as the two RelativeLayouts and the two plain Views, so a subclass passing them out of
     * order still compiles but swaps the views.
     */
    protected RecyclerPageBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, MyRecyclerView recyclerView, RelativeLayout container, View divider, TextView emptyView, RelativeLayout footerLayout, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.divider = divider;
        this.emptyView = emptyView;
        this.footerLayout = footerLayout;
        this.bottomDivider = bottomDivider;
    }
}
