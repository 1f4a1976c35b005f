/*
 * Holds the views of a scrolling list page: an included app bar binding, a recycler view, a
 * progress bar, a container, a nested scroll view and a floating action button. A subclass
 * constructor passes each one in once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kuo.android.app.view.MyNestedScrollView;
import kuo.android.app.view.MyRecyclerView;

public abstract class ListPageBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * The binding of an included layout rather than a plain view, so the app bar's own views and
     * variables are reached through it.
     */
    @NonNull
    public final AppBarBinding appBarBinding;

    @NonNull
    public final MyRecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MyNestedScrollView scrollView;

    @NonNull
    public final FloatingActionButton fab;

    protected ListPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarBinding appBarBinding
        , MyRecyclerView recyclerView
        , ProgressBar progressBar
        , FrameLayout container
        , MyNestedScrollView scrollView
        , FloatingActionButton fab
) {
        // Stored in parameter order, which here matches the field declarations.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarBinding = appBarBinding;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.container = container;
        this.scrollView = scrollView;
        this.fab = fab;
    }
}
