/*
 * Concrete binding for a ConstraintLayout root that holds one ComposeView. The public constructor
 * maps the inflated tree into two slots, with the root in slot 0 and the view whose id viewIds
 * maps to 1 in slot 1. It passes the ComposeView up to ComposeViewBinding and keeps the root
 * privately. No variables or observable fields are bound, so dirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ComposeLayoutBinding extends ComposeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ResourceIds.resourceId2131362466, 1);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1.
     * Either value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout constraintLayout;

    public ComposeLayoutBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ComposeLayoutBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding on it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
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
            // Accepts any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view setters to run, so clearing the flags is the whole rebind, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
