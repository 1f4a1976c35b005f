/*
 * Concrete IconTextBinding for a ConstraintLayout row with one icon and one text view. The public
 * constructor maps the tree into three slots: root in slot 0, icon in slot 1 and text in slot 2,
 * placed by the ids in viewIds. It passes all three to the superclass. Unlike the sibling
 * bindings, it keeps no private root field and uses the inherited rootLayout instead. No variables
 * are bound, so the rebind cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class IconTextRowBinding extends IconTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The id mapped to 1 must name an AppCompatImageView and the id mapped to 2 a TextView, to
        // match the casts in the private constructor.
        viewIds.put(ResourceIds.resourceId2131362216, 1);
        viewIds.put(ResourceIds.resourceId2131362215, 2);
    }

    private long dirtyFlags = -1L;

    public IconTextRowBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private IconTextRowBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The superclass takes text, icon and root in that order, so slot 2 is passed first and
        // slot 0 last. A view of another type in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout was assigned by the superclass constructor, so it is usable here. Its mapping
        // tag is cleared before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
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
            // Reports every id as set and keeps no value.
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
