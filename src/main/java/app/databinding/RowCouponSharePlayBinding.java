/*
 * Fills the views of the coupon play row from a 14-slot array built by mapBindings, then hands
 * them to the CartEmptyViewBinding constructor. The SparseIntArray links each view id to its slot,
 * and mapBindings walks the tree and stores each matched view in that slot. The private
 * constructor then casts the slots to the types the super constructor expects. After that, only
 * the dirty flag changes: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;


/**
 * Maps the daily-coupon play row (row_couponshare_play) into CartEmptyViewBinding: the root is rootLayout, the other views are found by id.
 */
public class RowCouponSharePlayBinding extends CartEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0, the id'd views at 1 to 13.
        sViewsWithIds = new SparseIntArray();
        // An id that mapBindings does not find leaves its slot null, and the cast below passes
        // that null on unchanged.
        sViewsWithIds.put(R.id.ivResultBackground, 1);
        sViewsWithIds.put(R.id.ivCouponResultIcon, 2);
        sViewsWithIds.put(R.id.loadingAnimation, 3);
        sViewsWithIds.put(R.id.emptyAnimation, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.leftIcon, 6);
        sViewsWithIds.put(R.id.rightIcon, 7);
        sViewsWithIds.put(R.id.shakeImg, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.messageText, 11);
        sViewsWithIds.put(R.id.actionText, 12);
        sViewsWithIds.put(R.id.couponResultLayout, 13);
    }

    private long mDirtyFlags = -1L;

    public RowCouponSharePlayBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the 13 ids above. A smaller count would leave no index for slot
        // 13 when mapBindings stores that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RowCouponSharePlayBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order. Slot 13,
        // couponResultLayout, goes seventh, right after headerLayout at slot 5, and slots 6 to 12
        // come after it.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
        );
        // rootLayout is the slot 0 ConstraintLayout passed up above, and its tag is cleared only
        // after super has stored it.
        this.rootLayout.setTag(null);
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
