/*
 * Binds a layout whose root ConstraintLayout holds a pull-to-refresh container, a plain view, two
 * ComposeViews and an included LiveVideoRowBinding row. The public constructor has mapBindings
 * walk the root into a six-slot array. The private constructor then hands slots 2 to 5 to the
 * ComposeRefreshBinding fields and keeps slots 0 and 1 here. pendingFlags is raised by
 * invalidateAll and lowered by executeBindings. No variables or observable fields are bound, so a
 * rebind only resets that flag.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

public class ComposeRefreshBinding2 extends ComposeRefreshBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll first runs.
     */
    private long pendingFlags = -1;
    private final LiveVideoRowBinding includedBinding;
    private final ConstraintLayout rootLayout;

    static {
        // Keys are view ids and values are slots in the bindings array; for example, the view with
        // R.id.secondComposeViewId lands in slot 5 and becomes the second ComposeView passed to
        // super.
        viewIdMap.put(ResourceIds.resourceId2131365028, 2);
        viewIdMap.put(ResourceIds.resourceId2131362908, 3);
        viewIdMap.put(ResourceIds.resourceId2131362468, 4);
        viewIdMap.put(R.id.secondComposeViewId, 5);
    }

    public ComposeRefreshBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ComposeRefreshBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.simform.refresh.SSPullToRefreshLayout) bindings[2]
            );
        
        Object _binding_1 = bindings[1];
        // Slot 1 has no key in viewIdMap, so it stays null if no view fills it, and the include is
        // bound only when a view is present.
        includedBinding = (_binding_1 != null) ? LiveVideoRowBinding.bind((android.view.View)_binding_1) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
