/*
 * Turns Google Tag Manager custom-tag calls into Facebook App Events. Tag Manager calls execute
 * with a map whose "event" value picks a sender method. Each sender builds a Bundle, parsing the
 * JSON "products" string where it has one, and logs it through a new AppEventsLogger. The
 * companion object holds the application context, Gson, the parse results and the price totals, so
 * all instances share them and every call overwrites them. Construction must run first because it
 * stores the context, and execute must set eventId before any builder reads it.
 */
package com.dradadex.projectx.tracking.tagprovider

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradadex.projectx.R
import com.dradadex.projectx.tracking.FBConversionDataObject
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.roundTo2DecimalPlaces
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Currency
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * Each construction stores the context in the companion and passes the user's email and phone from
 * the GTM tracking map to AppEventsLogger.setUserData.
 */
class GtmFacebookManager : CustomTagProvider {

    companion object {
        private var sApplicationContext: Context? = null
        private val gson = Gson()
        /**
         * Resolved once, when the companion is first initialised; it is null if
         * ProjectXInitializedManager had no context at that moment.
         */
        private val facebookApplicationId = ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_facebook_application_id)

        /**
         * These lateinit fields are scratch space shared by the send methods; each method assigns
         * them before it reads them.
         */
        private lateinit var skuIds: String
        private lateinit var contents: String
        private lateinit var orderId: String
        private lateinit var productString: String
        private lateinit var listType: Type
        private lateinit var productList: List<Map<String, Any>>

        /**
         * Key in the incoming map whose value selects the handler in execute; execute removes it
         * before dispatching.
         */
        private const val EVENT_NAME = "event"

        /**
         * Values of the event key matched in execute; ClickToFavorite is logged as the wishlist
         * event.
         */
        private const val EVENT_VIEW_MAIN = "ViewMain"
        private const val EVENT_VIEW_ITEM = "ViewItem"
        private const val EVENT_View_CART = "ViewCart"
        private const val EVENT_PURCHASE = "Purchase"
        private const val EVENT_SEARCH = "Search"
        private const val EVENT_ADD_TO_WISHLIST = "ClickToFavorite"
        private const val EVENT_ADD_TO_CART = "AddToCart"
        private const val EVENT_VIEW_CHECKOUT = "ViewCheckOut"
        private const val EVENT_VIEW_FLASH_SALE = "ViewFlashSale"
        /**
         * Key of the string that execute hands to FBConversionDataObject to get the event_id.
         */
        private const val DEJAVU_PAYLOAD = "dejavu_payload"

        /**
         * Delegates.notNull throws if a value is read before it is set, so each sender assigns
         * before reading.
         */
        private var fbValueToSum by Delegates.notNull<Double>()
        private var productTotalAmount by Delegates.notNull<Int>()
        private var productTotalCoupon by Delegates.notNull<Int>()
        private var paymentPossibility by Delegates.notNull<Double>()

        private var products: ArrayList<Map<String, Any>>? = null
        private lateinit var personalInfo: Map<String, String?>
        private var userPhone: String? = null
    }

    /**
     * Set by execute on every call; the view-item, add-to-cart and purchase bundles put it under
     * "event_id", so those builders need execute to run first.
     */
    private lateinit var eventId: String

    init {
        sApplicationContext = ProjectXInitializedManager.applicationContext
        val xCookieManager = ProjectXInitializedManager.xCookieManager
        personalInfo = EventCenter.getDefaultGTMTrackingMap(xCookieManager?.authToken)
        AppEventsLogger.setUserData(
            personalInfo["user_email"],
            null,
            null,
            personalInfo["user_phone"],
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Shared by ViewMain and ViewFlashSale. "products" must be a JSON array string, or the cast
     * throws. A sku_id that is not a String becomes null and is joined as "null".
     */
    private fun viewMainBundle(gaEvent: Map<String, Any?>): Bundle {
        val skuIds = ArrayList<String?>()
        val productLineAndCategories = ArrayList<String>()
        productString = gaEvent["products"] as String

        // TypeToken keeps the generic list type, so Gson builds a list of maps; JSON numbers in
        // those maps come back as Double.
        listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
        productList = gson.fromJson(productString, listType)
        if (productList.isNotEmpty()) {
            // Only the first 10 products are reported
            val minSize = min(10, productList.size)
            for (i in 0 until minSize) {
                skuIds.add(productList[i]["sku_id"] as? String)
                productLineAndCategories.add(getProductLineAndCategoryString(productList[i]))
            }
        }

        // With 15 products, only the first 10 sku ids appear, for example "a,b,c".
        return Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuIds.joinToString(separator = ","))
            putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productLineAndCategories.joinToString(separator = ","))
        }
    }

    /**
     * Used for both ViewItem and ClickToFavorite. A missing sku_id gives an empty content id, and
     * it also overwrites the shared skuIds field.
     */
    private fun viewItemToBundle(item: Map<String, Any?>): Bundle {
        skuIds = item["sku_id"] as String? ?: ""
        val productLineAndCategory = getProductLineAndCategoryString(item)

        return Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuIds)
            putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productLineAndCategory)
            putString("event_id", eventId)
        }
    }

    /**
     * Content id is the list's toString of quoted ids. Skus a and b give ["a", "b"], and a null
     * sku gives "null" in quotes. No content type is set here.
     */
    private fun viewCheckoutToBundle(products: List<Map<String, Any?>>): Bundle {
        val productLineAndCategories = ArrayList<String>()
        val skuIds = ArrayList<String>()

        products.forEach {
            skuIds.add("\"${it["sku_id"]}\"")
            productLineAndCategories.add(getProductLineAndCategoryString(it))
        }

        return Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuIds.toString())
            putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productLineAndCategories.joinToString(separator = ","))
        }
    }

    /**
     * product_amount must be a numeric String; a missing value becomes "", and toInt throws on it.
     * With "300" and a payment_possibility of 0.5: 300 / 30 = 10.0, times 0.5 gives 5.0.
     */
    private fun addToCartToBundle(item: Map<String, Any?>): Bundle {
        skuIds = item["sku_id"] as String? ?: ""
        val scaledAmount = ((item["product_amount"] as String? ?: "").toInt()).toDouble() / 30

        // The as Double? cast throws if the value is a non-Double number such as an Integer; a
        // missing value defaults to 1.
        val possibility = (item["payment_possibility"] as Double? ?: 1).toDouble()
        val itemPrice: Double = ((scaledAmount * possibility).roundTo2DecimalPlaces())

        val product = "\"id\": \"$skuIds\" ,\"item_price\":$itemPrice,\"quantity\": 1"

        val bundle = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuIds)
            putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, getProductLineAndCategoryString(item))
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{$product}]")
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
            putString("event_id", eventId)
        }
        XLog.e("GtmFacebook", "addToCartToBundle function checked")
        return bundle
    }

    /**
     * Blank or missing parts are skipped. Line "Shoes" with category "Sneakers" gives "Shoes >
     * Sneakers", only a line gives "Shoes", and neither gives "".
     */
    private fun getProductLineAndCategoryString(item: Map<String, Any?>): String {
        val orderedCategories = mutableListOf<String>()
        val productLine = item["product_line"] as String?
        if (!productLine.isNullOrBlank()) orderedCategories.add(productLine)

        val productCategory = item["product_category"] as String?
        if (!productCategory.isNullOrBlank()) orderedCategories.add(productCategory)

        return orderedCategories.joinToString(separator = " > ")
    }

    @Suppress("SameParameterValue")
    private fun productToBundle(orderId: String?, products: List<Map<String, Any?>>): Bundle {
        // Clears the companion skuIds; the local list declared next shadows it inside this method.
        skuIds = ""
        val skuIds = ArrayList<String>()
        val productLineAndCategories = ArrayList<String>()
        contents = ""
        val contentsList = mutableListOf<String>()
        var itemPrice: Double

        products.forEach {
            val sku = it["sku_id"] as String? ?: ""
            skuIds.add("\"$sku\"")
            productLineAndCategories.add(getProductLineAndCategoryString(it))
            val price = it["product_amount"] as Double? ?: 1.0
            val productAmount = price / 30
            itemPrice = (productAmount).roundTo2DecimalPlaces()
            contents += "\"id\":\"${it["sku_id"]}\", \"item_price\":$itemPrice, \"quantity\":1,"
            contentsList.add("{\"id\":\"${it["sku_id"]}\", \"item_price\":$itemPrice, \"quantity\":1}")
        }
        return Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuIds.toString())
            putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productLineAndCategories.joinToString(separator = ","))
            // A null orderId is stored as the text "null".
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId.toString())
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
            putString("contents", contentsList.toString())
            putString("event_id", eventId)
        }
    }

    private fun sendFacebookViewMain(event: Map<String, Any?>) {
        // The bundle is built twice, once for this log line and once for the event, so "products"
        // is parsed twice.
        XLog.e("TagManager", "sendFacebookViewMain ${viewMainBundle(event)}")
        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, viewMainBundle(event))
    }

    private fun sendFacebookViewItem(item: Map<String, Any?>) {
        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, viewItemToBundle(item))
        XLog.e("GtmTagManager", "sendFacebookViewItem checked")
    }

    private fun sendFacebookAddToWishList(item: Map<String, Any?>) {
        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, viewItemToBundle(item))
    }

    /**
     * Logged as initiated-checkout with a value of 0.0; the totals computed here are not sent with
     * the event.
     */
    private fun sendFacebookViewCart(event: Map<String, Any?>) {
        XLog.e("sendFacebookViewCart", "sendFacebookViewCart : $event")
        fbValueToSum = 1.0
        productTotalAmount = 1
        productTotalCoupon = 1

        // 取到購物車，迴圈相加<product_amount>
        productString = event["products"] as String
        listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
        productList = gson.fromJson(productString, listType)

        for (i in productList.indices) {
            // Each product_amount must be a numeric String, or the cast or toInt throws.
            productTotalAmount += (productList[i]["product_amount"] as String).toInt()
        }

        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId)
            .logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, viewCheckoutToBundle(productList))
        XLog.e("GtmTagManager", "sendFacebookViewCart checked")
    }

    /**
     * The logged value is the same formula as in addToCartToBundle, rounded to two decimals. For
     * "300" at 0.5 it gives 5.0.
     */
    private fun sendFacebookAddtoCart(event: Map<String, Any?>) {
        fbValueToSum = 0.0
        productTotalAmount = 0

        paymentPossibility = (event["payment_possibility"] as Double? ?: 1).toDouble()
        fbValueToSum = (((event["product_amount"] as String? ?: "").toInt() * paymentPossibility) / 30).roundTo2DecimalPlaces()
        val decimal = (fbValueToSum).roundTo2DecimalPlaces()

        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId)
            .logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, decimal, addToCartToBundle(event))
        XLog.e("GtmTagManager", "sendFacebookAddtoCart checked")
    }


    private fun sendFacebookViewCheckout(event: Map<String, Any?>) {
        fbValueToSum = 0.0
        productTotalAmount = 0
        productTotalCoupon = 0

        paymentPossibility = (event["payment_possibility"]  as Double? ?: 1).toDouble()
        productString = event["products"] as String

        listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
        productList = gson.fromJson(productString, listType)

        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId)
            .logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, 0.0, viewCheckoutToBundle(productList))

        XLog.e("GtmTagManager", "sendFacebookNewSelect inside checked bundle -> ${viewCheckoutToBundle(productList)}")
        XLog.e("GtmTagManager", "sendFacebookNewSelect inside checked")
    }

    /**
     * The purchase value comes from payment_amount, not from the per-product prices in the bundle.
     * The coupon total is only logged.
     */
    private fun sendFacebookPurchase(event: Map<String, Any?>) {
        XLog.e("GtmTagManager", "sendFacebookPurchase inside map :$event")
        fbValueToSum = 0.0
        productTotalAmount = 0
        productTotalCoupon = 0


        // Read as Number, so both integer and decimal values are accepted, unlike the Double casts
        // elsewhere.
        paymentPossibility = (event["payment_possibility"] as Number? ?: 1).toDouble()
        orderId = event["order_no"]  as String? ?: ""

        productString = event["products"] as String
        listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
        productList = gson.fromJson(productString, listType)

        // toInt drops the fraction. For example, 1200.9 becomes 1200, and at a payment_possibility
        // of 0.5 that gives 1200 * 0.5 / 30 = 20.0.
        productTotalAmount = (event["payment_amount"] as Number? ?: 0.0).toInt()

        for (i in productList.indices) {
            // Each product_coupon_amout is read as Double and truncated before it is added.
            productTotalCoupon += (productList[i]["product_coupon_amout"] as Double? ?: 0.0).toInt()
        }

        fbValueToSum = (((productTotalAmount) * paymentPossibility) / 30).roundTo2DecimalPlaces()
        XLog.e("GtmFace", "fbValueToSum -> $fbValueToSum, productTotalAmount -> $productTotalAmount, productTotalCoupon -> $productTotalCoupon, paymentPossibility -> $paymentPossibility")

        val normalizedPurchase: Bundle = productToBundle(orderId, productList)

        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId)
            .logPurchase(BigDecimal.valueOf(fbValueToSum), Currency.getInstance("USD"), normalizedPurchase)
        XLog.e("GtmTagManager", "sendFacebookPurchase inside checked")
    }

    private fun sendFacebookSearch(event: Map<String, Any?>) {
        XLog.e("TagManager", "sendFacebookSearch $event")
        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, viewSearchBundle(event))
    }

    /**
     * Every product's sku is reported, with no limit of 10. EVENT_PARAM_SUCCESS is "1" when the
     * parsed list has any entry and "0" otherwise.
     */
    private fun viewSearchBundle(event: Map<String, Any?>): Bundle {
        val searchString = event["search_string"] as String? ?: ""
        val products = ArrayList<String?>()

        productString = event["products"] as String
        listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
        productList = gson.fromJson(productString, listType)

        if (productList.isNotEmpty()) {
            for (i in productList.indices) {
                products.add(productList[i]["sku_id"] as? String)
            }
        }

        return Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, products.joinToString(separator = ","))
            putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
            putString(AppEventsConstants.EVENT_PARAM_SUCCESS, if (productList.isNotEmpty()) "1" else "0")
        }
    }

    private fun sendFacebookViewFlashSale(event: Map<String, Any?>) {
        AppEventsLogger.newLogger(sApplicationContext!!, facebookApplicationId).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, viewMainBundle(event))
    }

    /**
     * Spreads the map entries into bundleOf, which chooses each put method from the value's
     * runtime type.
     */
    private fun toBundle(map: Map<String, Any?>): Bundle {
        return bundleOf(*map.toList().toTypedArray())
    }

    /**
     * Stops with a log message if no context was stored or the map has no "event" key. Otherwise
     * it takes the event id from the payload, then removes "event" from the caller's map and
     * dispatches the rest. Unknown names are logged and not sent.
     */
    override fun execute(map: MutableMap<String, Any?>) {
        XLog.e("TagManager", "sendFacebook execute ")
        XLog.e("GtmTagManager", "GtmFacebookManager got map, map: $map")
        if (sApplicationContext == null) {
            XLog.e("GtmTagManager", "No application context provided to this tag provider.")
            return
        }

        if (!map.containsKey(EVENT_NAME)) {
            XLog.e("GtmTagManager", "Map does not contain the Braze action type key: $EVENT_NAME")
            return
        }

        val fbConversionDataString = map[DEJAVU_PAYLOAD] as? String
        // A missing payload is passed on as an empty string rather than null.
        val conversionData = FBConversionDataObject.parseFBConversionData(fbConversionDataString ?: "")
        eventId = conversionData.optString("event_id")

        val action = map.remove(EVENT_NAME).toString()

        when (action) {
            EVENT_VIEW_MAIN -> sendFacebookViewMain(map)
            EVENT_VIEW_ITEM -> sendFacebookViewItem(map)
            EVENT_View_CART -> sendFacebookViewCart(map)
            EVENT_PURCHASE -> sendFacebookPurchase(map)
            EVENT_SEARCH -> sendFacebookSearch(map)
            EVENT_ADD_TO_WISHLIST -> sendFacebookAddToWishList(map)
            EVENT_ADD_TO_CART -> sendFacebookAddtoCart(map)
            EVENT_VIEW_CHECKOUT -> sendFacebookViewCheckout(map)
            EVENT_VIEW_FLASH_SALE -> sendFacebookViewFlashSale(map)
            else -> XLog.e("GtmTagManager", "Got unknown action type: $action")
        }
    }
}
