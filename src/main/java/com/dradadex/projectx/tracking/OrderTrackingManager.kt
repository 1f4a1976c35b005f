/*
 * Turns order-related screen events into tracking calls: order list and detail views, tab clicks,
 * shipment and business links, the rating popup and refunds. Each public method builds a one-entry
 * map under DEJAVU_PAYLOAD from EventCenter.getDejavuPayload(action, page, ref). It then hands
 * that map, with a fixed event name, to EventCenter.sendToGtm. The object keeps no state, so calls
 * may come in any order and each sends one event.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object OrderTrackingManager {

    /**
     * Key under which every method puts the result of EventCenter.getDejavuPayload; it is the
     * map's only entry.
     */
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * Event names passed to EventCenter.sendToGtm, exactly one per public method below.
     */
    private const val EVENT_ORDER_DETAIL = "ViewOrderDetail"
    private const val EVENT_BACKWARD_RATING_POPUP_ITEM = "BackwardRatingPopupItem"
    private const val EVENT_CLICK_ASKING_QUESTION = "ClickAskQuestion"
    private const val EVENT_CLICK_BUSINESS = "ClickBusinesses"
    private const val EVENT_CLICK_OPERATION_ANNOUNCEMENT = "ClickOperationAnnouncement"
    private const val EVENT_CLICK_ORDERS_TAB = "ClickOrdersTab"
    private const val EVENT_CLICK_SHIPMENT_STATUS = "ClickShipmentStatus"
    private const val EVENT_CLOSE_RATING = "CloseRating"
    private const val EVENT_CONFIRM_RATING = "ConfirmRating"
    private const val EVENT_CONFIRM_RATING_POPUP_NEXT_ITEM = "ConfirmRatingPopupNextItem"
    private const val EVENT_CONFIRM_REFUND = "ConfirmRefund"
    private const val EVENT_FORWARD_RATING_POPUP_ITEM = "ForwardRatingPopupItem"
    private const val EVENT_VIEW_ORDERS = "ViewOrders"
    private const val EVENT_VIEW_RATING_POP = "ViewRatingPopup"
    private const val EVENT_VIEW_REFUND = "ViewRefund"

    /**
     * The ref ends with the index as given, with no range check, so index 2 gives
     * a_ratingPopup_backward_2.
     */
    fun sendBackwardRatingPopupItem(index: Int) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("backward", "ratingPopup", "a_ratingPopup_backward_$index")
        )
        EventCenter.sendToGtm(EVENT_BACKWARD_RATING_POPUP_ITEM, map)
    }

    fun sendClickAskQuestion() {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("click", "orderDetail", "a_orderDetail_askQuestion")
        )
        EventCenter.sendToGtm(EVENT_CLICK_ASKING_QUESTION, map)
    }

    /**
     * The page name fills both the page slot and the ref, so page orderDetail gives ref
     * a_orderDetail_businesses; sendClickOperation builds its ref the same way with _announcement.
     */
    fun sendClickBusiness(page: String) {
        val payload = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("showDetail", page, "a_${page}_businesses")
        )
        EventCenter.sendToGtm(EVENT_CLICK_BUSINESS, payload)
    }

    fun sendClickOperation(page: String) {
        val payload = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("showDetail", page, "a_${page}_announcement")
        )
        EventCenter.sendToGtm(EVENT_CLICK_OPERATION_ANNOUNCEMENT, payload)
    }

    fun sendClickShipment() {
        val payload = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("showDetail", "orderDetail", "a_orderDetail_shipmentStatus")
        )
        EventCenter.sendToGtm(EVENT_CLICK_SHIPMENT_STATUS, payload)
    }

    /**
     * Like the forward, backward and next-item methods, the ref ends with the caller's index, so
     * index 0 gives a_ratingPopup_close_0.
     */
    fun sendCloseRating(index: Int) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("close", "ratingPopup", "a_ratingPopup_close_$index")
        )
        EventCenter.sendToGtm(EVENT_CLOSE_RATING, map)
    }

    /**
     * Unlike the indexed popup methods, the caller supplies the whole ref, while action confirm
     * and page ratingPopup stay fixed.
     */
    fun sendConfirmRating(ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", "ratingPopup", ref)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_RATING, map)
    }

    fun sendConfirmRatingPopupNextItem(index: Int) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", "ratingPopup", "a_ratingPopup_nextItem_$index")
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_RATING_POPUP_NEXT_ITEM, map)
    }

    fun sendConfirmRefund() {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", "refund", "a_refund_confirm")
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_REFUND, map)
    }

    fun sendForwardRatingPopupItem(index: Int) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("forward", "ratingPopup", "a_ratingPopup_forward_$index")
        )
        EventCenter.sendToGtm(EVENT_FORWARD_RATING_POPUP_ITEM, map)
    }

    fun sendOrdersTab(ref: String) {
        val payload = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("tab", "orders", ref)
        )
        EventCenter.sendToGtm(EVENT_CLICK_ORDERS_TAB, payload)
    }

    /**
     * The pageview methods for order detail, orders, rating popup and refund share action pageview
     * and differ only in page, ref and event name.
     */
    fun sendViewOrderDetail(ref: String) {
        val payload = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "orderDetail", ref)
        )
        EventCenter.sendToGtm(EVENT_ORDER_DETAIL, payload)
    }

    fun sendViewOrders(ref: String) {
        val payload = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "orders", ref)
        )
        EventCenter.sendToGtm(EVENT_VIEW_ORDERS, payload)
    }

    fun sendViewRatingPop(ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "ratingPopup", ref)
        )
        EventCenter.sendToGtm(EVENT_VIEW_RATING_POP, map)
    }

    /**
     * The ref is fixed as a_orderDetail_refund while the page slot is refund, so this pageview
     * carries the order-detail prefix in its ref.
     */
    fun sendViewRefund() {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "refund", "a_orderDetail_refund")
        )
        EventCenter.sendToGtm(EVENT_VIEW_REFUND, map)
    }
}
