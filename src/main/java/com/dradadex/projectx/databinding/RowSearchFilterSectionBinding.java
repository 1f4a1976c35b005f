/*
 * View binding for a filter section layout whose root is a NestedScrollView holding eleven
 * required children: header icon, title and subtitle, a content area, an expandable layout with an
 * arrow image and arrow text, a list, a show-more layout and a divider. bind resolves them one by
 * one in a fixed order and stops at the first absent id, throwing a NullPointerException that
 * names it. inflate creates the tree detached, attaches it if asked, then binds it. Every child is
 * exposed as a final public field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSearchFilterSectionBinding implements ViewBinding {
  /**
   * Unlike the row bindings in this package, the root here is a NestedScrollView; bind casts to
   * it, so a layout with another root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so any view class declared under this id is accepted without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView expandArrowImageView;

  @NonNull
  public final TextView expandArrowTextView;

  @NonNull
  public final AppCompatImageView rowHeaderIconIv;

  @NonNull
  public final ConstraintLayout rowSectionExpandableLayout;

  /**
   * A child found by id inside the scroll root, not the object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rowSectionRootView;

  @NonNull
  public final TextView rowSectionSubtitleTv;

  @NonNull
  public final TextView rowSectionTitleTv;

  /**
   * The list that shows the section's filter items; which rows it renders is decided by whatever
   * adapter callers attach.
   */
  @NonNull
  public final RecyclerView searchFilterItemRv;

  @NonNull
  public final ConstraintLayout showMoreLayout;

  private RowSearchFilterSectionBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView expandArrowImageView, @NonNull TextView expandArrowTextView,
      @NonNull AppCompatImageView rowHeaderIconIv,
      @NonNull ConstraintLayout rowSectionExpandableLayout,
      @NonNull ConstraintLayout rowSectionRootView, @NonNull TextView rowSectionSubtitleTv,
      @NonNull TextView rowSectionTitleTv, @NonNull RecyclerView searchFilterItemRv,
      @NonNull ConstraintLayout showMoreLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.expandArrowImageView = expandArrowImageView;
    this.expandArrowTextView = expandArrowTextView;
    this.rowHeaderIconIv = rowHeaderIconIv;
    this.rowSectionExpandableLayout = rowSectionExpandableLayout;
    this.rowSectionRootView = rowSectionRootView;
    this.rowSectionSubtitleTv = rowSectionSubtitleTv;
    this.rowSectionTitleTv = rowSectionTitleTv;
    this.searchFilterItemRv = searchFilterItemRv;
    this.showMoreLayout = showMoreLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; id is reassigned before each one so a
    // break leaves it naming the absent child, e.g. a layout lacking only showMoreLayout fails
    // with that id after the other ten succeed.
    missingId: {
      id = R.id.bottomDivider;
      // No cast is needed because the field is a plain View.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandArrowImageView;
      AppCompatImageView expandArrowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandArrowImageView == null) {
        break missingId;
      }

      id = R.id.expandArrowTextView;
      TextView expandArrowTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandArrowTextView == null) {
        break missingId;
      }

      id = R.id.rowHeaderIconIv;
      AppCompatImageView rowHeaderIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderIconIv == null) {
        break missingId;
      }

      id = R.id.rowSectionExpandableLayout;
      ConstraintLayout rowSectionExpandableLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSectionExpandableLayout == null) {
        break missingId;
      }

      id = R.id.rowSectionRootView;
      ConstraintLayout rowSectionRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSectionRootView == null) {
        break missingId;
      }

      id = R.id.rowSectionSubtitleTv;
      TextView rowSectionSubtitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowSectionSubtitleTv == null) {
        break missingId;
      }

      id = R.id.rowSectionTitleTv;
      TextView rowSectionTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowSectionTitleTv == null) {
        break missingId;
      }

      id = R.id.searchFilterItemRv;
      // If this id resolves to a view that is not a RecyclerView, the cast throws
      // ClassCastException rather than taking the missing-id path.
      RecyclerView searchFilterItemRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterItemRv == null) {
        break missingId;
      }

      id = R.id.showMoreLayout;
      ConstraintLayout showMoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null views.
      return new RowSearchFilterSectionBinding((NestedScrollView) rootView, bottomDivider,
          contentLayout, expandArrowImageView, expandArrowTextView, rowHeaderIconIv,
          rowSectionExpandableLayout, rowSectionRootView, rowSectionSubtitleTv, rowSectionTitleTv,
          searchFilterItemRv, showMoreLayout);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; when attachToParent is true the
    // view is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.row_search_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
