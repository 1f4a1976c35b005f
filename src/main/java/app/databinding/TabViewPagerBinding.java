/*
 * Binds a layout of tabs and a pager that has no variables. The constructor maps four slots,
 * passes three to ViewPagerTabBinding, clears the root tag and invalidates. executeBindings has
 * nothing to push and just clears the single dirty bit, so hasPendingBindings is true only between
 * an invalidation and the next pass.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;


import com.google.android.material.tabs.TabLayout;

public class TabViewPagerBinding extends ViewPagerTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabTitleLayout, 1);
        sViewsWithIds.put(R.id.tabViewPager, 2);
        // Slots 1 to 3 come from these ids and slot 0 is the FrameLayout root, four slots in all.
        sViewsWithIds.put(R.id.tabsIndictor, 3);
    }

    // views
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts are by slot: the R.id.tabTitleLayout view becomes the ViewPager argument,
        // R.id.tabViewPager the TabLayout and R.id.tabsIndictor a plain View, so these ids must be
        // views of those types or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ViewPager) bindings[1]
                , (TabLayout) bindings[2]
                , (View) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and requests a rebind, which the empty executeBindings then clears.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever handled.
        return false;
    }
}
