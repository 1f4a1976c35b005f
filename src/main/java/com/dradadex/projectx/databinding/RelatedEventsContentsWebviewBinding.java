/*
 * Wraps the related-events contents layout in a plain view binding holding its ConstraintLayout
 * root and a CommodityInfoWebView. Both inflate overloads reach bind, which looks the web view up
 * by id and builds the binding, or throws NullPointerException with the id's resource name when
 * the view is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CommodityInfoWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelatedEventsContentsWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommodityInfoWebView relatedEventContentsWebview;

  private RelatedEventsContentsWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommodityInfoWebView relatedEventContentsWebview) {
    this.rootView = rootView;
    this.relatedEventContentsWebview = relatedEventContentsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedEventsContentsWebviewBinding inflate(
        @NonNull LayoutInflater inflater
        ) {
    // No parent and no attachment, so the caller owns adding the root.
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static RelatedEventsContentsWebviewBinding inflate(@NonNull LayoutInflater inflater
      ,@Nullable ViewGroup parent
      , boolean attachToParent) {
    // Inflated unattached even when a parent is given; the parent supplies layout params and
    // addView attaches it below.
    View root = inflater.inflate(R.layout.related_events_contents_webview, parent, false);
    // A null parent with attachToParent true fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  
  @NonNull
  public static RelatedEventsContentsWebviewBinding bind(@NonNull View rootView
      ) {
    int id;
    missingId: {
      id = R.id.related_event_contents_webview;
      // The cast fails with ClassCastException if the view with this id is not a
      // CommodityInfoWebView.
      CommodityInfoWebView relatedEventContentsWebview = (CommodityInfoWebView) ViewBindings.findChildViewById(rootView, id);
      if (relatedEventContentsWebview == null) {
        break missingId;
      }

      return new RelatedEventsContentsWebviewBinding((ConstraintLayout) rootView, relatedEventContentsWebview);
    }
    // Reached only when the lookup above returned null.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
