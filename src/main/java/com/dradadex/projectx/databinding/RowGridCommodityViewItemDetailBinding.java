/*
 * Wraps the row_grid_commodity_view_item_detail layout, whose root is a RelativeLayout rather than
 * a ConstraintLayout, holding one TextView found by id. The Buy123 binding calls bind on the view
 * it finds under R.id.itemDetailLayout, and inflate calls it on a freshly inflated root. Either
 * way, bind checks the child and throws NullPointerException with the id if it is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowGridCommodityViewItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDetail;

  /**
   * Not looked up; bind sets it to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemDetailLayout;

  private RowGridCommodityViewItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDetail, @NonNull RelativeLayout itemDetailLayout) {
    this.rootView = rootView;
    this.itemDetail = itemDetail;
    this.itemDetailLayout = itemDetailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. When attachToParent is true, addView
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewItemDetailBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemDetail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout. It runs only
      // after the TextView lookup has succeeded.
      RelativeLayout itemDetailLayout = (RelativeLayout) rootView;

      return new RowGridCommodityViewItemDetailBinding((RelativeLayout) rootView, itemDetail,
          itemDetailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
