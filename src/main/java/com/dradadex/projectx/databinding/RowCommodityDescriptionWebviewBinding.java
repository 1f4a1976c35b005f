/*
 * Wraps an inflated description row in an object that holds its root and two child views. Both
 * inflate overloads end in bind, which looks up each child by id once, so the fields never need
 * another search. A missing child stops binding with an exception that names the absent id.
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
 * Holds the views of the row_commodity_description_webview layout, looked up once by bind.
 */
public final class RowCommodityDescriptionWebviewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View categoryTitleLine;

  @NonNull
  public final com.dradadex.projectx.widget.CommodityInfoWebView commodityWebview;

  private RowCommodityDescriptionWebviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View categoryTitleLine, @NonNull com.dradadex.projectx.widget.CommodityInfoWebView commodityWebview) {
    this.rootView = rootView;
    this.categoryTitleLine = categoryTitleLine;
    this.commodityWebview = commodityWebview;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommodityDescriptionWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommodityDescriptionWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still shape the root; attaching,
    // if asked for, happens as a separate addView.
    View root = inflater.inflate(R.layout.row_commodity_description_webview, parent, false);
    // Passing attachToParent as true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommodityDescriptionWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup, so when the block is left early it holds exactly the id
      // that was not found.
      id = R.id.categoryTitleLine;
      android.view.View categoryTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLine == null) {
        break missingId;
      }

      id = R.id.commodityWebview;
      com.dradadex.projectx.widget.CommodityInfoWebView commodityWebview = ViewBindings.findChildViewById(rootView, id);
      if (commodityWebview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new RowCommodityDescriptionWebviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, categoryTitleLine, commodityWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
