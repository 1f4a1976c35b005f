/*
 * Binds the flash-sale footer row, which holds one required text view, tvFooter, under a
 * ConstraintLayout root. inflate builds the layout, adds it to parent if asked, and passes the
 * root to bind. bind returns an instance, or throws a NullPointerException naming tv_footer when
 * that view is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowFlashSaleFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvFooter;

  private RowFlashSaleFooterBinding(ConstraintLayout rootView,
      AppCompatTextView tvFooter) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowFlashSaleFooterBinding inflate(LayoutInflater inflater) {
    // Returns the row detached, because it passes a null parent and false.
    return inflate(inflater, null, false);
  }

  public static RowFlashSaleFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the row, so the returned root is the row itself; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_flash_sale_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowFlashSaleFooterBinding bind(View rootView) {
    // On a missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.tv_footer;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new RowFlashSaleFooterBinding((ConstraintLayout) rootView, tvFooter);
    }
    // id is tv_footer's id here, the only lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
