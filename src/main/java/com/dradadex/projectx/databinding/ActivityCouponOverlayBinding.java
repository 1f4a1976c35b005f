/*
 * Wraps an inflated coupon overlay layout in an object that holds typed references to its root and
 * sixteen public view fields, fifteen of them found by id, so callers reach them without repeated
 * lookups. Both inflate overloads inflate the layout resource and hand the root to bind. bind
 * looks up each view in a fixed order and fails fast, naming the first absent id. getRoot returns
 * the top ConstraintLayout, which is the same object stored in clCouponOverlay.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCouponOverlayBinding implements ViewBinding {
  /**
   * Same instance as clCouponOverlay; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChildHeading;

  /**
   * Not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout clCouponOverlay;

  @NonNull
  public final ConstraintLayout clHeading;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final AppCompatImageView ivHeadingBackground;

  @NonNull
  public final AppCompatImageView ivHeadingIcon;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final AppCompatTextView tvFooterCta;

  @NonNull
  public final AppCompatTextView tvFooterTitle;

  @NonNull
  public final AppCompatTextView tvHeadingDesc;

  @NonNull
  public final AppCompatTextView tvHeadingTitle;

  @NonNull
  public final View viewHeadingWhite;

  /**
   * Private, so instances come only from bind, which has already confirmed that every reference
   * passed here is non-null.
   */
  private ActivityCouponOverlayBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clChildHeading, @NonNull final ConstraintLayout clCouponOverlay,
      @NonNull final ConstraintLayout clHeading, @NonNull final CountDownView countDownView,
      @NonNull final AppCompatImageView ivClose, @NonNull final AppCompatImageView ivEmptyView,
      @NonNull final AppCompatImageView ivHeadingBackground,
      @NonNull final AppCompatImageView ivHeadingIcon, @NonNull final LinearLayout llLogin,
      @NonNull final LinearLayout llTitle, @NonNull final RecyclerView rvCoupon,
      @NonNull final AppCompatTextView tvFooterCta, @NonNull final AppCompatTextView tvFooterTitle,
      @NonNull final AppCompatTextView tvHeadingDesc, @NonNull final AppCompatTextView tvHeadingTitle,
      @NonNull final View viewHeadingWhite) {
    this.rootView = rootView;
    this.clChildHeading = clChildHeading;
    this.clCouponOverlay = clCouponOverlay;
    this.clHeading = clHeading;
    this.countDownView = countDownView;
    this.ivClose = ivClose;
    this.ivEmptyView = ivEmptyView;
    this.ivHeadingBackground = ivHeadingBackground;
    this.ivHeadingIcon = ivHeadingIcon;
    this.llLogin = llLogin;
    this.llTitle = llTitle;
    this.rvCoupon = rvCoupon;
    this.tvFooterCta = tvFooterCta;
    this.tvFooterTitle = tvFooterTitle;
    this.tvHeadingDesc = tvHeadingDesc;
    this.tvHeadingTitle = tvHeadingTitle;
    this.viewHeadingWhite = viewHeadingWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no parent-derived layout
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the attach step to the lines below; when attachToParent is true,
    // parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.activity_coupon_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids inside the labeled block; each null result breaks out with id still naming the
   * failed lookup, and only a complete set reaches the constructor.
   */
  @NonNull
  public static ActivityCouponOverlayBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_child_heading;
      final ConstraintLayout clChildHeading = ViewBindings.findChildViewById(rootView, id);
      if (clChildHeading == null) {
        break missingId;
      }

      // The root doubles as the overlay container; this cast runs after the first lookup, so a
      // root that is not a ConstraintLayout fails here with ClassCastException rather than with a
      // missing-id message.
      final ConstraintLayout clCouponOverlay = (ConstraintLayout) rootView;

      id = R.id.cl_heading;
      final ConstraintLayout clHeading = ViewBindings.findChildViewById(rootView, id);
      if (clHeading == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      final CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      // Example: if iv_close is absent, the break leaves id equal to R.id.iv_close, the thrown
      // message names that view, and the ids after it are never checked.
      id = R.id.iv_close;
      final AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty_view;
      final AppCompatImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_heading_background;
      final AppCompatImageView ivHeadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadingBackground == null) {
        break missingId;
      }

      id = R.id.iv_heading_icon;
      final AppCompatImageView ivHeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_login;
      final LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_title;
      final LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      final RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_footer_cta;
      final AppCompatTextView tvFooterCta = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterCta == null) {
        break missingId;
      }

      id = R.id.tv_footer_title;
      final AppCompatTextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      id = R.id.tv_heading_desc;
      final AppCompatTextView tvHeadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading_title;
      final AppCompatTextView tvHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTitle == null) {
        break missingId;
      }

      id = R.id.view_heading_white;
      final View viewHeadingWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadingWhite == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityCouponOverlayBinding((ConstraintLayout) rootView, clChildHeading,
          clCouponOverlay, clHeading, countDownView, ivClose, ivEmptyView, ivHeadingBackground,
          ivHeadingIcon, llLogin, llTitle, rvCoupon, tvFooterCta, tvFooterTitle, tvHeadingDesc,
          tvHeadingTitle, viewHeadingWhite);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message is readable without mapping the number by hand.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
