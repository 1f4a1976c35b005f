/*
 * Holds typed references to the views of the credit-card row layout, so callers can reach them
 * without looking each one up again. inflate builds the layout and passes its root to bind. bind
 * looks up nine child views by id in a fixed order. It either builds an instance from all nine or
 * throws with the name of the first id it could not find. Every field is final and set once, and
 * getRoot returns the RelativeLayout at the top of the layout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowCreditcardPxBinding implements ViewBinding {
  /**
   * Root view of the row. bind casts the given view to RelativeLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final View bottomLine;

  public final TextView creditcardBankName;

  public final ImageView creditcardIcon;

  public final TextView creditcardNo;

  public final ImageView methodCheckbox;

  public final TextView methodCreditcardTermWording;

  public final ImageView methodCreditcardTermWordingCheckbox;

  public final RelativeLayout methodCreditcardTermWordingLayout;

  public final RelativeLayout topLayout;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only views it has checked are non-null.
   */
  private RowCreditcardPxBinding(RelativeLayout rootView, View bottomLine,
      TextView creditcardBankName, ImageView creditcardIcon, TextView creditcardNo,
      ImageView methodCheckbox, TextView methodCreditcardTermWording,
      ImageView methodCreditcardTermWordingCheckbox,
      RelativeLayout methodCreditcardTermWordingLayout, RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.creditcardBankName = creditcardBankName;
    this.creditcardIcon = creditcardIcon;
    this.creditcardNo = creditcardNo;
    this.methodCheckbox = methodCheckbox;
    this.methodCreditcardTermWording = methodCreditcardTermWording;
    this.methodCreditcardTermWordingCheckbox = methodCreditcardTermWordingCheckbox;
    this.methodCreditcardTermWordingLayout = methodCreditcardTermWordingLayout;
    this.topLayout = topLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowCreditcardPxBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and the caller adds getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static RowCreditcardPxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the row's own root rather
    // than the parent; attaching happens through addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_creditcard_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one reused by a list adapter; it
   * inflates nothing.
   */
  public static RowCreditcardPxBinding bind(View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.creditcard_bank_name;
      TextView creditcardBankName = ViewBindings.findChildViewById(rootView, id);
      if (creditcardBankName == null) {
        break missingId;
      }

      id = R.id.creditcard_icon;
      ImageView creditcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditcardIcon == null) {
        break missingId;
      }

      id = R.id.creditcard_no;
      TextView creditcardNo = ViewBindings.findChildViewById(rootView, id);
      if (creditcardNo == null) {
        break missingId;
      }

      id = R.id.method_checkbox;
      ImageView methodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (methodCheckbox == null) {
        break missingId;
      }

      id = R.id.method_creditcard_term_wording;
      TextView methodCreditcardTermWording = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardTermWording == null) {
        break missingId;
      }

      id = R.id.method_creditcard_term_wording_checkbox;
      ImageView methodCreditcardTermWordingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardTermWordingCheckbox == null) {
        break missingId;
      }

      id = R.id.method_creditcard_term_wording_layout;
      RelativeLayout methodCreditcardTermWordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardTermWordingLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All nine lookups succeeded, so no field is null; the cast requires the root to be a
      // RelativeLayout.
      return new RowCreditcardPxBinding((RelativeLayout) rootView, bottomLine, creditcardBankName,
          creditcardIcon, creditcardNo, methodCheckbox, methodCreditcardTermWording,
          methodCreditcardTermWordingCheckbox, methodCreditcardTermWordingLayout, topLayout);
    }
    // Reaching this line means id still holds the id whose lookup returned null, and
    // getResourceName turns that int into a readable name for the message. Example: if
    // creditcard_no is absent, the first three lookups succeed, id is set to R.id.creditcard_no,
    // the null check breaks out, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
