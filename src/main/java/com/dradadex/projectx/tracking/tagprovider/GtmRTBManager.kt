/*
 * Turns tag-fire events from Google Tag Manager into retargeting tracking requests. execute first
 * checks that an application context was captured. It then removes the "event" key from the
 * incoming map and routes to one handler per event name. Each handler appends an event-specific
 * segment and, where relevant, sku ids to rtbID, then enqueues a Retrofit call against rtbBaseUrl
 * with the device ad id; only purchases use the confirm endpoint. Handlers that read a product
 * list parse the "products" JSON string through Gson into companion fields that every call and
 * instance overwrite.
 */
package com.dradadex.projectx.tracking.tagprovider

import android.content.Context
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.roundTo2DecimalPlaces
import java.lang.reflect.Type

class GtmRTBManager : CustomTagProvider {

    private val TAG: String = GtmRTBManager::class.java.simpleName
    /**
     * Set to the tag query path by every handler that sends a request except purchase; execute
     * reads it after dispatch, and nothing resets it to empty.
     */
    private var queryUrl: String = ""

    companion object {
        /**
         * Evaluated once, when the companion is first initialized; if no application context
         * exists at that moment it stays empty for the life of the process, and every id then
         * begins with the event segment.
         */
        private val rtbID = ProjectXInitializedManager.applicationContext?.getString(AppResources.string.xproj_rtb_id) ?: ""
        private var sApplicationContext: Context? = null
        private lateinit var adId: String
        private val gson = Gson()
        /**
         * productString, productList and listType are scratch storage shared by all instances;
         * each list handler reassigns all three before reading them.
         */
        private lateinit var productString: String
        private lateinit var productList: List<Map<String, Any>>
        private lateinit var listType: Type

        // Constants
        private const val EVENT_NAME = "event"

        private const val EVENT_ADD_TO_CART = "AddToCart"
        private const val EVENT_FLASH_SALE = "ViewFlashSale"
        private const val EVENT_View_CART = "ViewCart"
        private const val EVENT_VIEW_ITEM = "ViewItem"
        private const val EVENT_VIEW_CHECKOUT = "ViewCheckOut"
        private const val EVENT_PURCHASE = "Purchase"
        private const val EVENT_SEARCH = "Search"
        private const val EVENT_VIEW_MAIN = "ViewMain"

        // RTB end tags
        private const val rtbEndTagPurchase = "_orderstatus2_"
        private const val rtbEndTagViewCart = "_basketstatus_"
        private const val rtbEndTagViewCheckout = "_startorder"

        // RTB Base URL
        private const val rtbBaseUrl = "https://asia.creativecdn.com/"

        // AAID
        private const val AAID = "AAID"
    }

    /**
     * Runs on every construction and overwrites the companion copies, so all instances use the
     * values captured by the newest one; a null ad id becomes an empty string.
     */
    init {
        sApplicationContext = ProjectXInitializedManager.applicationContext
        adId = ProjectXInitializedManager.adId ?: ""
    }

    private fun sendRTBAddToCart(map: MutableMap<String, Any>) {
        val itemId = map["sku_id"] as String? ?: ""
        // For sku "A1" the id is rtbID followed by "_basketadd_A1"; a missing sku leaves the id
        // ending in "_basketadd_".
        val id = rtbID + "_basketadd_" + itemId
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"

        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
    }

    private fun sendRTBNewPurchase(map: MutableMap<String, Any>) {
        val orderNo = map["order_no"]
        // A missing amount or possibility defaults to 1.0; any Number subtype is accepted and
        // widened to Double.
        val paymentAmount: Double = (map["payment_amount"] as Number?)?.toDouble() ?: 1.0
        val possibility: Double = (map["payment_possibility"] as Number?)?.toDouble() ?: 1.0
        // products must be present as a String holding a JSON array of objects, otherwise this
        // cast throws.
        productString = map["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        val itemIds = mutableListOf<String>()

        for (i in 0 until productList.size) {
            val itemId = productList[i]["sku_id"] as String? ?: ""
            itemIds.add(itemId)
        }

        // An absent flag counts as 1.0, so timestamps are on by default; only exactly 1.0 turns
        // them on, while 0.0 or any other number turns them off.
        val doEachOrderCode = map["rtb_deduplication"] as Double? ?: 1.0
        val withTimeStamp: Boolean = when {
            doEachOrderCode == 0.0 -> false
            doEachOrderCode == 1.0 -> true
            else -> false
        }

        val joinedItemIds = itemIds.joinToString(",")
        // Example: amount 200 with possibility 0.25 gives 50.0, which passes through
        // roundTo2DecimalPlaces before becoming text.
        val revenue = (paymentAmount * possibility).roundTo2DecimalPlaces().toString()
        // Shape is rtbID, "_orderstatus2_", revenue, "_", order number, "_", comma-joined skus; a
        // missing order number appears as the text null.
        val id = rtbID + rtbEndTagPurchase + revenue + "_" + orderNo + "_" + joinedItemIds

        // Purchases alone use the confirm call, which also receives withTimeStamp.
        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoConfirmTracking("none", "AAID", adId, id, withTimeStamp)
        call.enqueue(MyTrackingCallback.callBack(TAG))
    }

    private fun sendRTBSearch(map: MutableMap<String, Any>) {
        productString = map["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        // An empty list sends nothing and leaves queryUrl unchanged.
        if (productList.isEmpty()) {
            return
        }

        // count is the last index read, capped at 4: seven products give indices 0..4 (five ids),
        // three products give indices 0..2 (all three).
        val count = if (productList.size > 4) 4 else productList.size - 1
        var ids = ""
        // up to 5 items
        for (i in 0..count) {
            val itemId = productList[i]["sku_id"] as String? ?: ""
            // A comma goes between ids but not after the last; a product without a sku still adds
            // an empty slot.
            ids += itemId + if (i == count) "" else ","
        }

        // 廣告tag Search(搜尋結果頁),rtbId = 新企業ID加上應用程式ID(SCPID)+"_listing_"+搜尋結果商品ID，並以逗號做區隔
        val id = rtbID + "_listing_" + ids
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"

        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
    }

    private fun sendRTBViewCart(map: MutableMap<String, Any>) {
        productString = map["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        val ids = mutableListOf<String?>()

        for (i in 0 until productList.size) {
            // as? turns a missing or non-String sku into null, which joinToString writes as null;
            // there is no cap, and an empty list still sends an id ending in the basket segment.
            ids.add(productList[i]["sku_id"] as? String)
        }

        val idString = ids.joinToString(",")
        val id = rtbID + rtbEndTagViewCart + idString
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"

        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
    }

    private fun sendRTBViewCheckout() {
        // 廣告tag
        // Basket Start(開始結帳),rtbId = 新企業ID加上應用程式ID(SCPID)+"_startorder"
        val id = rtbID + rtbEndTagViewCheckout

        // Reads nothing from the map; queryUrl is set after enqueueing, which is harmless because
        // it is only read once dispatch in execute has returned.
        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"
    }

    private fun sendRTBViewFlashSale(map: MutableMap<String, Any>) {
        productString = map["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        if (productList.isEmpty()) {
            return
        }

        // Same pattern as search but capped at index 2: five products give three ids, two products
        // give both.
        val count = if (productList.size > 2) 2 else productList.size - 1
        var ids = ""
        // up to 3 items
        for (i in 0..count) {
            val itemId = productList[i]["sku_id"] as String? ?: ""
            ids += itemId + if (i == count) "" else ","
        }

        // 廣告tag Flash Sale(閃購主頁),rtbId = 新企業ID加上應用程式ID(SCPID)+"_listing_"+商品ID，並以逗號做區隔
        val id = rtbID + "_listing_" + ids

        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"
    }

    private fun sendRTBViewItem(map: MutableMap<String, Any>) {
        val itemId = map["sku_id"] as String? ?: ""
        // A single viewed item uses the "_offer_" segment rather than a listing.
        val id = rtbID + "_offer_" + itemId
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"

        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
    }

    private fun sendRTBViewMain(map: MutableMap<String, Any>) {
        productString = map["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        if (productList.isEmpty()) {
            return
        }

        // Uses the same five-id cap and "_listing_" shape as search and flash sale, so these
        // events yield identical ids for the same product list.
        val count = if (productList.size > 4) 4 else productList.size - 1
        var ids = ""
        // up to 5 items
        for (i in 0..count) {
            val itemId = productList[i]["sku_id"] as String? ?: ""
            ids += itemId + if (i == count) "" else ","
        }

        // 廣告tag Main(首頁),rtbId = 新企業ID加上應用程式ID(SCPID)+"_listing_"+商品ID，並以逗號做區隔
        val id = rtbID + "_listing_" + ids
        queryUrl = "/tags?type=none&ckt=$AAID&ck=$adId&id=$id"

        val call = RetrofitManager.gtmApiService(rtbBaseUrl).getRtbInfoTracking("none", "AAID", adId, id)
        call.enqueue(MyTrackingCallback.callBack(TAG))
    }

    /**
     * Called by GTM when the tag fires; dispatches on the "event" value of the map.
     * @param map
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(map: MutableMap<String, Any>) {
        // Logs the whole incoming map at error level before any checks.
        XLog.e("GtmTagManager", "GtmRTBmanager got map, map: $map")
        // The context is copied in init from ProjectXInitializedManager; without it the event is
        // dropped before dispatch.
        if (sApplicationContext == null) {
            XLog.e("GtmTagManager", "No application context provided to this tag provider.")
            return
        }

        if (!map.containsKey(EVENT_NAME)) {
            XLog.e("GtmTagManager", "Map does not contain the Braze action type key: $EVENT_NAME")
            return
        }

        // remove mutates the caller's map so handlers never see the event key, and toString lets a
        // non-String event value match by its text.
        val action = map.remove(EVENT_NAME).toString() // get from the map
        when (action) {
            EVENT_SEARCH -> sendRTBSearch(map)
            EVENT_FLASH_SALE -> sendRTBViewFlashSale(map)
            EVENT_View_CART -> sendRTBViewCart(map)
            EVENT_VIEW_ITEM -> sendRTBViewItem(map)
            // Checkout needs no event data, so the map is not passed.
            EVENT_VIEW_CHECKOUT -> sendRTBViewCheckout()
            EVENT_PURCHASE -> sendRTBNewPurchase(map)
            EVENT_ADD_TO_CART -> sendRTBAddToCart(map)
            EVENT_VIEW_MAIN -> sendRTBViewMain(map)
            else -> XLog.e("GtmTagManager", "Got unknown action type: $action")
        }

        // Only when a tag query was built
        if ((queryUrl).isNotEmpty()) {
            setRtbDebugLog()
        }
    }

    private fun setRtbDebugLog() {}
}
