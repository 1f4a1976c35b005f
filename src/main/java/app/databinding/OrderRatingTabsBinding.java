/*
 * Concrete BaseOrderRatingTabsBinding for a RelativeLayout that holds a TabLayout and a
 * WrapContentHeightViewPagerForOrderRating. The public constructor maps three slots: root in 0,
 * tabs in 1 and pager in 2, placed by viewIds. It passes the tabs and pager up and keeps the root
 * privately. No variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.resources.ResourceIds;
import kuo.android.app.view.WrapContentHeightViewPagerForOrderRating;

public class OrderRatingTabsBinding extends BaseOrderRatingTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ResourceIds.resourceId2131365056, 1);
        // TabbedPagerBinding maps this same id to its slot 4 as a DynamicHeightViewPager. Each
        // binding looks it up only under its own root, so the two mappings do not collide.
        viewIds.put(ResourceIds.resourceId2131365555, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout relativeLayout;

    public OrderRatingTabsBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        // 3 is slot 0 for the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private OrderRatingTabsBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Slot 1 must be a TabLayout and slot 2 the custom pager, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (WrapContentHeightViewPagerForOrderRating) bindings[2]
            );
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, and executeBindings will only zero dirtyFlags.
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
            // Any id is reported as accepted, and nothing is stored.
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
