/*
 * Binds the views of the row_premium_commodity_module layout as a plain view binding. The inflate
 * method builds the view tree, and the constructor then looks up each child by id once. It keeps
 * four final fields: the root, a binding for the included title row, the show-more text and the
 * ViewPager2.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;

/** Holds the views of the row_premium_commodity_module layout (home premium commodities). */
public final class RowPremiumCommodityModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout mainTopBanner;
  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;
  @NonNull
  public final TextView premiumCommodityShowMoreButton;
  @NonNull
  public final ViewPager2 premiumCommodityViewPager2;

  private RowPremiumCommodityModuleBinding(@NonNull ConstraintLayout root) {
    mainTopBanner = root;
    // The included title row gets its own binding, built from the view found under
    // row_x_main_title.
    rowXMainTitle = RowXMainTitleBinding.bind(root.findViewById(R.id.row_x_main_title));
    premiumCommodityShowMoreButton = root.findViewById(R.id.premium_commodity_show_more_button);
    premiumCommodityViewPager2 = root.findViewById(R.id.premium_commodity_view_pager2);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mainTopBanner;
  }

  @NonNull
  public static RowPremiumCommodityModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the root is added at most once, just
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_premium_commodity_module, parent, false);
    if (attachToParent) parent.addView(root);
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RowPremiumCommodityModuleBinding((ConstraintLayout) root);
  }
}
