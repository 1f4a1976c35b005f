/*
 * Binds a list page that has no binding expressions. It maps fourteen id-mapped views into the
 * base-class fields and wraps the toolbar view in RatingItemBinding when the layout has one. A
 * dirty flag only tracks whether a bind is pending, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import kuo.android.app.view.LimitedTimeSaleScrollingTabsView;
import kuo.android.app.view.MyRecyclerView;

public class ListPageBinding extends DailyCampaignBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Null when slot 1 of the bindings array is empty.
     */
    private final RatingItemBinding toolbarBinding;
    private final RelativeLayout rootLayout;

    static {
        // Slots 2 through 15. Slot 0 is the root layout and slot 1, the toolbar view, is not in
        // this table.
        VIEWS_WITH_IDS.put(R.id.listPageRecycler, 2);
        VIEWS_WITH_IDS.put(R.id.listPageTabs, 3);
        VIEWS_WITH_IDS.put(R.id.listPageTabsLayout, 4);
        VIEWS_WITH_IDS.put(R.id.listPageSaleTabs, 5);
        VIEWS_WITH_IDS.put(R.id.listPageTabsLine, 6);
        VIEWS_WITH_IDS.put(R.id.listPageHeader, 7);
        VIEWS_WITH_IDS.put(R.id.listPageFooter, 8);
        VIEWS_WITH_IDS.put(R.id.listPageSeparator, 9);
        VIEWS_WITH_IDS.put(R.id.listPageFooterText, 10);
        VIEWS_WITH_IDS.put(R.id.listPageTitle, 11);
        VIEWS_WITH_IDS.put(R.id.listPageBottomLine, 12);
        VIEWS_WITH_IDS.put(R.id.listPageFab, 13);
        VIEWS_WITH_IDS.put(R.id.listPageFrame, 14);
        VIEWS_WITH_IDS.put(R.id.listPageImage, 15);
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root, the toolbar view and fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so the base constructor's order decides each field. For
        // example, listPageTitle in slot 11 is passed first, and listPageRecycler in slot 2
        // second.
        super(bindingComponent, root, 0, (TextView) bindings[11], (MyRecyclerView) bindings[2], (FrameLayout) bindings[14], (RelativeLayout) bindings[4], (TabLayout) bindings[3], (RelativeLayout) bindings[7], (View) bindings[9], (TextView) bindings[10], (FloatingActionButton) bindings[13], (RelativeLayout) bindings[8], (ImageView) bindings[15], (View) bindings[12], (View) bindings[6], (LimitedTimeSaleScrollingTabsView) bindings[5]);
        this.mDirtyFlags = -1L;
        // bind wraps the view already present in the hierarchy rather than inflating a new one.
        // The null check avoids binding when the slot is empty.
        this.toolbarBinding = bindings[1] != null ? RatingItemBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it, since executeBindings reads no
        // variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }
}
