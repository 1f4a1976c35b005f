/*
 * Binds the fifteen child views of layout_item_package_view to typed final fields, so callers
 * reach them without their own lookups. The inflate overloads inflate the layout and then hand the
 * root to bind. Callers with an already inflated view can call bind directly. bind looks each view
 * up by id in a fixed order and passes them all to the private constructor. The root must be a
 * LinearLayout, because bind casts it, and every listed view must exist, or bind throws instead of
 * returning a partial binding.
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
 * Holds the views of the layout_item_package_view layout: the item page's packages (the highlighted one first, then the list).
 */
public final class LayoutItemPackageViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is the layout's outermost view, not a child
   * found by id.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBestPackage;

  @NonNull
  public final android.widget.ImageView ivBastPriceTitle;

  /**
   * The binding only holds this RecyclerView; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPackageDetail;

  @NonNull
  public final android.widget.TextView tvBestPriceTitle;

  @NonNull
  public final android.widget.TextView tvDisplayPrice;

  @NonNull
  public final android.widget.TextView tvDisplayPriceTitle;

  @NonNull
  public final android.widget.TextView tvDisplayUnitPrice;

  @NonNull
  public final android.widget.TextView tvDisplayUnitPriceTitle;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  @NonNull
  public final android.widget.TextView tvPackageName;

  @NonNull
  public final android.widget.TextView tvPackageTitle;

  @NonNull
  public final android.widget.TextView tvUnitOriginalPrice;

  @NonNull
  public final android.widget.TextView tvUnitTitle;

  @NonNull
  public final android.widget.TextView tvWordind;

  @NonNull
  public final android.widget.ImageView viewCouponWordingBg;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * references are stored without further checks.
   */
  private LayoutItemPackageViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clBestPackage, @NonNull android.widget.ImageView ivBastPriceTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvPackageDetail, @NonNull android.widget.TextView tvBestPriceTitle, @NonNull android.widget.TextView tvDisplayPrice, @NonNull android.widget.TextView tvDisplayPriceTitle, @NonNull android.widget.TextView tvDisplayUnitPrice, @NonNull android.widget.TextView tvDisplayUnitPriceTitle, @NonNull android.widget.TextView tvOriginalPrice, @NonNull android.widget.TextView tvPackageName, @NonNull android.widget.TextView tvPackageTitle, @NonNull android.widget.TextView tvUnitOriginalPrice, @NonNull android.widget.TextView tvUnitTitle, @NonNull android.widget.TextView tvWordind, @NonNull android.widget.ImageView viewCouponWordingBg) {
    this.rootView = rootView;
    this.clBestPackage = clBestPackage;
    this.ivBastPriceTitle = ivBastPriceTitle;
    this.rvPackageDetail = rvPackageDetail;
    this.tvBestPriceTitle = tvBestPriceTitle;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvDisplayPriceTitle = tvDisplayPriceTitle;
    this.tvDisplayUnitPrice = tvDisplayUnitPrice;
    this.tvDisplayUnitPriceTitle = tvDisplayUnitPriceTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPackageTitle = tvPackageTitle;
    this.tvUnitOriginalPrice = tvUnitOriginalPrice;
    this.tvUnitTitle = tvUnitTitle;
    this.tvWordind = tvWordind;
    this.viewCouponWordingBg = viewCouponWordingBg;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the same LinearLayout for the whole life of the binding, ready to be added to a
    // parent or set as content.
    return rootView;
  }

  @NonNull
  public static LayoutItemPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPackageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; the parent is passed only so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.layout_item_package_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view the layout lacks.
   */
  @NonNull
  public static LayoutItemPackageViewBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view being sought, so after a break it names the view
    // that was not found.
    int id;
    // Labeled block: full success returns from inside it, and each failed lookup breaks out to the
    // throw below, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.clBestPackage;
      // findChildViewById searches below rootView; if the view with this id has another class, the
      // assignment throws ClassCastException rather than reaching the null check.
      androidx.constraintlayout.widget.ConstraintLayout clBestPackage = ViewBindings.findChildViewById(rootView, id);
      if (clBestPackage == null) {
        break missingId;
      }
      id = R.id.ivBastPriceTitle;
      android.widget.ImageView ivBastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBastPriceTitle == null) {
        break missingId;
      }
      id = R.id.rvPackageDetail;
      androidx.recyclerview.widget.RecyclerView rvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageDetail == null) {
        break missingId;
      }
      id = R.id.tvBestPriceTitle;
      android.widget.TextView tvBestPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPriceTitle == null) {
        break missingId;
      }
      id = R.id.tvDisplayPrice;
      android.widget.TextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }
      id = R.id.tvDisplayPriceTitle;
      android.widget.TextView tvDisplayPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPriceTitle == null) {
        break missingId;
      }
      id = R.id.tvDisplayUnitPrice;
      android.widget.TextView tvDisplayUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPrice == null) {
        break missingId;
      }
      id = R.id.tvDisplayUnitPriceTitle;
      android.widget.TextView tvDisplayUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPriceTitle == null) {
        break missingId;
      }
      id = R.id.tvOriginalPrice;
      android.widget.TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }
      // For example, if the layout lacked tvPackageName, the first nine lookups succeed, id
      // becomes R.id.tvPackageName, this tenth lookup returns null, and the message names that id.
      id = R.id.tvPackageName;
      android.widget.TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }
      id = R.id.tvPackageTitle;
      android.widget.TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }
      id = R.id.tvUnitOriginalPrice;
      android.widget.TextView tvUnitOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOriginalPrice == null) {
        break missingId;
      }
      id = R.id.tvUnitTitle;
      android.widget.TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }
      id = R.id.tvWordind;
      android.widget.TextView tvWordind = ViewBindings.findChildViewById(rootView, id);
      if (tvWordind == null) {
        break missingId;
      }
      id = R.id.viewCouponWordingBg;
      android.widget.ImageView viewCouponWordingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponWordingBg == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutItemPackageViewBinding((android.widget.LinearLayout) rootView, clBestPackage, ivBastPriceTitle, rvPackageDetail, tvBestPriceTitle, tvDisplayPrice, tvDisplayPriceTitle, tvDisplayUnitPrice, tvDisplayUnitPriceTitle, tvOriginalPrice, tvPackageName, tvPackageTitle, tvUnitOriginalPrice, tvUnitTitle, tvWordind, viewCouponWordingBg);
    }
    // getResourceName turns the integer id into its full resource name for the message; an id
    // these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
