/*
 * Reports events from the package and options selection screens and add-to-cart. Most methods wrap
 * EventCenter.getDejavuPayload(action, page, ref, extras) under DEJAVU_PAYLOAD, with commodity and
 * sku ids in the extras. They then pass the result to EventCenter.sendToGtm under a fixed event
 * name. sendAddToCart instead flattens Commodity fields into the top-level map and nests data from
 * FBConversionDataObject.getFBConversionData in the extras. It adds attribution fields only when
 * the commodity is the given source SKU. The object holds no state, so each call sends one event
 * on its own.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

object PreSelectTrackingManager {

    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    private const val VIEW_ITEM_PACKAGE = "ViewItemPackage"
    private const val SELECT_ITEM_PACKAGE = "SelectItemPackage"
    private const val ADD_OPTIONS_AMOUNT = "AddOptionsAmount"
    private const val ADD_ITEM_PACKAGE_AMOUNT = "AddItemPackageAmount"
    private const val MINUS_OPTIONS_AMOUNT = "MinusOptionsAmount"
    private const val MINUS_ITEM_PACKAGE_AMOUNT = "MinusItemPackageAmount"
    /**
     * Not private, so code outside this object can use the add-to-cart event name.
     */
    const val ADD_TO_CART = "AddToCart"
    private const val VIEW_OPTIONS = "ViewOptions"
    private const val SELECT_OPTIONS = "SelectOptions"
    private const val CLICK_GO_SHARE = "ClickGoShare"
    private const val CLICK_TO_POINT_CATE = "ClickToPointCate"

    /**
     * Shares action click and page item with sendClickToPointCate; only the event name tells the
     * two apart, and trackingId is sent as commodity.
     */
    fun sendClickGoShare(trackingId: String, skuId: String, ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("click", "item", ref, mapOf("commodity" to trackingId, "sku" to skuId))
        )
        EventCenter.sendToGtm(CLICK_GO_SHARE, map)
    }

    fun sendClickToPointCate(trackingId: String, skuId: String, ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("click", "item", ref, mapOf("commodity" to trackingId, "sku" to skuId))
        )
        EventCenter.sendToGtm(CLICK_TO_POINT_CATE, map)
    }

    /**
     * Uses the fixed ref a_itemPackage_amountAdd; sendMinusItemPackageAmount mirrors it with
     * action minus and ref a_itemPackage_amountMinus.
     */
    fun sendAddItemPackageAmount(id: String, sku: String, ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("add", "itemPackage", "a_itemPackage_amountAdd", mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(ADD_ITEM_PACKAGE_AMOUNT, map)
    }

    /**
     * Options counterpart with the fixed ref a_options_amountAdd; it takes no ref parameter at
     * all.
     */
    fun sendAddOptionsAmount(id: String, sku: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("add", "options", "a_options_amountAdd", mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(ADD_OPTIONS_AMOUNT, map)
    }

    /**
     * commodity and amount may be null: each templated field then becomes the text "null",
     * product_amount falls back to "0", and payment_possibility stays null. attribution and
     * sourceSkuId default to null, which always leads to the plain branch.
     */
    fun sendAddToCart(commodity: Commodity?, amount: String?, page: String, ref: String, attribution: String? = null, sourceSkuId: String? = null) {
        // Logs the inputs that decide the branch below before any check, so every call is logged
        // whether or not attribution is sent.
        XLog.d("chatBotAttrTracking", "PreSelectTrackingManager, sendAddToCart, attribution=$attribution, sourceSkuId=$sourceSkuId, commodity?.displayId=${commodity?.displayId}")
        // Attribution fields are only sent when the commodity is the source SKU
        if (commodity?.displayId == sourceSkuId && (sourceSkuId != null && sourceSkuId.isNotBlank())) {
            // Reached only if sourceSkuId is non-blank and equals displayId: displayId S1 with
            // sourceSkuId S1 lands here. A blank or null sourceSkuId, or a null commodity, falls
            // through to the plain event.
            val skuId = "${commodity?.displayId}"
            val contract_id = "${commodity?.contractId}"
            val productLine = "${commodity?.productLine}"
            val productCategory = "${commodity?.tracking?.productCategory}"
            val commodityName = "${commodity?.name}"
            val quantity = 1
            val productAmount = if (amount == null) "0" else amount
            val paymentPossibility = commodity?.tracking?.paymentPossibility?.toDouble()
            // A missing attribution is sent as an empty string rather than left out, so the
            // attribution key is always present in this branch.
            val attr = attribution ?: ""
            val sourceSkuIdVal = "$sourceSkuId"

            // Same fields as the plain event below, plus attribution and source_sku_id;
            // fbConversionData is built from a one-item list holding this commodity.
            val payload = mapOf(
                    "sku_id" to skuId,
                    "dejavu_contract_id" to contract_id,
                    "product_line" to productLine,
                    "product_category" to productCategory,
                    "product_name" to commodityName,
                    "product_quantity" to quantity,
                    "product_amount" to productAmount,
                    "payment_possibility" to paymentPossibility,
                    "attribution" to attr,
                    "source_sku_id" to sourceSkuIdVal,
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("addToCart", page, ref,
                            mapOf("commodity" to "${commodity?.tracking?.trackingId}", "sku" to "${commodity?.displayId}",
                                    "fbConversionData" to FBConversionDataObject.getFBConversionData("AddToCart",
                                            "ac", arrayListOf(commodity), Utils.parseDouble(amount), commodity?.tracking?.paymentPossibility?.toDouble()))))
            EventCenter.sendToGtm(ADD_TO_CART, payload)
            // Returns so the plain event below is not sent as well; each call sends exactly one
            // AddToCart event.
            return
        }
        val skuId = "${commodity?.displayId}"
        val contract_id = "${commodity?.contractId}"
        val productLine = "${commodity?.productLine}"
        val productCategory = "${commodity?.tracking?.productCategory}"
        val commodityName = "${commodity?.name}"
        val quantity = 1
        // product_amount keeps the caller's string as is, so "199" stays "199", while the
        // conversion data gets Utils.parseDouble of the same input.
        val productAmount = if (amount == null) "0" else amount
        val paymentPossibility = commodity?.tracking?.paymentPossibility?.toDouble()

        val payload = mapOf(
                "sku_id" to skuId,
                "dejavu_contract_id" to contract_id,
                "product_line" to productLine,
                "product_category" to productCategory,
                "product_name" to commodityName,
                "product_quantity" to quantity,
                "product_amount" to productAmount,
                "payment_possibility" to paymentPossibility,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("addToCart", page, ref,
                        mapOf(
                                "commodity" to "${commodity?.tracking?.trackingId}",
                                "sku" to "${commodity?.displayId}",
                                "fbConversionData" to FBConversionDataObject.getFBConversionData("AddToCart",
                                        "ac", arrayListOf(commodity), Utils.parseDouble(amount), commodity?.tracking?.paymentPossibility?.toDouble()))))
        EventCenter.sendToGtm(ADD_TO_CART, payload)
    }

    fun sendMinusItemPackageAmount(id: String, sku: String, ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("minus", "itemPackage", "a_itemPackage_amountMinus", mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(MINUS_ITEM_PACKAGE_AMOUNT, map)
    }

    fun sendMinusOptionsAmount(id: String, sku: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("minus", "options", "a_options_amountMinus", mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(MINUS_OPTIONS_AMOUNT, map)
    }

    /**
     * The select and pageview methods take the ref from the caller; the pageview ones also add
     * source_site to the extras map.
     */
    fun sendSelectItemPackage(id: String, sku: String, ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", "itemPackage", ref, mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(SELECT_ITEM_PACKAGE, map)
    }

    fun sendSelectOptions(id: String, sku: String, ref: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("select", "options", ref, mapOf("commodity" to id, "sku" to sku))
        )
        EventCenter.sendToGtm(SELECT_OPTIONS, map)
    }

    fun sendViewItemPackage(id: String, sku: String, ref: String, source_site: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "itemPackage", ref, mapOf("commodity" to id, "sku" to sku, "source_site" to source_site))
        )
        EventCenter.sendToGtm(VIEW_ITEM_PACKAGE, map)
    }

    fun sendViewOptions(id: String, sku: String, ref: String, source_site: String) {
        val map = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "options", ref, mapOf("commodity" to id, "sku" to sku, "source_site" to source_site))
        )
        EventCenter.sendToGtm(VIEW_OPTIONS, map)
    }
}
