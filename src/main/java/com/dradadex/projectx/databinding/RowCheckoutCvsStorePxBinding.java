/*
 * Wraps one inflated row_checkout_cvs_store_px view tree as a ViewBinding that holds a check image
 * and two text views. The inflate overloads inflate the layout detached, attach it to the parent
 * when asked, and delegate to bind. bind resolves each required child by id in turn. It either
 * builds the holder or throws a NullPointerException naming the missing id. getRoot returns the
 * ConstraintLayout that bind was given.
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
 * Holds the views of the row_checkout_cvs_store_px layout, looked up once by bind.
 */
public final class RowCheckoutCvsStorePxBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvCvsStoreAddress;

  @NonNull
  public final android.widget.TextView tvCvsStoreName;

  private RowCheckoutCvsStorePxBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivCheck, @NonNull android.widget.TextView tvCvsStoreAddress, @NonNull android.widget.TextView tvCvsStoreName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCvsStoreAddress = tvCvsStoreAddress;
    this.tvCvsStoreName = tvCvsStoreName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutCvsStorePxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutCvsStorePxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated root is returned rather than the parent. A
    // true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_checkout_cvs_store_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutCvsStorePxBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the view just sought. For example, a
    // tree that has ivCheck but lacks tvCvsStoreAddress names tvCvsStoreAddress.
    missingId: {
      id = R.id.ivCheck;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      android.widget.ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvCvsStoreAddress;
      android.widget.TextView tvCvsStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCvsStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvCvsStoreName;
      android.widget.TextView tvCvsStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvCvsStoreName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new RowCheckoutCvsStorePxBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivCheck, tvCvsStoreAddress, tvCvsStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
