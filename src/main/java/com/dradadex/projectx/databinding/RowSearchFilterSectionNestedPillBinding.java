/*
 * View binding for a nested filter pill layout: an icon, a title and a RecyclerView for child
 * entries, all required inside a ConstraintLayout root. bind resolves the icon, the list and the
 * title in that order and throws a NullPointerException naming the first absent id. inflate builds
 * the tree detached, attaches it only on request, then binds it. The icon and title ids match
 * those in RowSearchFilterSectionNestedPillHeaderBinding, but this class inflates its own layout
 * and adds the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSearchFilterSectionNestedPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchFilterNestedPillIconIv;

  /**
   * The list for the nested entries; what it shows depends on the adapter and layout manager
   * callers attach.
   */
  @NonNull
  public final RecyclerView searchFilterNestedPillRv;

  @NonNull
  public final TextView searchFilterNestedPillTitleTv;

  private RowSearchFilterSectionNestedPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchFilterNestedPillIconIv,
      @NonNull RecyclerView searchFilterNestedPillRv,
      @NonNull TextView searchFilterNestedPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterNestedPillIconIv = searchFilterNestedPillIconIv;
    this.searchFilterNestedPillRv = searchFilterNestedPillRv;
    this.searchFilterNestedPillTitleTv = searchFilterNestedPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so breaking out leaves id pointing at the view that was not
    // found, e.g. the list's id if the icon was found but the list was not.
    missingId: {
      id = R.id.searchFilterNestedPillIconIv;
      ImageView searchFilterNestedPillIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillIconIv == null) {
        break missingId;
      }

      id = R.id.searchFilterNestedPillRv;
      // A view under this id that is not a RecyclerView makes the cast throw ClassCastException
      // instead of taking the missing-id path.
      RecyclerView searchFilterNestedPillRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillRv == null) {
        break missingId;
      }

      id = R.id.searchFilterNestedPillTitleTv;
      TextView searchFilterNestedPillTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillTitleTv == null) {
        break missingId;
      }

      return new RowSearchFilterSectionNestedPillBinding((ConstraintLayout) rootView,
          searchFilterNestedPillIconIv, searchFilterNestedPillRv, searchFilterNestedPillTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the view; when
    // attachToParent is true the view is added here, so parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_section_nested_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
