/*
 * Finds seven views by id in an eight-slot array and passes them to LinearRowsBinding, keeping the
 * RelativeLayout root from slot 0 privately. The layout has no variables or expressions, so
 * binding work is a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class LinearRowsBindingImpl extends LinearRowsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * linearRowsTvTwo fills slot 1 and linearRowsTvOne fills slot 3. The constructor passes these on
   * as tvTwo and tvOne.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearRowsTvTwo, 1);
    sViewsWithIds.put(R.id.tvZoom, 2);
    sViewsWithIds.put(R.id.linearRowsTvOne, 3);
    sViewsWithIds.put(R.id.zoom, 4);
    sViewsWithIds.put(R.id.thirdStoreLayout, 5);
    sViewsWithIds.put(R.id.storeLayout, 6);
    sViewsWithIds.put(R.id.secondAdStoreLayout, 7);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LinearRowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LinearRowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced against the map: slot 7 goes to secondAdStoreLayout, slot 6 to storeLayout, slot 5 to
    // thirdStoreLayout, slot 2 to tvZoom and slot 4 to zoom.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root once slot 0 has been read.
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

  /**
   * Returns true from construction until the first executeBindings.
   */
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
