/*
 * Holds typed references to the views of the layout_campaign_view layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up thirteen required children by id in a fixed order, including one of the app's
 * CountDownView type. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id. All fields are final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public final class LayoutCampaignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCampaign;

  /**
   * Looked up as CountDownView, so the view with id count_down_view must be that class or a
   * subclass. Otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final AppCompatImageView ivCampaign;

  @NonNull
  public final AppCompatImageView ivNormalCampaign;

  @NonNull
  public final LinearLayout llNormalCampaignPrice;

  @NonNull
  public final AppCompatTextView tvCampaignLabel;

  @NonNull
  public final AppCompatTextView tvCampaignPrimaryText;

  @NonNull
  public final AppCompatTextView tvCampaignSecondaryText;

  @NonNull
  public final AppCompatTextView tvCampaignTitle;

  @NonNull
  public final AppCompatTextView tvCampaignWording;

  @NonNull
  public final AppCompatTextView tvNormalPrimaryText;

  @NonNull
  public final AppCompatTextView tvNormalSecondaryText;

  @NonNull
  public final AppCompatTextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvStrikethroughText;

  /**
   * Private, and its parameter order must match the argument order in bind's return. Many
   * parameters share the AppCompatTextView type, so a swap would still compile but would bind the
   * wrong views.
   */
  private LayoutCampaignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull CountDownView countDownView,
      @NonNull AppCompatImageView ivCampaign, @NonNull AppCompatImageView ivNormalCampaign,
      @NonNull LinearLayout llNormalCampaignPrice, @NonNull AppCompatTextView tvCampaignLabel,
      @NonNull AppCompatTextView tvCampaignPrimaryText,
      @NonNull AppCompatTextView tvCampaignSecondaryText,
      @NonNull AppCompatTextView tvCampaignTitle, @NonNull AppCompatTextView tvCampaignWording,
      @NonNull AppCompatTextView tvNormalPrimaryText,
      @NonNull AppCompatTextView tvNormalSecondaryText, @NonNull AppCompatTextView tvNormalTitle,
      @NonNull AppCompatTextView tvStrikethroughText) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.countDownView = countDownView;
    this.ivCampaign = ivCampaign;
    this.ivNormalCampaign = ivNormalCampaign;
    this.llNormalCampaignPrice = llNormalCampaignPrice;
    this.tvCampaignLabel = tvCampaignLabel;
    this.tvCampaignPrimaryText = tvCampaignPrimaryText;
    this.tvCampaignSecondaryText = tvCampaignSecondaryText;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvCampaignWording = tvCampaignWording;
    this.tvNormalPrimaryText = tvNormalPrimaryText;
    this.tvNormalSecondaryText = tvNormalSecondaryText;
    this.tvNormalTitle = tvNormalTitle;
    this.tvStrikethroughText = tvStrikethroughText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so inflate returns the layout root rather than the
    // parent, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_campaign_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below
    int id;
    missingId: {
      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout clCampaign = (ConstraintLayout) rootView;

      // The lookups run in a fixed order from count_down_view to tv_strikethrough_text, and only
      // the first missing one is reported.
      id = R.id.count_down_view;
      // findChildViewById searches inside the root, not the root itself. A null result breaks out
      // of the labeled block, skipping the return.
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      AppCompatImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.iv_normal_campaign;
      AppCompatImageView ivNormalCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCampaign == null) {
        break missingId;
      }

      id = R.id.ll_normal_campaign_price;
      LinearLayout llNormalCampaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNormalCampaignPrice == null) {
        break missingId;
      }

      id = R.id.tv_campaign_label;
      AppCompatTextView tvCampaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignLabel == null) {
        break missingId;
      }

      id = R.id.tv_campaign_primary_text;
      AppCompatTextView tvCampaignPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignPrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_campaign_secondary_text;
      AppCompatTextView tvCampaignSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      AppCompatTextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_campaign_wording;
      AppCompatTextView tvCampaignWording = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignWording == null) {
        break missingId;
      }

      id = R.id.tv_normal_primary_text;
      AppCompatTextView tvNormalPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_normal_secondary_text;
      AppCompatTextView tvNormalSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      AppCompatTextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_strikethrough_text;
      AppCompatTextView tvStrikethroughText = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikethroughText == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order one for one. clCampaign and the
      // cast root are the same object.
      return new LayoutCampaignViewBinding((ConstraintLayout) rootView, clCampaign, countDownView,
          ivCampaign, ivNormalCampaign, llNormalCampaignPrice, tvCampaignLabel,
          tvCampaignPrimaryText, tvCampaignSecondaryText, tvCampaignTitle, tvCampaignWording,
          tvNormalPrimaryText, tvNormalSecondaryText, tvNormalTitle, tvStrikethroughText);
    }
    // Reached only through a break. For example, if tv_campaign_title is missing, the seven
    // lookups before it succeed, and id is R.id.tv_campaign_title at the break. The message then
    // ends with that view's full resource name in the package:id/tv_campaign_title form.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here rather than returning null, so a caller never receives a binding with
    // a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
