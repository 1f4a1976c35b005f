/*
 * Binds the custom_review_view_item layout, which holds nine required views: an avatar image, a
 * divider, content, date, option and user-name texts, a nested RecyclerView, a MaterialButton and
 * a MaterialRatingBar. inflate creates the tree and passes it to bind, which looks each child up
 * by ID in field order and stops at the first one missing. A binding is returned only when all
 * nine are found, so every public field can be used without null checks. This code sets no adapter
 * or layout manager on the nested recycler.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomReviewViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reviewItemAvatarImageView;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View reviewItemBottomDividerView;

  @NonNull
  public final TextView reviewItemContentTextView;

  @NonNull
  public final TextView reviewItemDateTextView;

  /**
   * A RecyclerView nested inside this layout; what it shows depends entirely on the adapter the
   * caller attaches.
   */
  @NonNull
  public final RecyclerView reviewItemImagesRecyclerView;

  @NonNull
  public final MaterialButton reviewItemLikeButton;

  @NonNull
  public final TextView reviewItemOptionTextView;

  /**
   * MaterialRatingBar comes from the materialratingbar library rather than the platform RatingBar,
   * so the layout must declare that class for this ID.
   */
  @NonNull
  public final MaterialRatingBar reviewItemRatingBar;

  @NonNull
  public final TextView reviewItemUserNameTextView;

  private CustomReviewViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reviewItemAvatarImageView, @NonNull View reviewItemBottomDividerView,
      @NonNull TextView reviewItemContentTextView, @NonNull TextView reviewItemDateTextView,
      @NonNull RecyclerView reviewItemImagesRecyclerView,
      @NonNull MaterialButton reviewItemLikeButton, @NonNull TextView reviewItemOptionTextView,
      @NonNull MaterialRatingBar reviewItemRatingBar,
      @NonNull TextView reviewItemUserNameTextView) {
    this.rootView = rootView;
    this.reviewItemAvatarImageView = reviewItemAvatarImageView;
    this.reviewItemBottomDividerView = reviewItemBottomDividerView;
    this.reviewItemContentTextView = reviewItemContentTextView;
    this.reviewItemDateTextView = reviewItemDateTextView;
    this.reviewItemImagesRecyclerView = reviewItemImagesRecyclerView;
    this.reviewItemLikeButton = reviewItemLikeButton;
    this.reviewItemOptionTextView = reviewItemOptionTextView;
    this.reviewItemRatingBar = reviewItemRatingBar;
    this.reviewItemUserNameTextView = reviewItemUserNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReviewViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReviewViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For RecyclerView view holders, pass the parent with attachToParent false, since RecyclerView
    // adds item views itself and the attach branch below would add the view twice.
    View root = inflater.inflate(R.layout.custom_review_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReviewViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, avatar first and user name last. For example, if only the
      // rating bar is missing, the seven lookups before it succeed and id holds
      // R.id.reviewItemRatingBar at the break.
      id = R.id.reviewItemAvatarImageView;
      ImageView reviewItemAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemAvatarImageView == null) {
        break missingId;
      }

      id = R.id.reviewItemBottomDividerView;
      View reviewItemBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemBottomDividerView == null) {
        break missingId;
      }

      id = R.id.reviewItemContentTextView;
      TextView reviewItemContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemContentTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemDateTextView;
      TextView reviewItemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemDateTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemImagesRecyclerView;
      RecyclerView reviewItemImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewItemLikeButton;
      MaterialButton reviewItemLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemLikeButton == null) {
        break missingId;
      }

      id = R.id.reviewItemOptionTextView;
      TextView reviewItemOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemOptionTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemRatingBar;
      MaterialRatingBar reviewItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemRatingBar == null) {
        break missingId;
      }

      id = R.id.reviewItemUserNameTextView;
      TextView reviewItemUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemUserNameTextView == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; several share the type
      // TextView, so swapping two would compile but store the wrong views.
      return new CustomReviewViewItemBinding((ConstraintLayout) rootView,
          reviewItemAvatarImageView, reviewItemBottomDividerView, reviewItemContentTextView,
          reviewItemDateTextView, reviewItemImagesRecyclerView, reviewItemLikeButton,
          reviewItemOptionTextView, reviewItemRatingBar, reviewItemUserNameTextView);
    }
    // The ID is converted to its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
