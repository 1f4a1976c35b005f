/*
 * Wraps a view tree inflated from R.layout.row_auto_complete_item and exposes three children next
 * to the ConstraintLayout root: a ConstraintLayout and two TextViews. inflate builds the tree and
 * delegates to bind, which resolves each child by ID in declaration order and fails on the first
 * one absent. Every public field therefore holds a real view once an instance exists.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutoCompleteItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * This child is a ConstraintLayout of its own, distinct from the root returned by getRoot.
   */
  public final ConstraintLayout rowAutoCompleteItemBottomDivider;

  public final TextView rowAutoCompleteItemCountTextView;

  public final TextView rowAutoCompleteItemKeywordTextView;

  private RowAutoCompleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowAutoCompleteItemBottomDivider,
      @NonNull TextView rowAutoCompleteItemCountTextView,
      @NonNull TextView rowAutoCompleteItemKeywordTextView) {
    this.rootView = rootView;
    this.rowAutoCompleteItemBottomDivider = rowAutoCompleteItemBottomDivider;
    this.rowAutoCompleteItemCountTextView = rowAutoCompleteItemCountTextView;
    this.rowAutoCompleteItemKeywordTextView = rowAutoCompleteItemKeywordTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used here only for layout parameters. With attachToParent false the
    // returned tree stays detached, and the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.row_auto_complete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.rowAutoCompleteItemBottomDivider;
      ConstraintLayout rowAutoCompleteItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoCompleteItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.rowAutoCompleteItemCountTextView;
      TextView rowAutoCompleteItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoCompleteItemCountTextView == null) {
        break missingId;
      }

      id = R.id.rowAutoCompleteItemKeywordTextView;
      TextView rowAutoCompleteItemKeywordTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoCompleteItemKeywordTextView == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new RowAutoCompleteItemBinding((ConstraintLayout) rootView,
          rowAutoCompleteItemBottomDivider, rowAutoCompleteItemCountTextView,
          rowAutoCompleteItemKeywordTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
