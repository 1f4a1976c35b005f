/*
 * Finds three views by id in a four-slot array and passes them to ViewRowBinding, keeping the
 * RelativeLayout root from slot 0 privately. Binding work is a dirty flag set to 0x1 by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ViewRowBindingImpl extends ViewRowBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * dynamicHolder maps to slot 1, divider to slot 2 and titleText to slot 3. The super call passes
   * slots 2, 1 and 3 in that order to match its parameters divider, dynamicHolder, titleText.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dynamicHolder, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.titleText, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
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

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use, so a value
    // written on another thread is seen here.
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
