/*
 * Wraps a view tree inflated from R.layout.row_auto_complete_page whose root is a CardView, and
 * exposes eight descendants of mixed types. They are a MotionLayout, two ConstraintLayouts, an
 * AppCompatImageView, an ImageButton, a FlexboxLayout and two TextViews. inflate produces the
 * tree, and bind resolves the eight IDs one after another, building the instance only when all are
 * found. Since bind is the single caller of the private constructor, holders of an instance can
 * use every field without null checks.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutoCompletePageBinding implements ViewBinding {

  /**
   * Kept private and returned through getRoot typed as CardView, narrower than the View the
   * ViewBinding interface promises.
   */
  private final CardView rootView;

  public final MotionLayout autoSuggestKeywordExpandLayout;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView expandArrowImageView;

  public final TextView expandArrowTextView;

  public final ConstraintLayout handleLayout;

  public final ImageButton rowAutoSuggestionClearButton;

  public final FlexboxLayout rowAutoSuggestionKeywordFlexBox;

  public final TextView rowAutoSuggestionTitleTextView;

  private RowAutoCompletePageBinding(@NonNull CardView rootView,
      @NonNull MotionLayout autoSuggestKeywordExpandLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView expandArrowImageView,
      @NonNull TextView expandArrowTextView,
      @NonNull ConstraintLayout handleLayout,
      @NonNull ImageButton rowAutoSuggestionClearButton,
      @NonNull FlexboxLayout rowAutoSuggestionKeywordFlexBox,
      @NonNull TextView rowAutoSuggestionTitleTextView) {
    this.rootView = rootView;
    this.autoSuggestKeywordExpandLayout = autoSuggestKeywordExpandLayout;
    this.contentLayout = contentLayout;
    this.expandArrowImageView = expandArrowImageView;
    this.expandArrowTextView = expandArrowTextView;
    this.handleLayout = handleLayout;
    this.rowAutoSuggestionClearButton = rowAutoSuggestionClearButton;
    this.rowAutoSuggestionKeywordFlexBox = rowAutoSuggestionKeywordFlexBox;
    this.rowAutoSuggestionTitleTextView = rowAutoSuggestionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompletePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompletePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches and adding happens afterwards, the result of
    // inflater.inflate is always the layout's own root, never the parent, and that root is what
    // bind must search from.
    View root = inflater.inflate(R.layout.row_auto_complete_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompletePageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // Eight lookups follow, each able to leave the block. If handleLayout and the FlexboxLayout
    // are both absent, the fifth lookup fails first and the message names handleLayout.
    missingId: {
      id = R.id.autoSuggestKeywordExpandLayout;
      MotionLayout autoSuggestKeywordExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSuggestKeywordExpandLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandArrowImageView;
      AppCompatImageView expandArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowImageView == null) {
        break missingId;
      }

      id = R.id.expandArrowTextView;
      TextView expandArrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowTextView == null) {
        break missingId;
      }

      id = R.id.handleLayout;
      ConstraintLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.rowAutoSuggestionClearButton;
      ImageButton rowAutoSuggestionClearButton = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoSuggestionClearButton == null) {
        break missingId;
      }

      id = R.id.rowAutoSuggestionKeywordFlexBox;
      FlexboxLayout rowAutoSuggestionKeywordFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoSuggestionKeywordFlexBox == null) {
        break missingId;
      }

      id = R.id.rowAutoSuggestionTitleTextView;
      TextView rowAutoSuggestionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoSuggestionTitleTextView == null) {
        break missingId;
      }

      // The CardView cast happens only after all eight children resolve, so a differently typed
      // root gives ClassCastException instead of the missing-view error.
      return new RowAutoCompletePageBinding((CardView) rootView, autoSuggestKeywordExpandLayout,
          contentLayout, expandArrowImageView, expandArrowTextView, handleLayout,
          rowAutoSuggestionClearButton, rowAutoSuggestionKeywordFlexBox,
          rowAutoSuggestionTitleTextView);
    }
    // Resolves the integer ID left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
