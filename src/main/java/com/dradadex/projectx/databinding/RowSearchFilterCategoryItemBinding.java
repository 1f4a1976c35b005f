/*
 * View binding for a row layout whose root ConstraintLayout holds one required TextView. inflate
 * builds the view tree detached, adds it to the parent only when asked, then hands it to bind.
 * bind looks the TextView up by id and throws a NullPointerException naming the id if it is
 * absent. The root is exposed twice, through getRoot and as rowCategoryTagConstraintLayout, both
 * the same object.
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

public final class RowSearchFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryLabelNameTextView;

  @NonNull
  public final ConstraintLayout rowCategoryTagConstraintLayout;

  private RowSearchFilterCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryLabelNameTextView,
      @NonNull ConstraintLayout rowCategoryTagConstraintLayout) {
    this.rootView = rootView;
    this.categoryLabelNameTextView = categoryLabelNameTextView;
    this.rowCategoryTagConstraintLayout = rowCategoryTagConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.categoryLabelNameTextView;
      TextView categoryLabelNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryLabelNameTextView == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root itself, so the root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout rowCategoryTagConstraintLayout = (ConstraintLayout) rootView;

      return new RowSearchFilterCategoryItemBinding((ConstraintLayout) rootView, categoryLabelNameTextView, rowCategoryTagConstraintLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view; attaching is done by hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
