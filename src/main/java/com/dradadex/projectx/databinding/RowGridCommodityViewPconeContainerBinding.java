/*
 * Holds typed references into the row_grid_commodity_view_pcone_container layout: the root
 * ConstraintLayout and one GridCommodityRowViewPcone child. The inflate overloads create the view
 * tree and pass its root to bind. bind looks the child up by id and throws a NullPointerException
 * naming the id when the child is absent.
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
import com.dradadex.projectx.widget.GridCommodityRowViewPcone;

public final class RowGridCommodityViewPconeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridCommodityRowViewPcone gridCommodityRowView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewPconeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridCommodityRowViewPcone gridCommodityRowView,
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
  public static RowGridCommodityViewPconeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewPconeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the layout params, while attachToRoot false keeps the returned
    // view as the row root rather than the parent. If attachToParent is true and parent is null,
    // the call throws at addView.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_pcone_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewPconeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gridCommodityRowView;
      // The lookup result is cast to the custom view type on assignment. If the id belongs to a
      // different kind of view, a ClassCastException follows rather than the missing-id error.
      GridCommodityRowViewPcone gridCommodityRowView = ViewBindings.findChildViewById(rootView, id);
      if (gridCommodityRowView == null) {
        break missingId;
      }

      // This field aliases the root, so rootView must be a ConstraintLayout for both casts to
      // succeed.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewPconeContainerBinding((ConstraintLayout) rootView,
          gridCommodityRowView, searchPageConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
