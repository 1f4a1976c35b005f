/*
 * View binding for a filter row that uses the same three required ids as
 * RowSearchFilterItemBinding but inflates its own layout resource. bind finds the icon, the name
 * label and an inner ConstraintLayout in that order and throws a NullPointerException naming the
 * first id it cannot find. inflate builds the tree detached, adds it to the parent only on
 * request, then calls bind. The result exposes the root and the three children as final fields.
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

public final class RowSearchFilterItemBuy123Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterLabelIconImageView;

  @NonNull
  public final TextView filterLabelNameTextView;

  @NonNull
  public final ConstraintLayout rowSearchFilterLabelLayout;

  private RowSearchFilterItemBuy123Binding(@NonNull ConstraintLayout rootView,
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
  public static RowSearchFilterItemBuy123Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the child
    // that was absent, which the message after the block reports.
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
      // The inner layout is a child looked up by id, distinct from the root returned by getRoot.
      ConstraintLayout rowSearchFilterLabelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSearchFilterLabelLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RowSearchFilterItemBuy123Binding((ConstraintLayout) rootView,
          filterLabelIconImageView, filterLabelNameTextView, rowSearchFilterLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterItemBuy123Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterItemBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params without adding the view; when
    // attachToParent is true the view is added here, so parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_item_buy123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
