/*
 * Maps the normal-tab product row through a 10-slot array and hands slots 1 to 9 to
 * PriteNexItemBinding, keeping the RelativeLayout root in a private field. mapBindings fills each
 * slot from the id map, and the private constructor casts the slots in slot order. The binding
 * then cycles a single dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Maps the normal-tab product row's views by id. It has no variables, so a binding pass only clears flags.
 */
public class RowPriteNexNormalItemBinding extends PriteNexItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0, the id'd views at 1 to 9.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 map directly to argument positions 1 to 9 of the super constructor.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.soldOutOverlay, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.buyButton, 4);
        sViewsWithIds.put(R.id.soldText, 5);
        sViewsWithIds.put(R.id.discountText, 6);
        sViewsWithIds.put(R.id.priceUpIcon, 7);
        sViewsWithIds.put(R.id.priceText, 8);
        sViewsWithIds.put(R.id.tagContainer, 9);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowPriteNexNormalItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus nine ids. The largest slot, 9 for tagContainer, must stay below
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RowPriteNexNormalItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // soldOutOverlay (slot 2) is cast only to View, so any view class works there. The other
        // slots need the exact widget type or a subclass of it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // As the last step, this leaves the binding pending, so the scheduled pass will clear
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so false is returned
        // for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
