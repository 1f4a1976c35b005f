/*
 * Wraps the progress layout, a RelativeLayout root with one ProgressBar, in a plain view binding.
 * inflate loads the layout and hands the root to bind, which finds the bar by id or throws
 * NullPointerException naming that id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private ProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(
        @NonNull LayoutInflater inflater
        ) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater
      ,@Nullable ViewGroup parent
      , boolean attachToParent) {
    // Adding to the parent is done separately below; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  
  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // A null result breaks out of the block to the error path below.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ProgressBinding((RelativeLayout) rootView, progress);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
