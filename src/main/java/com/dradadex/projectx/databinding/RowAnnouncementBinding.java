/*
 * Wraps a view tree inflated from R.layout.row_announcement, exposing its ConstraintLayout root
 * and one AnnouncementMessageView child. Callers either inflate a new tree, which then passes
 * through bind, or hand an existing tree to bind directly. bind is the only path to the private
 * constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.AnnouncementMessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAnnouncementBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AnnouncementMessageView announcementView;

  private RowAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementMessageView announcementView) {
    this.rootView = rootView;
    this.announcementView = announcementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, not by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAnnouncementBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.announcement_view;
      AnnouncementMessageView announcementView = ViewBindings.findChildViewById(rootView, id);
      if (announcementView == null) {
        break missingId;
      }

      return new RowAnnouncementBinding((ConstraintLayout) rootView, announcementView);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
