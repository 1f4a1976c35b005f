/*
 * Finds two images and a text view by id in a four-slot array and passes them to the
 * ImageCardBinding constructor, keeping the ConstraintLayout root from slot 0 privately. The dirty
 * flag is 0x1 after invalidateAll and 0 after executeBindings, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public class ImageCardBindingImpl extends ImageCardBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * imageCardSecondImage maps to slot 1 and imageCardFirstImage to slot 2. The super call passes
   * slot 2 ahead of slot 1, so the order of the super arguments, not of this map, decides which
   * field receives which image.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageCardSecondImage, 1);
    sViewsWithIds.put(R.id.imageCardFirstImage, 2);
    sViewsWithIds.put(R.id.imageCardText, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
