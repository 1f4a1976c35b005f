/*
 * Holds the views of the new-product-tag row under its ConstraintLayout root, including a Group
 * helper and a container for tags. inflate builds row_item_new_product_tag and passes the root to
 * bind. bind resolves each required child by id in a fixed order and either returns the holder or
 * throws, naming the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RowItemNewProductTagBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    /**
     * Group is a ConstraintLayout helper: its visibility is applied to every view it references,
     * overriding visibility set on those views directly.
     */
    @NonNull
    public final Group groupTag;

    /**
     * Only the container is bound; tag views placed inside it at runtime get no fields here and
     * are reached through llTagParentLayout.
     */
    @NonNull
    public final LinearLayout llTagParentLayout;

    /**
     * Found by id among the root's descendants, unlike rootView, which bind takes by casting
     * rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout productTagContentLayout;

    @NonNull
    public final View productTagTitleLine;

    @NonNull
    public final TextView tvNewProductTagTitle;

    private RowItemNewProductTagBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider, @NonNull Group groupTag, @NonNull LinearLayout llTagParentLayout, @NonNull ConstraintLayout productTagContentLayout, @NonNull View productTagTitleLine, @NonNull TextView tvNewProductTagTitle) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.groupTag = groupTag;
        this.llTagParentLayout = llTagParentLayout;
        this.productTagContentLayout = productTagContentLayout;
        this.productTagTitleLine = productTagTitleLine;
        this.tvNewProductTagTitle = tvNewProductTagTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks bottomDivider first and tvNewProductTagTitle last. The first absent id ends the
     * block, so a layout missing both group_tag and the title reports only group_tag.
     */
    @NonNull
    public static RowItemNewProductTagBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.group_tag;
            Group groupTag = ViewBindings.findChildViewById(rootView, id);
            if (groupTag == null) {
                break missingId;
            }

            id = R.id.llTagParentLayout;
            LinearLayout llTagParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTagParentLayout == null) {
                break missingId;
            }

            id = R.id.productTagContentLayout;
            ConstraintLayout productTagContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (productTagContentLayout == null) {
                break missingId;
            }

            id = R.id.productTagTitleLine;
            View productTagTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (productTagTitleLine == null) {
                break missingId;
            }

            id = R.id.tvNewProductTagTitle;
            TextView tvNewProductTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewProductTagTitle == null) {
                break missingId;
            }

            // The root cast follows all six lookups, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException rather than the missing-view message.
            return new RowItemNewProductTagBinding((ConstraintLayout) rootView, bottomDivider,
                    groupTag, llTagParentLayout, productTagContentLayout, productTagTitleLine,
                    tvNewProductTagTitle);
        }
        // id keeps the failed lookup's value, and getResourceName turns it into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowItemNewProductTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemNewProductTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off so that inflate returns the row root for bind. The row is added
        // to parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.row_item_new_product_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
