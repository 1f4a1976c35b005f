/*
 * Gives typed access to the children of the discount-info row and to its ConstraintLayout root.
 * inflate builds row_item_discount_info and passes its root to bind. bind looks up each child by
 * id and either returns a holder or throws, naming the first id it could not find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RowItemDiscountInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final TextView tvDiscountTitle;

    /**
     * A plain View despite the tv prefix, so only view-level calls such as visibility apply to
     * this divider.
     */
    @NonNull
    public final View tvDivideLine;

    @NonNull
    public final TextView tvFirstTag;

    @NonNull
    public final TextView tvSecondTag;

    private RowItemDiscountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView ivRightArrow, @NonNull TextView tvDiscountTitle, @NonNull View tvDivideLine, @NonNull TextView tvFirstTag, @NonNull TextView tvSecondTag) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivRightArrow = ivRightArrow;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvDivideLine = tvDivideLine;
        this.tvFirstTag = tvFirstTag;
        this.tvSecondTag = tvSecondTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up cl_item, iv_right_arrow, tv_discount_title, tv_divide_line, tv_first_tag and
     * tv_second_tag in that order. The first absent one ends the block, so with both tags missing
     * the message names tv_first_tag only.
     */
    @NonNull
    public static RowItemDiscountInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.tv_discount_title;
            TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tv_divide_line;
            View tvDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_first_tag;
            TextView tvFirstTag = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTag == null) {
                break missingId;
            }

            id = R.id.tv_second_tag;
            TextView tvSecondTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTag == null) {
                break missingId;
            }

            // The root cast comes after the six lookups. A root that is not a ConstraintLayout
            // therefore fails here with a ClassCastException, not the missing-view message.
            return new RowItemDiscountInfoBinding((ConstraintLayout) rootView, clItem, ivRightArrow,
                    tvDiscountTitle, tvDivideLine, tvFirstTag, tvSecondTag);
        }
        // id still holds the value from the failed lookup; getResourceName turns it into a
        // readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowItemDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off so that the row root is returned, then adds it to parent only on
     * request. parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static RowItemDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_item_discount_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
