/*
 * Provides the binding for the section_cart_invalid_group_item layout, whose only tracked view is
 * the FrameLayout root; there are no variables or expressions. The inflate overloads create the
 * view through inflateInternal, the bind overloads attach to an existing root by the same layout
 * id, and both paths end in the constructor. The constructor maps a single slot, replaces the
 * root's tag with this binding and marks the flags dirty. executeBindings later zeroes them.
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
 * Maps the section_cart_invalid_group_item layout by its root tag.
 */
public class SectionCartInvalidGroupItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * With all bits set by -1, hasPendingBindings is true before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public SectionCartInvalidGroupItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 1 covers the root alone, because no view ids or included layouts are
    // listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SectionCartInvalidGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields matches onFieldChange returning false for every change.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then puts this binding on it
    // for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last so the single dirty bit is set and a rebind requested only once the field is
    // assigned.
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
      // Reads the flags under the same lock that invalidateAll and executeBindings write them
      // under.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always ends false: this layout has no variable that could take the value.
    boolean variableSet = true;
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

  @NonNull
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCartInvalidGroupItemBinding>inflateInternal(inflater, R.layout.section_cart_invalid_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  public static SectionCartInvalidGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartInvalidGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up by section_cart_invalid_group_item, so it must be that layout's root.
    return (SectionCartInvalidGroupItemBinding)bind(component, view, R.layout.section_cart_invalid_group_item);
  }

}
