/*
 * Binds a video item layout that has no binding expressions. It finds eight id-bearing views plus
 * the root and passes them to VideoItemBinding, and after that it only tracks whether a binding
 * pass is pending. Nothing is observed, so its only state is mDirtyFlags: invalidateAll sets it
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

import kuo.android.app.view.MyEMVideoView;

public class EmVideoBinding extends VideoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps eight view ids to slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resourceId2131363875, 1);

        sViewsWithIds.put(ResourceIds.resourceId2131362581, 2);

        sViewsWithIds.put(ResourceIds.resourceId2131362580, 3);

        sViewsWithIds.put(ResourceIds.resourceId2131362582, 4);

        sViewsWithIds.put(ResourceIds.resourceId2131362578, 5);

        sViewsWithIds.put(ResourceIds.resourceId2131364132, 6);

        sViewsWithIds.put(ResourceIds.resourceId2131362010, 7);

        sViewsWithIds.put(ResourceIds.resourceId2131364730, 8);

    }

    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public EmVideoBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EmVideoBinding(DataBindingComponent bindingComponent, View root,

                           Object[] bindings) {

        // Each slot is cast to the type of the parent's matching parameter. Changing a slot number
        // in the static table means changing the index used here too, or the cast fails or the
        // wrong view is wired.
        super(bindingComponent, root, 0

                , (ImageView) bindings[7]

                , (RelativeLayout) bindings[5]

                , (MyEMVideoView) bindings[3]

                , (RelativeLayout) bindings[2]

                , (ImageView) bindings[4]

                , (ImageView) bindings[1]

                , (ImageView) bindings[6]

                , (TextView) bindings[8]

        );

        this.mRootView = (RelativeLayout) bindings[0];

        // Clears the tag on the root that mapBindings used to find it.
        this.mRootView.setTag(null);

        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();

    }

    @Override

    protected void executeBindings() {

        // With no expressions, clearing the bits is the whole pass.
        synchronized (this) {

            mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {

            mDirtyFlags = 1;
        }

        requestRebind();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }
}
