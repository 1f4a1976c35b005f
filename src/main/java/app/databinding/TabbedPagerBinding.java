/*
 * Concrete PagerTabsBinding for a RelativeLayout root with four children: a RelativeLayout, a
 * plain View, a DynamicHeightViewPager and a LimitedTimeSaleScrollingTabsView. The public
 * constructor maps five slots, root in 0 and the four viewIds entries in 1 to 4. It passes the
 * four children up in the superclass's parameter order and keeps the root privately. No variables
 * or observable fields are bound, so only the dirtyFlags rebind cycle runs after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;
import kuo.android.app.view.DynamicHeightViewPager;
import kuo.android.app.view.LimitedTimeSaleScrollingTabsView;

public class TabbedPagerBinding extends PagerTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 4, and the 5 passed to mapBindings leaves slot 0 for the root.
        viewIds.put(ResourceIds.resourceId2131364658, 1);
        viewIds.put(ResourceIds.resourceId2131365556, 2);
        viewIds.put(ResourceIds.resourceId2131365511, 3);
        viewIds.put(ResourceIds.resourceId2131365555, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout relativeLayout;

    public TabbedPagerBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private TabbedPagerBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The order is slot 1, 3, 4, then 2: the pager in slot 4 is passed third and the tabs view
        // in slot 2 last. Slot 3 is cast only to View, so any view with that id is accepted.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (View) bindings[3]
            , (DynamicHeightViewPager) bindings[4]
            , (LimitedTimeSaleScrollingTabsView) bindings[2]
            );
        this.relativeLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag records this binding on it.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which only resets dirtyFlags when it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps no value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
