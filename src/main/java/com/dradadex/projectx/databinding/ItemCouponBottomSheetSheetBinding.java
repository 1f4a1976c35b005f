/*
 * Binds the item_coupon_bottom_sheet_sheet layout: a ConstraintLayout root holding a RecyclerView
 * and two text views, all required. inflate inflates detached, optionally adds the root to the
 * parent, and calls bind. bind looks up the three views by id in a fixed order and stops at the
 * first missing one. It then throws NullPointerException with that id's resource name, and
 * otherwise builds the binding from the root and the three views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class ItemCouponBottomSheetSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The recycler view arrives without an adapter or layout manager, and the caller must set both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView itemCouponBottomSheetAmountRecy;

  @NonNull
  public final TextView itemCouponBottomSheetDescription;

  @NonNull
  public final TextView itemCouponBottomSheetType;

  private ItemCouponBottomSheetSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemCouponBottomSheetAmountRecy,
      @NonNull TextView itemCouponBottomSheetDescription,
      @NonNull TextView itemCouponBottomSheetType) {
    this.rootView = rootView;
    this.itemCouponBottomSheetAmountRecy = itemCouponBottomSheetAmountRecy;
    this.itemCouponBottomSheetDescription = itemCouponBottomSheetDescription;
    this.itemCouponBottomSheetType = itemCouponBottomSheetType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBottomSheetSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBottomSheetSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root instead of the parent. The manual addView
    // that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_bottom_sheet_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBottomSheetSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in order: amount recycler, then description, then type. If, for example,
      // only the type view is missing, the first two succeed and the error names
      // item_coupon_bottom_sheet_type.
      id = R.id.item_coupon_bottom_sheet_amount_recy;
      RecyclerView itemCouponBottomSheetAmountRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponBottomSheetAmountRecy == null) {
        break missingId;
      }

      id = R.id.item_coupon_bottom_sheet_description;
      TextView itemCouponBottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponBottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.item_coupon_bottom_sheet_type;
      TextView itemCouponBottomSheetType = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponBottomSheetType == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException even
      // when all three children were found.
      return new ItemCouponBottomSheetSheetBinding((ConstraintLayout) rootView,
          itemCouponBottomSheetAmountRecy, itemCouponBottomSheetDescription,
          itemCouponBottomSheetType);
    }
    // id holds the id of the lookup that failed, which getResourceName turns into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
