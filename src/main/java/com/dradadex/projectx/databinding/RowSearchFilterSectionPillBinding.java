/*
 * View binding for one filter pill. bind checks that both text views exist under the given root
 * and builds the binding from them, and inflate creates the row_search_filter_section_pill layout
 * and then calls bind. The lookup stops at the first id it cannot find and reports that id's
 * resource name in a NullPointerException, so a layout missing either view fails at bind time
 * rather than on later use.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one pill of a v2 filter section: its title and subtitle under a ConstraintLayout root.
 */
public final class RowSearchFilterSectionPillBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout the layout must have
   * at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchFilterPillSubtitleTv;

  @NonNull
  public final TextView searchFilterPillTitleTv;

  private RowSearchFilterSectionPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchFilterPillSubtitleTv,
      @NonNull TextView searchFilterPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterPillSubtitleTv = searchFilterPillSubtitleTv;
    this.searchFilterPillTitleTv = searchFilterPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionPillBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path, with id still
    // holding the view id that was not found.
    missingId: {
      id = R.id.search_filter_pill_subtitle_tv;
      TextView searchFilterPillSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillSubtitleTv == null) {
        break missingId;
      }

      // The subtitle is looked up first, so if both views are missing the error names the subtitle
      // id.
      id = R.id.searchFilterPillTitleTv;
      TextView searchFilterPillTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowSearchFilterSectionPillBinding((ConstraintLayout) rootView, searchFilterPillSubtitleTv, searchFilterPillTitleTv);
    }
    // Reached only after a break. getResourceName turns the id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionPillBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that bind sees the root itself. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_search_filter_section_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
