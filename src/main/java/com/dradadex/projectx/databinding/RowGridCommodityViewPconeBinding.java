/*
 * Wraps the row_grid_commodity_view_pcone layout so callers reach its child views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind finds each required
 * child under the root, wraps the two nested layouts in their own binding classes, and builds the
 * object through the private constructor. Every field is final and set once.
 * searchPageConstraintLayout is the very same object as the root returned by getRoot.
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

public final class RowGridCommodityViewPconeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This holds the binding of a nested layout rather than a plain view, so that layout's own bind
   * must also succeed when this row is bound.
   */
  @NonNull
  public final RowGridCommodityViewItemDetailBinding itemDetailLayout;

  @NonNull
  public final LinearLayoutCompat llServiceTag;

  @NonNull
  public final RowGridCommodityViewBaseBinding rowGridItemBase;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewPconeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull LinearLayoutCompat llServiceTag,
      @NonNull RowGridCommodityViewBaseBinding rowGridItemBase,
      @NonNull ConstraintLayout searchPageConstraintLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDetailLayout = itemDetailLayout;
    this.llServiceTag = llServiceTag;
    this.rowGridItemBase = rowGridItemBase;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewPconeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call uses attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the call returns the row itself; attaching is then done by hand. If
    // attachToParent is true and parent is null, the addView call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_pcone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewPconeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id to id before searching, so a break out of this block
    // leaves id naming the view that was absent. For example, a missing llServiceTag skips past
    // the return with id equal to R.id.llServiceTag, which the message below then names.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemDetailLayout;
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      RowGridCommodityViewItemDetailBinding binding_itemDetailLayout = RowGridCommodityViewItemDetailBinding.bind(itemDetailLayout);

      id = R.id.llServiceTag;
      LinearLayoutCompat llServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTag == null) {
        break missingId;
      }

      id = R.id.rowGridItemBase;
      View rowGridItemBase = ViewBindings.findChildViewById(rootView, id);
      if (rowGridItemBase == null) {
        break missingId;
      }
      RowGridCommodityViewBaseBinding binding_rowGridItemBase = RowGridCommodityViewBaseBinding.bind(rowGridItemBase);

      // This view is not looked up: the root itself fills this role, so rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewPconeBinding((ConstraintLayout) rootView, divider,
          binding_itemDetailLayout, llServiceTag, binding_rowGridItemBase,
          searchPageConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
