package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@code xproj_tablayout_item_custom_view.xml}
 */
public final class XprojTablayoutItemCustomViewBinding implements ViewBinding {
  /**
   * The root view of this view binding. Convenience method for getRoot()
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The following views are included in this view.
   */
  @NonNull
  public final ImageView xProjTabLayoutIconIV;

  /**
   * Private so that callers go through inflate or bind, which ensure the icon view is present.
   */
  private XprojTablayoutItemCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView xProjTabLayoutIconIV) {
    this.rootView = rootView;
    this.xProjTabLayoutIconIV = xProjTabLayoutIconIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a {@link XprojTablayoutItemCustomViewBinding} from a layout file
   * xproj_tablayout_item_custom_view.xml at runtime.
   *
   * @param inflater The layout inflater used to inflate the view
   * @returns a newly-inflated {@link XprojTablayoutItemCustomViewBinding} instance
   */
  @NonNull
  public static XprojTablayoutItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link XprojTablayoutItemCustomViewBinding} from a layout file
   * xproj_tablayout_item_custom_view.xml at runtime.
   *
   * @param inflater The layout inflater used to inflate the view
   * @param parent Parent to use to generate root view of the inflated layout file
   * @param attachToParent Whether to attach the inflated layout to the provided parent
   * @returns a newly-inflated {@link XprojTablayoutItemCustomViewBinding} instance
   */
  @NonNull
  public static XprojTablayoutItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's ConstraintLayout as the returned view.
    // The parent is still used for layout params.
    View view = inflater.inflate(R.layout.xproj_tablayout_item_custom_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided layout file view to a {@link XprojTablayoutItemCustomViewBinding}
   *.
   *
   * @param view the view of the layout file to bind.
   * @throws NullPointerException if the view is null
   * @throws NullPointerException if the layout file's binding is missing required views
   * @returns the {@link XprojTablayoutItemCustomViewBinding} that binds the provided layout file view
   */
  @NonNull
  public static XprojTablayoutItemCustomViewBinding bind(@NonNull View view) {
    int id;
    // The labeled block returns on success. A missing icon view breaks out to the throw, which
    // names the missing id.
    missingId: {
      id = R.id.xProjTabLayoutIconIV;
      ImageView xProjTabLayoutIconIV = (ImageView) ViewBindings.findChildViewById(view, id);
      if (xProjTabLayoutIconIV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Binding a view whose root is another type throws
      // ClassCastException.
      return new XprojTablayoutItemCustomViewBinding((ConstraintLayout) view, xProjTabLayoutIconIV);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
