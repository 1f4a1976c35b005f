/*
 * Binds the row_list_commodity_view_new_type layout to typed view fields without data binding
 * expressions. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * twelve child views by id in a fixed order and builds the binding only when every one is found.
 * Callers then reach the views through the public final fields and the root through getRoot. The
 * lookups stop at the first missing id, and that id's resource name goes into the thrown
 * exception.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Views of row_list_commodity_view_new_type: a commodity as a list row (widget/ListCommodityRowViewNewType).
 */
public final class RowListCommodityViewNewTypeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot; it is typed as ConstraintLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchPageConstraintLayout;

    @NonNull
    public final com.dradadex.projectx.item.RowOverlayImage searchPageImageView;

    @NonNull
    public final android.widget.TextView searchPageItemNameTextView;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout rewardTagFlexBoxLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llServiceTag;

    @NonNull
    public final android.widget.TextView searchPageFinalPriceTextView;

    @NonNull
    public final android.widget.TextView searchPagePriceSuffixTextView;

    @NonNull
    public final android.widget.ImageView searchPageTagImageView;

    @NonNull
    public final android.widget.TextView searchPageRankingTextView;

    @NonNull
    public final android.widget.TextView searchPageSoldCountTextView;

    @NonNull
    public final android.widget.ImageView searchPageFavoriteButtonImageView;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout searchPageFeatureTagFlexBox;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view;
     * the constructor stores the references as given and checks nothing itself.
     */
    private RowListCommodityViewNewTypeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout searchPageConstraintLayout, @NonNull com.dradadex.projectx.item.RowOverlayImage searchPageImageView, @NonNull android.widget.TextView searchPageItemNameTextView, @NonNull com.google.android.flexbox.FlexboxLayout rewardTagFlexBoxLayout, @NonNull androidx.appcompat.widget.LinearLayoutCompat llServiceTag, @NonNull android.widget.TextView searchPageFinalPriceTextView, @NonNull android.widget.TextView searchPagePriceSuffixTextView, @NonNull android.widget.ImageView searchPageTagImageView, @NonNull android.widget.TextView searchPageRankingTextView, @NonNull android.widget.TextView searchPageSoldCountTextView, @NonNull android.widget.ImageView searchPageFavoriteButtonImageView, @NonNull com.google.android.flexbox.FlexboxLayout searchPageFeatureTagFlexBox) {
        this.rootView = rootView;
        this.searchPageConstraintLayout = searchPageConstraintLayout;
        this.searchPageImageView = searchPageImageView;
        this.searchPageItemNameTextView = searchPageItemNameTextView;
        this.rewardTagFlexBoxLayout = rewardTagFlexBoxLayout;
        this.llServiceTag = llServiceTag;
        this.searchPageFinalPriceTextView = searchPageFinalPriceTextView;
        this.searchPagePriceSuffixTextView = searchPagePriceSuffixTextView;
        this.searchPageTagImageView = searchPageTagImageView;
        this.searchPageRankingTextView = searchPageRankingTextView;
        this.searchPageSoldCountTextView = searchPageSoldCountTextView;
        this.searchPageFavoriteButtonImageView = searchPageFavoriteButtonImageView;
        this.searchPageFeatureTagFlexBox = searchPageFeatureTagFlexBox;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the
     * root's layout methods without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static RowListCommodityViewNewTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowListCommodityViewNewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below; the parent still
        // supplies layout params during inflation, and the returned root is the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.row_list_commodity_view_new_type, parent, false);
        // When attachToParent is true, parent must not be null, otherwise this throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view is reported when the root is already in
        // the parent.
        return bind(root);
    }

    /**
     * Throws when a view the binding needs is missing from the layout.
     */
    @NonNull
    public static RowListCommodityViewNewTypeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; control
        // cannot fall off the block's end because its last statement returns.
        missingId: {
            // ViewBindings.findChildViewById searches the views below rootView; the order of
            // lookups does not change the result, only which missing id is reported first.
            id = R.id.searchPageConstraintLayout;
            androidx.constraintlayout.widget.ConstraintLayout searchPageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPageConstraintLayout == null) {
                break missingId;
            }
            id = R.id.searchPageImageView;
            com.dradadex.projectx.item.RowOverlayImage searchPageImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageImageView == null) {
                break missingId;
            }
            id = R.id.searchPageItemNameTextView;
            android.widget.TextView searchPageItemNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageItemNameTextView == null) {
                break missingId;
            }
            id = R.id.rewardTagFlexBoxLayout;
            com.google.android.flexbox.FlexboxLayout rewardTagFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardTagFlexBoxLayout == null) {
                break missingId;
            }
            id = R.id.llServiceTag;
            androidx.appcompat.widget.LinearLayoutCompat llServiceTag = ViewBindings.findChildViewById(rootView, id);
            if (llServiceTag == null) {
                break missingId;
            }
            id = R.id.searchPageFinalPriceTextView;
            android.widget.TextView searchPageFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageFinalPriceTextView == null) {
                break missingId;
            }
            id = R.id.searchPagePriceSuffixTextView;
            android.widget.TextView searchPagePriceSuffixTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPagePriceSuffixTextView == null) {
                break missingId;
            }
            id = R.id.searchPageTagImageView;
            android.widget.ImageView searchPageTagImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageTagImageView == null) {
                break missingId;
            }
            id = R.id.searchPageRankingTextView;
            android.widget.TextView searchPageRankingTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageRankingTextView == null) {
                break missingId;
            }
            id = R.id.searchPageSoldCountTextView;
            android.widget.TextView searchPageSoldCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageSoldCountTextView == null) {
                break missingId;
            }
            id = R.id.searchPageFavoriteButtonImageView;
            android.widget.ImageView searchPageFavoriteButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageFavoriteButtonImageView == null) {
                break missingId;
            }
            id = R.id.searchPageFeatureTagFlexBox;
            com.google.android.flexbox.FlexboxLayout searchPageFeatureTagFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (searchPageFeatureTagFlexBox == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout; a layout whose root has another type would throw
            // ClassCastException here, even after all twelve lookups succeeded.
            return new RowListCommodityViewNewTypeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, searchPageConstraintLayout, searchPageImageView, searchPageItemNameTextView, rewardTagFlexBoxLayout, llServiceTag, searchPageFinalPriceTextView, searchPagePriceSuffixTextView, searchPageTagImageView, searchPageRankingTextView, searchPageSoldCountTextView, searchPageFavoriteButtonImageView, searchPageFeatureTagFlexBox);
        }
        // Example: if the first eight views exist but searchPageRankingTextView does not, id still
        // holds R.id.searchPageRankingTextView, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException with the resource name appended by
        // concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
