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
 * Holds the views of the layout_item_package_view layout, looked up once by bind.
 */
public final class LayoutItemPackageViewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBestPackage;

  @NonNull
  public final android.widget.ImageView ivBastPriceTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPackageDetail;

  @NonNull
  public final android.widget.TextView tvBestPriceTitle;

  @NonNull
  public final android.widget.TextView tvDisplayUnitPriceTitle;

  @NonNull
  public final android.widget.TextView tvPackageTitle;

  @NonNull
  public final android.widget.TextView tvUnitTitle;

  @NonNull
  public final android.widget.TextView tvWordind;

  private LayoutItemPackageViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clBestPackage, @NonNull android.widget.ImageView ivBastPriceTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvPackageDetail, @NonNull android.widget.TextView tvBestPriceTitle, @NonNull android.widget.TextView tvDisplayUnitPriceTitle, @NonNull android.widget.TextView tvPackageTitle, @NonNull android.widget.TextView tvUnitTitle, @NonNull android.widget.TextView tvWordind) {
    this.rootView = rootView;
    this.clBestPackage = clBestPackage;
    this.ivBastPriceTitle = ivBastPriceTitle;
    this.rvPackageDetail = rvPackageDetail;
    this.tvBestPriceTitle = tvBestPriceTitle;
    this.tvDisplayUnitPriceTitle = tvDisplayUnitPriceTitle;
    this.tvPackageTitle = tvPackageTitle;
    this.tvUnitTitle = tvUnitTitle;
    this.tvWordind = tvWordind;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPackageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPackageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBestPackage;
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

      id = R.id.tvDisplayUnitPriceTitle;
      android.widget.TextView tvDisplayUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      android.widget.TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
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

      return new LayoutItemPackageViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clBestPackage, ivBastPriceTitle, rvPackageDetail, tvBestPriceTitle, tvDisplayUnitPriceTitle, tvPackageTitle, tvUnitTitle, tvWordind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
