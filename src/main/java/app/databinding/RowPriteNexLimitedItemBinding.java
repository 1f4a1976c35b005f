/*
 * Maps the limited-tab product row through a 14-slot array and passes slots 1 to 13, cast in slot
 * order, to the super constructor, keeping the RelativeLayout root in a private field. The
 * SparseIntArray ties each view id to a slot; mapBindings fills the slots and the private
 * constructor reads them. From then on the class tracks a single dirty flag, which invalidateAll
 * sets and executeBindings clears.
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
import databinding.ItemBinding;


/**
 * Maps the limited-tab product row's views by id into databinding.ItemBinding. It has no variables, so a binding pass only clears flags.
 */
public class RowPriteNexLimitedItemBinding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0, the id'd views at 1 to 13.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the argument order below. For example, reminderIcon at 6 becomes the
        // sixth view passed, and soldOutView at 8 the eighth.
        sViewsWithIds.put(R.id.itemImage, 1);
        sViewsWithIds.put(R.id.startTimeText, 2);
        sViewsWithIds.put(R.id.itemName, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.reminderButton, 5);
        sViewsWithIds.put(R.id.reminderIcon, 6);
        sViewsWithIds.put(R.id.reminderText, 7);
        sViewsWithIds.put(R.id.soldOutView, 8);
        sViewsWithIds.put(R.id.limitQuantityText, 9);
        sViewsWithIds.put(R.id.discountPrice, 10);
        sViewsWithIds.put(R.id.priceUpIcon, 11);
        sViewsWithIds.put(R.id.originalPrice, 12);
        sViewsWithIds.put(R.id.tagContainer, 13);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowPriteNexLimitedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 ids. mapBindings writes each found view at its slot
        // index, so this count must exceed the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RowPriteNexLimitedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // soldOutView (slot 8) is cast only to a plain View, and reminderButton (slot 5) to a
        // LinearLayout. A view at those ids that is not of that type fails the cast here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[13]
        );
        // Read after super because the root is not among the super arguments.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
