/*
 * Holds direct references to the views of the row_commodity_info layout, so callers can use them
 * without repeated id lookups. Instances come only from the static inflate methods or from bind.
 * Each inflate method builds the view tree from the layout resource and hands its root to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The coupon-highlight child is wrapped in its own LayoutCouponHighlightBinding
 * rather than stored as a bare view. If any looked-up child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the row's root through getRoot. All state is
 * set once in the private constructor and never changes afterwards, since every field is final.
 */
public final class RowCommodityInfoBinding implements ViewBinding {
    /**
     * Root of the inflated row. It is private and exposed only through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * A ConstraintLayout Barrier is a non-drawing helper whose position follows the farthest edge
     * of the views it references. It is held here so code can reach it like any other child.
     */
    public final Barrier barrierHighlight;
    
    public final ConstraintLayout clCommodityInfo;
    
    public final ConstraintLayout clCouponTagsBar;
    
    public final AppCompatTextView favoriteCount;
    
    public final View favoriteCountDivider;
    
    public final AppCompatImageView favoriteCountIcon;
    
    /**
     * Groups are ConstraintLayout helpers: visibility set on a Group is applied to the views it
     * references. This lets code show or hide a set of views in one call instead of changing each
     * view.
     */
    public final Group groupFavoriteCount;
    
    public final Group groupMerchant;
    
    public final Group groupQuestion;
    
    public final Group groupRattingCount;
    
    public final Group groupSecondaryPrice;
    
    public final Group groupSoldCount;
    
    public final AppCompatImageView ivArrow;
    
    public final AppCompatImageView ivBusinessIcon;
    
    public final AppCompatImageView ivBusinessTagImage;
    
    public final AppCompatImageView ivCommodityRattingStar;
    
    public final AppCompatImageView ivOrderGetDiscount;
    
    public final AppCompatImageView ivQuestion;
    
    public final AppCompatImageView ivStoreRattingStar;
    
    /**
     * Nested binding for the child with id layout_coupon_highlight. The views inside that child
     * are reached through this object, not through fields of this class.
     */
    public final LayoutCouponHighlightBinding layoutCouponHighlight;
    
    public final LinearLayout llAction;
    
    public final LinearLayout llBusinessModel;
    
    public final LinearLayout llCouponTags;
    
    public final LinearLayout llDirectBuy;
    
    public final LinearLayout llPrimaryPrice;
    
    public final LinearLayout llPrimaryTags;
    
    public final LinearLayout llSecondaryPrice;
    
    public final LinearLayout placardLayout;
    
    public final LinearLayout productTagsLayout;
    
    public final View rattingDivider;
    
    public final AppCompatTextView tvBuy;
    
    public final AppCompatTextView tvCommodityName;
    
    public final AppCompatTextView tvCommodityRattingAvg;
    
    public final AppCompatTextView tvCommodityRattingCount;
    
    public final AppCompatTextView tvCtaText;
    
    public final AppCompatTextView tvDisplayOriginalPrice;
    
    public final AppCompatTextView tvPrimaryPrice;
    
    public final AppCompatTextView tvPrimarySuffix;
    
    public final AppCompatTextView tvQuestionCount;
    
    public final AppCompatTextView tvSecondaryPrice;
    
    public final AppCompatTextView tvSecondarySuffix;
    
    public final AppCompatTextView tvSecondaryUnitText;
    
    public final AppCompatTextView tvSeeMorePackage;
    
    public final AppCompatTextView tvSeeMorePackageGmc;
    
    public final AppCompatTextView tvSoldCount;
    
    public final AppCompatTextView tvStoreName;
    
    public final AppCompatTextView tvStoreRattingCount;
    
    /**
     * Last field. The constructor parameters and the lookups in bind list the views in this same
     * order.
     */
    public final AppCompatTextView tvUnitText;
    
    /**
     * Only bind calls this constructor, and only after each direct view lookup has succeeded. Many
     * parameters share a type, so a swapped pair would still compile; the argument order in bind
     * must match this parameter list exactly.
     */
    private RowCommodityInfoBinding(
            ConstraintLayout rootView,
            Barrier barrierHighlight,
            ConstraintLayout clCommodityInfo,
            ConstraintLayout clCouponTagsBar,
            AppCompatTextView favoriteCount,
            View favoriteCountDivider,
            AppCompatImageView favoriteCountIcon,
            Group groupFavoriteCount,
            Group groupMerchant,
            Group groupQuestion,
            Group groupRattingCount,
            Group groupSecondaryPrice,
            Group groupSoldCount,
            AppCompatImageView ivArrow,
            AppCompatImageView ivBusinessIcon,
            AppCompatImageView ivBusinessTagImage,
            AppCompatImageView ivCommodityRattingStar,
            AppCompatImageView ivOrderGetDiscount,
            AppCompatImageView ivQuestion,
            AppCompatImageView ivStoreRattingStar,
            LayoutCouponHighlightBinding layoutCouponHighlight,
            LinearLayout llAction,
            LinearLayout llBusinessModel,
            LinearLayout llCouponTags,
            LinearLayout llDirectBuy,
            LinearLayout llPrimaryPrice,
            LinearLayout llPrimaryTags,
            LinearLayout llSecondaryPrice,
            LinearLayout placardLayout,
            LinearLayout productTagsLayout,
            View rattingDivider,
            AppCompatTextView tvBuy,
            AppCompatTextView tvCommodityName,
            AppCompatTextView tvCommodityRattingAvg,
            AppCompatTextView tvCommodityRattingCount,
            AppCompatTextView tvCtaText,
            AppCompatTextView tvDisplayOriginalPrice,
            AppCompatTextView tvPrimaryPrice,
            AppCompatTextView tvPrimarySuffix,
            AppCompatTextView tvQuestionCount,
            AppCompatTextView tvSecondaryPrice,
            AppCompatTextView tvSecondarySuffix,
            AppCompatTextView tvSecondaryUnitText,
            AppCompatTextView tvSeeMorePackage,
            AppCompatTextView tvSeeMorePackageGmc,
            AppCompatTextView tvSoldCount,
            AppCompatTextView tvStoreName,
            AppCompatTextView tvStoreRattingCount,
            AppCompatTextView tvUnitText
    ) {
        // Plain assignments with no checks. Non-null views are ensured by bind before the call,
        // not here.
        this.rootView = rootView;
        this.barrierHighlight = barrierHighlight;
        this.clCommodityInfo = clCommodityInfo;
        this.clCouponTagsBar = clCouponTagsBar;
        this.favoriteCount = favoriteCount;
        this.favoriteCountDivider = favoriteCountDivider;
        this.favoriteCountIcon = favoriteCountIcon;
        this.groupFavoriteCount = groupFavoriteCount;
        this.groupMerchant = groupMerchant;
        this.groupQuestion = groupQuestion;
        this.groupRattingCount = groupRattingCount;
        this.groupSecondaryPrice = groupSecondaryPrice;
        this.groupSoldCount = groupSoldCount;
        this.ivArrow = ivArrow;
        this.ivBusinessIcon = ivBusinessIcon;
        this.ivBusinessTagImage = ivBusinessTagImage;
        this.ivCommodityRattingStar = ivCommodityRattingStar;
        this.ivOrderGetDiscount = ivOrderGetDiscount;
        this.ivQuestion = ivQuestion;
        this.ivStoreRattingStar = ivStoreRattingStar;
        this.layoutCouponHighlight = layoutCouponHighlight;
        this.llAction = llAction;
        this.llBusinessModel = llBusinessModel;
        this.llCouponTags = llCouponTags;
        this.llDirectBuy = llDirectBuy;
        this.llPrimaryPrice = llPrimaryPrice;
        this.llPrimaryTags = llPrimaryTags;
        this.llSecondaryPrice = llSecondaryPrice;
        this.placardLayout = placardLayout;
        this.productTagsLayout = productTagsLayout;
        this.rattingDivider = rattingDivider;
        this.tvBuy = tvBuy;
        this.tvCommodityName = tvCommodityName;
        this.tvCommodityRattingAvg = tvCommodityRattingAvg;
        this.tvCommodityRattingCount = tvCommodityRattingCount;
        this.tvCtaText = tvCtaText;
        this.tvDisplayOriginalPrice = tvDisplayOriginalPrice;
        this.tvPrimaryPrice = tvPrimaryPrice;
        this.tvPrimarySuffix = tvPrimarySuffix;
        this.tvQuestionCount = tvQuestionCount;
        this.tvSecondaryPrice = tvSecondaryPrice;
        this.tvSecondarySuffix = tvSecondarySuffix;
        this.tvSecondaryUnitText = tvSecondaryUnitText;
        this.tvSeeMorePackage = tvSeeMorePackage;
        this.tvSeeMorePackageGmc = tvSeeMorePackageGmc;
        this.tvSoldCount = tvSoldCount;
        this.tvStoreName = tvStoreName;
        this.tvStoreRattingCount = tvStoreRattingCount;
        this.tvUnitText = tvUnitText;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent and no attachment. The root's layout_ attributes therefore cannot be
     * resolved against a parent during inflation.
     */
    public static RowCommodityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * then called on it. With a null parent and false, this behaves like the one-argument form.
     */
    public static RowCommodityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. This keeps the returned
        // view as the inflated row itself, which bind needs, rather than the parent. Passing
        // parent still lets the inflater build layout params suited to that parent.
        View root = inflater.inflate(R.layout.row_commodity_info, parent, false);
        if (attachToParent) {
            // Attaching only after inflation keeps the layout params that were built for parent
            // above.
            parent.addView(root);
        }
        // All lookups and the failure path live in bind, so both inflate methods and a direct bind
        // call apply the same checks.
        return bind(root);
    }
    
    /**
     * Works on any tree already inflated from this layout, however it was created. Each required
     * child must be present, or the method throws instead of returning.
     */
    public static RowCommodityInfoBinding bind(View rootView) {
        // Any missing view breaks out of the block with its id kept in "id".
        int id;
        // The labeled block gives every failed lookup one shared exit. The success path returns
        // from inside the block, so reaching the code after it always means some view was missing.
        missingId: {
            // id is assigned before each lookup, so when a check fails it still holds that view's
            // id for the error message. Lookups run in this fixed order, and only the first
            // missing view is reported even if several are absent.
            id = R.id.barrier_highlight;
            // findChildViewById searches the root's child views for this id and returns null when
            // none matches. The check that follows turns that null into a break out of the block.
            Barrier barrierHighlight = ViewBindings.findChildViewById(rootView, id);
            if (barrierHighlight == null) {
                break missingId;
            }
            id = R.id.cl_commodity_info;
            ConstraintLayout clCommodityInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCommodityInfo == null) {
                break missingId;
            }
            id = R.id.cl_coupon_tags_bar;
            ConstraintLayout clCouponTagsBar = ViewBindings.findChildViewById(rootView, id);
            if (clCouponTagsBar == null) {
                break missingId;
            }
            id = R.id.favorite_count;
            AppCompatTextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCount == null) {
                break missingId;
            }
            id = R.id.favorite_count_divider;
            View favoriteCountDivider = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCountDivider == null) {
                break missingId;
            }
            id = R.id.favorite_count_icon;
            AppCompatImageView favoriteCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCountIcon == null) {
                break missingId;
            }
            id = R.id.group_favorite_count;
            Group groupFavoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (groupFavoriteCount == null) {
                break missingId;
            }
            id = R.id.group_merchant;
            Group groupMerchant = ViewBindings.findChildViewById(rootView, id);
            if (groupMerchant == null) {
                break missingId;
            }
            id = R.id.group_question;
            Group groupQuestion = ViewBindings.findChildViewById(rootView, id);
            if (groupQuestion == null) {
                break missingId;
            }
            id = R.id.group_ratting_count;
            Group groupRattingCount = ViewBindings.findChildViewById(rootView, id);
            if (groupRattingCount == null) {
                break missingId;
            }
            id = R.id.group_secondary_price;
            Group groupSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (groupSecondaryPrice == null) {
                break missingId;
            }
            id = R.id.group_sold_count;
            Group groupSoldCount = ViewBindings.findChildViewById(rootView, id);
            if (groupSoldCount == null) {
                break missingId;
            }
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.iv_business_icon;
            AppCompatImageView ivBusinessIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBusinessIcon == null) {
                break missingId;
            }
            id = R.id.iv_business_tag_image;
            AppCompatImageView ivBusinessTagImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBusinessTagImage == null) {
                break missingId;
            }
            id = R.id.iv_commodity_ratting_star;
            AppCompatImageView ivCommodityRattingStar = ViewBindings.findChildViewById(rootView, id);
            if (ivCommodityRattingStar == null) {
                break missingId;
            }
            id = R.id.iv_order_get_discount;
            AppCompatImageView ivOrderGetDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderGetDiscount == null) {
                break missingId;
            }
            id = R.id.iv_question;
            AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion == null) {
                break missingId;
            }
            id = R.id.iv_store_ratting_star;
            AppCompatImageView ivStoreRattingStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreRattingStar == null) {
                break missingId;
            }
            id = R.id.layout_coupon_highlight;
            // Looked up as a plain View because only its presence matters here; its contents are
            // bound by the nested binding on the next step.
            View layoutCouponHighlight = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponHighlight == null) {
                break missingId;
            }
            // The nested bind runs at this point, before the lookups that follow. Any exception it
            // throws leaves bind before ll_action and the later views are checked. The constructor
            // stores this nested binding, not the raw view.
            LayoutCouponHighlightBinding binding_layoutCouponHighlight = LayoutCouponHighlightBinding.bind(layoutCouponHighlight);
            id = R.id.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }
            id = R.id.ll_business_model;
            LinearLayout llBusinessModel = ViewBindings.findChildViewById(rootView, id);
            if (llBusinessModel == null) {
                break missingId;
            }
            id = R.id.ll_coupon_tags;
            LinearLayout llCouponTags = ViewBindings.findChildViewById(rootView, id);
            if (llCouponTags == null) {
                break missingId;
            }
            id = R.id.ll_direct_buy;
            LinearLayout llDirectBuy = ViewBindings.findChildViewById(rootView, id);
            if (llDirectBuy == null) {
                break missingId;
            }
            id = R.id.ll_primary_price;
            LinearLayout llPrimaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrimaryPrice == null) {
                break missingId;
            }
            id = R.id.ll_primary_tags;
            LinearLayout llPrimaryTags = ViewBindings.findChildViewById(rootView, id);
            if (llPrimaryTags == null) {
                break missingId;
            }
            id = R.id.ll_secondary_price;
            LinearLayout llSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSecondaryPrice == null) {
                break missingId;
            }
            // This id and the next one are camel case, unlike the snake_case ids around them. A
            // rename in the layout must use the same spelling through R.id here.
            id = R.id.placardLayout;
            LinearLayout placardLayout = ViewBindings.findChildViewById(rootView, id);
            if (placardLayout == null) {
                break missingId;
            }
            id = R.id.productTagsLayout;
            LinearLayout productTagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (productTagsLayout == null) {
                break missingId;
            }
            id = R.id.ratting_divider;
            View rattingDivider = ViewBindings.findChildViewById(rootView, id);
            if (rattingDivider == null) {
                break missingId;
            }
            id = R.id.tv_buy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }
            id = R.id.tv_commodity_name;
            AppCompatTextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityName == null) {
                break missingId;
            }
            id = R.id.tv_commodity_ratting_avg;
            AppCompatTextView tvCommodityRattingAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityRattingAvg == null) {
                break missingId;
            }
            id = R.id.tv_commodity_ratting_count;
            AppCompatTextView tvCommodityRattingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityRattingCount == null) {
                break missingId;
            }
            id = R.id.tv_cta_text;
            AppCompatTextView tvCtaText = ViewBindings.findChildViewById(rootView, id);
            if (tvCtaText == null) {
                break missingId;
            }
            id = R.id.tv_display_original_price;
            AppCompatTextView tvDisplayOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayOriginalPrice == null) {
                break missingId;
            }
            id = R.id.tv_primary_price;
            AppCompatTextView tvPrimaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimaryPrice == null) {
                break missingId;
            }
            id = R.id.tv_primary_suffix;
            AppCompatTextView tvPrimarySuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimarySuffix == null) {
                break missingId;
            }
            id = R.id.tv_question_count;
            AppCompatTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCount == null) {
                break missingId;
            }
            id = R.id.tv_secondary_price;
            AppCompatTextView tvSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryPrice == null) {
                break missingId;
            }
            id = R.id.tv_secondary_suffix;
            AppCompatTextView tvSecondarySuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondarySuffix == null) {
                break missingId;
            }
            id = R.id.tv_secondary_unit_text;
            AppCompatTextView tvSecondaryUnitText = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryUnitText == null) {
                break missingId;
            }
            id = R.id.tv_see_more_package;
            AppCompatTextView tvSeeMorePackage = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMorePackage == null) {
                break missingId;
            }
            id = R.id.tv_see_more_package_gmc;
            AppCompatTextView tvSeeMorePackageGmc = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMorePackageGmc == null) {
                break missingId;
            }
            id = R.id.tv_sold_count;
            AppCompatTextView tvSoldCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldCount == null) {
                break missingId;
            }
            id = R.id.tv_store_name;
            AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }
            id = R.id.tv_store_ratting_count;
            AppCompatTextView tvStoreRattingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreRattingCount == null) {
                break missingId;
            }
            // Last lookup in the chain. If it passes, every directly looked-up view has been
            // found, and control reaches the return.
            id = R.id.tv_unit_text;
            AppCompatTextView tvUnitText = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitText == null) {
                break missingId;
            }
            // The cast is not checked earlier. A root of another type passes all the lookups and
            // then throws ClassCastException here rather than the missing-view error.
            return new RowCommodityInfoBinding((ConstraintLayout) rootView, barrierHighlight,
                    clCommodityInfo, clCouponTagsBar, favoriteCount, favoriteCountDivider,
                    favoriteCountIcon, groupFavoriteCount, groupMerchant, groupQuestion,
                    groupRattingCount, groupSecondaryPrice, groupSoldCount, ivArrow, ivBusinessIcon,
                    ivBusinessTagImage, ivCommodityRattingStar, ivOrderGetDiscount, ivQuestion,
                    ivStoreRattingStar, binding_layoutCouponHighlight, llAction, llBusinessModel,
                    llCouponTags, llDirectBuy, llPrimaryPrice, llPrimaryTags, llSecondaryPrice,
                    placardLayout, productTagsLayout, rattingDivider, tvBuy, tvCommodityName,
                    tvCommodityRattingAvg, tvCommodityRattingCount, tvCtaText, tvDisplayOriginalPrice,
                    tvPrimaryPrice, tvPrimarySuffix, tvQuestionCount, tvSecondaryPrice,
                    tvSecondarySuffix, tvSecondaryUnitText, tvSeeMorePackage, tvSeeMorePackageGmc,
                    tvSoldCount, tvStoreName, tvStoreRattingCount, tvUnitText);
        }
        // Reached only through a break, with id holding the first missing view. For example, if
        // tv_buy were absent, every check through ratting_divider would pass and id would be
        // R.id.tv_buy. getResourceName would then return a name of the form package:id/tv_buy
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with a missing
        // direct view field. The message ends with the resource name built above, so the failing
        // id can be read straight from the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
