/*
 * View binding for the gray bar layout, whose root is a RelativeLayout. inflate builds the tree,
 * and bind resolves the seven required descendants in declaration order. On the first view it
 * cannot find, bind fails with a NullPointerException that names that view's id. The root is
 * exposed twice, through getRoot and as rlGrayBar, both pointing to the same object.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the view_gray_bar_layout layout (its root is rlGrayBar).
 */
public final class ViewGrayBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clGrayBar;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCtaText;

  @NonNull
  public final ImageView ivGrayBarCta;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlGrayBar;

  @NonNull
  public final TextView tvCountDownText;

  @NonNull
  public final TextView tvHeadingText;

  private ViewGrayBarLayoutBinding(@NonNull final RelativeLayout rootView, @NonNull final ConstraintLayout clGrayBar,
      @NonNull final CountDownView countDownView, @NonNull final ImageView ivCoupon,
      @NonNull final ImageView ivCtaText, @NonNull final ImageView ivGrayBarCta,
      @NonNull final RelativeLayout rlGrayBar, @NonNull final TextView tvCountDownText,
      @NonNull final TextView tvHeadingText) {
    this.rootView = rootView;
    this.clGrayBar = clGrayBar;
    this.countDownView = countDownView;
    this.ivCoupon = ivCoupon;
    this.ivCtaText = ivCtaText;
    this.ivGrayBarCta = ivGrayBarCta;
    this.rlGrayBar = rlGrayBar;
    this.tvCountDownText = tvCountDownText;
    this.tvHeadingText = tvHeadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGrayBarLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGrayBarLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, not the parent;
    // attaching happens next.
    final View root = inflater.inflate(R.layout.view_gray_bar_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGrayBarLayoutBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up, which the exception path reports after a break.
    int id;
    missingId: {
      id = R.id.clGrayBar;
      // findChildViewById returns null when no descendant has the id; the typed assignment throws
      // ClassCastException if the view is of another type.
      final ConstraintLayout clGrayBar = ViewBindings.findChildViewById(rootView, id);
      if (clGrayBar == null) {
        break missingId;
      }

      id = R.id.countDownView;
      final CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      final ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivCtaText;
      final ImageView ivCtaText = ViewBindings.findChildViewById(rootView, id);
      if (ivCtaText == null) {
        break missingId;
      }

      id = R.id.ivGrayBarCta;
      final ImageView ivGrayBarCta = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayBarCta == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById only searches descendants. It is cast
      // instead, and a non-RelativeLayout root throws ClassCastException. This step leaves id
      // unchanged, so a later failed lookup is still reported correctly.
      final RelativeLayout rlGrayBar = (RelativeLayout) rootView;

      id = R.id.tvCountDownText;
      final TextView tvCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownText == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      final TextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView and rlGrayBar receive the same cast
      // root.
      return new ViewGrayBarLayoutBinding((RelativeLayout) rootView, clGrayBar, countDownView, ivCoupon, ivCtaText,
          ivGrayBarCta, rlGrayBar, tvCountDownText, tvHeadingText);
    }
    // For example, if tvHeadingText is absent, id still holds R.id.tvHeadingText, and
    // getResourceName gives the entry name used in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
