/*
 * Gives typed access to the two EditText fields of the row_search_filter_section_range layout,
 * whose root must be a ConstraintLayout. You can call inflate, which then calls bind, or pass an
 * already inflated root to bind. Both paths reach the private constructor only once both children
 * are found. After that the instance just holds the three view references.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the range row of a v2 filter section: the lower and upper bound fields.
 */
public final class RowSearchFilterSectionRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchFilterRangeEditTextLower;

  @NonNull
  public final EditText searchFilterRangeEditTextUpper;

  private RowSearchFilterSectionRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchFilterRangeEditTextLower,
      @NonNull EditText searchFilterRangeEditTextUpper) {
    this.rootView = rootView;
    this.searchFilterRangeEditTextLower = searchFilterRangeEditTextLower;
    this.searchFilterRangeEditTextUpper = searchFilterRangeEditTextUpper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionRangeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can name the
    // lookup that failed.
    int id;
    // Each lookup breaks out on its first miss, so only one missing view is reported. For example,
    // if the lower field exists but the upper one does not, id still holds
    // R.id.searchFilterRangeEditTextUpper when the exception is built.
    missingId: {
      id = R.id.searchFilterRangeEditTextLower;
      EditText searchFilterRangeEditTextLower = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRangeEditTextLower == null) {
        break missingId;
      }

      id = R.id.searchFilterRangeEditTextUpper;
      EditText searchFilterRangeEditTextUpper = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRangeEditTextUpper == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new RowSearchFilterSectionRangeBinding((ConstraintLayout) rootView, searchFilterRangeEditTextLower, searchFilterRangeEditTextUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while the
    // next step decides on attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_search_filter_section_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
