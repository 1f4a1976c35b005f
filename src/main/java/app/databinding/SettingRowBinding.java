/*
 * View binding for the row_setting_menu layout: a ConstraintLayout root with two TextViews.
 * inflate always inflates without attaching, adds the root to parent only when asked, and then
 * calls bind. bind looks up each required child by id, stops at the first one that is absent, and
 * throws a NullPointerException that names that id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Holds the views of the row_setting_menu layout, looked up once by bind.
 */
public final class SettingRowBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView iconText;

  private SettingRowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView iconText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own root, which bind needs. Attaching
    // happens separately through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, which the error message below reports.
    missingId: {
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconText;
      android.widget.TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view whose root has another type fails here
      // with a ClassCastException.
      return new SettingRowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, iconText);
    }
    // getResourceName returns the full "package:type/name" form of the missing id, for example
    // "…:id/iconText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
