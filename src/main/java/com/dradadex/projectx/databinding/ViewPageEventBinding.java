/*
 * Plain view binding, without data variables, for view_page_event. inflate creates the layout,
 * attaches it to the parent if asked, and hands the root to bind. bind finds the
 * EventFloatingLayout and GrayBarLayout children by id and builds the binding from them. bind
 * either returns a binding whose fields are all non-null or throws NullPointerException naming the
 * first missing id, checking eventFloatingLayout before grayBarLayout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.EventFloatingLayout;
import com.dradadex.projectx.widget.GrayBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the floating event column and the gray bar of the view_page_event layout.
 */
public final class ViewPageEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EventFloatingLayout eventFloatingLayout;

  @NonNull
  public final GrayBarLayout grayBarLayout;

  private ViewPageEventBinding(@NonNull final RelativeLayout rootView,
      @NonNull final EventFloatingLayout eventFloatingLayout, @NonNull final GrayBarLayout grayBarLayout) {
    this.rootView = rootView;
    this.eventFloatingLayout = eventFloatingLayout;
    this.grayBarLayout = grayBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageEventBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageEventBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. The parent still supplies
    // layout params, and the returned binding's root is the inflated view rather than the parent.
    // When attachToParent is true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.view_page_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageEventBinding bind(@NonNull final View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      id = R.id.eventFloatingLayout;
      final EventFloatingLayout eventFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventFloatingLayout == null) {
        break missingId;
      }

      id = R.id.grayBarLayout;
      final GrayBarLayout grayBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayBarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewPageEventBinding((RelativeLayout) rootView, eventFloatingLayout, grayBarLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
