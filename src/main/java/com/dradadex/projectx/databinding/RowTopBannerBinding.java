/*
 * Wraps the row_top_banner layout, whose root must be a ConstraintLayout, together with its Banner
 * child with id banner_image. The only entry point is inflate: it inflates without attaching, adds
 * the root to parent only when asked, and then builds the instance. The root is stored as
 * mainTopBanner and returned by getRoot.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradadex.projectx.R;
import com.youth.banner.Banner;

/** Holds the views of the row_top_banner layout (home top banner). */
public final class RowTopBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout mainTopBanner;
  @NonNull
  public final Banner bannerImage;

  private RowTopBannerBinding(@NonNull ConstraintLayout root) {
    mainTopBanner = root;
    bannerImage = root.findViewById(R.id.banner_image);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mainTopBanner;
  }

  @NonNull
  public static RowTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_top_banner, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return new RowTopBannerBinding((ConstraintLayout) root);
  }
}
