/*
 * Gives typed access to the item screen's fragment container and its ConstraintLayout root.
 * inflate inflates the layout without attaching and then defers to bind, which finds the container
 * by id. Construction succeeds only if that lookup finds the view; otherwise a
 * NullPointerException names the absent id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityItemProjxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  private ActivityItemProjxBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemProjxBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemProjxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive layout params from it; the
    // explicit addView below then attaches the root, so parent must not be null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_item_projx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemProjxBinding bind(@NonNull final View rootView) {
    // The lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_container;
      final FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      // Reached only after the container lookup returned a view; the cast requires the root to be
      // a ConstraintLayout.
      return new ActivityItemProjxBinding((ConstraintLayout) rootView, navHostFragmentContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the id recorded above into its full resource name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
