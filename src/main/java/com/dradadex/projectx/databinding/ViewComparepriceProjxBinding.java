/*
 * Holds typed references to the views of the compare-price layout and checks at creation that each
 * of them exists. Both inflate overloads end in bind, which looks up eleven children by id in a
 * fixed order. It either builds the holder with all of them or throws, naming the first id that
 * was not found. No values are bound and nothing changes after construction, so a holder is a set
 * of lookups done once.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewComparepriceProjxBinding implements ViewBinding {

  /**
   * The inflated root itself, exposed only through getRoot; the public fields are views found
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benchMarkTxt;

  @NonNull
  public final TextView entryPriceTxt;

  @NonNull
  public final RelativeLayout graphBarBackgroundLayout;

  @NonNull
  public final RelativeLayout graphBarLayout;

  @NonNull
  public final View iconView;

  @NonNull
  public final ImageView nameImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout notFoundLayout;

  @NonNull
  public final TextView quantifierTextView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView winStamp;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ViewComparepriceProjxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benchMarkTxt, @NonNull TextView entryPriceTxt,
      @NonNull RelativeLayout graphBarBackgroundLayout, @NonNull RelativeLayout graphBarLayout,
      @NonNull View iconView, @NonNull ImageView nameImageView, @NonNull TextView nameTextView,
      @NonNull RelativeLayout notFoundLayout, @NonNull TextView quantifierTextView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView winStamp) {
    this.rootView = rootView;
    this.benchMarkTxt = benchMarkTxt;
    this.entryPriceTxt = entryPriceTxt;
    this.graphBarBackgroundLayout = graphBarBackgroundLayout;
    this.graphBarLayout = graphBarLayout;
    this.iconView = iconView;
    this.nameImageView = nameImageView;
    this.nameTextView = nameTextView;
    this.notFoundLayout = notFoundLayout;
    this.quantifierTextView = quantifierTextView;
    this.titleLayout = titleLayout;
    this.winStamp = winStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparepriceProjxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its layout_ attributes from XML have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComparepriceProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand; here the parent only supplies
    // layout parameters, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_compareprice_projx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparepriceProjxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the missing view's id; the success path returns from inside the block.
    missingId: {
      id = R.id.benchMarkTxt;
      TextView benchMarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (benchMarkTxt == null) {
        break missingId;
      }

      id = R.id.entryPriceTxt;
      TextView entryPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTxt == null) {
        break missingId;
      }

      id = R.id.graphBarBackgroundLayout;
      RelativeLayout graphBarBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphBarBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.graphBarLayout;
      RelativeLayout graphBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphBarLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      // Declared as a plain View, so whatever view class carries this id is accepted.
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameImageView;
      ImageView nameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.notFoundLayout;
      RelativeLayout notFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLayout == null) {
        break missingId;
      }

      id = R.id.quantifierTextView;
      TextView quantifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantifierTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.winStamp;
      ImageView winStamp = ViewBindings.findChildViewById(rootView, id);
      if (winStamp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ViewComparepriceProjxBinding((ConstraintLayout) rootView, benchMarkTxt,
          entryPriceTxt, graphBarBackgroundLayout, graphBarLayout, iconView, nameImageView,
          nameTextView, notFoundLayout, quantifierTextView, titleLayout, winStamp);
    }
    // Turns the numeric id into its full resource name for the message, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
