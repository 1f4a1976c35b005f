/*
 * Gives typed access to the views of a show-case bubble: a call-to-action button, an image, a
 * close image, a text container, a card, and title and body texts. The inflate overloads build
 * view_bubble_message and pass it to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException for the first id it cannot find. The root ConstraintLayout is
 * exposed both as getRoot() and as showCaseMessageViewLayout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBubbleMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final ImageView imageViewShowCase;

  @NonNull
  public final ImageView imageViewShowCaseClose;

  @NonNull
  public final ConstraintLayout layoutTexts;

  @NonNull
  public final CardView showCaseMessageCardView;

  /**
   * This field refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout showCaseMessageViewLayout;

  @NonNull
  public final TextView textViewShowCaseText;

  @NonNull
  public final TextView textViewShowCaseTitle;

  private ViewBubbleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctaButton, @NonNull ImageView imageViewShowCase,
      @NonNull ImageView imageViewShowCaseClose, @NonNull ConstraintLayout layoutTexts,
      @NonNull CardView showCaseMessageCardView,
      @NonNull ConstraintLayout showCaseMessageViewLayout, @NonNull TextView textViewShowCaseText,
      @NonNull TextView textViewShowCaseTitle) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.imageViewShowCase = imageViewShowCase;
    this.imageViewShowCaseClose = imageViewShowCaseClose;
    this.layoutTexts = layoutTexts;
    this.showCaseMessageCardView = showCaseMessageCardView;
    this.showCaseMessageViewLayout = showCaseMessageViewLayout;
    this.textViewShowCaseText = textViewShowCaseText;
    this.textViewShowCaseTitle = textViewShowCaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bubble_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when several are missing. id is set
    // before each search, so on a break it names the view that failed.
    missingId: {
      id = R.id.ctaButton;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.imageViewShowCase;
      ImageView imageViewShowCase = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowCase == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      ImageView imageViewShowCaseClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowCaseClose == null) {
        break missingId;
      }

      id = R.id.layoutTexts;
      ConstraintLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.showCaseMessageCardView;
      CardView showCaseMessageCardView = ViewBindings.findChildViewById(rootView, id);
      if (showCaseMessageCardView == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is this layout, so it can never be reported
      // missing. A root that is not a ConstraintLayout fails the cast instead.
      ConstraintLayout showCaseMessageViewLayout = (ConstraintLayout) rootView;

      id = R.id.textViewShowCaseText;
      TextView textViewShowCaseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseText == null) {
        break missingId;
      }

      id = R.id.textViewShowCaseTitle;
      TextView textViewShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as showCaseMessageViewLayout.
      return new ViewBubbleMessageBinding((ConstraintLayout) rootView, ctaButton, imageViewShowCase,
          imageViewShowCaseClose, layoutTexts, showCaseMessageCardView, showCaseMessageViewLayout,
          textViewShowCaseText, textViewShowCaseTitle);
    }
    // This line is reached only through a break, with id still set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
