/*
 * Binds the row_grid_commodity_view_buy123 layout, which nests two other bindings: the item-detail
 * row and the base grid card. Each is found by id and then wrapped by its own bind. The holder
 * also exposes a FlexBoxLayoutMaxLines, a LinearLayoutCompat, and the root under a second name.
 * bind proceeds in a fixed order. A failure inside either nested bind passes out unchanged, naming
 * the id missing inside that included layout rather than an id of this one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.FlexBoxLayoutMaxLines;

public final class RowGridCommodityViewBuy123Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested holder, not a view. Its root is the view found under R.id.itemDetailLayout,
   * reachable through itemDetailLayout.getRoot().
   */
  @NonNull
  public final RowGridCommodityViewItemDetailBinding itemDetailLayout;

  @NonNull
  public final FlexBoxLayoutMaxLines llServiceTag;

  @NonNull
  public final LinearLayoutCompat llServiceTagParentLayout;

  /**
   * Nested holder for the included base card. Its own rootView and rowGridItemBase fields both
   * refer to the view found here under R.id.rowGridItemBase.
   */
  @NonNull
  public final RowGridCommodityViewBaseBinding rowGridItemBase;

  /**
   * Not looked up: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewBuy123Binding(@NonNull ConstraintLayout rootView,
      @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull FlexBoxLayoutMaxLines llServiceTag,
      @NonNull LinearLayoutCompat llServiceTagParentLayout,
      @NonNull RowGridCommodityViewBaseBinding rowGridItemBase,
      @NonNull ConstraintLayout searchPageConstraintLayout) {
    this.rootView = rootView;
    this.itemDetailLayout = itemDetailLayout;
    this.llServiceTag = llServiceTag;
    this.llServiceTagParentLayout = llServiceTagParentLayout;
    this.rowGridItemBase = rowGridItemBase;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewBuy123Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_grid_commodity_view_buy123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewBuy123Binding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemDetailLayout;
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. So a child missing inside the detail
      // layout throws from the nested bind with that child's id, even if llServiceTag is also
      // missing.
      RowGridCommodityViewItemDetailBinding binding_itemDetailLayout = RowGridCommodityViewItemDetailBinding.bind(itemDetailLayout);

      id = R.id.llServiceTag;
      FlexBoxLayoutMaxLines llServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTag == null) {
        break missingId;
      }

      id = R.id.llServiceTagParentLayout;
      LinearLayoutCompat llServiceTagParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTagParentLayout == null) {
        break missingId;
      }

      id = R.id.rowGridItemBase;
      View rowGridItemBase = ViewBindings.findChildViewById(rootView, id);
      if (rowGridItemBase == null) {
        break missingId;
      }
      // The base binding casts this view to ConstraintLayout and checks its fifteen children. Any
      // miss there throws before this method returns.
      RowGridCommodityViewBaseBinding binding_rowGridItemBase = RowGridCommodityViewBaseBinding.bind(rowGridItemBase);

      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewBuy123Binding((ConstraintLayout) rootView,
          binding_itemDetailLayout, llServiceTag, llServiceTagParentLayout, binding_rowGridItemBase,
          searchPageConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
