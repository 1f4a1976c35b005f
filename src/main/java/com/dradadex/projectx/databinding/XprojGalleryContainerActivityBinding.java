/*
 * View binding, with no data variables, for xproj_gallery_container_activity: a FrameLayout root
 * holding one FragmentContainerView. inflate creates the layout, adds it to the parent if asked,
 * and hands the root to bind. bind looks up the container by id and builds the instance through
 * the private constructor, or throws if the view is absent.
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
 * Holds the views of the xproj_gallery_container_activity layout: the gallery graph host.
 */
public final class XprojGalleryContainerActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navGalleryFragmentContainer;

  private XprojGalleryContainerActivityBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.fragment.app.FragmentContainerView navGalleryFragmentContainer) {
    this.rootView = rootView;
    this.navGalleryFragmentContainer = navGalleryFragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XprojGalleryContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XprojGalleryContainerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards. The parent still resolves the
    // layout parameters, while bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.xproj_gallery_container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view the layout lacks.
   */
  @NonNull
  public static XprojGalleryContainerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the error path after it, while a
    // successful lookup returns from inside.
    missingId: {
      id = R.id.nav_gallery_fragment_container;
      androidx.fragment.app.FragmentContainerView navGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navGalleryFragmentContainer == null) {
        break missingId;
      }
      return new XprojGalleryContainerActivityBinding((android.widget.FrameLayout) rootView, navGalleryFragmentContainer);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
