/*
 * Wraps a view tree inflated from R.layout.row_auto_complete_page_recommend, exposing its CardView
 * root, a RecyclerView and a TextView. bind resolves the two children by ID and builds the
 * instance only when both exist. Both inflate overloads funnel into bind.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutoCompletePageRecommendBinding implements ViewBinding {

  private final CardView rootView;

  public final RecyclerView recommendCommodityRecyclerView;

  public final TextView rowRecommendTitleTextView;

  private RowAutoCompletePageRecommendBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recommendCommodityRecyclerView,
      @NonNull TextView rowRecommendTitleTextView) {
    this.rootView = rootView;
    this.recommendCommodityRecyclerView = recommendCommodityRecyclerView;
    this.rowRecommendTitleTextView = rowRecommendTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompletePageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the tree comes back detached and without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompletePageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root. Attaching, if asked
    // for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_auto_complete_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompletePageRecommendBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both children are missing the message names
      // recommendCommodityRecyclerView.
      id = R.id.recommendCommodityRecyclerView;
      RecyclerView recommendCommodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCommodityRecyclerView == null) {
        break missingId;
      }

      id = R.id.rowRecommendTitleTextView;
      TextView rowRecommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecommendTitleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new RowAutoCompletePageRecommendBinding((CardView) rootView, recommendCommodityRecyclerView, rowRecommendTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
