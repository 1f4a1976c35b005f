/*
 * Abstract data binding for a list screen with an included binding, a container, a recycler list,
 * a progress bar, an empty-state frame with its text, a nested scroll view, a title text, a
 * swipe-refresh layout and a floating action button. All fields are final and are set once through
 * the protected constructor. A subclass such as LiveVideoListBindingImpl supplies them from its
 * mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kuo.android.app.view.MyNestedScrollView;
import kuo.android.app.view.MyRecyclerView;

public abstract class LiveVideoListBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, which the subclass links to this one and forwards its
     * invalidation, pending checks, execution and lifecycle owner to.
     */
    public final AppBarBinding includedBinding;
    public final RelativeLayout container;
    public final MyRecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final FrameLayout emptyContainer;
    public final MyNestedScrollView scrollView;
    public final TextView titleText;
    public final TextView emptyText;
    public final SwipeRefreshLayout swipeRefresh;
    public final FloatingActionButton fab;

    protected LiveVideoListBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarBinding includedBinding, RelativeLayout container, MyRecyclerView recyclerView,
            ProgressBar progressBar, FrameLayout emptyContainer, MyNestedScrollView scrollView,
            TextView titleText, TextView emptyText, SwipeRefreshLayout swipeRefresh,
            FloatingActionButton fab) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.container = container;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyContainer = emptyContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.fab = fab;
    }
}
