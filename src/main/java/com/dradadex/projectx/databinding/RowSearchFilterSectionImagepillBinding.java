/*
 * View binding for a pill-shaped filter option layout with an image and two text lines, all
 * required. bind looks up the image, the subtitle and the title in that order and throws a
 * NullPointerException naming the first id it cannot find. inflate creates the tree detached, adds
 * it to the parent only when asked, then binds it. The image is a Material ShapeableImageView, so
 * callers can set its shape appearance through this field.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSearchFilterSectionImagepillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView searchFilterPillImageIv;

  @NonNull
  public final TextView searchFilterPillSubtitleTv;

  @NonNull
  public final TextView searchFilterPillTitleTv;

  private RowSearchFilterSectionImagepillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView searchFilterPillImageIv,
      @NonNull TextView searchFilterPillSubtitleTv,
      @NonNull TextView searchFilterPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterPillImageIv = searchFilterPillImageIv;
    this.searchFilterPillSubtitleTv = searchFilterPillSubtitleTv;
    this.searchFilterPillTitleTv = searchFilterPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionImagepillBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the absent view for the message
    // below.
    missingId: {
      id = R.id.searchFilterPillImageIv;
      ShapeableImageView searchFilterPillImageIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillImageIv == null) {
        break missingId;
      }

      // The subtitle's resource id is spelled in snake case while the image and title ids are
      // camel case, so the layout must declare it in exactly that form.
      id = R.id.search_filter_pill_subtitle_tv;
      TextView searchFilterPillSubtitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillSubtitleTv == null) {
        break missingId;
      }

      id = R.id.searchFilterPillTitleTv;
      TextView searchFilterPillTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RowSearchFilterSectionImagepillBinding((ConstraintLayout) rootView,
          searchFilterPillImageIv, searchFilterPillSubtitleTv, searchFilterPillTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionImagepillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionImagepillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; with attachToParent true, the
    // view is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_section_imagepill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
