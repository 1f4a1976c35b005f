/*
 * Holds direct references to the views of the delivery-info row layout, so callers reach each
 * section, title, description, arrow and divider without repeated id lookups. A holder comes from
 * inflate, which builds row_item_delivery_info and passes its root to bind, or from bind alone
 * when the tree was inflated elsewhere. bind resolves every required child by id in a fixed order.
 * It either builds the holder or throws, naming the first id it could not find. The private
 * constructor only stores what bind hands it, so each instance belongs to exactly one inflated
 * tree and its fields never change afterwards.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind or the inflate overloads, because the constructor is private.
 * Once construction succeeds, every field is final and non-null, so callers never need null checks
 * on these views.
 */
public final class RowItemDeliveryInfoBinding implements ViewBinding {

    /**
     * The top of the inflated tree, reached through getRoot. It is not looked up by id; bind takes
     * it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper that derives an edge from the views it references and
     * draws nothing itself. Changing its referenced views moves whatever is constrained to it.
     */
    @NonNull
    public final Barrier barrierShipmentTag;

    /**
     * The cl…Item sections are found by id, not by position among the root's children, so
     * reordering them in the layout does not change which field receives which section.
     */
    @NonNull
    public final ConstraintLayout clDeliveryItem;

    @NonNull
    public final ConstraintLayout clGuaranteeItem;

    @NonNull
    public final ConstraintLayout clPaymentItem;

    @NonNull
    public final ConstraintLayout clShipmentItem;

    @NonNull
    public final ConstraintLayout clShippingItem;

    @NonNull
    public final AppCompatImageView extraBanner;

    /**
     * Typed as plain View, while the other right arrows are AppCompatImageView, so image methods
     * such as setting a drawable need a cast on this one.
     */
    @NonNull
    public final View ivDeliveryRightArrow;

    @NonNull
    public final AppCompatImageView ivGuaranteeRightArrow;

    @NonNull
    public final AppCompatImageView ivPaymentRightArrow;

    @NonNull
    public final AppCompatImageView ivShipmentRightArrow;

    @NonNull
    public final AppCompatImageView ivShipmentTag;

    @NonNull
    public final AppCompatImageView ivShippingRightArrow;

    @NonNull
    public final View line;

    /**
     * Only the container is bound; views added into it at runtime get no fields here and have to
     * be reached through llIconsView itself.
     */
    @NonNull
    public final LinearLayout llIconsView;

    @NonNull
    public final AppCompatTextView tvDeliveryDescription;

    /**
     * Despite the tv prefix, each …DivideLine field is a plain View, not a text view, so only
     * view-level calls such as visibility or background apply.
     */
    @NonNull
    public final View tvDeliveryDivideLine;

    @NonNull
    public final AppCompatTextView tvDeliveryTitle;

    @NonNull
    public final AppCompatTextView tvGuaranteeDescription;

    @NonNull
    public final View tvGuaranteeDivideLine;

    @NonNull
    public final AppCompatTextView tvGuaranteeTitle;

    @NonNull
    public final AppCompatTextView tvPaymentDescription;

    @NonNull
    public final View tvPaymentDivideLine;

    @NonNull
    public final AppCompatTextView tvPaymentTitle;

    @NonNull
    public final AppCompatTextView tvShipmentDescription;

    @NonNull
    public final View tvShipmentDivideLine;

    @NonNull
    public final AppCompatTextView tvShipmentTag;

    @NonNull
    public final AppCompatTextView tvShipmentTitle;

    @NonNull
    public final AppCompatTextView tvShippingDescription;

    @NonNull
    public final View tvShippingDivideLine;

    @NonNull
    public final AppCompatTextView tvShippingEvent;

    @NonNull
    public final AppCompatTextView tvShippingTitle;

    /**
     * Stores the resolved views without checking them; bind is the only caller and only reaches
     * this after every lookup returned non-null.
     */
    private RowItemDeliveryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierShipmentTag, @NonNull ConstraintLayout clDeliveryItem, @NonNull ConstraintLayout clGuaranteeItem, @NonNull ConstraintLayout clPaymentItem, @NonNull ConstraintLayout clShipmentItem, @NonNull ConstraintLayout clShippingItem, @NonNull AppCompatImageView extraBanner, @NonNull View ivDeliveryRightArrow, @NonNull AppCompatImageView ivGuaranteeRightArrow, @NonNull AppCompatImageView ivPaymentRightArrow, @NonNull AppCompatImageView ivShipmentRightArrow, @NonNull AppCompatImageView ivShipmentTag, @NonNull AppCompatImageView ivShippingRightArrow, @NonNull View line, @NonNull LinearLayout llIconsView, @NonNull AppCompatTextView tvDeliveryDescription, @NonNull View tvDeliveryDivideLine, @NonNull AppCompatTextView tvDeliveryTitle, @NonNull AppCompatTextView tvGuaranteeDescription, @NonNull View tvGuaranteeDivideLine, @NonNull AppCompatTextView tvGuaranteeTitle, @NonNull AppCompatTextView tvPaymentDescription, @NonNull View tvPaymentDivideLine, @NonNull AppCompatTextView tvPaymentTitle, @NonNull AppCompatTextView tvShipmentDescription, @NonNull View tvShipmentDivideLine, @NonNull AppCompatTextView tvShipmentTag, @NonNull AppCompatTextView tvShipmentTitle, @NonNull AppCompatTextView tvShippingDescription, @NonNull View tvShippingDivideLine, @NonNull AppCompatTextView tvShippingEvent, @NonNull AppCompatTextView tvShippingTitle) {
        this.rootView = rootView;
        this.barrierShipmentTag = barrierShipmentTag;
        this.clDeliveryItem = clDeliveryItem;
        this.clGuaranteeItem = clGuaranteeItem;
        this.clPaymentItem = clPaymentItem;
        this.clShipmentItem = clShipmentItem;
        this.clShippingItem = clShippingItem;
        this.extraBanner = extraBanner;
        this.ivDeliveryRightArrow = ivDeliveryRightArrow;
        this.ivGuaranteeRightArrow = ivGuaranteeRightArrow;
        this.ivPaymentRightArrow = ivPaymentRightArrow;
        this.ivShipmentRightArrow = ivShipmentRightArrow;
        this.ivShipmentTag = ivShipmentTag;
        this.ivShippingRightArrow = ivShippingRightArrow;
        this.line = line;
        this.llIconsView = llIconsView;
        this.tvDeliveryDescription = tvDeliveryDescription;
        this.tvDeliveryDivideLine = tvDeliveryDivideLine;
        this.tvDeliveryTitle = tvDeliveryTitle;
        this.tvGuaranteeDescription = tvGuaranteeDescription;
        this.tvGuaranteeDivideLine = tvGuaranteeDivideLine;
        this.tvGuaranteeTitle = tvGuaranteeTitle;
        this.tvPaymentDescription = tvPaymentDescription;
        this.tvPaymentDivideLine = tvPaymentDivideLine;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvShipmentDescription = tvShipmentDescription;
        this.tvShipmentDivideLine = tvShipmentDivideLine;
        this.tvShipmentTag = tvShipmentTag;
        this.tvShipmentTitle = tvShipmentTitle;
        this.tvShippingDescription = tvShippingDescription;
        this.tvShippingDivideLine = tvShippingDivideLine;
        this.tvShippingEvent = tvShippingEvent;
        this.tvShippingTitle = tvShippingTitle;
    }

    /**
     * Returns the same ConstraintLayout that bind received, so attaching, detaching or hiding it
     * affects the whole row, every bound section included.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each required child of rootView by id and returns a filled holder, or throws
     * NullPointerException when any child is absent. There is no partially filled result: one
     * missing id means no instance at all. The cast of the root to ConstraintLayout is left until
     * every child has been found.
     */
    @NonNull
    public static RowItemDeliveryInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The return inside this block is reached only when all thirty-two lookups succeeded;
        // every other path leaves through a break and falls through to the throw below.
        missingId: {
            // Lookups run top to bottom in this order, which also decides which id is reported.
            // For example, if both cl_payment_item and line are missing, the break at
            // cl_payment_item happens first and line is never checked.
            id = R.id.barrier_shipment_tag;
            Barrier barrierShipmentTag = ViewBindings.findChildViewById(rootView, id);
            if (barrierShipmentTag == null) {
                break missingId;
            }

            id = R.id.cl_delivery_item;
            ConstraintLayout clDeliveryItem = ViewBindings.findChildViewById(rootView, id);
            if (clDeliveryItem == null) {
                break missingId;
            }

            id = R.id.cl_guarantee_item;
            ConstraintLayout clGuaranteeItem = ViewBindings.findChildViewById(rootView, id);
            if (clGuaranteeItem == null) {
                break missingId;
            }

            id = R.id.cl_payment_item;
            ConstraintLayout clPaymentItem = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentItem == null) {
                break missingId;
            }

            id = R.id.cl_shipment_item;
            ConstraintLayout clShipmentItem = ViewBindings.findChildViewById(rootView, id);
            if (clShipmentItem == null) {
                break missingId;
            }

            id = R.id.cl_shipping_item;
            ConstraintLayout clShippingItem = ViewBindings.findChildViewById(rootView, id);
            if (clShippingItem == null) {
                break missingId;
            }

            id = R.id.extraBanner;
            AppCompatImageView extraBanner = ViewBindings.findChildViewById(rootView, id);
            if (extraBanner == null) {
                break missingId;
            }

            id = R.id.iv_delivery_right_arrow;
            // Looked up as a plain View to match its field. The lookups assigned to
            // AppCompatImageView variables would fail with a ClassCastException if the layout
            // element were of an unrelated class.
            View ivDeliveryRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_guarantee_right_arrow;
            AppCompatImageView ivGuaranteeRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGuaranteeRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_payment_right_arrow;
            AppCompatImageView ivPaymentRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_shipment_right_arrow;
            AppCompatImageView ivShipmentRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivShipmentRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_shipment_tag;
            AppCompatImageView ivShipmentTag = ViewBindings.findChildViewById(rootView, id);
            if (ivShipmentTag == null) {
                break missingId;
            }

            id = R.id.iv_shipping_right_arrow;
            AppCompatImageView ivShippingRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivShippingRightArrow == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_icons_view;
            // A LinearLayout lookup; if the element with this id were another ViewGroup type, the
            // assignment here would throw a ClassCastException instead of the missing-view
            // message.
            LinearLayout llIconsView = ViewBindings.findChildViewById(rootView, id);
            if (llIconsView == null) {
                break missingId;
            }

            id = R.id.tv_delivery_description;
            AppCompatTextView tvDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDescription == null) {
                break missingId;
            }

            id = R.id.tv_delivery_divide_line;
            View tvDeliveryDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_delivery_title;
            AppCompatTextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTitle == null) {
                break missingId;
            }

            id = R.id.tv_guarantee_description;
            AppCompatTextView tvGuaranteeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGuaranteeDescription == null) {
                break missingId;
            }

            id = R.id.tv_guarantee_divide_line;
            View tvGuaranteeDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvGuaranteeDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_guarantee_title;
            AppCompatTextView tvGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuaranteeTitle == null) {
                break missingId;
            }

            id = R.id.tv_payment_description;
            AppCompatTextView tvPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDescription == null) {
                break missingId;
            }

            id = R.id.tv_payment_divide_line;
            View tvPaymentDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_payment_title;
            AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tv_shipment_description;
            AppCompatTextView tvShipmentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvShipmentDescription == null) {
                break missingId;
            }

            id = R.id.tv_shipment_divide_line;
            View tvShipmentDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvShipmentDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_shipment_tag;
            AppCompatTextView tvShipmentTag = ViewBindings.findChildViewById(rootView, id);
            if (tvShipmentTag == null) {
                break missingId;
            }

            id = R.id.tv_shipment_title;
            AppCompatTextView tvShipmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShipmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_shipping_description;
            AppCompatTextView tvShippingDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingDescription == null) {
                break missingId;
            }

            id = R.id.tv_shipping_divide_line;
            View tvShippingDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_shipping_event;
            AppCompatTextView tvShippingEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingEvent == null) {
                break missingId;
            }

            id = R.id.tv_shipping_title;
            AppCompatTextView tvShippingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingTitle == null) {
                break missingId;
            }

            // The root is cast only after all children were found. A root that is not a
            // ConstraintLayout therefore passes every lookup and then fails here with a
            // ClassCastException, not with the missing-view message.
            return new RowItemDeliveryInfoBinding((ConstraintLayout) rootView, barrierShipmentTag,
                    clDeliveryItem, clGuaranteeItem, clPaymentItem, clShipmentItem, clShippingItem,
                    extraBanner, ivDeliveryRightArrow, ivGuaranteeRightArrow, ivPaymentRightArrow,
                    ivShipmentRightArrow, ivShipmentTag, ivShippingRightArrow, line, llIconsView,
                    tvDeliveryDescription, tvDeliveryDivideLine, tvDeliveryTitle,
                    tvGuaranteeDescription, tvGuaranteeDivideLine, tvGuaranteeTitle,
                    tvPaymentDescription, tvPaymentDivideLine, tvPaymentTitle, tvShipmentDescription,
                    tvShipmentDivideLine, tvShipmentTag, tvShipmentTitle, tvShippingDescription,
                    tvShippingDivideLine, tvShippingEvent, tvShippingTitle);
        }
        // Reached only through a break, with id still holding the failed lookup's value.
        // getResourceName turns that integer into its package:type/name form, so the message names
        // the layout entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException because a required view resolved to null; the message
        // carries the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent. Without a container the inflater cannot turn the root element's
     * layout_ attributes into LayoutParams, so a caller adding this root to a parent later gets
     * that parent's default params.
     */
    @NonNull
    public static RowItemDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes an optional parent. When attachToParent is true, parent must be non-null, since
     * addView is called on it directly.
     */
    @NonNull
    public static RowItemDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout params are built for that parent's type. Attaching
        // is always false here so that inflate returns the row root itself rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.row_item_delivery_info, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same parent-child result as letting the inflater
            // attach, while root keeps pointing at the row.
            parent.addView(root);
        }
        // bind runs after attachment. If an id is missing, the exception is thrown while the
        // already built row is still inside the parent.
        return bind(root);
    }
}
