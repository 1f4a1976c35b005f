/*
 * Turns an incoming Google Tag Manager event map into a GET request on Yahoo's tracking endpoint.
 * execute removes the "event" key, picks one send method by its value and hands it the rest of the
 * map. Each send method sets the shared eventAction, collects product SKUs, concatenates a fixed
 * query string and enqueues it through RetrofitManager with a logging callback from
 * MyTrackingCallback. Context and ad id are copied into companion fields whenever an instance is
 * constructed, while partner id and app identifier are read once when the companion is
 * initialized. Every companion field is shared by all instances.
 */
package com.dradadex.projectx.tracking.tagprovider

import android.content.Context
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.roundTo2DecimalPlaces
import java.lang.reflect.Type
import retrofit2.Call

class GtmYahooManager : CustomTagProvider {
    private val TAG = GtmYahooManager::class.java.simpleName
    /**
     * Last URL this instance enqueued; it stays empty until one event has been sent, and it gates
     * the setYahooDebugLog call in execute.
     */
    private var queryUrl: String = ""

    /**
     * Runs on every construction and overwrites companion fields shared by all instances; adId is
     * lateinit, so the send methods rely on this assignment having happened first.
     */
    init {
        // init context
        sApplicationContext = ProjectXInitializedManager.applicationContext
        // init ad id
        adId = ProjectXInitializedManager.adId
    }

    /**
     * Entry point for each tag fire. The caller's map is changed: the event key is removed before
     * dispatch, so send methods see only payload keys. Without a context or an event key nothing
     * is sent, and unmatched event names are only logged.
     */
    override fun execute(map: MutableMap<String, Any?>) {
        XLog.e("GtmTagManager", "GtmYahooManager got map, map: $map")
        if (sApplicationContext == null) {
            XLog.e("GtmTagManager", "No application context provided to this tag provider.")
            return
        }

        if (!map.containsKey(EVENT_NAME)) {
            XLog.e("GtmTagManager", "Map does not contain the Braze action type key: event")
            return
        }

        // If the key is present with a null value, toString yields "null", which falls to the else
        // branch.
        val type = map.remove(EVENT_NAME).toString()
        when (type) {
            EVENT_SEARCH -> sendYahooSearch(map)
            EVENT_VIEW_FLASH_SALE -> sendYahooViewFlashsale(map)
            EVENT_View_CART -> sendYahooViewCart(map)
            EVENT_VIEW_ITEM -> sendYahooViewItem(map)
            EVENT_PURCHASE -> sendYahooPurchase(map)
            EVENT_ADD_TO_CART -> sendYahooAddToCart(map)
            else -> XLog.e("GtmTagManager", "Got unknown action type: $type")
        }
        // Reached only once some event handled by this instance has built a URL.
        if (queryUrl.isNotEmpty()) setYahooDebugLog()
    }

    private fun setYahooDebugLog() {}

    /**
     * Parses the "products" JSON array, keeps at most the first 9 entries and sends their sku_id
     * values comma-joined, so 12 products give 9 ids. A missing or non-String products value makes
     * the cast throw, and an entry without a String sku_id adds the text null to the joined list.
     */
    private fun sendYahooSearch(incomingMap: MutableMap<String, Any?>) {
        XLog.e("GtmTagManager", "sendYahooViewSearch inside checked")
        eventAction = "ViewedContent"
        val listProductString = mutableListOf<String?>()
        val productsJson =  incomingMap["products"] as String
        val typeProducts = object : TypeToken<List<Map<String, Any>>>() {}.type
        var products: MutableList<MutableMap<String, Any?>> = gson.fromJson(productsJson, typeProducts)
        // only the first 9 products are reported
        if (products.isNotEmpty()) products = products.subList(0, minOf(products.size, 9))

        for (product in products) {
            listProductString.add(product["sku_id"] as? String)
        }
        val productId = listProductString.joinToString(separator = ",")

        // The query is built by plain concatenation; with two SKUs its tail reads
        // ea=ViewedContent&product_id=A1,B2&ec=Custom.
        val query = "a=$queryVersion" +
                "&.yp=$yahooPartnerId" +
                "&mi=$adId" +
                "&ip=$idAddress" +
                "&js=$jsFlag" +
                "&dp=$dataProvider" +
                "&ai=$appIdentifier" +
                "&ea=$eventAction" +
                "&product_id=$productId" +
                "&ec=$eventCategory"

        val url = "spp.pl?$query"
        val yahooTrackingServiceCall: Call<Void> =
            RetrofitManager.gtmApiService(yahooBaseUrl).getYahooInfoTracking(url)
        // enqueue sends the request asynchronously, so execute returns before any response, and
        // the outcome is only logged by the callback.
        yahooTrackingServiceCall.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = url
    }

    /**
     * Same flow and query as sendYahooSearch, including the 9-product cap, used for flash-sale
     * views.
     */
    private fun sendYahooViewFlashsale(incomingMap: MutableMap<String, Any?>) {
        XLog.e("GtmTagManager", "sendYahooViewSearch inside checked")
        eventAction = "ViewedContent"
        val listProductString = mutableListOf<String?>()
        val productsJson =  incomingMap["products"] as String
        val typeProducts = object : TypeToken<List<Map<String, Any>>>() {}.type
        var products: MutableList<MutableMap<String, Any?>> = gson.fromJson(productsJson, typeProducts)
        // only the first 9 products are reported
        if (products.isNotEmpty()) products = products.subList(0, minOf(products.size, 9))

        for (product in products) {
            listProductString.add(product["sku_id"] as? String)
        }
        val productId = listProductString.joinToString(separator = ",")

        val query = "a=$queryVersion" +
                "&.yp=$yahooPartnerId" +
                "&mi=$adId" +
                "&ip=$idAddress" +
                "&js=$jsFlag" +
                "&dp=$dataProvider" +
                "&ai=$appIdentifier" +
                "&ea=$eventAction" +
                "&product_id=$productId" +
                "&ec=$eventCategory"

        val url = "spp.pl?$query"
        val yahooTrackingServiceCall: Call<Void> =
            RetrofitManager.gtmApiService(yahooBaseUrl).getYahooInfoTracking(url)
        yahooTrackingServiceCall.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = url
    }

    /**
     * Unlike the search variants, every product is kept, and the parsed data goes into the
     * companion fields productString, listType and productList, which sendYahooPurchase also
     * overwrites.
     */
    private fun sendYahooViewCart(incomingMap: MutableMap<String, Any?>) {
        XLog.e("GtmTagManager", "sendYahooViewCart inside checked")
        eventAction = "AddedToCart"
        val listProductString = mutableListOf<String?>()
        productString =  incomingMap["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        for (product in productList) {
            listProductString.add(product["sku_id"] as? String)
        }
        val productId = listProductString.joinToString(separator = ",")

        val query = "a=$queryVersion" +
                "&.yp=$yahooPartnerId" +
                "&mi=$adId" +
                "&ip=$idAddress" +
                "&js=$jsFlag" +
                "&dp=$dataProvider" +
                "&ai=$appIdentifier" +
                "&ea=$eventAction" +
                "&product_id=$productId" +
                "&ec=$eventCategory"

        val url = "spp.pl?$query"
        val yahooTrackingServiceCall: Call<Void> =
            RetrofitManager.gtmApiService(yahooBaseUrl).getYahooInfoTracking(url)
        yahooTrackingServiceCall.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = url
    }

    /**
     * Reads a single top-level sku_id instead of a products array; a missing key gives an empty
     * product_id, while a non-String value makes the cast throw.
     */
    private fun sendYahooViewItem(incomingMap: MutableMap<String, Any?>) {
        XLog.e("GtmTagManager", "sendYahooViewItem inside checked")
        eventAction = "ViewedContent"
        val productId = incomingMap["sku_id"] as String? ?: ""

        val query = "a=$queryVersion" +
                "&.yp=$yahooPartnerId" +
                "&mi=$adId" +
                "&ip=$idAddress" +
                "&js=$jsFlag" +
                "&dp=$dataProvider" +
                "&ai=$appIdentifier" +
                "&ea=$eventAction" +
                "&product_id=$productId" +
                "&ec=$eventCategory"

        val url = "spp.pl?$query"
        val yahooTrackingServiceCall: Call<Void> =
            RetrofitManager.gtmApiService(yahooBaseUrl).getYahooInfoTracking(url)
        yahooTrackingServiceCall.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = url
    }

    /**
     * Follows the same product handling as sendYahooViewCart but adds the currency (gc) and a
     * computed value (gv) to the query.
     */
    private fun sendYahooPurchase(incomingMap: MutableMap<String, Any?>) {
        eventAction = "Purchased"
        XLog.e("GtmTagManager", "sendYahooViewCart inside checked and map:$incomingMap")
        val listProductString = mutableListOf<String?>()
        productString = incomingMap["products"] as String
        listType = object : TypeToken<List<Map<String, Any>>>() {}.type
        productList = gson.fromJson(productString, listType)
        // Both values must be numbers or absent. A String here throws. A missing value
        // defaults to 1.0.
        val possibility = (incomingMap["payment_possibility"] as Number?)?.toDouble() ?: 1.0
        val amount = (incomingMap["payment_amount"] as Number?)?.toDouble() ?: 1.0
        // The amount is truncated to an Int before multiplying: possibility 0.5 and amount 199.9
        // give 0.5 * 199 = 99.5, and with both keys absent the value is 1.0 * 1 = 1.0.
        val value = ((possibility * amount.toInt()).roundTo2DecimalPlaces())
        for (product in productList) {
            listProductString.add(product["sku_id"] as? String)
        }
        val productId = listProductString.joinToString(separator = ",")

        val query = "a=$queryVersion" +
                "&.yp=$yahooPartnerId" +
                "&mi=$adId" +
                "&ip=$idAddress" +
                "&js=$jsFlag" +
                "&dp=$dataProvider" +
                "&ai=$appIdentifier" +
                "&ea=$eventAction" +
                "&product_id=$productId" +
                "&gc=$currencyCode" +
                "&ec=$eventCategory" +
                "&gv=$value"

        val url = "spp.pl?$query"
        val yahooTrackingServiceCall: Call<Void> =
            RetrofitManager.gtmApiService(yahooBaseUrl).getYahooInfoTracking(url)
        yahooTrackingServiceCall.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = url
    }

    /**
     * Same single-sku flow as sendYahooViewItem, reporting AddedToCart.
     */
    private fun sendYahooAddToCart(incomingMap: MutableMap<String, Any?>) {
        XLog.e("GtmTagManager", "sendYahooAddToCart inside checked")
        eventAction = "AddedToCart"
        val productId = incomingMap["sku_id"] as String? ?: ""

        val query = "a=$queryVersion" +
                "&.yp=$yahooPartnerId" +
                "&mi=$adId" +
                "&ip=$idAddress" +
                "&js=$jsFlag" +
                "&dp=$dataProvider" +
                "&ai=$appIdentifier" +
                "&ea=$eventAction" +
                "&product_id=$productId" +
                "&ec=$eventCategory"

        val url = "spp.pl?$query"
        val yahooTrackingServiceCall: Call<Void> =
            RetrofitManager.gtmApiService(yahooBaseUrl).getYahooInfoTracking(url)
        yahooTrackingServiceCall.enqueue(MyTrackingCallback.callBack(TAG))
        queryUrl = url
    }

    companion object {

        /**
         * Set by every constructor from ProjectXInitializedManager; execute sends nothing while it
         * is null.
         */
        private var sApplicationContext: Context? = null
        private const val EVENT_NAME = "event"
        private const val EVENT_SEARCH = "Search"
        private const val EVENT_VIEW_FLASH_SALE = "ViewFlashSale"
        private const val EVENT_View_CART = "ViewCart"
        private const val EVENT_VIEW_CHECKOUT = "ViewCheckOut"
        private const val EVENT_VIEW_ITEM = "ViewItem"
        private const val EVENT_ADD_TO_CART = "AddToCart"
        private const val EVENT_PURCHASE = "Purchase"
        private val gson = Gson()
        /**
         * Shared working state for sendYahooViewCart and sendYahooPurchase, replaced on each of
         * their calls.
         */
        private lateinit var productList: List<Map<String, Any>>
        private lateinit var listType: Type
        private lateinit var productString: String
        private const val queryVersion = 8
        private const val yahooBaseUrl = "https://sp.analytics.yahoo.com"
        /**
         * Evaluated once when the companion is initialized; if no application context exists at
         * that moment, the partner id stays 0 and appIdentifier below stays empty for the life of
         * the process.
         */
        private val yahooPartnerId = ProjectXInitializedManager.applicationContext?.resources?.getInteger(R.integer.xproj_yahoo_s2s_yp) ?: 0
        private lateinit var adId: String
        private const val idAddress = "1.2.3.4"
        private const val jsFlag = "no"
        private const val dataProvider = "exampleco"
        private val appIdentifier = ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_package_name_for_gtm_tracking) ?: ""
        private const val eventCategory = "Custom"
        private const val currencyCode = "TWD"
        /**
         * Written by each send method before it builds its query, so it holds the action of the
         * most recent event across all instances.
         */
        private lateinit var eventAction: String
    }
}
