/*
 * Builds analytics events for an item page, its rating screens and its similar-item grid, and
 * passes each one to EventCenter.sendToGtm under a fixed event name. Most methods send a map with
 * a single dejavu_payload entry, built by EventCenter.getDejavuPayload from an action, a page
 * (usually DEJAVU_PAGE) and a ref, sometimes with extra fields. The methods that take commodity
 * data also add flat product fields such as sku_id and product_amount. For CommodityData,
 * getAmount derives the amount from payment amount and payment possibility; the grid methods
 * compute it inline. The object holds no mutable state, so its methods need no set-up and can be
 * called in any order.
 */
package com.dradadex.projectx.tracking

import androidx.collection.ArrayMap
import com.google.gson.GsonBuilder
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.roundTo2DecimalPlaces

object ItemTrackingManager {

    /**
     * Public because callers outside this object can use it, and it is the event name passed to
     * FBConversionDataObject.getFBConversionData when sendViewItem builds its payload.
     */
    const val EVENT_NAME_VIEW_CONTENT = "ViewContent"

    /**
     * Event names, each passed as the first argument of EventCenter.sendToGtm; the string value,
     * not the constant's name, is what gets sent.
     */
    private const val VIEW_ITEM = "ViewItem"
    private const val CLICK_MAIN_DISCOUNT = "ClickMainDiscount"
    private const val CLICK_TO_FAVORITE = "ClickToFavorite"
    private const val CLICK_TO_DISFAVOR = "ClickToDisfavor"
    private const val CLICK_COPY_DISCOUNT_COUPON = "ClickDiscountCoupon"
    private const val CLICK_DISCOUNT = "ClickDiscount"
    private const val CLICK_COUPON_ACTIVITY = "ClickCouponActivity"
    private const val CLICK_GUARANTEE = "ClickGuarantee"
    private const val CLICK_ITEM_ANCHOR = "ClickItemAnchor"
    private const val CLICK_OPERATION_ANNOUNCEMENT = "ClickOperationAnnouncement"
    private const val CLICK_PACKAGE_PRICE_HIGHLIGHT = "ClickPackagePriceHighlight"
    private const val CLICK_SEE_MORE_PACKAGE = "ClickSeeMorePackage"
    private const val CLICK_TO_BACK_TO_TOP = "ClickToBackToTop"
    private const val CLICK_EVENTS = "ClickEvents"
    private const val CLICK_EVENTS_DETAIL = "ClickEventsDetail"
    private const val CHECK_DISCOUNT_COUPON_PRICE = "CheckDiscountCouponPrice"
    private const val CLICK_SHIPMENT_INFO = "ClickShipmentInfo"
    private const val CLICK_SHIPMENT_FEE = "ClickShipmentFee"
    private const val CLICK_PAYMENT_INFO = "ClickPaymentInfo"
    private const val CLICK_REWARDS = "ClickRewards"
    private const val CLICK_REWARDS_DETAIL = "ClickRewardsDetail"

    private const val VIEW_ITEM_RATING = "ViewItemRating"
    private const val CLICK_RATING_IMG = "ClickRatingImg"
    private const val SWIPE_RATING_IMG = "SwipeRatingImg"

    private const val CLICK_TO_UNVOTE = "ClickToUnvote"
    private const val CLICK_TO_VOTE = "ClickToVote"
    private const val CLICK_TO_FILTER_RATING = "ClickToFilterRating"
    private const val CLICK_TO_SORT_RATING = "ClickToSortRating"

    private const val RECEIVE_DISCOUNT_COUPON = "ReceiveDiscountCoupon"

    private const val SWIPE_MAIN_IMG = "SwipeMainImg"
    private const val CLICK_BUSINESS = "ClickBusiness"

    private const val CLICK_DISCOUNT_BANNER = "ClickDiscountBanner"
    private const val CLICK_TEACHING_BANNER = "ClickTeachingBanner"

    private const val CLICK_TO_SHARE_ITEM = "ClickToShareItem"

    /**
     * Map key under which every method in this object stores the result of
     * EventCenter.getDejavuPayload.
     */
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    /**
     * Page name that most events report; the rating methods pass "itemRating" or a page from the
     * caller instead.
     */
    const val DEJAVU_PAGE = "item"

    /**
     * Sends exactly one ViewItem event per call and picks one of two shapes. With displayId "A1"
     * and sourceSkuId "A1", the event also carries attribution and source_sku_id. With sourceSkuId
     * "B2", null or blank, the plain shape is sent and any attribution passed in is dropped.
     */
    fun sendViewItem(commodityData: CommodityData, ref: String,
                     attribution: String? = null, sourceSkuId: String? = null) {
        // Logs both attribution values on every call, before deciding whether they will be sent.
        XLog.i("chatBotAttrTracking", "ItemTrackingManager, sendViewItem, " +
                "attribution=$attribution, source_sku_id=$sourceSkuId")
        // Computed once and reused by both branches; it becomes 0.0 when either tracking value is
        // missing or blank.
        val amount = getAmount(commodityData.commodity?.tracking?.paymentAmount,
                commodityData.commodity?.tracking?.paymentPossibility)
        // If both IDs are null the equality holds, so the null-or-blank test is what keeps that
        // case out of the attribution branch.
        if (commodityData.commodity?.displayId == sourceSkuId &&
            !sourceSkuId.isNullOrBlank()) {
            // Calling toString on a null nullable value in Kotlin gives the text "null", so a
            // missing commodity field is sent as "null" rather than left out. A null attribution
            // is sent as an empty string instead.
            val items = listOf(
                "sku_id" to commodityData.commodity?.displayId.toString(),
                "dejavu_contract_id" to commodityData.commodity?.tracking?.trackingId.toString(),
                "product_line" to commodityData.commodity?.productLine.toString(),
                "product_category" to commodityData.commodity?.tracking?.productCategory.toString(),
                "product_name" to commodityData.commodity?.name.toString(),
                "product_amount" to amount.toString(),
                "store_id" to commodityData.commodity?.merchant?.displayId.toString(),
                "attribution" to (attribution?:""),
                "source_sku_id" to sourceSkuId,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview", DEJAVU_PAGE, ref,
                    mapOf("commodity" to commodityData.commodity?.tracking?.trackingId.toString(),
                        "sku" to commodityData.commodity?.displayId.toString(),
                        "source_site" to commodityData.commodity?.source_site.toString(),
                        "fbConversionData" to FBConversionDataObject.getFBConversionData(EVENT_NAME_VIEW_CONTENT,
                            "vc",
                            arrayListOf(commodityData.commodity)))
                )
            )
            // Returning here stops the plain event below from also being sent for the same view.
            EventCenter.sendToGtm(VIEW_ITEM, items.toMap())
            return
        }
        // Same fields as the attribution branch minus attribution and source_sku_id; keep the two
        // lists in step when adding a field.
        val items = listOf(
            "sku_id" to commodityData.commodity?.displayId.toString(),
            "dejavu_contract_id" to commodityData.commodity?.tracking?.trackingId.toString(),
            "product_line" to commodityData.commodity?.productLine.toString(),
            "product_category" to commodityData.commodity?.tracking?.productCategory.toString(),
            "product_name" to commodityData.commodity?.name.toString(),
            "product_amount" to amount.toString(),
            "store_id" to commodityData.commodity?.merchant?.displayId.toString(),
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                "pageview", DEJAVU_PAGE, ref,
                mapOf("commodity" to commodityData.commodity?.tracking?.trackingId.toString(),
                    "sku" to commodityData.commodity?.displayId.toString(),
                    "source_site" to commodityData.commodity?.source_site.toString(),
                    "fbConversionData" to FBConversionDataObject.getFBConversionData(EVENT_NAME_VIEW_CONTENT,
                        "vc",
                        arrayListOf(commodityData.commodity)))
            )
        )
        EventCenter.sendToGtm(VIEW_ITEM, items.toMap())
    }



    /**
     * Fixed-ref click events carry only the dejavu payload, with action "showDetail", no product
     * fields and no extra map.
     */
    fun sendClickMainDiscount() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_mainDiscount")
        )
        EventCenter.sendToGtm(CLICK_MAIN_DISCOUNT, items.toMap())
    }

    /**
     * Sends the same product fields as sendViewItem except store_id, plus a "favorite" payload
     * whose extra map carries commodity, sku and source_site.
     */
    fun sendClickToFavorite(commodityData: CommodityData) {
        val amount = getAmount(commodityData.commodity?.tracking?.paymentAmount,
            commodityData.commodity?.tracking?.paymentPossibility)
        val items = listOf(
            "sku_id" to commodityData.commodity?.displayId.toString(),
            "dejavu_contract_id" to commodityData.commodity?.tracking?.trackingId.toString(),
            "product_line" to commodityData.commodity?.productLine.toString(),
            "product_category" to commodityData.commodity?.tracking?.productCategory.toString(),
            "product_name" to commodityData.commodity?.name.toString(),
            "product_amount" to amount.toString(),
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("favorite", DEJAVU_PAGE, "a_item_favorite",
                        mapOf("commodity" to commodityData.commodity?.tracking?.trackingId.toString(),
                        "sku" to commodityData.commodity?.displayId.toString(),
                        "source_site" to commodityData.commodity?.source_site.toString()))
        )
        EventCenter.sendToGtm(CLICK_TO_FAVORITE, items.toMap())
    }

    /**
     * Mirror of sendClickToFavorite with action "disfavor" and its own ref; the two must change
     * together to stay comparable.
     */
    fun sendClickToDisfavor(commodityData: CommodityData) {
        val amount = getAmount(commodityData.commodity?.tracking?.paymentAmount,
            commodityData.commodity?.tracking?.paymentPossibility)
        val items = listOf(
            "sku_id" to commodityData.commodity?.displayId.toString(),
            "dejavu_contract_id" to commodityData.commodity?.tracking?.trackingId.toString(),
            "product_line" to commodityData.commodity?.productLine.toString(),
            "product_category" to commodityData.commodity?.tracking?.productCategory.toString(),
            "product_name" to commodityData.commodity?.name.toString(),
            "product_amount" to amount.toString(),
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("disfavor", DEJAVU_PAGE,
                        "a_item_disfavor",
                        mapOf("commodity" to commodityData.commodity?.tracking?.trackingId.toString(),
                        "sku" to commodityData.commodity?.displayId.toString(),
                        "source_site" to commodityData.commodity?.source_site.toString()))
        )
        EventCenter.sendToGtm(CLICK_TO_DISFAVOR, items.toMap())
    }

    /**
     * The ref comes from the caller, so which coupon was copied is told apart only by that string.
     */
    fun sendCopyDiscountCoupon(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("copy", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(CLICK_COPY_DISCOUNT_COUPON, items.toMap())
    }

    fun sendClickDiscount() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_discount")
        )
        EventCenter.sendToGtm(CLICK_DISCOUNT, items.toMap())
    }

    fun sendClickCouponActivity() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_couponActivity")
        )
        EventCenter.sendToGtm(CLICK_COUPON_ACTIVITY, items.toMap())
    }

    fun sendClickGuarantee() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_guarantee")
        )
        EventCenter.sendToGtm(CLICK_GUARANTEE, items.toMap())
    }

    /**
     * Uses action "anchor" like the see-more and back-to-top events, with the anchor target given
     * by the caller's ref.
     */
    fun sendClickItemAnchor(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(CLICK_ITEM_ANCHOR, items.toMap())
    }

    fun sendClickOperationAnnouncement() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_announcement")
        )
        EventCenter.sendToGtm(CLICK_OPERATION_ANNOUNCEMENT, items.toMap())
    }

    fun sendClickPackagePriceHighlight() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_packagePriceHighlight")
        )
        EventCenter.sendToGtm(CLICK_PACKAGE_PRICE_HIGHLIGHT, items.toMap())
    }

    fun sendClickSeeMorePackage() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_item_SeeMorePackage")
        )
        EventCenter.sendToGtm(CLICK_SEE_MORE_PACKAGE, items.toMap())
    }

    fun sendClickToBackToTop() {
        val items = listOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_item_backToTop")
        )
        EventCenter.sendToGtm(CLICK_TO_BACK_TO_TOP, items.toMap())
    }

    fun sendClickEvents() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_events")
        )
        EventCenter.sendToGtm(CLICK_EVENTS, items.toMap())
    }

    /**
     * The caller supplies the ref, while sendClickEvents always uses "a_item_events".
     */
    fun sendClickEventsDetail(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(CLICK_EVENTS_DETAIL, items.toMap())
    }

    /**
     * Reports a "showDetail" action under its own event name, with the ref chosen by the caller.
     */
    fun sendCheckDiscountCouponPrice(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(CHECK_DISCOUNT_COUPON_PRICE, items.toMap())
    }

    fun sendClickShipmentInfo() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_shipmentInfo")
        )
        EventCenter.sendToGtm(CLICK_SHIPMENT_INFO, items.toMap())
    }

    fun sendClickShipmentFee() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_shipmentFee")
        )
        EventCenter.sendToGtm(CLICK_SHIPMENT_FEE, items.toMap())
    }

    fun sendClickPaymentInfo() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_paymentInfo")
        )
        EventCenter.sendToGtm(CLICK_PAYMENT_INFO, items.toMap())
    }

    fun sendClickRewards() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_rewards")
        )
        EventCenter.sendToGtm(CLICK_REWARDS, items.toMap())
    }

    /**
     * Caller-supplied ref, the detail counterpart of sendClickRewards.
     */
    fun sendClickRewardsDetail(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(CLICK_REWARDS_DETAIL, items.toMap())
    }


    //region RATING

    fun sendViewItemRating() {
        // Reports a pageview on page "itemRating" rather than DEJAVU_PAGE, with a fixed ref.
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("pageview",
                        "itemRating", "a_item_rating_more")
        )
        EventCenter.sendToGtm(VIEW_ITEM_RATING, items.toMap())
    }

    /**
     * Sent under the literal event name "dejavu" rather than one of the constants above. The whole
     * tracking list is nested as one JSON string under "payload" in the extra map.
     */
    fun sendClickNewProductTag(categoryName: String?, ref: String, trackingValues : ArrayList<ArrayMap<String, String?>>) {
        // Debug log only; categoryName is logged here and is not included in the event.
        XLog.d("sendClickNewProductTag","commodityId=$categoryName, ref=$ref, trackingValues=$trackingValues")
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("click", DEJAVU_PAGE, ref,
                            mapOf("payload" to getPayload(trackingValues)))
        )
        EventCenter.sendToGtm("dejavu", items.toMap())
    }

    /**
     * Serializes the list of maps to a JSON array string. With serializeNulls, a null value is
     * written as JSON null instead of being skipped, so a list holding one map with key "a" mapped
     * to null becomes [{"a":null}]. An empty list becomes "[]".
     */
    private fun getPayload(list: List<ArrayMap<String, String?>>): String {
        return GsonBuilder().serializeNulls().create().toJson(list)
    }

    /**
     * Both page and ref come from the caller, so the same event can be reported from different
     * screens.
     */
    fun sendClickRatingImg(page : String, ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showImg", page, ref)
        )
        EventCenter.sendToGtm(CLICK_RATING_IMG, items.toMap())
    }

    fun sendSwipeRatingImg(page: String, ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("swipe", page, ref)
        )
        EventCenter.sendToGtm(SWIPE_RATING_IMG, items.toMap())
    }

    /**
     * The caller passes commodity and sku directly, unlike the favorite methods, which read them
     * from commodity data.
     */
    fun sendClickToUnVote(id: String, sku: String, page: String, ref: String){
        val items = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                "unvote", page, ref, mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(CLICK_TO_UNVOTE, items)
    }

    fun sendClickToVote(id: String, sku: String, page: String, ref: String){
        val items = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                "vote", page, ref, mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(CLICK_TO_VOTE, items)
    }

    /**
     * Page is fixed to "itemRating"; the ref supplied by the caller tells the filters apart.
     */
    fun sendClickToFilterRating(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("filter",
                        "itemRating", ref)
        )
        EventCenter.sendToGtm(CLICK_TO_FILTER_RATING, items.toMap())
    }

    /**
     * Same shape as the filter event but with action "sorting".
     */
    fun sendClickToSortRating(ref: String) {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("sorting",
                        "itemRating", ref)
        )
        EventCenter.sendToGtm(CLICK_TO_SORT_RATING, items.toMap())
    }

    //endregion

    fun sendReceiveDiscountCoupon(page:String, ref: String) {
        // Page and ref come from the caller, so one event name covers coupon receipt from any
        // screen.
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("receive", page, ref)
        )
        EventCenter.sendToGtm(RECEIVE_DISCOUNT_COUPON, items.toMap())
    }

    //region Item_NewDesign
    fun sendSwipeMainImg(ref: String) {
        // Action "swipe" on DEJAVU_PAGE; sendSwipeRatingImg uses the same action but lets the
        // caller choose the page.
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("swipe", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(SWIPE_MAIN_IMG, items.toMap())
    }

    fun sendClickBusiness() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_business")
        )
        EventCenter.sendToGtm(CLICK_BUSINESS, items.toMap())
    }

    fun sendClickDiscountBanner() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_discount_banner")
        )
        EventCenter.sendToGtm(CLICK_DISCOUNT_BANNER, items.toMap())
    }

    /**
     * Sends the ClickTeachingBanner event with ref "a_item_teachingBanner".
     */
    fun sendClickExtraBanner() {
        val items = listOf(
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_teachingBanner")
        )
        EventCenter.sendToGtm(CLICK_TEACHING_BANNER, items.toMap())
    }

    //endregion

    fun sendClickToShareItem(id: String, sku: String) {
        // Sends a "share" payload whose extra map holds the commodity and sku strings supplied by
        // the caller.
        val items = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("share",
                DEJAVU_PAGE, "a_item_share", mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(CLICK_TO_SHARE_ITEM, items)
    }

    /**
     * Event for favoriting an entry in the similar-item grid, reported as ClickToFavorite. The
     * index goes into the ref, so index 3 gives "a_item_gridRecommendSimilarity_3". Data may be
     * null, in which case every product field is sent as the text "null".
     */
    fun sendClickGridItemToFavorite(data: BaseListCommodityData?, index: Int) {
        // Stays null when data or its tracking is null, so product_amount is then sent as "null"
        // rather than 0.0. This amount is not rounded, unlike getAmount.
        val amount = data?.tracking?.let {
            // A missing payment amount is parsed as "0.0", which makes the product 0.0 whatever
            // the possibility. For example, an amount of "100" with a possibility of 0.5 gives
            // 50.0.
            Utils.parseDouble(it.trackingPaymentAmount ?: "0.0") *
                it.defaultPaymentPossibility
        }
        val items = listOf(
            "sku_id" to data?.displayId.toString(),
            "dejavu_contract_id" to data?.tracking?.trackingId.toString(),
            "product_line" to data?.productLine.toString(),
            "product_category" to data?.tracking?.productCategory.toString(),
            "product_name" to data?.name.toString(),
            "product_amount" to amount.toString(),
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("favorite", DEJAVU_PAGE,
                        "a_item_gridRecommendSimilarity_$index",
                        mapOf("commodity" to data?.tracking?.trackingId.toString(),
                            "sku" to data?.displayId.toString(),
                            "source_site" to (data?.sourceSite?:null).toString()))
        )
        EventCenter.sendToGtm(CLICK_TO_FAVORITE, items.toMap())
    }

    /**
     * Grid counterpart of sendClickToDisfavor; it shares the ref pattern and field list with
     * sendClickGridItemToFavorite, so change both together.
     */
    fun sendClickGridItemToDisfavor(data: BaseListCommodityData?, index: Int) {
        // Same derivation as in the favorite method: null without tracking, and a missing amount
        // is treated as "0.0".
        val amount = data?.tracking?.let {
            Utils.parseDouble(it.trackingPaymentAmount ?: "0.0") *
                it.defaultPaymentPossibility
        }
        val items = listOf(
            "sku_id" to data?.displayId.toString(),
            "dejavu_contract_id" to data?.tracking?.trackingId.toString(),
            "product_line" to data?.productLine.toString(),
            "product_category" to data?.tracking?.productCategory.toString(),
            "product_name" to data?.name.toString(),
            "product_amount" to amount.toString(),
            DEJAVU_PAYLOAD to
                    EventCenter.getDejavuPayload("disfavor", DEJAVU_PAGE,
                        "a_item_gridRecommendSimilarity_$index",
                        mapOf("commodity" to data?.tracking?.trackingId.toString(),
                            "sku" to data?.displayId.toString(),
                            "source_site" to (data?.sourceSite?:null).toString()))
        )
        EventCenter.sendToGtm(CLICK_TO_DISFAVOR, items.toMap())
    }

    /**
     * Multiplies payment amount by payment possibility and rounds the result with
     * roundTo2DecimalPlaces; for example, "100" and "0.25" give 25.0.
     */
    private fun getAmount(amount: String?, possibility: String?): Double {
        if (amount.isNullOrBlank() || possibility.isNullOrBlank()) {
            return 0.0
        }

        return (amount.toDouble() * possibility.toDouble()).roundTo2DecimalPlaces()
    }
}
