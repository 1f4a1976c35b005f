/*
 * Binds the dialog_bank_list_px layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to three TextViews. inflate builds the tree and bind resolves close_btn,
 * tv_six_bank and tv_three_bank in that order, mapping the snake_case resource names to camelCase
 * fields.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBankListPxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button; any click handling has to be attached by the caller.
   */
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView tvSixBank;

  @NonNull
  public final TextView tvThreeBank;

  private DialogBankListPxBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView tvSixBank, @NonNull TextView tvThreeBank) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.tvSixBank = tvSixBank;
    this.tvThreeBank = tvThreeBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogBankListPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankListPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank_list_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankListPxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tv_six_bank;
      TextView tvSixBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSixBank == null) {
        break missingId;
      }

      id = R.id.tv_three_bank;
      TextView tvThreeBank = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeBank == null) {
        break missingId;
      }

      // The root must be a LinearLayout; binding a tree whose root is another type throws
      // ClassCastException here.
      return new DialogBankListPxBinding((LinearLayout) rootView, closeBtn, tvSixBank,
          tvThreeBank);
    }
    // When tv_six_bank is missing, id was last set to R.id.tv_six_bank, so that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
