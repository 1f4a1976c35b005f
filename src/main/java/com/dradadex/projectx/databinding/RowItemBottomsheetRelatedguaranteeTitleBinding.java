/*
 * Exposes the divider view and title TextView of the row_item_bottomsheet_relatedguarantee_title
 * layout as public final fields, and supplies static factories that produce the binding. Each
 * short bind or inflate overload looks up DataBindingUtil's default component and forwards to a
 * deprecated overload that takes an explicit component. That overload hands the fixed layout
 * resource to the ViewDataBinding helpers and casts what they return.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetRelatedguaranteeTitleBinding extends ViewDataBinding {
  @NonNull
  public final View dividedLine;

  @NonNull
  public final TextView titleTxt;

  /**
   * Subclass constructors pass in the views they located in the inflated tree, and storing them
   * once lets callers use them directly without findViewById.
   */
  protected RowItemBottomsheetRelatedguaranteeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividedLine, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividedLine = dividedLine;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding bind(@NonNull View view,
      Object bindingComponent) {
    // The cast relies on the layout resource passed here being the one tied to this binding type.
    return (RowItemBottomsheetRelatedguaranteeTitleBinding)bind(bindingComponent, view, R.layout.row_item_bottomsheet_relatedguarantee_title);
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return (RowItemBottomsheetRelatedguaranteeTitleBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    return (RowItemBottomsheetRelatedguaranteeTitleBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_title, null, false, bindingComponent);
  }
}
