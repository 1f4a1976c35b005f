/*
 * Holds typed references to the views of the delivery-method row. inflate creates the layout and
 * hands its root to bind, which looks up seven child views by id. bind returns an instance holding
 * all seven, or throws a NullPointerException naming the first id that is absent. clRow is looked
 * up as a child of the root, separately from the root view that getRoot returns. Every field is
 * final and set once in the private constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowDeliveryMethodBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root that is not a ConstraintLayout fails there with a
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRow;

  public final AppCompatImageView icDelivery;

  /**
   * The layout's view under this id must be an ImageView or a subclass, because the typed lookup
   * in bind casts to this type.
   */
  public final ImageView ivCheckbox;

  public final AppCompatTextView tvDeliveryFeePrice;

  public final AppCompatTextView tvDeliveryName;

  public final AppCompatTextView tvFreeShippingNotice;

  public final AppCompatTextView tvRelatedNotice;

  private RowDeliveryMethodBinding(ConstraintLayout rootView, ConstraintLayout clRow,
      AppCompatImageView icDelivery, ImageView ivCheckbox,
      AppCompatTextView tvDeliveryFeePrice, AppCompatTextView tvDeliveryName,
      AppCompatTextView tvFreeShippingNotice, AppCompatTextView tvRelatedNotice) {
    this.rootView = rootView;
    this.clRow = clRow;
    this.icDelivery = icDelivery;
    this.ivCheckbox = ivCheckbox;
    this.tvDeliveryFeePrice = tvDeliveryFeePrice;
    this.tvDeliveryName = tvDeliveryName;
    this.tvFreeShippingNotice = tvFreeShippingNotice;
    this.tvRelatedNotice = tvRelatedNotice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowDeliveryMethodBinding inflate(LayoutInflater inflater) {
    // A null parent with false returns the row detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  public static RowDeliveryMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the row afterwards, so the same root is returned either way;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and only the first absent view is reported. For example, if
   * both tv_delivery_name and tv_related_notice are missing, the message names tv_delivery_name.
   */
  public static RowDeliveryMethodBinding bind(View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.cl_row;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.ic_delivery;
      AppCompatImageView icDelivery = ViewBindings.findChildViewById(rootView, id);
      if (icDelivery == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee_price;
      AppCompatTextView tvDeliveryFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeePrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      AppCompatTextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_free_shipping_notice;
      AppCompatTextView tvFreeShippingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShippingNotice == null) {
        break missingId;
      }

      id = R.id.tv_related_notice;
      AppCompatTextView tvRelatedNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedNotice == null) {
        break missingId;
      }

      return new RowDeliveryMethodBinding((ConstraintLayout) rootView, clRow, icDelivery, ivCheckbox,
          tvDeliveryFeePrice, tvDeliveryName, tvFreeShippingNotice, tvRelatedNotice);
    }
    // id holds the failed lookup's id, and its resource name tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
