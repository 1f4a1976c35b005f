/*
 * Binds a RelativeLayout root holding an included LabelItemBinding and seven views that fill the
 * RecyclerListBinding fields. mapBindings walks the root into a nine-slot array: slot 0 is the
 * root, slot 1 the include, and slots 2 to 8 come from the view-id keys in viewIdMap. The
 * constructor then clears the root's tag, registers the binding on the root and marks it dirty.
 * Nothing is bound by expression, so executeBindings only clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.resources.ResourceIds;

public class RecyclerListRelativeBinding extends RecyclerListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long pendingFlags = -1;
    private final LabelItemBinding includedBinding;
    private final RelativeLayout rootLayout;

    static {
        viewIdMap.put(ResourceIds.resourceId2131362189, 2);
        viewIdMap.put(ResourceIds.resourceId2131364787, 3);
        viewIdMap.put(ResourceIds.resourceId2131364226, 4);
        viewIdMap.put(ResourceIds.resourceId2131364786, 5);
        viewIdMap.put(ResourceIds.resourceId2131363673, 6);
        viewIdMap.put(ResourceIds.resourceId2131362649, 7);
        viewIdMap.put(ResourceIds.resourceId2131361992, 8);
    }

    public RecyclerListRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private RecyclerListRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach super out of numeric order: slot 8 becomes titleView, 4 becomes actionView,
        // 5 primaryList, 3 secondaryList and 2 footerView. Changing a value in viewIdMap therefore
        // moves a view into a different field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        
        Object _binding_1 = bindings[1];
        // Slot 1 has no viewIdMap key and is null when no view was mapped to it; in that case
        // includedBinding stays null.
        includedBinding = (_binding_1 != null) ? LabelItemBinding.bind((android.view.View)_binding_1) : null;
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
