/*
 * Turns user actions on the checkout screens into analytics events. Each public method passes an
 * event name and a field map to EventCenter.sendToGtm. Every map carries a "dejavu_payload"
 * string; all but the view-checkout event build it with EventCenter.getDejavuPayload from an
 * action type, a page and a ref. The object keeps no mutable state, so calls are independent and
 * can come in any order. The view-checkout and checkout-button events add attribution fields only
 * under conditions, and the view-checkout event also goes to FirebaseEventManager.
 */
package com.dradadex.projectx.tracking

import com.google.gson.Gson
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.XLog

object CheckOutTrackingManager {
    /**
     * Event names, passed as the first argument of EventCenter.sendToGtm; each is used by one send
     * method.
     */
    private const val EVENT_VIEW_CHECK_OUT = "ViewCheckOut"
    private const val EVENT_ADD_BUYER_ADDRESS = "AddBuyerAddress"
    private const val EVENT_ADD_RECEIVER_ADDRESS = "AddReceiverAddress"
    private const val EVENT_AGREE_VERIFICATION = "AgreeVerification"
    private const val EVENT_CHECK_DIVIDEND = "CheckDividend"
    private const val EVENT_CHECK_INSTALLMENT = "CheckInstallment"
    private const val EVENT_CLICK_CHECKOUT_BUTTON = "ClickCheckoutButton"
    private const val EVENT_CLICK_REALNAME_INFO = "ClickRealNameInfo"
    private const val EVENT_CLOSE_PAYMENT_METHOD = "ClosePaymentMethod"
    private const val EVENT_CLOSE_SHIPMENT_TYPE = "CloseShipmentType"
    private const val EVENT_CONFIRM_BUY_INFO = "ConfirmBuyerInfo"
    private const val EVENT_CONFIRM_INVOICE = "ConfirmInvoice"
    private const val EVENT_CONFIRM_PAYMENT_METHOD = "ConfirmPaymentMethod"
    private const val EVENT_CONFIRM_RECEIVER_INFO = "ConfirmReceiverInfo"
    private const val EVENT_CONFIRM_SHIPMENT_TYPE = "ConfirmShipmentType"
    private const val EVENT_CONFIRM_VERIFIED_CREDITCARD = "ConfirmVerifiedCreditcard"
    private const val EVENT_DELETE_ADDRESS = "DeleteAddress"
    private const val EVENT_DISAGREE_VERIFICATION = "DisagreeVerification"
    private const val EVENT_SAME_AS_BUYER = "SameAsBuyer"
    private const val EVENT_SELECT_ADDRESS = "SelectAddress"
    private const val EVENT_SELECT_NEW_CREDITCARD = "SelectNewCreditcard"
    private const val EVENT_SELECT_PAYMENT_METHOD = "SelectPaymentMethod"
    private const val EVENT_SELECT_SHIPMENT_TYPE = "SelectShipmentType"
    private const val EVENT_SELECT_VERIFIED_CREDITCARD = "SelectVerifiedCreditcard"
    private const val EVENT_VIEW_BUYER_INFO = "ViewBuyerInfo"
    private const val EVENT_VIEW_PAYMENT_METHOD = "ViewPaymentMethod"
    private const val EVENT_VIEW_RECEIVER_INFO = "ViewReceiverInfo"
    private const val EVENT_VIEW_SHIPMENT_TYPE = "ViewShipmentType"
    private const val EVENT_VIEW_VERIFIED_CREDITCARD = "ViewVerifiedCreditcard"
    /**
     * Map key under which every event in this object carries its payload string.
     */
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    // type
    private const val SHOW_DETAIL = "showDetail"
    /**
     * Action types given as the first argument of getDejavuPayload; CHECKOUT also serves as the
     * page in sendClickCheckoutButton, and PAGE_VIEW is also written as "event" in
     * getViewCheckoutDejavuPayload.
     */
    private const val DISAGREE = "disagree"
    private const val AGREE = "agree"
    private const val CHECKOUT = "checkout"
    private const val CONFIRM = "confirm"
    private const val CLOSE = "close"
    private const val SELECT = "select"
    private const val PAGE_VIEW = "pageview"
    private const val DELETE_CONFIRM = "deleteConfirm"
    private const val INVOICE = "invoice"

    /**
     * Sends ViewCheckout with product JSON, payment possibility, final amount and a payload built
     * locally, then sends a Firebase begin-checkout event. Attribution and source SKU are added
     * only when the source SKU is one of the checkout items.
     */
    fun sendViewCheckout(
        checkoutInfo: CheckoutInfo?,
        page: String?,
        source_site: String,
        dejavuRef: String?,
        attribution: String? = null,
        sourceSkuId: String? = null
    ) {
        XLog.i(
            "CheckOutTrackingManager",
            "sendViewCheckout, attribution=$attribution, sourceSkuId=$sourceSkuId, checkoutInfo=$checkoutInfo"
        )
        // The first log still runs for a null checkoutInfo, but then nothing is sent to GTM or
        // Firebase.
        if (checkoutInfo == null) return
        // Null when checkoutItems is null, false when sourceSkuId is null or blank or matches no
        // item; e.g. sourceSkuId "A" with item SKUs ["B", "A"] gives true.
        val containsSourceSkuId: Boolean? = checkoutInfo.checkoutItems?.any {
            !sourceSkuId.isNullOrBlank() && it.skuId == sourceSkuId
        }
        XLog.w(
            "chatBotAttrTracking",
            "CheckOutTrackingManager, sendViewCheckout, attribution=$attribution, " +
                "sourceSkuId=$sourceSkuId, containsSourceSkuId=$containsSourceSkuId"
        )
        // Only a true result takes this branch; null and false both fall to the else branch, so a
        // given attribution is dropped when the source SKU is not in the cart.
        if (containsSourceSkuId == true) {
            EventCenter.sendToGtm(
                EVENT_VIEW_CHECK_OUT,
                mapOf(
                    "products" to getProducts(checkoutInfo),
                    "payment_possibility" to checkoutInfo.paymentPossibility,
                    "payment_amount" to checkoutInfo.priceDetail?.finalAmount,
                    "attribution" to attribution,
                    "source_sku_id" to sourceSkuId,
                    DEJAVU_PAYLOAD to getViewCheckoutDejavuPayload(
                        checkoutInfo,
                        page,
                        source_site,
                        dejavuRef
                    )
                )
            )
            // In this branch Firebase also receives the attribution and source SKU.
            FirebaseEventManager.sendFirebaseParamsBeginCheckout(checkoutInfo, attribution, sourceSkuId)
        } else {
            EventCenter.sendToGtm(
                EVENT_VIEW_CHECK_OUT,
                mapOf(
                    "products" to getProducts(checkoutInfo),
                    "payment_possibility" to checkoutInfo.paymentPossibility,
                    "payment_amount" to checkoutInfo.priceDetail?.finalAmount,
                    DEJAVU_PAYLOAD to getViewCheckoutDejavuPayload(checkoutInfo, page, source_site, dejavuRef)
                )
            )
            // Firebase is called with the checkout info alone, matching the GTM event that has no
            // attribution fields.
            FirebaseEventManager.sendFirebaseParamsBeginCheckout(checkoutInfo)
        }
    }

    /**
     * Page and ref are passed through unchanged; the callers decide which page the selection
     * belongs to.
     */
    fun sendSelectAddress(page: String, ref: String) {
        EventCenter.sendToGtm(
            EVENT_SELECT_ADDRESS,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, page, ref)
            )
        )
    }

    fun sendDeleteAddress(page: String, ref: String) {
        EventCenter.sendToGtm(
            EVENT_DELETE_ADDRESS,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(DELETE_CONFIRM, page, ref)
            )
        )
    }

    /**
     * The page name is fixed here, so callers give only the ref; sendAddReceiverAddress follows
     * the same pattern with "addReceiver".
     */
    fun sendAddBuyerAddress(ref: String) {
        EventCenter.sendToGtm(
            EVENT_ADD_BUYER_ADDRESS,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, "addBuyer", ref)
            )
        )
    }

    fun sendConfirmBuyerInfo(ref: String) {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_BUY_INFO,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "buyer", ref)
            )
        )
    }

    /**
     * Page and ref may be null and are passed on unchecked; how a null is encoded is left to
     * getDejavuPayload.
     */
    fun sendViewBuyerInfo(page: String?, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_VIEW_BUYER_INFO,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page, dejavuRef)
            )
        )
    }

    fun sendAddReceiverAddress(ref: String) {
        EventCenter.sendToGtm(
            EVENT_ADD_RECEIVER_ADDRESS,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, "addReceiver", ref)
            )
        )
    }

    /**
     * Copying the buyer as the receiver is recorded as a SELECT on the "receiver" page, not as a
     * confirm.
     */
    fun sendSameAsBuyer(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_SAME_AS_BUYER,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, "receiver", dejavuRef)
            )
        )
    }

    fun sendConfirmReceiverInfo(ref: String) {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_RECEIVER_INFO,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "receiver", ref)
            )
        )
    }

    fun sendViewReceiverInfo(page: String?, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_VIEW_RECEIVER_INFO,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page, dejavuRef)
            )
        )
    }

    fun sendViewShipmentType(page: String?, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_VIEW_SHIPMENT_TYPE,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page, dejavuRef)
            )
        )
    }

    /**
     * The paymentMethods argument fills the "shipment_types" field, next to the payload.
     */
    fun sendSelectShipmentType(paymentMethods: String?, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_SELECT_SHIPMENT_TYPE,
            mapOf(
                "shipment_types" to paymentMethods,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    SELECT,
                    "shipment",
                    dejavuRef
                )
            )
        )
    }

    /**
     * contactIds is passed in the ref position of getDejavuPayload.
     */
    fun sendConfirmShipmentType(contactIds: String?) {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_SHIPMENT_TYPE,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "shipment", contactIds)
            )
        )
    }

    fun sendCloseShipmentType(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CLOSE_SHIPMENT_TYPE,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CLOSE, "shipment", dejavuRef)
            )
        )
    }

    fun sendViewPaymentMethod(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_VIEW_PAYMENT_METHOD,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, "payment", dejavuRef)
            )
        )
    }

    fun sendSelectPaymentMethod(paymentMethods: String?, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_SELECT_PAYMENT_METHOD,
            mapOf(
                "payment_methods" to paymentMethods,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, "payment", dejavuRef)
            )
        )
    }

    /**
     * The receipt type goes in "receipt_types", and the payload uses the INVOICE action on the
     * "checkout" page.
     */
    fun sendConfirmInvoice(receiptType: String?, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_INVOICE,
            mapOf(
                "receipt_types" to receiptType,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(INVOICE, "checkout", dejavuRef)
            )
        )
    }

    /**
     * getDejavuPayload is called with only an action and a ref, so unlike the address and shipment
     * events no page is given; the three credit-card methods below do the same.
     */
    fun sendViewVerifiedCreditcard(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_VIEW_VERIFIED_CREDITCARD,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, dejavuRef)
            )
        )
    }

    /**
     * seq is put in the map as an Int, so it reaches sendToGtm as a number, not as a string.
     */
    fun sendSelectVerifiedCreditcard(seq: Int, dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_SELECT_VERIFIED_CREDITCARD,
            mapOf(
                "seq" to seq,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, dejavuRef)
            )
        )
    }

    fun sendSelectNewCreditcard(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_SELECT_NEW_CREDITCARD,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, dejavuRef)
            )
        )
    }

    fun sendConfirmVerifiedCreditcard(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_VERIFIED_CREDITCARD,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, dejavuRef)
            )
        )
    }

    /**
     * Produces the same payload as sendCheckInstallment (SHOW_DETAIL on "payment"); only the event
     * name tells the two apart.
     */
    fun sendCheckDividend(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CHECK_DIVIDEND,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SHOW_DETAIL, "payment", dejavuRef)
            )
        )
    }

    fun sendCheckInstallment(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CHECK_INSTALLMENT,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SHOW_DETAIL, "payment", dejavuRef)
            )
        )
    }

    /**
     * The parameters come as (ref, page), but getDejavuPayload takes them as (page, ref), so the
     * order is swapped here; sendDisagreeVerification does the same.
     */
    fun sendAgreeVerification(dejavuRef: String?, page: String?) {
        EventCenter.sendToGtm(
            EVENT_AGREE_VERIFICATION,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(AGREE, page, dejavuRef)
            )
        )
    }

    fun sendDisagreeVerification(dejavuRef: String?, page: String?) {
        EventCenter.sendToGtm(
            EVENT_DISAGREE_VERIFICATION,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(DISAGREE, page, dejavuRef)
            )
        )
    }

    fun sendConfirmPaymentMethod(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_PAYMENT_METHOD,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "payment", dejavuRef)
            )
        )
    }

    fun sendClosePaymentMethod(dejavuRef: String?) {
        EventCenter.sendToGtm(
            EVENT_CLOSE_PAYMENT_METHOD,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CLOSE, "payment", dejavuRef)
            )
        )
    }

    /**
     * Takes no arguments: page and ref are fixed, so each call sends an identical event.
     */
    fun sendClickRealNameInfo() {
        EventCenter.sendToGtm(
            EVENT_CLICK_REALNAME_INFO,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    SHOW_DETAIL,
                    "checkout",
                    "a_checkout_realNameInfo"
                )
            )
        )
    }

    /**
     * Sends ClickCheckoutButton with CHECKOUT as both action and page; attribution fields are
     * added only when both extra arguments are present.
     */
    fun sendClickCheckoutButton(
        dejavuRef: String?,
        attribution: String? = null,
        sourceSkuId: String? = null
    ) {
        XLog.d(
            "chatBotAttrTracking",
            "CheckOutTrackingManager, sendClickCheckoutButton, attribution=$attribution, sourceSkuId=$sourceSkuId"
        )
        // Both values must be non-blank; e.g. attribution "x" with sourceSkuId "" sends the plain
        // event. Unlike sendViewCheckout, there is no check against cart items here.
        if (attribution.isNullOrBlank() || sourceSkuId.isNullOrBlank()) {
            EventCenter.sendToGtm(
                EVENT_CLICK_CHECKOUT_BUTTON,
                mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        CHECKOUT,
                        CHECKOUT,
                        dejavuRef
                    )
                )
            )
        } else {
            EventCenter.sendToGtm(
                EVENT_CLICK_CHECKOUT_BUTTON,
                mapOf(
                    "attribution" to attribution,
                    "source_sku_id" to sourceSkuId,
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        CHECKOUT,
                        CHECKOUT,
                        dejavuRef
                    )
                )
            )
        }
    }

    /**
     * Builds one map per checkout item, in item order, and serializes the list to a JSON array
     * string; null checkoutItems gives "[]".
     */
    private fun getProducts(checkoutInfo: CheckoutInfo): String {
        val productList: MutableList<Map<String, Any?>> = mutableListOf()
        checkoutInfo.checkoutItems?.let { checkoutItems ->
            checkoutItems.forEach {
                productList.add(
                    mapOf(
                        "sku_id" to it.skuId,
                        "dejavu_contract_id" to it.dejavuContractId,
                        "product_line" to it.productLine,
                        "product_category" to it.categoryName,
                        "product_name" to it.name,
                        "product_amount" to it.priceNum,
                        "product_coupon_amout" to it.discountPriceNum
                    )
                )
            }
        }
        // A string is returned, so "products" travels as one JSON text field, not as a nested
        // list.
        return Gson().toJson(productList)
    }

    /**
     * Builds the view-checkout payload by hand rather than through EventCenter.getDejavuPayload,
     * because it needs the item lists alongside the usual event, page, source and ref fields.
     */
    private fun getViewCheckoutDejavuPayload(
        checkoutInfo: CheckoutInfo,
        page: String?,
        source: String?,
        dejavuRef: String?
    ): String {
        val viewCheckoutDejavuPayload: MutableMap<String, Any?> = mutableMapOf()
        viewCheckoutDejavuPayload["event"] = PAGE_VIEW
        viewCheckoutDejavuPayload["page"] = page
        // The source argument is stored under the "source_site" key.
        viewCheckoutDejavuPayload["source_site"] = source
        viewCheckoutDejavuPayload["ref"] = dejavuRef
        // "commodity" and "sku" come from the same item list, so index i of each refers to the
        // same item. orEmpty turns a null item list into [] in both.
        viewCheckoutDejavuPayload["commodity"] =
            checkoutInfo.checkoutItems?.map { it.dejavuContractId }.orEmpty()
        viewCheckoutDejavuPayload["sku"] =
            checkoutInfo.checkoutItems?.map { it.skuId }.orEmpty()

        // A new Gson instance is created on each call; the JSON string becomes the dejavu_payload
        // value.
        return Gson().toJson(viewCheckoutDejavuPayload)
    }
}
