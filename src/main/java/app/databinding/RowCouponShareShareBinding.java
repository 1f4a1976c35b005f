/*
 * Maps the share row through a 6-slot array and passes slots 1 to 5 up to ShareViewBinding,
 * keeping the FrameLayout root in its own private field. Construction ends with invalidateAll, so
 * each new binding starts with one pending rebind, which executeBindings resolves by clearing the
 * flag.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Maps the share row's views by id. It has no variables, so a binding pass only clears flags.
 */
public class RowCouponShareShareBinding extends ShareViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0, the id'd views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareContainer, 1);
        sViewsWithIds.put(R.id.shareBackground, 2);
        sViewsWithIds.put(R.id.facebookButton, 3);
        sViewsWithIds.put(R.id.messengerButton, 4);
        sViewsWithIds.put(R.id.lineButton, 5);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowCouponShareShareBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the root plus the five ids. Slot 0 is reserved for the root, which mapBindings
        // finds by tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowCouponShareShareBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Here slot order and argument order match: shareContainer, shareBackground, then the
        // three buttons.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
        );
        // The root is kept here rather than passed up, because the super constructor takes only
        // slots 1 to 5.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0 inside the lock keeps it consistent with hasPendingBindings and
        // executeBindings, which lock the same object.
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
