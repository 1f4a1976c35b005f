/*
 * View binding for the row_switch_setting layout: a ConstraintLayout root holding two TextViews
 * and a SwitchCompat. inflate always inflates unattached, adds the root to parent only on request,
 * then calls bind. bind looks up the three required children in order. At the first absent one it
 * stops and throws a NullPointerException naming that view's resource id, so a row is returned
 * only when all three exist.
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
 * Holds the views of the row_switch_setting layout, looked up once by bind.
 */
public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

  private SwitchRowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView descriptionText, @NonNull androidx.appcompat.widget.SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row's own root as the returned view for bind. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_switch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id set to the id that was not found. For
    // example, a missing switch leaves id at R.id.toggleSwitch.
    missingId: {
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      // The SwitchCompat type is inferred from the variable, so a view with this id but another
      // type fails with a ClassCastException rather than returning null.
      androidx.appcompat.widget.SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails here.
      return new SwitchRowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, descriptionText, toggleSwitch);
    }
    // Turns the missing id into its "package:type/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
