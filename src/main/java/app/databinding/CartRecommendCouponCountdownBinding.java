/*
 * Binds cart_recommend_coupon_countdown and keeps the root FrameLayout itself. It hands three
 * child views found by id to CouponCountdownBinding: an ImageView, a CountDownView and a TextView.
 * It has no variables, so once invalidateAll schedules the first rebind, executeBindings only
 * resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Maps the cart_recommend_coupon_countdown layout by its root tag.
 */
public class CartRecommendCouponCountdownBinding extends CouponCountdownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array: cartRecommendCouponCountdownBg at 1,
    // couponCountdownView at 2 and bottomAnchorMessageText at 3; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dradadex.projectx.R.id.cartRecommendCouponCountdownBg, 1);
    sViewsWithIds.put(com.dradadex.projectx.R.id.couponCountdownView, 2);
    sViewsWithIds.put(com.dradadex.projectx.R.id.bottomAnchorMessageText, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public CartRecommendCouponCountdownBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root plus the three ids in the table above; a listed id missing from the
    // inflated view leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CartRecommendCouponCountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order and casts must match the slot numbers; for example, slot 2 has to be the
    // CountDownView.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (com.dradadex.projectx.widget.CountDownView) bindings[2], (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable ids are handled, so false is returned for every one.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind only clears the dirty flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
