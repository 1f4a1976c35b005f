/*
 * Wraps an inflated specification row in an object that holds its root and three children: a title
 * line, a web view and a see-more text. Both inflate overloads end in bind, which finds each child
 * by id in turn. It stops at the first one that is absent and reports that view's resource name in
 * a NullPointerException.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Holds the views of the row_commodity_specification_webview layout, looked up once by bind.
 */
public final class RowCommoditySpecificationWebviewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View categoryTitleLine;

  @NonNull
  public final com.dradadex.projectx.widget.CommodityInfoWebView commoditySpecificationWebview;

  @NonNull
  public final android.widget.TextView tvSeeMore;

  private RowCommoditySpecificationWebviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View categoryTitleLine, @NonNull com.dradadex.projectx.widget.CommodityInfoWebView commoditySpecificationWebview, @NonNull android.widget.TextView tvSeeMore) {
    this.rootView = rootView;
    this.categoryTitleLine = categoryTitleLine;
    this.commoditySpecificationWebview = commoditySpecificationWebview;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommoditySpecificationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommoditySpecificationWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens afterwards through addView
    // when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.row_commodity_specification_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommoditySpecificationWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips the constructor call and falls through to the
    // error path below.
    missingId: {
      id = R.id.categoryTitleLine;
      android.view.View categoryTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLine == null) {
        break missingId;
      }

      id = R.id.commoditySpecificationWebview;
      com.dradadex.projectx.widget.CommodityInfoWebView commoditySpecificationWebview = ViewBindings.findChildViewById(rootView, id);
      if (commoditySpecificationWebview == null) {
        break missingId;
      }

      // Lookups run in field order, so when several children are missing, the error names the
      // first one checked.
      id = R.id.tvSeeMore;
      android.widget.TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null; the root itself must be a
      // ConstraintLayout, or the cast throws.
      return new RowCommoditySpecificationWebviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, categoryTitleLine, commoditySpecificationWebview, tvSeeMore);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
