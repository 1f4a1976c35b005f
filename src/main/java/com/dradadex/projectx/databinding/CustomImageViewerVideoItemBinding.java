/*
 * Binds the custom_image_viewer_video_item layout: a ConstraintLayout root holding two ImageViews,
 * a play button and a video thumbnail. inflate builds the tree and defers to bind, which fails
 * fast if either child cannot be found, so callers never get a binding with a null image view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomImageViewerVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ImageView videoThumbnailImageView;

  private CustomImageViewerVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playButtonImageView, @NonNull ImageView videoThumbnailImageView) {
    this.rootView = rootView;
    this.playButtonImageView = playButtonImageView;
    this.videoThumbnailImageView = videoThumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent while still
    // returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.custom_image_viewer_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // The play button is checked before the thumbnail, so if both are missing the exception names
    // only the play button.
    missingId: {
      id = R.id.playButtonImageView;
      ImageView playButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.videoThumbnailImageView;
      ImageView videoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImageView == null) {
        break missingId;
      }

      return new CustomImageViewerVideoItemBinding((ConstraintLayout) rootView, playButtonImageView,
          videoThumbnailImageView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
