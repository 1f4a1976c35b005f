/*
 * Binds the gallery_image_item layout: a root ConstraintLayout holding one required ImageView.
 * inflate always inflates without attaching, adds the root to the parent only on request, then
 * calls bind. bind looks the image view up by id and throws NullPointerException naming the id
 * when the view is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class GalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galleryImgImageView;

  private GalleryImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galleryImgImageView) {
    this.rootView = rootView;
    this.galleryImgImageView = galleryImgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the call returns the layout root rather than the
    // parent. The root is then added by hand. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.gallery_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.galleryImgImageView;
      ImageView galleryImgImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryImgImageView == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GalleryImageItemBinding((ConstraintLayout) rootView, galleryImgImageView);
    }
    // Reached only through the break, so id holds the view that failed. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
