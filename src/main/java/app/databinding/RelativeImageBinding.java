/*
 * Binds a RelativeLayout root whose single id-keyed child, slot 1, is passed to ImageOnlyBinding
 * as an ImageView. mapBindings returns a two-slot array, with slot 0 being the root. After
 * construction pendingFlags is raised and a rebind requested. executeBindings then only lowers the
 * flag, since no variables or observable fields exist here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.resources.ResourceIds;

public class RelativeImageBinding extends ImageOnlyBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long pendingFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        viewIdMap.put(ResourceIds.resourceId2131362436, 1);
    }

    public RelativeImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private RelativeImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ClassCastException here means the view under the mapped id is not an ImageView; if
        // that view is absent, null is passed instead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
