/*
 * Exposes the section-title TextView of row_order_detail_title_header. Callers get it by inflating
 * the layout or by wrapping a view already inflated from it. Every overload ends in the
 * four-argument inflate or the two-argument bind, which hand the fixed layout id to
 * ViewDataBinding and cast the result. The subclass looks the TextView up by id and passes it to
 * the constructor.
 */
package com.dradadex.projectx.databinding;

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
 * Holds the views of the row_order_detail_title_header layout: a section title of the order detail.
 */
public abstract class RowOrderDetailTitleHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once from the view found by id, so it refers to the same TextView for the binding's
   * lifetime.
   */
  @NonNull
  public final android.widget.TextView orderDetailSectionMainTitle;

  protected RowOrderDetailTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView orderDetailSectionMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailSectionMainTitle = orderDetailSectionMainTitle;
  }

  @NonNull
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the inflated view is always row_order_detail_title_header,
    // whatever parent is given.
    return ViewDataBinding.<RowOrderDetailTitleHeaderBinding>inflateInternal(inflater, R.layout.row_order_detail_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the header is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static RowOrderDetailTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderDetailTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of row_order_detail_title_header, since that layout id is
    // fixed here; the result is cast.
    return (RowOrderDetailTitleHeaderBinding)bind(component, view, R.layout.row_order_detail_title_header);
  }
}
