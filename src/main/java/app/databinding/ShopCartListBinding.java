/*
 * Concrete binding for a layout with a root RelativeLayout and ten child views found by id.
 * mapBindings places them in slots 1 to 10, and the constructor hands them to
 * ShopCartListBaseBinding. It declares no variables and observes nothing, so executeBindings only
 * clears dirtyFlags.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public class ShopCartListBinding extends ShopCartListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to the slot mapBindings stores it in. Slot 0 is reserved for the root, so
     * the ids use 1 to 10.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    private long dirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.view_divider, 1);
        viewsWithIds.put(R.id.top_ads, 2);
        viewsWithIds.put(R.id.text_product_name, 3);
        viewsWithIds.put(R.id.btn_mine_marketplace, 4);
        viewsWithIds.put(R.id.text_delete, 5);
        viewsWithIds.put(R.id.text_changequantity, 6);
        viewsWithIds.put(R.id.text_product_price, 7);
        viewsWithIds.put(R.id.btn_mine_search, 8);
        viewsWithIds.put(R.id.text_select_all_product, 9);
        viewsWithIds.put(R.id.cbx_select_all_product, 10);
    }

    public ShopCartListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ShopCartListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The views are passed in the order the base constructor expects, which
        // differs from slot order: the first argument is slot 10, the second slot 4.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);

        // The root comes from slot 0 and is untagged once captured.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout has no variables; every id is accepted
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, no change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are bound; clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
