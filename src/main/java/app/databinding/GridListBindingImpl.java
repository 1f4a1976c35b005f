/*
 * Finds the grid screen's views in an eleven-slot array and passes them to GridListBinding, with
 * the RelativeLayout root from slot 0 kept as container. setVariable routes variable id 42 to
 * setListener. Binding work reduces to a dirty flag: invalidateAll sets it to 0x2 and
 * executeBindings clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kuo.android.app.view.MyRecyclerView;
import kuo.android.app.view.ScrollTabsViewBase;

import app.special.ActionListener;

public class GridListBindingImpl extends GridListBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ten ids map to slots 1 through 10. Slot 0, the root, has no entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.child, 1);
    sViewsWithIds.put(R.id.gridViewNews, 2);
    sViewsWithIds.put(R.id.gridViewAd, 3);
    sViewsWithIds.put(R.id.highlight, 4);
    sViewsWithIds.put(R.id.gridLayout, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
    sViewsWithIds.put(R.id.gridViewShops, 7);
    sViewsWithIds.put(R.id.shops, 8);
    sViewsWithIds.put(R.id.emptyContainer, 9);
    sViewsWithIds.put(R.id.defaultTabLayout, 10);
  }

  private long mDirtyFlags = -1L;

  public GridListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private GridListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds the included row's root and is wrapped with LiveVideoRowBinding.bind. When that
    // slot is empty, null is passed as child.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LiveVideoRowBinding.bind((View) bindings[1]) : null
        , (RelativeLayout) bindings[0]
        , (ScrollTabsViewBase) bindings[10]
        , (RelativeLayout) bindings[9]
        , (FrameLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[3]
        , (MyRecyclerView) bindings[2]
        , (GridView) bindings[7]
        , (FloatingActionButton) bindings[4]
        , (ImageView) bindings[8]
        );
    // Clears the tag that mapBindings used to locate the root, which is container, once the array
    // has been read.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending in hasPendingBindings, so the choice of bit does not
        // change that check.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // For example, setVariable(42, listener) returns true, while setVariable(7, x) returns false
    // and leaves x unused.
    boolean variableSet = true;
      // Only variable id 42 (listener) is accepted. Every other id returns false.
      if (42 == variableId) {
        // The cast throws ClassCastException if a non-null value of another type is passed under
        // id 42.
        setListener((ActionListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  // The listener is not used by any binding expression of this layout.
  public void setListener(@Nullable ActionListener instanceName) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so this only clears the flag under the same lock that
    // invalidateAll uses.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
