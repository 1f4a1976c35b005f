/*
 * Binds the header_coupon_bottom_sheet layout: a ConstraintLayout root and two required text
 * views. inflate inflates without attaching, optionally adds the root to the parent, and calls
 * bind. bind looks up tv_title and then tv_wording, and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class HeaderCouponBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, since bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWording;

  private HeaderCouponBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWording) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvTitle = tvTitle;
    this.tvWording = tvWording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached, so it can be bound and then added to the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_coupon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCouponBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up by id, so this view can never be the one
      // reported missing. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // tv_title is checked first, so when both text views are absent the message names tv_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wording;
      AppCompatTextView tvWording = ViewBindings.findChildViewById(rootView, id);
      if (tvWording == null) {
        break missingId;
      }

      return new HeaderCouponBottomSheetBinding((ConstraintLayout) rootView, clItem, tvTitle,
          tvWording);
    }
    // id still holds the id of the lookup that broke out, which the message reports by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
