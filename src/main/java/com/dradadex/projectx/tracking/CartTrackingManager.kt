/*
 * Emits cart and coupon-selection analytics to GTM through EventCenter.sendToGtm, with one method
 * per user action. Most methods send a map with a single dejavu_payload entry from
 * getDejavuPayload(action, page, ref). The page is cart or selectCoupon, and the ref is an a_cart_
 * or a_selectCoupon_ label. Some methods add plain keys such as dejavu_contract_id, store_id or
 * ref next to the payload, or send a contract id without a payload. The object keeps only
 * constants and no mutable state, so its methods can be called in any order.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object CartTrackingManager {

    /**
     * The map goes out exactly as given, so the caller must put in any dejavu_payload or ref keys
     * itself.
     */
    fun ViewCart(params: Map<String, Any>) {
        EventCenter.sendToGtm(EVENT_VIEW_CART, params)
    }

    fun ViewSearchResult() {
        // The label a_cart_similarItem goes out twice: as a top-level ref and as the payload's
        // ref, with action search.
        EventCenter.sendToGtm(EVENT_VIEW_SEARCH_RESULT, mapOf("ref" to "a_cart_similarItem", DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("search", DEJAVU_PAGE, "a_cart_similarItem")))
    }

    /**
     * No dejavu_payload is built here; the contract id and a fixed ref are sent as top-level keys.
     */
    fun ViewCartItem(dejavu_contract_id: String) {
        EventCenter.sendToGtm(EVENT_VIEW_CART_ITEM, mapOf("dejavu_contract_id" to dejavu_contract_id, "ref" to "a_cart_editItem"))
    }

    fun ViewCartCoupon(params: Map<String, Any>) {
        EventCenter.sendToGtm(EVENT_VIEW_CART_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", DEJAVU_PAGE, "a_cart_selectCartCoupon")))
    }

    /**
     * The contract id appears both as a top-level key and as commodity in the payload's extra map,
     * next to sku. The fourth getDejavuPayload argument carries these extras.
     */
    fun SelectCartItem(dejavu_contract_id: String, sku: String) {
        EventCenter.sendToGtm(EVENT_SELECT_CART_ITEM,
            mapOf("dejavu_contract_id" to dejavu_contract_id,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", DEJAVU_PAGE, "a_cart_selectItem",
                    mapOf("commodity" to dejavu_contract_id, "sku" to sku)))
        )
    }

    /**
     * The payload ref is built by concatenation. For example, ref_type "top" gives
     * a_cart_selectStore_top. store_id and type are sent as top-level keys.
     */
    fun SelectCartStore(store_id: String, type: String, ref_type : String) {
        EventCenter.sendToGtm(EVENT_SELECT_CART_STORE,
            mapOf("store_id" to store_id,
                "type" to type,
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", DEJAVU_PAGE, "a_cart_selectStore_" + ref_type))
        )
    }

    fun SelectAllCartItem() {
        EventCenter.sendToGtm(EVENT_SELECT_All_CART_ITEM, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", DEJAVU_PAGE, "a_cart_editMode_selectAll")))
    }

    /**
     * EditCartMode, ConfirmCartMode, ConfirmDeleteItem and DeleteCartItem all share the ref
     * a_cart_editMode. They differ only by event name and action (edit, confirm, deleteConfirm,
     * delete).
     */
    fun EditCartMode() {
        EventCenter.sendToGtm(EVENT_EDIT_CART_MODE, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("edit", DEJAVU_PAGE, "a_cart_editMode")))
    }

    fun ConfirmCartMode() {
        EventCenter.sendToGtm(EVENT_CONFIREM_CART_MODE, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", DEJAVU_PAGE, "a_cart_editMode")))
    }

    /**
     * Unlike SelectCartItem, no top-level contract id is sent; commodity and sku appear only
     * inside the payload.
     */
    fun ConfirmDeleteItem(dejavu_contract_id: String, sku: String) {
        EventCenter.sendToGtm(EVENT_CONFIRM_DELETE_ITEM,
        mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("deleteConfirm", DEJAVU_PAGE, "a_cart_editMode",
            mapOf("commodity" to dejavu_contract_id, "sku" to sku)
        )))
    }

    fun DeleteCartItem() {
        EventCenter.sendToGtm(EVENT_DELETE_CART_ITEM, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("delete", DEJAVU_PAGE, "a_cart_editMode")))
    }

    fun DeleteCartSingleUnavailableItem() {
        EventCenter.sendToGtm(EVENT_DELETE_CART_SINGLE_UNAVAILABLE_ITEM, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("delete", DEJAVU_PAGE, "a_cart_singleUnavailableItem")))
    }

    fun DeleteCartAllUnavailableItem() {
        EventCenter.sendToGtm(EVENT_DELETE_CART_ALL_UNAVAILABLE_ITEM, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("delete", DEJAVU_PAGE, "a_cart_allUnavailableItem")))
    }

    /**
     * The event name sent is CartAnchor, with action anchor and ref a_cart_CartAnchor.
     */
    fun clickCartRecommendCouponAnchor() {
        EventCenter.sendToGtm(EVENT_CLICK_CART_RECOMMEND_COUPON_ANCHOR, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_cart_CartAnchor")))
    }

    fun ClickCartDeliveryDetail() {
        EventCenter.sendToGtm(EVENT_CLICK_CART_DELIVERY_DETAIL, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_cart_deliveryDetail")))
    }

    /**
     * Has the same shape as ViewCartItem, but uses the ref a_cart_rebuyItem.
     */
    fun ViewRebuyCartItem(dejavu_contract_id: String) {
        EventCenter.sendToGtm(EVENT_VIEW_REBUY_CART_ITEM, mapOf("dejavu_contract_id" to dejavu_contract_id, "ref" to "a_cart_rebuyItem"))
    }

    /**
     * Reports on the selectCoupon page, not the cart page. The Int is appended to the ref, so REF
     * 2 gives a_selectCoupon_availableCartCoupon_2.
     */
    fun SelectAvailableCartCoupon(REF: Int) {
        EventCenter.sendToGtm(EVENT_SELECT_AVAILABLE_CART_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", "selectCoupon", "a_selectCoupon_availableCartCoupon_" + REF)))
    }

    fun SelectBestItemCoupon() {
        EventCenter.sendToGtm(EVENT_SELECT_BEST_ITEM_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", "selectCoupon", "a_selectCoupon_bestItemCoupon")))
    }

    /**
     * Builds its ref the same way as SelectAvailableCartCoupon: REF 0 gives
     * a_selectCoupon_availableItemCoupon_0.
     */
    fun SelectAvailableItemCoupon(REF: Int) {
        EventCenter.sendToGtm(EVENT_SELECT_AVAILABLE_ITEM_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", "selectCoupon", "a_selectCoupon_availableItemCoupon_" + REF)))
    }

    fun ApplyPoint() {
        EventCenter.sendToGtm(EVENT_APPLY_POINT, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("apply", DEJAVU_PAGE, "a_cart_applyPoints")))
    }

    /**
     * Sent under the ClickCartDeliveryDetail event name, like ClickCartDeliveryDetail. A tab click
     * is told apart by action tab and ref a_cart_ plus sourceSite; for example, sourceSite "abc"
     * gives a_cart_abc.
     */
    fun ClickTab(sourceSite: String) {
        EventCenter.sendToGtm(EVENT_CLICK_CART_DELIVERY_DETAIL, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("tab", DEJAVU_PAGE, "a_cart_" + sourceSite)))
    }

    /**
     * The cart-coupon events (apply, close, confirm, cancel) share the ref
     * a_selectCoupon_CartCoupon, and the item-coupon ones share a_selectCoupon_ItemCoupon. Within
     * each group, only the action and event name differ.
     */
    fun ApplyCartCoupon() {
        EventCenter.sendToGtm(EVENT_APPLY_CART_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("apply", "selectCoupon", "a_selectCoupon_CartCoupon")))
    }

    fun CloseCartCoupon() {
        EventCenter.sendToGtm(EVENT_ClOSE_CART_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("close", "selectCoupon", "a_selectCoupon_CartCoupon")))
    }

    fun ConfirmCartCoupon() {
        EventCenter.sendToGtm(EVENT_CONFIRM_CART_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", "selectCoupon", "a_selectCoupon_CartCoupon")))
    }

    /**
     * Like ViewCart, this sends the caller's map unchanged under its own event name.
     */
    fun ViewItemCoupon(params: Map<String, Any>) {
        EventCenter.sendToGtm(EVENT_VIEW_ITEM_COUPON, params)
    }

    fun ViewItemProduct(params: Map<String, Any>) {
        EventCenter.sendToGtm(EVENT_VIEW_ITEM_PRODUCT, params)
    }

    fun ApplyItemCoupon() {
        EventCenter.sendToGtm(EVENT_APPLY_ITEM_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("apply", "selectCoupon", "a_selectCoupon_ItemCoupon")))
    }

    fun ConfirmItemCoupon() {
        EventCenter.sendToGtm(EVENT_CONFIRM_ITEM_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", "selectCoupon", "a_selectCoupon_ItemCoupon")))
    }

    fun CloseItemCoupon() {
        EventCenter.sendToGtm(EVENT_CLOSE_ITEM_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("close", "selectCoupon", "a_selectCoupon_ItemCoupon")))
    }

    fun CancelCartCoupon() {
        EventCenter.sendToGtm(EVENT_CANCEL_CART_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("cancel", "selectCoupon", "a_selectCoupon_CartCoupon")))
    }

    fun CancelItemCoupon() {
        EventCenter.sendToGtm(EVENT_CANCEL_ITEM_COUPON, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("cancel", "selectCoupon", "a_selectCoupon_ItemCoupon")))
    }

    /**
     * These are the event names passed as the first argument to sendToGtm. Each equals its
     * method's name, except CartAnchor, which is sent by clickCartRecommendCouponAnchor, and
     * ClickCartDeliveryDetail, which is also sent by ClickTab.
     */
    private const val EVENT_APPLY_CART_COUPON = "ApplyCartCoupon"
    private const val EVENT_APPLY_ITEM_COUPON = "ApplyItemCoupon"
    private const val EVENT_APPLY_POINT = "ApplyPoint"
    private const val EVENT_CANCEL_CART_COUPON = "CancelCartCoupon"
    private const val EVENT_CANCEL_ITEM_COUPON = "CancelItemCoupon"
    private const val EVENT_CLICK_CART_DELIVERY_DETAIL = "ClickCartDeliveryDetail"
    private const val EVENT_CLICK_CART_RECOMMEND_COUPON_ANCHOR = "CartAnchor"
    private const val EVENT_CLOSE_ITEM_COUPON = "CloseItemCoupon"
    private const val EVENT_CONFIREM_CART_MODE = "ConfirmCartMode"
    private const val EVENT_CONFIRM_CART_COUPON = "ConfirmCartCoupon"
    private const val EVENT_CONFIRM_DELETE_ITEM = "ConfirmDeleteItem"
    private const val EVENT_CONFIRM_ITEM_COUPON = "ConfirmItemCoupon"
    private const val EVENT_ClOSE_CART_COUPON = "CloseCartCoupon"
    private const val EVENT_DELETE_CART_ALL_UNAVAILABLE_ITEM = "DeleteCartAllUnavailableItem"
    private const val EVENT_DELETE_CART_ITEM = "DeleteCartItem"
    private const val EVENT_DELETE_CART_SINGLE_UNAVAILABLE_ITEM = "DeleteCartSingleUnavailableItem"
    private const val EVENT_EDIT_CART_MODE = "EditCartMode"
    private const val EVENT_SELECT_AVAILABLE_CART_COUPON = "SelectAvailableCartCoupon"
    private const val EVENT_SELECT_AVAILABLE_ITEM_COUPON = "SelectAvailableItemCoupon"
    private const val EVENT_SELECT_All_CART_ITEM = "SelectAllCartItem"
    private const val EVENT_SELECT_BEST_ITEM_COUPON = "SelectBestItemCoupon"
    private const val EVENT_SELECT_CART_ITEM = "SelectCartItem"
    private const val EVENT_SELECT_CART_STORE = "SelectCartStore"
    private const val EVENT_VIEW_CART = "ViewCart"
    private const val EVENT_VIEW_CART_COUPON = "ViewCartCoupon"
    private const val EVENT_VIEW_CART_ITEM = "ViewCartItem"
    private const val EVENT_VIEW_ITEM_COUPON = "ViewItemCoupon"
    private const val EVENT_VIEW_ITEM_PRODUCT = "ViewItemProduct"
    private const val EVENT_VIEW_REBUY_CART_ITEM = "ViewRebuyCartItem"
    private const val EVENT_VIEW_SEARCH_RESULT = "ViewSearchResult"
    private const val VIEW_RECOMMENDED_ITEMS = "ViewRecommendedItems"
    /**
     * Unlike the event-name constants, these two have no private modifier, so code outside this
     * object can read the cart page name and payload key.
     */
    const val DEJAVU_PAGE = "cart"
    const val DEJAVU_PAYLOAD = "dejavu_payload"
}
