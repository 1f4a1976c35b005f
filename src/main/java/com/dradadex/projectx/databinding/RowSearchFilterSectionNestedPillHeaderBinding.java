/*
 * View binding for the header row of a nested filter pill: an icon and a title inside a
 * ConstraintLayout root. bind looks up the icon, takes the root itself as the parent-row field,
 * then looks up the title, throwing a NullPointerException that names the first absent id. inflate
 * builds the tree detached, adds it to the parent only when asked, then binds it. getRoot and
 * searchFilterNestedPillParentRowView return the same view.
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

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSearchFilterSectionNestedPillHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchFilterNestedPillIconIv;

  /**
   * Holds the root view itself, not a separate child, so changes to it affect the whole header
   * row.
   */
  @NonNull
  public final ConstraintLayout searchFilterNestedPillParentRowView;

  @NonNull
  public final TextView searchFilterNestedPillTitleTv;

  private RowSearchFilterSectionNestedPillHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchFilterNestedPillIconIv,
      @NonNull ConstraintLayout searchFilterNestedPillParentRowView,
      @NonNull TextView searchFilterNestedPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterNestedPillIconIv = searchFilterNestedPillIconIv;
    this.searchFilterNestedPillParentRowView = searchFilterNestedPillParentRowView;
    this.searchFilterNestedPillTitleTv = searchFilterNestedPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break leaves it naming the absent view; the
    // parent-row step in between does no lookup and cannot break.
    missingId: {
      id = R.id.searchFilterNestedPillIconIv;
      ImageView searchFilterNestedPillIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillIconIv == null) {
        break missingId;
      }

      // The root is taken directly without a lookup; it must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout searchFilterNestedPillParentRowView = (ConstraintLayout) rootView;

      id = R.id.searchFilterNestedPillTitleTv;
      TextView searchFilterNestedPillTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillTitleTv == null) {
        break missingId;
      }

      return new RowSearchFilterSectionNestedPillHeaderBinding((ConstraintLayout) rootView,
          searchFilterNestedPillIconIv, searchFilterNestedPillParentRowView,
          searchFilterNestedPillTitleTv);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; with attachToParent true the
    // view is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_section_nested_pill_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
