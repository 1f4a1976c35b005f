/*
 * Holds typed references to the views of the kyc_verify_alert_dialog layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * six required children by id in a fixed order. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. All
 * fields are final and set once.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

public final class KycVerifyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView kycVerifyAlertDialogCardView;

  @NonNull
  public final AppCompatImageButton kycVerifyAlertDialogCloseButton;

  @NonNull
  public final AppCompatTextView kycVerifyAlertDialogDescTv;

  @NonNull
  public final ConstraintLayout kycVerifyAlertDialogDivider;

  @NonNull
  public final MaterialButton kycVerifyAlertDialogNegativeBtn;

  @NonNull
  public final MaterialButton kycVerifyAlertDialogPositiveBtn;

  @NonNull
  public final TextView kycVerifyAlertDialogTitleTv;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private KycVerifyAlertDialogBinding(@NonNull CardView rootView,
      @NonNull CardView kycVerifyAlertDialogCardView,
      @NonNull AppCompatImageButton kycVerifyAlertDialogCloseButton,
      @NonNull AppCompatTextView kycVerifyAlertDialogDescTv,
      @NonNull ConstraintLayout kycVerifyAlertDialogDivider,
      @NonNull MaterialButton kycVerifyAlertDialogNegativeBtn,
      @NonNull MaterialButton kycVerifyAlertDialogPositiveBtn,
      @NonNull TextView kycVerifyAlertDialogTitleTv) {
    this.rootView = rootView;
    this.kycVerifyAlertDialogCardView = kycVerifyAlertDialogCardView;
    this.kycVerifyAlertDialogCloseButton = kycVerifyAlertDialogCloseButton;
    this.kycVerifyAlertDialogDescTv = kycVerifyAlertDialogDescTv;
    this.kycVerifyAlertDialogDivider = kycVerifyAlertDialogDivider;
    this.kycVerifyAlertDialogNegativeBtn = kycVerifyAlertDialogNegativeBtn;
    this.kycVerifyAlertDialogPositiveBtn = kycVerifyAlertDialogPositiveBtn;
    this.kycVerifyAlertDialogTitleTv = kycVerifyAlertDialogTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KycVerifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycVerifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout root rather than
    // the parent, which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.kyc_verify_alert_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycVerifyAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below
    int id;
    missingId: {
      // This cast throws ClassCastException if the view passed in is not a CardView.
      CardView kycVerifyAlertDialogCardView = (CardView) rootView;

      id = R.id.kycVerifyAlertDialogCloseButton;
      // findChildViewById searches inside the root, not the root itself. The first null it returns
      // sends control past the return to the error path.
      AppCompatImageButton kycVerifyAlertDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogDescTv;
      AppCompatTextView kycVerifyAlertDialogDescTv = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogDescTv == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogDivider;
      ConstraintLayout kycVerifyAlertDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogDivider == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogNegativeBtn;
      MaterialButton kycVerifyAlertDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogPositiveBtn;
      MaterialButton kycVerifyAlertDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogTitleTv;
      TextView kycVerifyAlertDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogTitleTv == null) {
        break missingId;
      }

      return new KycVerifyAlertDialogBinding((CardView) rootView, kycVerifyAlertDialogCardView,
          kycVerifyAlertDialogCloseButton, kycVerifyAlertDialogDescTv, kycVerifyAlertDialogDivider,
          kycVerifyAlertDialogNegativeBtn, kycVerifyAlertDialogPositiveBtn,
          kycVerifyAlertDialogTitleTv);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, a
    // layout without kycVerifyAlertDialogDivider passes the close-button and description lookups,
    // and the message then ends with the divider's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
