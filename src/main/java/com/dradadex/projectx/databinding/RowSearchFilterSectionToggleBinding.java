/*
 * Gives typed access to the toggle row of the row_search_filter_section_toggle layout: the title
 * container, its title and subtitle texts, and the switch. bind looks up the four children in a
 * fixed order and builds the instance only when all are present. inflate inflates the layout,
 * optionally attaches it, and delegates to bind. The instance keeps no state beyond these
 * references.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the toggle row of a v2 filter section: title area (title, subtitle) and the switch.
 */
public final class RowSearchFilterSectionToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sectionTitleLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final SwitchCompat toggleSw;

  private RowSearchFilterSectionToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionTitleLayout,
      @NonNull TextView subTitleTv,
      @NonNull TextView titleTv,
      @NonNull SwitchCompat toggleSw) {
    this.rootView = rootView;
    this.sectionTitleLayout = sectionTitleLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.toggleSw = toggleSw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionToggleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // The order is sectionTitleLayout, subTitleTv, titleTv, toggleSw. For example, if the title
    // container and subtitle exist but titleTv is absent, the break leaves id at R.id.titleTv and
    // toggleSw is never searched.
    missingId: {
      id = R.id.sectionTitleLayout;
      ConstraintLayout sectionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toggleSw;
      SwitchCompat toggleSw = ViewBindings.findChildViewById(rootView, id);
      if (toggleSw == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new RowSearchFilterSectionToggleBinding((ConstraintLayout) rootView, sectionTitleLayout, subTitleTv, titleTv, toggleSw);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowSearchFilterSectionToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only if asked, which keeps bind working on a
    // detached view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_search_filter_section_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
