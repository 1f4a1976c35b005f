/*
 * Concrete ImageTextBinding for a RelativeLayout that holds an image and a text view. The public
 * constructor maps three slots: the root in 0 and the two viewIds entries in 1 and 2. It passes
 * the ImageView from slot 2 and the TextView from slot 1 to the superclass and keeps the root
 * privately. With no variables or observed fields, invalidateAll, hasPendingBindings and
 * executeBindings only manage the dirtyFlags bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ImageLabelBinding extends ImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 must receive a TextView and slot 2 an ImageView, matching the casts in the
        // private constructor.
        viewIds.put(ResourceIds.resourceId2131365128, 1);
        viewIds.put(ResourceIds.resourceId2131365095, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout relativeLayout;

    public ImageLabelBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        // 3 is one slot for the root plus the two ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private ImageLabelBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // ImageTextBinding has no field for the root, so it is held here. Its tag is cleared and
        // setRootTag then marks the root as belonging to this binding.
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind queued, and when that rebind runs it only clears dirtyFlags.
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
