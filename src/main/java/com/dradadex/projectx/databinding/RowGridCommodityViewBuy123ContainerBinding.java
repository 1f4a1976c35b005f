/*
 * Wraps the row_grid_commodity_view_buy123_container layout: a ConstraintLayout root around one
 * GridCommodityRowViewBuy123 found by id. inflate hands the inflated root to bind. bind resolves
 * that child, exposes the root a second time as searchPageConstraintLayout, and throws
 * NullPointerException with the id if the child is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.GridCommodityRowViewBuy123;

public final class RowGridCommodityViewBuy123ContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The GridCommodityRowViewBuy123 type is enforced by the cast on assignment in bind. A view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final GridCommodityRowViewBuy123 gridCommodityRowView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewBuy123ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridCommodityRowViewBuy123 gridCommodityRowView,
      @NonNull ConstraintLayout searchPageConstraintLayout) {
    this.rootView = rootView;
    this.gridCommodityRowView = gridCommodityRowView;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewBuy123ContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewBuy123ContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. When attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_buy123_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewBuy123ContainerBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gridCommodityRowView;
      GridCommodityRowViewBuy123 gridCommodityRowView = ViewBindings.findChildViewById(rootView, id);
      if (gridCommodityRowView == null) {
        break missingId;
      }

      // Same view as rootView, so both fields refer to one object.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewBuy123ContainerBinding((ConstraintLayout) rootView,
          gridCommodityRowView, searchPageConstraintLayout);
    }
    // Only one lookup can fail here, so id is always R.id.gridCommodityRowView when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
