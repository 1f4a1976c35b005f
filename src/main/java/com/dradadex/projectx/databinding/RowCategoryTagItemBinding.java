/*
 * Wraps one inflated row_category_tag_item view tree as a ViewBinding. It holds the two text views
 * and an inner ConstraintLayout as public final fields. The inflate overloads inflate the layout
 * without attaching it and then delegate to bind. bind looks up each child once by id and either
 * builds the holder or throws, naming the first id it could not find. Callers then read the fields
 * directly instead of searching the tree again.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Holds the views of the row_category_tag_item layout, looked up once by bind.
 */
public final class RowCategoryTagItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView categoryTagItemCountTextView;

  @NonNull
  public final android.widget.TextView categoryTagItemNameTextView;

  /**
   * Found among the root's descendants rather than being the root, so this is a different
   * ConstraintLayout from rootView.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowCategoryTagConstraintLayout;

  private RowCategoryTagItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView categoryTagItemCountTextView, @NonNull android.widget.TextView categoryTagItemNameTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rowCategoryTagConstraintLayout) {
    this.rootView = rootView;
    this.categoryTagItemCountTextView = categoryTagItemCountTextView;
    this.categoryTagItemNameTextView = categoryTagItemNameTextView;
    this.rowCategoryTagConstraintLayout = rowCategoryTagConstraintLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params but returns the
    // inflated root rather than the parent, so attaching is done by hand. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_category_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryTagItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block reports exactly the
    // view that was absent. Lookups run in a fixed order, so when two views are missing only the
    // first one is named.
    missingId: {
      id = R.id.categoryTagItemCountTextView;
      // findChildViewById searches the children of rootView, never rootView itself.
      android.widget.TextView categoryTagItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagItemCountTextView == null) {
        break missingId;
      }

      id = R.id.categoryTagItemNameTextView;
      android.widget.TextView categoryTagItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagItemNameTextView == null) {
        break missingId;
      }

      id = R.id.rowCategoryTagConstraintLayout;
      androidx.constraintlayout.widget.ConstraintLayout rowCategoryTagConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowCategoryTagConstraintLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowCategoryTagItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, categoryTagItemCountTextView, categoryTagItemNameTextView, rowCategoryTagConstraintLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, a
    // missing name view gives a message ending in id/categoryTagItemNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
