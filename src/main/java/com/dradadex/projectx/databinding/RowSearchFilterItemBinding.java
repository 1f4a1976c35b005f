/*
 * View binding for a filter row layout with an icon, a name label and an inner ConstraintLayout,
 * all required. bind looks the three children up in a fixed order and, at the first one absent,
 * throws a NullPointerException carrying that id's resource name. inflate creates the tree
 * detached, attaches it only when asked, then binds it. Callers read the root through getRoot and
 * the children through the final public fields.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterLabelIconImageView;

  @NonNull
  public final TextView filterLabelNameTextView;

  @NonNull
  public final ConstraintLayout rowSearchFilterLabelLayout;

  private RowSearchFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterLabelIconImageView,
      @NonNull TextView filterLabelNameTextView,
      @NonNull ConstraintLayout rowSearchFilterLabelLayout) {
    this.rootView = rootView;
    this.filterLabelIconImageView = filterLabelIconImageView;
    this.filterLabelNameTextView = filterLabelNameTextView;
    this.rowSearchFilterLabelLayout = rowSearchFilterLabelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was absent;
    // for example, if the icon is found but the name label is not, the message carries the name
    // label's resource name.
    missingId: {
      id = R.id.filterLabelIconImageView;
      AppCompatImageView filterLabelIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterLabelIconImageView == null) {
        break missingId;
      }

      id = R.id.filterLabelNameTextView;
      TextView filterLabelNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterLabelNameTextView == null) {
        break missingId;
      }

      id = R.id.rowSearchFilterLabelLayout;
      // Here the inner layout is a separate child found by id, not the root, so the root and this
      // field are different views.
      ConstraintLayout rowSearchFilterLabelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSearchFilterLabelLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new RowSearchFilterItemBinding((ConstraintLayout) rootView, filterLabelIconImageView,
          filterLabelNameTextView, rowSearchFilterLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree is not attached yet, so the parent only supplies layout params; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
