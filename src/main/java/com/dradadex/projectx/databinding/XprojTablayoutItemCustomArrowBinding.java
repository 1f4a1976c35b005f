package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@code xproj_tablayout_item_custom_arrow.xml}
 */
public final class XprojTablayoutItemCustomArrowBinding implements ViewBinding {
  /**
   * The root view of this view binding. Convenience method for getRoot()
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The following views are included in this view.
   */
  @NonNull
  public final TextView xProjTabLayoutText;

  /**
   * Private so that instances come only from inflate or bind, which check that the text view
   * exists.
   */
  private XprojTablayoutItemCustomArrowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView xProjTabLayoutText) {
    this.rootView = rootView;
    this.xProjTabLayoutText = xProjTabLayoutText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a {@link XprojTablayoutItemCustomArrowBinding} from a layout file
   * xproj_tablayout_item_custom_arrow.xml at runtime.
   *
   * @param inflater The layout inflater used to inflate the view
   * @returns a newly-inflated {@link XprojTablayoutItemCustomArrowBinding} instance
   */
  @NonNull
  public static XprojTablayoutItemCustomArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link XprojTablayoutItemCustomArrowBinding} from a layout file
   * xproj_tablayout_item_custom_arrow.xml at runtime.
   *
   * @param inflater The layout inflater used to inflate the view
   * @param parent Parent to use to generate root view of the inflated layout file
   * @param attachToParent Whether to attach the inflated layout to the provided parent
   * @returns a newly-inflated {@link XprojTablayoutItemCustomArrowBinding} instance
   */
  @NonNull
  public static XprojTablayoutItemCustomArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand below. That way bind always
    // gets the layout's own root, not the parent.
    View view = inflater.inflate(R.layout.xproj_tablayout_item_custom_arrow, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided layout file view to a {@link XprojTablayoutItemCustomArrowBinding}
   *.
   *
   * @param view the view of the layout file to bind.
   * @throws NullPointerException if the view is null
   * @throws NullPointerException if the layout file's binding is missing required views
   * @returns the {@link XprojTablayoutItemCustomArrowBinding} that binds the provided layout file view
   */
  @NonNull
  public static XprojTablayoutItemCustomArrowBinding bind(@NonNull View view) {
    int id;
    // Success returns from inside the block. Breaking out means the required view was not found
    // and falls through to the throw with its resource name.
    missingId: {
      id = R.id.xProjTabLayoutText;
      TextView xProjTabLayoutText = (TextView) ViewBindings.findChildViewById(view, id);
      if (xProjTabLayoutText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A view from a layout with another root type throws
      // ClassCastException.
      return new XprojTablayoutItemCustomArrowBinding((FrameLayout) view, xProjTabLayoutText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
